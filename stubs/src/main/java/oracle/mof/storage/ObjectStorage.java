// Stand-in for the host IDE: the stored state of one model object. Values are kept by property
// name; a many-valued property holds a String[].
package oracle.mof.storage;

import java.util.Collection;
import java.util.LinkedHashMap;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;

public class ObjectStorage
{
  private final ResourceStorage m_resource;
  private final CMOFClass m_type;
  private final String m_uuid;
  private ObjectStorage m_owner;
  final LinkedHashMap<String, Object> m_values = new LinkedHashMap<String, Object>();

  ObjectStorage(ResourceStorage resource, CMOFClass type, String uuid)
  {
    m_resource = resource;
    m_type = type;
    m_uuid = uuid;
  }

  /**
   * Returns the value of a property (a CMOFProperty or PropertyConstant), or the UUID for
   * MOFObject.UUID.
   */
  public Object get(Object property)
  {
    return property == MOFObject.UUID ? m_uuid : m_values.get(name(property));
  }

  /**
   * Sets a value, an array or a collection; a many-valued property keeps a String[], null
   * removes the value.
   */
  public void set(Object property, Object value)
  {
    String name = name(property);
    CMOFProperty p = m_type.getLocalAttribute(name);
    if (value == null)
      m_values.remove(name);
    else if (p != null && p.getUpper() > 1)
      m_values.put(name, toArray(value));
    else
      m_values.put(name, value);
    m_resource.fire(false);
  }

  public void setOwner(ObjectStorage owner)
  {
    m_owner = owner;
    m_resource.fire(false);
  }

  void initOwner(ObjectStorage owner)
  {
    m_owner = owner;
  }

  public ObjectStorage getOwner()
  {
    return m_owner;
  }

  public CMOFClass getType()
  {
    return m_type;
  }

  public ResourceStorage getResource()
  {
    return m_resource;
  }

  private static String name(Object property)
  {
    return property instanceof CMOFProperty ? ((CMOFProperty) property).getName() :
           ((PropertyConstant<?, ?, ?>) property).getName();
  }

  private static String[] toArray(Object value)
  {
    Object[] values = value instanceof Collection ? ((Collection<?>) value).toArray() :
                      value instanceof Object[] ? (Object[]) value : new Object[] { value };
    String[] strings = new String[values.length];
    for (int i = 0; i < values.length; i++)
      strings[i] = String.valueOf(values[i]);
    return strings;
  }
}
