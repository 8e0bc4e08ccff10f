// Stand-in for the host IDE: something being migrated, which keeps values under MigrationProperty keys.
package oracle.modeler.bmmigrate.management;

import java.util.HashMap;

public abstract class Migratable
{
  private final HashMap<MigrationProperty<?>, Object> m_properties =
    new HashMap<MigrationProperty<?>, Object>();

  public Object getProperty(MigrationProperty<?> key)
  {
    return m_properties.get(key);
  }

  public <T> void setProperty(MigrationProperty<T> key, T value)
  {
    m_properties.put(key, value);
  }
}
