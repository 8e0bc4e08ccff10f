// Stand-in for the host IDE: gives the IDE's UML 2 meta model and its model storage.
package oracle.mof.ide.addin;

import java.io.InputStream;

import oracle.mof.cmof.MetaModelManager;
import oracle.mof.storage.StorageManager;

public class MOFHook
{
  private static MOFHook s_hook;

  private final MetaModelManager m_metaModelManager;
  private final PersistenceManager m_persistenceManager;

  private MOFHook() throws Exception
  {
    try (InputStream in = MOFHook.class.getResourceAsStream("/oracle/mof/cmof/uml2.xml"))
    {
      m_metaModelManager = new MetaModelManager(in);
    }
    m_persistenceManager = new PersistenceManager(new StorageManager(m_metaModelManager));
  }

  public static synchronized MOFHook getHook()
  {
    if (s_hook == null)
    {
      try
      {
        s_hook = new MOFHook();
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot load the UML 2 meta model", e);
      }
    }
    return s_hook;
  }

  public MetaModelManager getMetaModelManager()
  {
    return m_metaModelManager;
  }

  public PersistenceManager getPersistenceManager()
  {
    return m_persistenceManager;
  }

  /**
   * The IDE's persistence service.
   */
  public static class PersistenceManager
  {
    private final StorageManager m_storageManager;

    PersistenceManager(StorageManager storageManager)
    {
      m_storageManager = storageManager;
    }

    public StorageManager getStorageManager()
    {
      return m_storageManager;
    }
  }
}
