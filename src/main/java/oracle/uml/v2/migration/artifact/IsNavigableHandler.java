/*
 * Records a deferred reference from the object being migrated to a child artifact, but only when
 * that child carries an IS_NAVIGABLE property whose value is "TRUE". Children without the
 * property, or with any other value, add nothing. The reference goes to the ArtifactMigrator
 * instead of being set on the storage directly.
 */
package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;

/**
 * IsNavigableHandler migrates the IS_NAVIGABLE property of a child artifact
 * to a deferred reference if the property is true.
 */
public class IsNavigableHandler
  extends CompositeHandler
{
  public IsNavigableHandler()
  {
    super();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeHandler#processChild(ArtifactMigrator, MigratableResource, OPPArtifact, ObjectStorage)
   */
  protected void processChild(ArtifactMigrator am,
                              MigratableResource resource,
                              OPPArtifact child,
                              ObjectStorage os)
  {
    OPPArtifactProperty ap = child.getProperty("IS_NAVIGABLE");
    if (ap != null)
    {
      // The match is exact and case-sensitive, so "true" or "True" adds no reference.
      if ("TRUE".equals(ap.getValue()))
      {
        am.addDeferredReference(resource,
                                (String)os.get(MOFObject.UUID),
                                m_cmofProperty,
                                UUIDUtils.convertCID(resource, child.getCID(), null));
      }
    }
  }
}
