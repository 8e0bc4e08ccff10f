/*
 * Supplies the managers that UMLMigrationConfig.init needs when running inside the IDE: the BM
 * meta model manager from its singleton, and the CMOF meta model manager and storage manager from
 * the MOF hook.
 */
package oracle.uml.v2.migration;

import oracle.bm.meta.MetaModelManager;
import oracle.mof.ide.addin.MOFHook;
import oracle.mof.storage.StorageManager;

/**
 * In IDE: Creates the UML specific migrators.
 */
public class IDEUMLMigrationConfig extends UMLMigrationConfig
{
  protected MetaModelManager getBMMetaModelManager()
  {
    return MetaModelManager.getInstance();
  }


  protected oracle.mof.cmof.MetaModelManager getCMOFMetaModelManager()
  {
    return MOFHook.getHook().getMetaModelManager();
  }


  protected StorageManager getStorageManager()
  {
    return MOFHook.getHook().getPersistenceManager().getStorageManager();
  }
}
