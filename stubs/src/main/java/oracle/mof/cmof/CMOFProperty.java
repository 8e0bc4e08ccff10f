// Stand-in for the host IDE: a property of a meta model class. There is one object per property.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.Collection;

public class CMOFProperty implements Comparable<CMOFProperty>
{
  final MetaModelManager m_manager;
  final CMOFClass m_class;
  final String m_name;
  final String m_typeName;
  int m_lower;
  int m_upper = 1;
  CMOFProperty m_opposite;
  final Collection<CMOFProperty> m_redefined = new ArrayList<CMOFProperty>();

  CMOFProperty(MetaModelManager manager, CMOFClass clazz, String name, String typeName)
  {
    m_manager = manager;
    m_class = clazz;
    m_name = name;
    m_typeName = typeName;
  }

  public String getName()
  {
    return m_name;
  }

  public int getLower()
  {
    return m_lower;
  }

  /**
   * Returns the upper bound; an unlimited one is Integer.MAX_VALUE.
   */
  public int getUpper()
  {
    return m_upper;
  }

  public CMOFClass getType()
  {
    return m_manager.getClass(m_typeName);
  }

  public CMOFProperty getOpposite()
  {
    return m_opposite;
  }

  /**
   * Returns the owning class, or null for an end owned by its association.
   */
  public CMOFClass getClazz()
  {
    return m_class;
  }

  public Collection<CMOFProperty> getRedefinedProperties()
  {
    return m_redefined;
  }

  public MetaModelManager getManager()
  {
    return m_manager;
  }

  public String toString()
  {
    return (m_class == null ? m_typeName + "::" : m_class.getName() + ".") + m_name;
  }

  public int compareTo(CMOFProperty other)
  {
    return toString().compareTo(other.toString());
  }
}
