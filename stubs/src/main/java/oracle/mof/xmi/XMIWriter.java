// Stand-in for the host IDE: writes objects of known meta models back as XMI.
package oracle.mof.xmi;

import oracle.diagram.dif.DiagramElement;

public class XMIWriter
{
  private XMLWriter m_xmlWriter;
  private DefaultXMIMetaModelProvider m_provider;

  public void setXMLWriter(XMLWriter writer)
  {
    m_xmlWriter = writer;
  }

  public void setMetaModelProvider(DefaultXMIMetaModelProvider provider)
  {
    m_provider = provider;
  }

  /**
   * Writes the file that holds the objects, with all it held when it was read.
   */
  void write(Object[] roots) throws XMIException
  {
    for (Object root : roots)
    {
      if (m_provider.createInstance(((DiagramElement) root).getXMLElement()) == null)
        throw new XMIException("No meta model for " + root, null);
    }
    m_xmlWriter.write(((DiagramElement) roots[0]).getXMLElement().getOwnerDocument());
  }
}
