// Stand-in for the host IDE: an object found in a storage context.
package oracle.mof.storage;

public class ObjectStorageContext
{
  private final ObjectStorage m_storage;

  ObjectStorageContext(ObjectStorage storage)
  {
    m_storage = storage;
  }

  public ObjectStorage getStorage()
  {
    return m_storage;
  }
}
