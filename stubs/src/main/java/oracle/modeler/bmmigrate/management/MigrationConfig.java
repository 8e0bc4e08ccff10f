// Stand-in for the host IDE: registers an extension's migrators.
package oracle.modeler.bmmigrate.management;

public interface MigrationConfig
{
  void init(MigrationManager manager);
}
