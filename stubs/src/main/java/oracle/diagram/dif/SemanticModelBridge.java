// Stand-in for the host IDE: links a DIF graph element to its model element.
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class SemanticModelBridge extends DiagramElement
{
  SemanticModelBridge(Element element)
  {
    super(element);
  }

  public GraphElement getGraphElement()
  {
    return (GraphElement) getOwner();
  }
}
