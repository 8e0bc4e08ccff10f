// Stand-in for the host IDE: a class of the meta model, with its super classes, attributes and tags.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CMOFClass
{
  private final MetaModelManager m_manager;
  private final String m_name;
  final List<String> m_supers = new ArrayList<String>();
  final List<CMOFProperty> m_attributes = new ArrayList<CMOFProperty>();
  final HashMap<String, CMOFTag> m_tags = new HashMap<String, CMOFTag>();

  CMOFClass(MetaModelManager manager, String name)
  {
    m_manager = manager;
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the named tag, or null if the class has none.
   */
  public CMOFTag getTag(String name)
  {
    return m_tags.get(name);
  }

  /**
   * Returns the inherited attributes, then the class's own.
   */
  public List<CMOFProperty> getAllAttributes()
  {
    LinkedHashMap<CMOFProperty, CMOFProperty> all = new LinkedHashMap<CMOFProperty, CMOFProperty>();
    for (String s : m_supers)
    {
      for (CMOFProperty p : m_manager.getClass(s).getAllAttributes())
        all.put(p, p);
    }
    for (CMOFProperty p : m_attributes)
      all.put(p, p);
    return new ArrayList<CMOFProperty>(all.keySet());
  }

  /**
   * Returns the attribute of the class that goes by the property's name: the class's own one
   * before an inherited one. The property is a CMOFProperty, a PropertyConstant or a name.
   */
  public CMOFProperty getLocalAttribute(Object property)
  {
    String name = property instanceof CMOFProperty ? ((CMOFProperty) property).getName() :
                  property instanceof PropertyConstant ? ((PropertyConstant<?, ?, ?>) property).getName() :
                  (String) property;
    CMOFProperty found = null;
    for (CMOFProperty p : getAllAttributes())
    {
      if (p.getName().equals(name))
        found = p;
    }
    return found;
  }

  /**
   * Tells whether this class is the given class (a CMOFClass or ClassConstant) or a sub class.
   */
  public boolean isTypeOf(Object type)
  {
    Object other = type instanceof ClassConstant ? m_manager.getElement(type) : type;
    if (other == this)
      return true;
    for (String s : m_supers)
    {
      if (m_manager.getClass(s).isTypeOf(other))
        return true;
    }
    return false;
  }
}
