package oracle.uml.v2.migration.artifact;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bm.meta.MetaElement;
import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaModel;
import oracle.bm.meta.MetaModelManager;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFPackage;
import oracle.mof.storage.StorageManager;
import oracle.uml.v2.metamodel.MetaPackage_;

/**
 * Provides the context for ArtifactHandler instances.
 */
public class ArtifactHandlerContext
{
  private MetaModelManager                   m_bmMMM;
  private oracle.mof.cmof.MetaModelManager   m_cmofMMM;
  private StorageManager                     m_storageManager;
  /**
   * Handlers are created lazily and cached by BM element name. Types that have no migrator, or
   * whose handler failed to load, are not cached and are looked up again on every call.
   */
  private HashMap<String, TypeHandler>       m_handlers = 
      new HashMap<String,TypeHandler>();

  /**
   * Creates an ArtifactHandlerContext.
   * 
   * @param bmMMM the BM Reflective MetaModelManager.
   * @param cmofMMM the CMOF MetaModelManager.
   * @param storageManager the MOFPersistence StorageManager.
   */
  public ArtifactHandlerContext(MetaModelManager bmMMM,
                                oracle.mof.cmof.MetaModelManager cmofMMM,
                                StorageManager storageManager)
  {
    m_bmMMM = bmMMM;
    m_cmofMMM = cmofMMM;
    m_storageManager = storageManager;
  }


  /**
   * Gets the StorageManager.
   * 
   * @return the MOFPersistence StorageManager.
   */
  public StorageManager getStorageManager()
  {
    return m_storageManager;
  }


  /**
   * Finds the ArtifactHandler for the corresponding BM type.
   * 
   * @param umlType the name of the BM type.
   * 
   * @return the ArtifactHandler or null.
   * 
   * @throws IllegalStateException on error.
   */
  public TypeHandler findHandler(String umlType)
  {
    TypeHandler handler = m_handlers.get(umlType);
    if (handler != null)
      return handler;
    // Lookups always go through the "UML" BM meta model.
    MetaModel metaModel = m_bmMMM.getModel("UML");
    MetaElement me = metaModel.getElement(umlType);
    List<MetaMigrator> migrators = me.getMigrators();
    // A type may carry at most one migrator. A type with none is not migrated, and null is
    // returned.
    if (migrators.size() > 1)
      throw new IllegalStateException(umlType + " has too many migrators");
    if (migrators.size() == 1)
    {
      MetaMigrator migrator = migrators.get(0);
      String ahClass = migrator.getClassName();
      TypeHandler th;
      if (ahClass != null)
      {
        try
        {
          // The named class needs a public no-argument constructor and must be a TypeHandler. Any
          // failure is logged and returns null.
          th = (TypeHandler) Class.forName(ahClass).newInstance();
        }
        catch (Exception e)
        {
          Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE,
                                                          "Failed to instantiate: " +
                                                          ahClass, e);
          return null;
        }
      }
      else
      {
        // When no class name is given, a plain TypeHandler is used.
        th = new TypeHandler();
      }
      th.init(this, me, migrator);
      // Cached under the element's own name. A later call hits the cache only if umlType equals
      // that name.
      m_handlers.put(me.getName(), th);
      return th;
    }
    return null;
  }
  
  
  /**
   * Gets the CMOFClass with the specified name from the CMOF meta model.
   * 
   * @param name the name of the CMOF class.
   * 
   * @return the CMOF class with name, or null.
   */
  public CMOFClass getCMOFClass(String name)
  {
    CMOFPackage cmofPackage =
      (CMOFPackage) m_cmofMMM.getElement(MetaPackage_.ELEMENT$);
    // CMOF class IDs have the form "<UML meta package URI>#<name>".
    return (CMOFClass) m_cmofMMM.getElement(cmofPackage.getURI() +
                                            "#" + name);
  }
}
