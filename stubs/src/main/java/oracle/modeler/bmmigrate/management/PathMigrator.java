// Stand-in for the host IDE: called before and after a path migrates.
package oracle.modeler.bmmigrate.management;

public interface PathMigrator
{
  void preMigrate(MigratablePath path);

  void postMigrate(MigratablePath path);
}
