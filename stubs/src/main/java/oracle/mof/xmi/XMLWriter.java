// Stand-in for the host IDE: writes an XML document to a URL.
package oracle.mof.xmi;

import java.io.OutputStream;
import java.net.URL;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import oracle.ide.net.URLFileSystem;

public class XMLWriter
{
  public enum NewLines { NONE, ELEMENTS }

  private URL m_url;

  public void setOutputURL(URL url)
  {
    m_url = url;
  }

  /**
   * The written document keeps the white space it was read with, so the setting changes nothing.
   */
  public void setNewLines(NewLines newLines)
  {
  }

  void write(Document document) throws XMIException
  {
    try (OutputStream out = URLFileSystem.openOutputStream(m_url))
    {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
    }
    catch (Exception e)
    {
      throw new XMIException("Cannot write " + m_url, e);
    }
  }
}
