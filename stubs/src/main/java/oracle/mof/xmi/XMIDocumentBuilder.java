// Stand-in for the host IDE: builds the XMI document of a parsed file.
package oracle.mof.xmi;

import org.w3c.dom.Document;

public class XMIDocumentBuilder
{
  XMIDocument build(Document document, DefaultXMIMetaModelProvider provider, XMIErrorHandler errors)
  {
    return new XMIDocument(document, provider, errors);
  }
}
