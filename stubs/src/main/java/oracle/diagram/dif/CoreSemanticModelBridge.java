// Stand-in for the host IDE: a semantic bridge that names its model element by id (attribute element).
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class CoreSemanticModelBridge extends SemanticModelBridge
{
  CoreSemanticModelBridge(Element element)
  {
    super(element);
  }

  public String getElement()
  {
    return m_element.getAttribute("element");
  }

  public void setElement(String id)
  {
    m_element.setAttribute("element", id);
  }
}
