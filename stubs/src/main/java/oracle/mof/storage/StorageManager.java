// Stand-in for the host IDE: loads, keeps and saves the model files. Objects change only inside a
// transaction.
package oracle.mof.storage;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.mof.cmof.MetaModelManager;

public class StorageManager
{
  private final MetaModelManager m_metaModelManager;
  private final HashMap<URL, ResourceStorage> m_resources = new HashMap<URL, ResourceStorage>();
  private final List<StorageListener> m_listeners = new ArrayList<StorageListener>();
  private int m_transactions;

  public StorageManager(MetaModelManager metaModelManager)
  {
    m_metaModelManager = metaModelManager;
  }

  MetaModelManager getMetaModelManager()
  {
    return m_metaModelManager;
  }

  public void startTransaction()
  {
    m_transactions++;
  }

  public void commitTransaction()
  {
    m_transactions--;
  }

  public void addListener(StorageListener l)
  {
    m_listeners.add(l);
  }

  public void removeListener(StorageListener l)
  {
    m_listeners.remove(l);
  }

  void fire(StorageEvent e, boolean added)
  {
    if (m_transactions <= 0)
      throw new IllegalStateException("No transaction to change " + e.getURL());
    for (StorageListener l : new ArrayList<StorageListener>(m_listeners))
    {
      if (added)
        l.addObject(e);
      else
        l.change(e);
    }
  }

  /**
   * Returns the resource of the file: loaded again when the file changed since it was last read or
   * written, or, if there is no file and create is true, a new empty one written at once.
   */
  public ResourceStorage findOrCreate(URL url, boolean create)
  {
    ResourceStorage rs = m_resources.get(url);
    File file = URLFileSystem.toFile(url);
    if (rs != null && (!file.exists() || ResourceStorage.stamp(file).equals(rs.m_stamp)))
      return rs;
    if (!file.exists() && !create)
      return null;
    rs = new ResourceStorage(this, url);
    try
    {
      if (file.exists())
        rs.load();
      else
        rs.write();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot open " + url, e);
    }
    m_resources.put(url, rs);
    return rs;
  }

  /**
   * Writes the resource of the URL to its file.
   */
  public void save(URL url)
  {
    try
    {
      m_resources.get(url).write();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot save " + url, e);
    }
  }

  /**
   * Returns a context over the loaded resources under the path's folders.
   */
  public StorageContext createContext(URLPath path)
  {
    List<ResourceStorage> resources = new ArrayList<ResourceStorage>();
    for (ResourceStorage rs : m_resources.values())
    {
      if (path.getLongestMatchingEntry(rs.getURL()) != null)
        resources.add(rs);
    }
    return new StorageContext(resources);
  }
}
