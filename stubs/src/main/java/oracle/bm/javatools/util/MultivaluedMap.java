// Stand-in for the host IDE: a map of keys to collections of values.
package oracle.bm.javatools.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MultivaluedMap<K, V>
{
  private final Map<K, Collection<V>> m_map;
  private final Class<? extends Collection> m_collectionClass;

  /**
   * Creates the map with the classes of its map and of each key's collection.
   */
  public MultivaluedMap(Class<? extends Map> mapClass, Class<? extends Collection> collectionClass)
  {
    m_map = newInstance(mapClass);
    m_collectionClass = collectionClass;
  }

  public void put(K key, V value)
  {
    Collection<V> values = m_map.get(key);
    if (values == null)
    {
      values = newInstance(m_collectionClass);
      m_map.put(key, values);
    }
    values.add(value);
  }

  /**
   * Returns the values of the key, or null if it has none.
   */
  public Collection<V> get(K key)
  {
    return m_map.get(key);
  }

  public Set<K> keySet()
  {
    return m_map.keySet();
  }

  public void clear()
  {
    m_map.clear();
  }

  @SuppressWarnings("unchecked")
  private static <T> T newInstance(Class<?> c)
  {
    try
    {
      return (T) c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException(c.getName(), e);
    }
  }
}
