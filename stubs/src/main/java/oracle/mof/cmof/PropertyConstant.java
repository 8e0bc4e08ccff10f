// Stand-in for the host IDE: names a meta model property by its id "<uri>#<Class>.<property>".
package oracle.mof.cmof;

public class PropertyConstant<O, T, V>
{
  private final String m_id;

  public PropertyConstant(String id)
  {
    m_id = id;
  }

  public String getName()
  {
    return m_id.substring(m_id.lastIndexOf('.') + 1);
  }

  public String toString()
  {
    return m_id;
  }
}
