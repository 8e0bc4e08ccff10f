// Stand-in for the host IDE: names a meta model class (or package) by its id "<uri>#<Class>".
package oracle.mof.cmof;

public class ClassConstant
{
  private final String m_id;

  public ClassConstant(String id)
  {
    m_id = id;
  }

  public String toString()
  {
    return m_id;
  }
}
