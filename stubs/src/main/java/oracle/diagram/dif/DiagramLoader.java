// Stand-in for the host IDE: the DIF meta model, which gives the DIF object of a DI: element.
package oracle.diagram.dif;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DiagramLoader
{
  /**
   * Returns the DIF object of a DI: element, or null if the element is none.
   */
  public Object createInstance(Element e)
  {
    return wrap(e);
  }

  static DiagramElement wrap(Element e)
  {
    switch (e.getTagName())
    {
      case "DI:Diagram":
        return new Diagram(e);
      case "DI:GraphNode":
        return new GraphNode(e);
      case "DI:GraphEdge":
        return new GraphEdge(e);
      case "DI:GraphConnector":
        return new GraphConnector(e);
      case "DI:CoreSemanticModelBridge":
        return new CoreSemanticModelBridge(e);
      case "DI:SimpleSemanticModelElement":
        return new SemanticModelBridge(e);
      case "DI:Property":
        return new Property(e);
      default:
        return null;
    }
  }

  /**
   * Returns the DIF objects of the element children of the parent's child elements with the tag.
   */
  @SuppressWarnings("unchecked")
  static <T> Iterator<T> children(Element parent, String tag)
  {
    List<T> list = new ArrayList<T>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && tag.equals(n.getNodeName()))
      {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
        {
          if (c instanceof Element && wrap((Element) c) != null)
            list.add((T) wrap((Element) c));
        }
      }
    }
    return list.iterator();
  }
}
