package oracle.uml.v2.migration;

import oracle.bm.meta.MetaModelManager;
import oracle.modeler.bmmigrate.management.MigrationConfig;
import oracle.modeler.bmmigrate.management.MigrationManager;
import oracle.mof.storage.StorageManager;
import oracle.uml.v2.clazz.migration.DIFClassMigrator;
import oracle.uml.v2.migration.artifact.ArtifactHandlerContext;
import oracle.uml.v2.migration.artifact.ArtifactMigrator;
import oracle.uml.v2.migration.artifact.DiagramArtifactMigrator;
import oracle.uml.v2.migration.artifact.PackageFolderHandler;

/**
 * Creates the UML specific migrators.
 */
public abstract class UMLMigrationConfig implements MigrationConfig
{
  /***
   * Creates the UML specific migrators.
   * 
   *  @param manager the MigrationManager to which migrators should be added.
   *                 Must not be null.
   */
  public void init(MigrationManager manager)
  {
    // All three managers go into one context shared by both migrators. That way both use the same
    // handler cache.
    MetaModelManager bmMMM = getBMMetaModelManager();
    oracle.mof.cmof.MetaModelManager  cmofMMM = getCMOFMetaModelManager();
    StorageManager storageManager = getStorageManager();
    
    ArtifactHandlerContext ahc =
      new ArtifactHandlerContext(bmMMM, cmofMMM, storageManager);

    // One instance acts as path migrator and as resource migrator. The PackageCreator, dirty
    // tracker and path-level deferred references set in preMigrate therefore apply while the
    // path's model files migrate.
    ArtifactMigrator migrator = new ArtifactMigrator(ahc);
    manager.addPathMigrator(migrator);
    manager.addResourceMigrator(".oxm_asn", migrator);
    manager.addResourceMigrator(".oxm_oco", migrator);
    manager.addResourceMigrator(".oxm_ucl", migrator);
    manager.addResourceMigrator(".oxm_ude", migrator);
    manager.addResourceMigrator(".oxm_uin", migrator);
    // "/" registers PackageFolderHandler for folder entries rather than a file suffix.
    manager.addResourceMigrator("/", new PackageFolderHandler());

    DiagramArtifactMigrator diagramMigrator =
      new DiagramArtifactMigrator(ahc);
    // Every diagram suffix shares one DiagramArtifactMigrator built on the same context.
    manager.addResourceMigrator(".oxd_ana", diagramMigrator);
    manager.addResourceMigrator(".oxd_ana", new DIFClassMigrator());
    manager.addResourceMigrator(".oxd_bc4j", diagramMigrator);
    manager.addResourceMigrator(".oxd_db", diagramMigrator);
    manager.addResourceMigrator(".oxd_ejb", diagramMigrator);
    manager.addResourceMigrator(".oxd_java", diagramMigrator);
    manager.addResourceMigrator(".oxd_seq", diagramMigrator);
    manager.addResourceMigrator(".oxd_usc", diagramMigrator);
  }

  /**
   * Gets the BM MetaModelManager.
   * 
   * @return the BM MetaModelManager or null.
   */
  protected abstract MetaModelManager getBMMetaModelManager();
  
  /**
   * Gets the CMOF MetaModelManager.
   * 
   * @return the CMOF MetaModelManager or null.
   */
  protected abstract oracle.mof.cmof.MetaModelManager getCMOFMetaModelManager();
  
  /**
   * Gets the StorageManager.
   * 
   * @return the StorageManager or null.
   */
  protected abstract StorageManager getStorageManager();
}
