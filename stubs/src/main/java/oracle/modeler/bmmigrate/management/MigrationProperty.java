// Stand-in for the host IDE: the key of a value kept on a Migratable.
package oracle.modeler.bmmigrate.management;

public class MigrationProperty<T>
{
}
