// Stand-in for the host IDE: a DIF node.
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class GraphNode extends GraphElement
{
  GraphNode(Element element)
  {
    super(element);
  }
}
