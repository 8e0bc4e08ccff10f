// Stand-in for the host IDE's XML parser: a DOM element, carried by Xerces.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

public class XMLElement extends ElementImpl
{
  public XMLElement(CoreDocumentImpl owner, String name)
  {
    super(owner, name);
  }
}
