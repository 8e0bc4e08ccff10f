package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.modeler.bmmigrate.management.ResourceMigrator;

/**
 * PackageFolderHandler creates the package for a folder resource that has
 * been marked as containing migrated UML content.
 */
public class PackageFolderHandler
  implements ResourceMigrator
{
  /**
   * Set by TypeHandler on the parent of every resource whose root object it migrates.
   */
  public static final MigrationProperty<Boolean> HAS_UML_PROPERTY = new MigrationProperty<Boolean>();

  /**
   * @see oracle.modeler.bmmigrate.management.ResourceMigrator#migrate(MigratableResource)
   */
  public void migrate(MigratableResource resource)
  {
    MigratableResource parent = resource.getParent();

    // leave the root alone
    if (parent == null)
    {
      // The root resource has no parent and gets no package.
      return;
    }

    if (resource.getProperty(HAS_UML_PROPERTY) != null)
    {
      // A PackageCreator must already be stored on the path under PACKAGE_CREATOR_PROPERTY.
      PackageCreator pc = (PackageCreator)resource.getPath().getProperty(PackageCreator.PACKAGE_CREATOR_PROPERTY);
      pc.createPackage(resource, true);
    }
  }
}
