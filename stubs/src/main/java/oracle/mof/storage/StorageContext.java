// Stand-in for the host IDE: the objects of a set of stored resources.
package oracle.mof.storage;

import java.util.ArrayList;
import java.util.List;

public class StorageContext
{
  private final List<ResourceStorage> m_resources;

  StorageContext(List<ResourceStorage> resources)
  {
    m_resources = resources;
  }

  /**
   * Returns the objects with the UUID, in the order of their resources.
   */
  public ObjectStorageContext[] getObjectByUUID(String uuid)
  {
    List<ObjectStorageContext> found = new ArrayList<ObjectStorageContext>();
    for (ResourceStorage rs : m_resources)
    {
      ObjectStorage os = rs.getObjectByUUID(uuid);
      if (os != null)
        found.add(new ObjectStorageContext(os));
    }
    return found.toArray(new ObjectStorageContext[0]);
  }
}
