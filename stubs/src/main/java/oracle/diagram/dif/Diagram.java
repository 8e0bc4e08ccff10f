// Stand-in for the host IDE: a DIF diagram.
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class Diagram extends GraphNode
{
  Diagram(Element element)
  {
    super(element);
  }
}
