// Stand-in for the host IDE: a DIF edge, whose anchors refer to connectors by xmi.idref.
package oracle.diagram.dif;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GraphEdge extends GraphElement
{
  GraphEdge(Element element)
  {
    super(element);
  }

  /**
   * Returns the connectors the edge's anchors refer to, in their order.
   */
  public GraphConnector[] anchors()
  {
    List<GraphConnector> anchors = new ArrayList<GraphConnector>();
    NodeList connectors = m_element.getOwnerDocument().getElementsByTagName("DI:GraphConnector");
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!"DI:GraphEdge.anchor".equals(n.getNodeName()))
        continue;
      for (Node ref = n.getFirstChild(); ref != null; ref = ref.getNextSibling())
      {
        for (int i = 0; ref instanceof Element && i < connectors.getLength(); i++)
        {
          Element c = (Element) connectors.item(i);
          if (c.getAttribute("xmi.id").equals(((Element) ref).getAttribute("xmi.idref")))
            anchors.add(new GraphConnector(c));
        }
      }
    }
    return anchors.toArray(new GraphConnector[0]);
  }
}
