// Stand-in for the host IDE: listens to the changes of the stored resources.
package oracle.mof.storage;

public interface StorageListener
{
  void createResource(StorageEvent e);

  void deleteResource(StorageEvent e);

  void moveResource(StorageEvent e);

  void externalResourceChange(StorageEvent e);

  void addObject(StorageEvent e);

  void removeObject(StorageEvent e);

  void change(StorageEvent e);

  void indexChange(StorageEvent e);
}
