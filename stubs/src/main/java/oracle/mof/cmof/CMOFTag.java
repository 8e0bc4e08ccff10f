// Stand-in for the host IDE: a named value tagged on a meta model class.
package oracle.mof.cmof;

public class CMOFTag
{
  private final String m_value;

  CMOFTag(String value)
  {
    m_value = value;
  }

  public String getValue()
  {
    return m_value;
  }
}
