// Stand-in for the host IDE's XML parser, carried by Xerces' DOM parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DOMParser
{
  private boolean m_preserveWhitespace = true;
  private XMLDocument m_document;

  public void setPreserveWhitespace(boolean preserve)
  {
    m_preserveWhitespace = preserve;
  }

  public void parse(URL url) throws IOException, XMLParseException
  {
    try (InputStream in = url.openStream())
    {
      parse(new InputSource(in));
    }
  }

  public void parse(InputSource source) throws IOException, XMLParseException
  {
    org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
    try
    {
      parser.setFeature("http://xml.org/sax/features/namespaces", false);
      parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
      parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                         XMLDocument.class.getName());
      parser.setErrorHandler(new DefaultHandler());
      parser.parse(source);
    }
    catch (SAXException e)
    {
      throw new XMLParseException(e.getMessage(), e);
    }
    m_document = (XMLDocument) parser.getDocument();
    if (!m_preserveWhitespace)
      stripWhitespace(m_document);
  }

  public XMLDocument getDocument()
  {
    return m_document;
  }

  private static void stripWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
        node.removeChild(child);
      else
        stripWhitespace(child);
      child = next;
    }
  }
}
