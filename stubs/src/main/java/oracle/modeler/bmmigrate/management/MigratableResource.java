// Stand-in for the host IDE: a file or folder being migrated.
package oracle.modeler.bmmigrate.management;

import java.net.URL;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

public class MigratableResource extends Migratable
{
  private final URL m_url;
  private final MigratableResource m_parent;
  private final MigratablePath m_path;
  private XMLDocument m_document;

  public MigratableResource(URL url, MigratableResource parent, MigratablePath path)
  {
    m_url = url;
    m_parent = parent;
    m_path = path;
  }

  public URL getURL()
  {
    return m_url;
  }

  /**
   * Returns the parent folder, or null for a root folder of the path.
   */
  public MigratableResource getParent()
  {
    return m_parent;
  }

  public MigratablePath getPath()
  {
    return m_path;
  }

  /**
   * Parses the file on the first call and returns the same document afterwards.
   */
  public XMLDocument getDocument()
  {
    if (m_document == null)
    {
      try
      {
        DOMParser parser = new DOMParser();
        parser.parse(m_url);
        m_document = parser.getDocument();
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot parse " + m_url, e);
      }
    }
    return m_document;
  }
}
