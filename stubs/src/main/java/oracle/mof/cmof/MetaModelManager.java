// Stand-in for the host IDE: the UML 2 meta model, loaded from the host's data
// (oracle/mof/cmof/uml2.xml): <package uri> with <class name super="A B"> holding
// <tag name value/> and <property name type lower upper opposite="Class.prop" redefines="Class.prop"/>.
// An opposite that no class declares is an end owned by its association.
package oracle.mof.cmof;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MetaModelManager
{
  private final String m_uri;
  private final HashMap<String, Object> m_elements = new HashMap<String, Object>();

  public MetaModelManager(InputStream data) throws Exception
  {
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data).getDocumentElement();
    m_uri = root.getAttribute("uri");
    m_elements.put(m_uri, new CMOFPackage(m_uri));
    NodeList classes = root.getElementsByTagName("class");
    for (int i = 0; i < classes.getLength(); i++)
    {
      Element c = (Element) classes.item(i);
      CMOFClass clazz = new CMOFClass(this, c.getAttribute("name"));
      m_elements.put(m_uri + "#" + clazz.getName(), clazz);
      if (c.hasAttribute("super"))
        clazz.m_supers.addAll(Arrays.asList(c.getAttribute("super").split(" ")));
      NodeList tags = c.getElementsByTagName("tag");
      for (int j = 0; j < tags.getLength(); j++)
      {
        Element t = (Element) tags.item(j);
        clazz.m_tags.put(t.getAttribute("name"), new CMOFTag(t.getAttribute("value")));
      }
      NodeList props = c.getElementsByTagName("property");
      for (int j = 0; j < props.getLength(); j++)
      {
        Element p = (Element) props.item(j);
        CMOFProperty property = new CMOFProperty(this, clazz, p.getAttribute("name"), p.getAttribute("type"));
        property.m_lower = p.hasAttribute("lower") ? Integer.parseInt(p.getAttribute("lower")) : 0;
        property.m_upper = parseUpper(p.getAttribute("upper"));
        clazz.m_attributes.add(property);
        m_elements.put(m_uri + "#" + property, property);
      }
    }
    for (int i = 0; i < classes.getLength(); i++)
    {
      NodeList props = ((Element) classes.item(i)).getElementsByTagName("property");
      for (int j = 0; j < props.getLength(); j++)
      {
        Element p = (Element) props.item(j);
        CMOFProperty property = getProperty(((Element) classes.item(i)).getAttribute("name") + "." + p.getAttribute("name"));
        if (p.hasAttribute("redefines"))
          property.m_redefined.add(getProperty(p.getAttribute("redefines")));
        if (p.hasAttribute("opposite"))
        {
          String opposite = p.getAttribute("opposite");
          CMOFProperty other = getProperty(opposite);
          if (other == null)
          {
            other = new CMOFProperty(this, null, opposite.substring(opposite.indexOf('.') + 1),
                                     property.getClazz().getName());
            other.m_upper = Integer.MAX_VALUE;
          }
          property.m_opposite = other;
          other.m_opposite = property;
        }
      }
    }
  }

  private static int parseUpper(String upper)
  {
    return "*".equals(upper) ? Integer.MAX_VALUE : upper.isEmpty() ? 1 : Integer.parseInt(upper);
  }

  private CMOFProperty getProperty(String classDotName)
  {
    return (CMOFProperty) m_elements.get(m_uri + "#" + classDotName);
  }

  CMOFClass getClass(String name)
  {
    return (CMOFClass) m_elements.get(m_uri + "#" + name);
  }

  /**
   * Returns the package, class or property of the id: a string "<uri>", "<uri>#<Class>" or
   * "<uri>#<Class>.<property>" (also an inherited property), a ClassConstant or a
   * PropertyConstant; null if unknown.
   */
  public Object getElement(Object id)
  {
    String s = id.toString();
    Object element = m_elements.get(s);
    int dot = s.lastIndexOf('.');
    if (element == null && dot > s.indexOf('#') && s.startsWith(m_uri + "#"))
    {
      CMOFClass clazz = getClass(s.substring(m_uri.length() + 1, dot));
      element = clazz == null ? null : clazz.getLocalAttribute(s.substring(dot + 1));
    }
    return element;
  }
}
