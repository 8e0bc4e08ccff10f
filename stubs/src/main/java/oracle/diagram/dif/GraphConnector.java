// Stand-in for the host IDE: a DIF connector, held in the anchorage of a graph element.
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class GraphConnector extends DiagramElement
{
  GraphConnector(Element element)
  {
    super(element);
  }

  public GraphElement getGraphElement()
  {
    return (GraphElement) getOwner();
  }
}
