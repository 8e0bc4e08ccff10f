package oracle.uml.v2.migration.artifact;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.bm.meta.MetaReference;
import oracle.modeler.bmmigrate.management.Migratable;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;

/**
 * A LocalDeferredHandler handles a reference within a file. It is initialised
 * against the handler of the referenced type, and rather than setting the
 * value directly it stores it as a deferred reference which is resolved at
 * the end of the resource migration.
 */
public class LocalDeferredHandler
  extends ReferenceHandler
{
  public LocalDeferredHandler()
  {
    super();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.PropertyHandler#init(TypeHandler, MetaProperty, MetaMigrator)
   */
  protected void init(TypeHandler handler,
                      MetaProperty property,
                      MetaMigrator migrator)
  {
    // Only the first referenced type is used. The handler passed in is swapped for that type's
    // handler before super.init, so the CMOF property is looked up on the referenced type.
    String refElement = ((MetaReference)property).getReferencedTypes().get(0).getName();
    handler = handler.getContext().findHandler(refElement);
    super.init(handler, property, migrator);
  }


  public void setValue(MigratableResource resource,
                       ObjectStorage os,
                       String value)
  {
    ArtifactMigrator am = (ArtifactMigrator)resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
    // The arguments run the other way from a plain reference. The referenced object (value) is the
    // source, and this object's UUID is the target.
    am.addDeferredReference(getDeferredMigratable(resource),
                            value,
                            m_cmofProperty,
                            (String)os.get(MOFObject.UUID));
  }

  /**
   * Subclasses may record the reference against another Migratable. By default it is the current
   * resource.
   */
  protected Migratable getDeferredMigratable(MigratableResource resource)
  {
    return resource;
  }
}
