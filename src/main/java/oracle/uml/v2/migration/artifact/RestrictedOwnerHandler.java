package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.storage.ObjectStorage;

/**
 * RestrictedOwnerHandler is a reference that is restricted by the type of its owner.
 */
public class RestrictedOwnerHandler
  extends ReferenceHandler
{
  public RestrictedOwnerHandler() { }

  /**
   * @see oracle.uml.v2.migration.artifact.ReferenceHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
   */
  public void migrate(MigratableResource resource,
                      OPPArtifact artifact,
                      ObjectStorage os)
  {
    // Migrates only when the owner's type is of the property's type. The object must have an
    // owner, or getOwner() returns null here.
    if (os.getOwner().getType().isTypeOf(m_cmofProperty.getType()))
    {
      super.migrate(resource, artifact, os);
    }
  }
}
