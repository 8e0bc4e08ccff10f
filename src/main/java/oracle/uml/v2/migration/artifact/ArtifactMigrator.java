package oracle.uml.v2.migration.artifact;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactCache;
import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.Migratable;
import oracle.modeler.bmmigrate.management.MigratablePath;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.modeler.bmmigrate.management.PathMigrator;
import oracle.modeler.bmmigrate.management.ResourceMigrator;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.storage.ObjectStorage;
import oracle.mof.storage.ObjectStorageContext;
import oracle.mof.storage.ResourceStorage;
import oracle.mof.storage.StorageContext;
import oracle.mof.storage.StorageManager;
import oracle.xml.parser.v2.XMLElement;

/**
 * Migrates an MDL artifact to the equivalent UML artifact.
 */
public class ArtifactMigrator implements ResourceMigrator, PathMigrator
{
  /**
   * Stored on each resource at the start of migrate, so handlers can reach this migrator, for
   * example to add deferred references.
   */
  public final static MigrationProperty<ArtifactMigrator> MIGRATION_PROPERTY =
    new MigrationProperty<ArtifactMigrator>();
  /**
   * Deferred references are keyed by source UUID and end. Targets are kept in insertion order
   * without duplicates. They are stored on a resource or on a path.
   */
  private final static MigrationProperty<MultivaluedMap<DeferredReference, String>> 
    DEFERRED_REFERENCE_PROPERTY =
        new MigrationProperty<MultivaluedMap<DeferredReference, String>>();
  
  /**
   * Records the storage resources changed during a path's migration, so postMigrate can save them.
   */
  private final static MigrationProperty<DirtyResourceTracker> 
    DIRTY_RESOURCE_TRACKER_PROPERTY =
        new MigrationProperty<DirtyResourceTracker>();
  
  
  private ArtifactHandlerContext      m_handlerContext;
  /**
   * This cache stores nothing and resolves no CID. Each parsed artifact therefore stands alone,
   * and cross-object links go through deferred references.
   */
  private OPPArtifactCache m_nullCache = new OPPArtifactCache()
  {
    public void cacheArtifact(OPPCID cid, OPPArtifact artifact)
    {
      // Do nothing.
    }


    public OPPArtifact resolveCID(OPPCID cid)
    {
      return null;
    }
  };

  /**
   * Creates an ArtifactMigrator.
   * 
   * @param handlerContext the ArtifactHandlerContext.
   */
  public ArtifactMigrator(ArtifactHandlerContext handlerContext)
  {
    m_handlerContext = handlerContext;
  }

  /**
   * Called to start the migration process.
   * 
   * @param resource the resource to be migrated.
   */
  public void migrate(MigratableResource resource)
  {
    // Set before any handler runs, because handlers read it during migration.
    resource.setProperty(MIGRATION_PROPERTY, this);
    OPPArtifact artifact =
      new OPPArtifact(m_nullCache, null, getRootArtifact(resource));

    StorageManager sm = m_handlerContext.getStorageManager();
    sm.startTransaction();
    try
    {
      // References deferred on this resource are set only after all its artifacts exist, inside
      // the same transaction.
      migrateArtifact(resource, artifact, null);
      // Set any deferred references
      new ResourceDeferredReferenceSetter(resource).doIt();
    }
    catch (Exception e)
    {
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE,
                                                      "BM migration failed for " +
                                                      resource.getURL(), e);
    }
    finally
    {
      // Commits in finally, even after a failure. Partial results are kept, and the exception is
      // only logged, never rethrown.
      sm.commitTransaction();
    }
  }

  /**
   * Gets the root XMLElement for an XML resource. Uses the document root
   * element.
   * 
   * @param resource the MigratableResource on which getDocument is called.
   * 
   * @return the document root element.
   */
  protected XMLElement getRootArtifact(MigratableResource resource)
  {
    return (XMLElement) resource.getDocument().getDocumentElement();
  }

  /**
   * Migrates an artifact (and any of its children) using the appropriate handler
   * 
   * @param resource
   * @param artifact
   * @param parentOS
   */
  public void migrateArtifact(MigratableResource resource,
                              OPPArtifact artifact, ObjectStorage parentOS)
  {
    // An artifact whose type has no handler is skipped.
    ArtifactHandler handler = m_handlerContext.findHandler(artifact.getType());
    if (handler != null)
    {
      handler.migrate(resource, artifact, parentOS);
    }
  }

  /**
   * Adds a deferred element.
   * 
   * @param migratable the Migratable.
   * @param fromUUID the UUID of the object to which the reference is added.
   * @param end the CMOFProperty of the relationship.
   * @param toUUID the UUID of the object that is the target of the reference.
   */
  public void addDeferredReference(Migratable migratable, 
                                   String fromUUID, 
                                   CMOFProperty end,
                                   String toUUID)
  {
    // The map is created on the first reference added to this migratable.
    MultivaluedMap<DeferredReference, String> refs =
      (MultivaluedMap<DeferredReference, String>)migratable.getProperty(DEFERRED_REFERENCE_PROPERTY);
    if (refs == null)
    {
      refs = new MultivaluedMap<DeferredReference, String>(HashMap.class, LinkedHashSet.class);
      migratable.setProperty(DEFERRED_REFERENCE_PROPERTY, refs);
    }
    // The third argument is always "" here. Calls with the same source and end add to one key, and
    // repeated targets are dropped.
    refs.put(new DeferredReference(fromUUID, end, ""), toUUID);
  }
  
  /**
   * Called before the Path is migrated.
   * 
   * @param path the MigratablePath.
   */
  public void preMigrate(MigratablePath path)
  {
    StorageManager sm = m_handlerContext.getStorageManager();
    // The tracker starts before any resource of the path migrates, so it sees every change.
    // postMigrate saves what it recorded.
    DirtyResourceTracker drt = new DirtyResourceTracker(sm); 
    path.setProperty(DIRTY_RESOURCE_TRACKER_PROPERTY, drt);
    drt.start();
    // DIFClassMigrator reads this PackageCreator from the path.
    path.setProperty(PackageCreator.PACKAGE_CREATOR_PROPERTY,
                     new PackageCreator(m_handlerContext));
  }
  
  /**
   * Called after the Path has been migrated.
   * 
   * @param path the MigratablePath.
   */
  public void postMigrate(MigratablePath path)
  {
    // Set any deferred references;
    new PathDeferredReferenceSetter(path).doIt();
    ((DirtyResourceTracker)path.getProperty(DIRTY_RESOURCE_TRACKER_PROPERTY)).
      saveDirtyResources();
  }

  /**
   * Used to perform deferred reference setting.
   */
  private abstract class DeferredReferenceSetter
  {
    protected Migratable  m_migratable;

    /**
     * Creates a DeferredReferenceSetter.
     * 
     * @param migratable the Migratable from which deferred references should
     *        be processed.
     */
    public DeferredReferenceSetter(Migratable migratable)
    {
      m_migratable = migratable;
    }

    /**
     * Performs deferred reference processing.
     */
    public void doIt()
    {
      MultivaluedMap<DeferredReference, String> refs =
        (MultivaluedMap<DeferredReference, String>)
                                         m_migratable.getProperty(DEFERRED_REFERENCE_PROPERTY);
      if (refs != null)
      {
        processReferences(refs);
      }
    }

    /**
     * Called from doIt.
     * 
     * @param refs the deferred references to be processed.
     */
    protected void processReferences(MultivaluedMap<DeferredReference, String> refs)
    {
      // A source object that cannot be found is skipped. An end with an upper bound above 1
      // receives the whole collection; otherwise it gets the first target added. For example,
      // targets "a" and "b" on an end with upper bound 1 set "a".
      for (DeferredReference ref : refs.keySet())
      {
        ObjectStorage os = getObjectStorage(ref.getFromUUID());
        if (os != null)
        {
          CMOFProperty end = ref.getEnd();
          Collection<String> values = refs.get(ref);
          if (end.getUpper() > 1)
            os.set(end, values);
          else
          {
            os.set(end, values.iterator().next());
          }
        }
      }
    }

    /**
     * Gets the ObjectStorage for the object with the given UUID.
     * 
     * @param fromUUID the UUID.
     * 
     * @return the ObjectStorage or null.
     */
    protected abstract ObjectStorage getObjectStorage(String fromUUID);
  }

  /**
   * Used to process deferred references on a per resource basis.
   */
  private class ResourceDeferredReferenceSetter extends DeferredReferenceSetter
  {
    private ResourceStorage m_rs;
    
    /**
     * Creates a ResourceDeferredReferenceSetter.
     * 
     * @param resource the MigratableResource.
     */
    public ResourceDeferredReferenceSetter(MigratableResource resource)
    {
      super(resource);
    }

    protected void processReferences(MultivaluedMap<DeferredReference, String> refs)
    {
      // Reads the resource storage that was stored under TypeHandler.RESOURCE_PROPERTY. Only
      // objects in that storage are resolved.
      m_rs =
          (ResourceStorage)(m_migratable.getProperty(TypeHandler.RESOURCE_PROPERTY));
      super.processReferences(refs);
    }

    protected ObjectStorage getObjectStorage(String fromUUID)
    {
      return m_rs.getObjectByUUID(fromUUID);
    }
  }

  /**
   * Used to process deferred references on a per path basis.
   */
  private class PathDeferredReferenceSetter extends DeferredReferenceSetter
  {
    private StorageContext m_storageContext;
    
    /**
     * Creates a PathDeferredReferenceSetter.
     * 
     * @param path the MigratablePath.
     */
    public PathDeferredReferenceSetter(MigratablePath path)
    {
      super(path);
    }

    protected void processReferences(MultivaluedMap<DeferredReference, String> refs)
    {
      StorageManager sm =
        m_handlerContext.getStorageManager();
      // The context covers the whole path, so UUIDs from any of its resources can resolve.
      m_storageContext =
          sm.createContext(((MigratablePath)m_migratable).getPath()); 

      // Runs in its own transaction, committed in finally even when an error is logged.
      sm.startTransaction();
      try
      {
        super.processReferences(refs);
      }
      catch (Exception e)
      {
        Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE,
                                                        "BM migration failed for deferred references ",
                                                        e);
      }
      finally
      {
        sm.commitTransaction();
      }
    }

    protected ObjectStorage getObjectStorage(String fromUUID)
    {
      ObjectStorageContext[] objects =
        m_storageContext.getObjectByUUID(fromUUID);
      // When several objects share the UUID, the first one is used.
      if (objects.length > 0)
        return objects[0].getStorage();
      return null;
    }
  }
}
