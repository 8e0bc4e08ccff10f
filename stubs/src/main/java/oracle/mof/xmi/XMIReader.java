// Stand-in for the host IDE: reads an XMI 1.x file.
package oracle.mof.xmi;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import oracle.xml.parser.v2.DOMParser;

public class XMIReader
{
  private DefaultXMIMetaModelProvider m_provider;
  private XMIErrorHandler m_errorHandler;

  /**
   * Elements that no meta model knows are skipped without a log, whatever the setting.
   */
  public void setLogUnsupported(boolean log)
  {
  }

  public void setMetaModelProvider(DefaultXMIMetaModelProvider provider)
  {
    m_provider = provider;
  }

  public void setErrorHandler(XMIErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  public Object read(XMIDocumentBuilder builder, InputSource source) throws SAXException, IOException
  {
    DOMParser parser = new DOMParser();
    parser.parse(source);
    return builder.build(parser.getDocument(), m_provider, m_errorHandler);
  }
}
