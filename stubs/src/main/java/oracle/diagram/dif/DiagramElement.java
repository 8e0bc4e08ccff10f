// Stand-in for the host IDE: a DIF diagram element over its DOM element.
package oracle.diagram.dif;

import java.util.Iterator;

import org.w3c.dom.Element;

public class DiagramElement
{
  protected final Element m_element;

  DiagramElement(Element element)
  {
    m_element = element;
  }

  public Element getXMLElement()
  {
    return m_element;
  }

  public Iterator<Property> properties()
  {
    return DiagramLoader.children(m_element, "DI:DiagramElement.property");
  }

  /**
   * Returns the DIF object of the element that holds this one in one of its features.
   */
  protected DiagramElement getOwner()
  {
    return DiagramLoader.wrap((Element) m_element.getParentNode().getParentNode());
  }
}
