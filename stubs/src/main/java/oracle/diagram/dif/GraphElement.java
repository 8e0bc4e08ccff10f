// Stand-in for the host IDE: a DIF graph element with its semantic bridge, anchorages and contents.
package oracle.diagram.dif;

import java.util.Iterator;

import org.w3c.dom.Element;

public class GraphElement extends DiagramElement
{
  GraphElement(Element element)
  {
    super(element);
  }

  /**
   * Returns the semantic model bridge, or null if the element has none.
   */
  public SemanticModelBridge getSemanticModel()
  {
    Iterator<SemanticModelBridge> bridges = DiagramLoader.children(m_element, "DI:GraphElement.semanticModel");
    return bridges.hasNext() ? bridges.next() : null;
  }

  public Iterator<GraphConnector> anchorages()
  {
    return DiagramLoader.children(m_element, "DI:GraphElement.anchorage");
  }

  public Iterator<DiagramElement> getContained()
  {
    return DiagramLoader.children(m_element, "DI:GraphElement.contained");
  }
}
