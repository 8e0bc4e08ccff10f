// Stand-in for the host IDE: a BM meta model read from its data:
// <model name=".."><element name=".." super=".."> with <migrator>, <string>, <number>, <lov> and
// <reference> children, and <domain> lists of values.
package oracle.bm.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MetaModel
{
  private final HashMap<String, MetaElement> m_elements = new HashMap<String, MetaElement>();
  private final List<MetaReference> m_references = new ArrayList<MetaReference>();

  MetaModel(Element root)
  {
    HashMap<String, MetaDomain> domains = new HashMap<String, MetaDomain>();
    for (Element d : children(root, "domain"))
      domains.put(d.getAttribute("name"), new MetaDomain(d));
    for (Element e : children(root, "element"))
    {
      MetaElement element = new MetaElement(this, e);
      m_elements.put(element.getName(), element);
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (!(n instanceof Element))
          continue;
        Element p = (Element) n;
        switch (p.getTagName())
        {
          case "string":
            element.m_properties.add(new MetaProperty(element, p));
            break;
          case "number":
            element.m_properties.add(new MetaNumber(element, p));
            break;
          case "lov":
            element.m_properties.add(new MetaLOV(element, p, domains.get(p.getAttribute("domain"))));
            break;
          case "reference":
            MetaReference ref = new MetaReference(this, element, p);
            element.m_properties.add(ref);
            m_references.add(ref);
            break;
          default:
        }
      }
    }
  }

  /**
   * Returns the named type, or null if the model has none.
   */
  public MetaElement getElement(String name)
  {
    return m_elements.get(name);
  }

  List<MetaReference> getReferences()
  {
    return m_references;
  }

  static List<Element> children(Element parent, String tag)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && tag.equals(n.getNodeName()))
        list.add((Element) n);
    }
    return list;
  }
}
