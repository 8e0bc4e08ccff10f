// Stand-in for the host IDE: a read XMI 1.x file: its root objects are the elements of
// XMI.content that a meta model knows.
package oracle.mof.xmi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMIDocument
{
  private final Document m_document;
  private final DefaultXMIMetaModelProvider m_provider;
  private final XMIErrorHandler m_errors;

  XMIDocument(Document document, DefaultXMIMetaModelProvider provider, XMIErrorHandler errors)
  {
    m_document = document;
    m_provider = provider;
    m_errors = errors;
  }

  /**
   * Reports each xmi.idref that no xmi.id of the file matches.
   */
  public void resolveReferences()
  {
    NodeList all = m_document.getElementsByTagName("*");
    Set<String> ids = new HashSet<String>();
    for (int i = 0; i < all.getLength(); i++)
      ids.add(((Element) all.item(i)).getAttribute("xmi.id"));
    for (int i = 0; i < all.getLength(); i++)
    {
      Element e = (Element) all.item(i);
      if (e.hasAttribute("xmi.idref") && !ids.contains(e.getAttribute("xmi.idref")))
        m_errors.error("unresolved reference " + e.getAttribute("xmi.idref"));
    }
  }

  public Object[] getRootInstances()
  {
    List<Object> roots = new ArrayList<Object>();
    NodeList contents = m_document.getElementsByTagName("XMI.content");
    for (int i = 0; i < contents.getLength(); i++)
    {
      for (Node n = contents.item(i).getFirstChild(); n != null; n = n.getNextSibling())
      {
        Object instance = n instanceof Element ? m_provider.createInstance((Element) n) : null;
        if (instance != null)
          roots.add(instance);
      }
    }
    return roots.toArray();
  }
}
