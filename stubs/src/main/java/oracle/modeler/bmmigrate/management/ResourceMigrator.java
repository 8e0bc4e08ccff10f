// Stand-in for the host IDE: migrates one file or folder.
package oracle.modeler.bmmigrate.management;

public interface ResourceMigrator
{
  void migrate(MigratableResource resource);
}
