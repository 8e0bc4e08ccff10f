// Stand-in for the host IDE: a DIF key/value property.
package oracle.diagram.dif;

import org.w3c.dom.Element;

public class Property extends DiagramElement
{
  Property(Element element)
  {
    super(element);
  }
}
