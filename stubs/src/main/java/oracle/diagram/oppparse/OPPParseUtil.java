// Stand-in for the host IDE: helpers for reading BM artifact XML.
package oracle.diagram.oppparse;

import org.w3c.dom.Node;

import oracle.xml.parser.v2.XMLElement;

public class OPPParseUtil
{
  /**
   * Returns the first child element of element with the tag name, or null.
   */
  public static XMLElement getSingleChild(XMLElement element, String tag)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof XMLElement && tag.equals(((XMLElement) n).getTagName()))
        return (XMLElement) n;
    }
    return null;
  }
}
