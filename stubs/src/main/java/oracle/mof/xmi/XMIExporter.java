// Stand-in for the host IDE: exports root objects through an XMI writer.
package oracle.mof.xmi;

public class XMIExporter
{
  private final XMIWriter m_writer;
  private final Object[] m_roots;

  public XMIExporter(XMIWriter writer, Object[] roots)
  {
    m_writer = writer;
    m_roots = roots;
  }

  public void export() throws XMIException
  {
    m_writer.write(m_roots);
  }
}
