// Stand-in for the host IDE: prints an XML document indented.
package oracle.diagram.core.util;

import java.io.PrintWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class PrettyPrintDriver
{
  private final PrintWriter m_out;

  public PrettyPrintDriver(PrintWriter out)
  {
    m_out = out;
  }

  public void printDocument(Document document)
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(document), new StreamResult(m_out));
    }
    catch (TransformerException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void flush()
  {
    m_out.flush();
  }

  public void close()
  {
    m_out.close();
  }
}
