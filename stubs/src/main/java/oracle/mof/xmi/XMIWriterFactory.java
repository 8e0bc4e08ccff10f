// Stand-in for the host IDE: creates XMI writers.
package oracle.mof.xmi;

public class XMIWriterFactory
{
  /**
   * Returns a writer for the XMI version, the default one for null.
   */
  public static XMIWriter createWriter(String version)
  {
    return new XMIWriter();
  }
}
