// Stand-in for the host IDE: the path being migrated.
package oracle.modeler.bmmigrate.management;

import oracle.ide.net.URLPath;

public class MigratablePath extends Migratable
{
  private final URLPath m_path;

  public MigratablePath(URLPath path)
  {
    m_path = path;
  }

  public URLPath getPath()
  {
    return m_path;
  }
}
