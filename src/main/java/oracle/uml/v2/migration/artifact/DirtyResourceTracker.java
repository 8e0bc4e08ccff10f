/*
 * Collects the URL of each resource in which an object is added, removed or changed while it
 * listens, then saves those resources. Call start before the changes and saveDirtyResources after
 * them; creation, deletion, move, external and index events never mark a resource.
 */
package oracle.uml.v2.migration.artifact;

import java.net.URL;
import java.util.HashSet;

import oracle.mof.storage.StorageEvent;
import oracle.mof.storage.StorageListener;
import oracle.mof.storage.StorageManager;

public class DirtyResourceTracker implements StorageListener {
  
  private StorageManager m_storageManager;
  /**
   * A set, so a resource that changes many times is saved once.
   */
  private HashSet<URL> m_dirtyResources = new HashSet<URL>();

  public DirtyResourceTracker(StorageManager sm) {
    super();
    if (sm == null) {
      throw new IllegalArgumentException("Missing storage manager");
    }
    m_storageManager = sm;
  }

  public void createResource(StorageEvent sEvent) {    
  }

  public void deleteResource(StorageEvent sEvent) {    
  }

  public void moveResource(StorageEvent sEvent) {    
  }

  public void externalResourceChange(StorageEvent sEvent) {    
  }

  public void addObject(StorageEvent sEvent) {
    m_dirtyResources.add(sEvent.getURL());
  }

  public void removeObject(StorageEvent sEvent) {
    m_dirtyResources.add(sEvent.getURL());
  }

  public void change(StorageEvent sEvent) {
    m_dirtyResources.add(sEvent.getURL());
  }

  public void indexChange(StorageEvent sEvent) {    
  }
  
  public void start() {
    m_storageManager.addListener(this);
  }
  
  public void saveDirtyResources() {
    // Stops listening before saving, so later events cannot add to the set while it is iterated.
    m_storageManager.removeListener(this);
    for (URL dirtyResource:m_dirtyResources) {
      m_storageManager.save(dirtyResource);
    }
  }
}
