// Stand-in for the host IDE's XML parser: a DOM document whose elements are XMLElements.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

import oracle.diagram.core.util.PrettyPrintDriver;

public class XMLDocument extends DocumentImpl
{
  public Element createElement(String tagName)
  {
    return new XMLElement(this, tagName);
  }

  public void print(PrettyPrintDriver driver)
  {
    driver.printDocument(this);
  }
}
