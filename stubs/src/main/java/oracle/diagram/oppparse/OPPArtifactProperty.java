// Stand-in for the host IDE: the value of a BM artifact's property (String, Integer or OPPCID).
package oracle.diagram.oppparse;

public class OPPArtifactProperty
{
  private final Object m_value;

  public OPPArtifactProperty(Object value)
  {
    m_value = value;
  }

  public Object getValue()
  {
    return m_value;
  }
}
