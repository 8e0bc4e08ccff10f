// Stand-in for the host IDE: converts a BM shape of one domain to DIF. The conversion itself is
// the host's and is not rebuilt: a transformer keeps its domain and says which it is.
package oracle.modeler.bmmigrate.dif;

public abstract class DIFShapeTransformer
{
  private final String m_domain;

  protected DIFShapeTransformer(String domain)
  {
    m_domain = domain;
  }

  public String getDomain()
  {
    return m_domain;
  }

  public String toString()
  {
    return getClass().getSimpleName() + "(" + m_domain + ")";
  }
}
