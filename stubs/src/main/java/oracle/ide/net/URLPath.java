// Stand-in for the host IDE: a path made of root folders.
package oracle.ide.net;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class URLPath
{
  private final List<URL> m_entries;

  public URLPath(URL... entries)
  {
    m_entries = Arrays.asList(entries);
  }

  public List<URL> getEntries()
  {
    return m_entries;
  }

  /**
   * Returns the root folder that holds url, the longest one if several do, or null.
   */
  public URL getLongestMatchingEntry(URL url)
  {
    URL best = null;
    for (URL entry : m_entries)
    {
      if (url.getPath().startsWith(entry.getPath()) &&
          (best == null || entry.getPath().length() > best.getPath().length()))
        best = entry;
    }
    return best;
  }
}
