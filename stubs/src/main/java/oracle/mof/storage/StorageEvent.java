// Stand-in for the host IDE: a change of a stored resource.
package oracle.mof.storage;

import java.net.URL;

public class StorageEvent
{
  private final URL m_url;

  public StorageEvent(URL url)
  {
    m_url = url;
  }

  public URL getURL()
  {
    return m_url;
  }
}
