// Stand-in for the host IDE's XML parser: a parse error.
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
  public XMLParseException(String message, Exception cause)
  {
    super(message, cause);
  }
}
