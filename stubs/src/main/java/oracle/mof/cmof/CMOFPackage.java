// Stand-in for the host IDE: a meta model package.
package oracle.mof.cmof;

public class CMOFPackage
{
  private final String m_uri;

  CMOFPackage(String uri)
  {
    m_uri = uri;
  }

  public String getURI()
  {
    return m_uri;
  }
}
