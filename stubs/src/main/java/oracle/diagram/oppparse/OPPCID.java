// Stand-in for the host IDE: the id of a BM artifact (type, guid and dotted path).
package oracle.diagram.oppparse;

public class OPPCID
{
  private final String m_type;
  private final String m_guid;
  private final String m_path;

  public OPPCID(String type, String guid, String path)
  {
    m_type = type;
    m_guid = guid;
    m_path = path;
  }

  public String getType()
  {
    return m_type;
  }

  public String getGuid()
  {
    return m_guid;
  }

  public String getPath()
  {
    return m_path;
  }
}
