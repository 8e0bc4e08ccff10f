package oracle.uml.v2.migration.artifact;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bm.meta.MetaElement;
import oracle.bm.meta.MetaLOV;
import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.bm.meta.MetaReference;
import oracle.bm.meta.MetaReferenceList;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.CMOFTag;
import oracle.mof.storage.ObjectStorage;
import oracle.mof.storage.ResourceStorage;
import oracle.mof.storage.StorageManager;

/**
 * TypeHandler handles both the migration of Class-level contributions, as well
 * as the creation of the state to be stored for a given Class.
 */
public class TypeHandler
  extends ArtifactHandler<ArtifactHandlerContext, MetaElement>
{
  /**
   * Set by the root migrate call. Nested calls read it, so the root artifact must be migrated
   * before its children.
   */
  public static final MigrationProperty<ResourceStorage> RESOURCE_PROPERTY = new MigrationProperty<ResourceStorage>();

  private CMOFClass m_cmofType;
  protected String m_suffix;
  /**
   * Includes inherited attributes from getAllAttributes. If two attributes share a name, the last
   * one wins.
   */
  private HashMap<String, CMOFProperty> m_cmofPropertyMap;
  /**
   * Handlers run in the order added: own properties by descending index, then opposite references.
   */
  protected ArrayList<PropertyHandler> m_propertyHandlers;

  public TypeHandler()
  {
    super();

    // propertyName -> CMOFProperty
    m_cmofPropertyMap = new HashMap<String, CMOFProperty>();
    m_propertyHandlers = new ArrayList<PropertyHandler>();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.ArtifactHandler#init(ArtifactHandler, Object, MetaMigrator)
   */
  protected void init(ArtifactHandlerContext context,
                      MetaElement type,
                      MetaMigrator migrator)
  {
    // initialise the handler
    super.init(context, type, migrator);

    m_cmofType = context.getCMOFClass(m_name);

    // Without this tag, m_suffix stays null.
    CMOFTag fileSuffix = m_cmofType.getTag("oracle.mof.persistence.fileSuffix");
    if (fileSuffix != null)
    {
      m_suffix = "." + fileSuffix.getValue();
    }

    // put the CMOF properties into a map
    for (CMOFProperty p : m_cmofType.getAllAttributes())
    {
      m_cmofPropertyMap.put(p.getName(), p);
    }

    // go through the properties that have migration requirements
    for (int i = type.getPropertyCount() - 1; i >= 0; i--)
    {
      MetaProperty property = type.getPropertyAt(i);
      for (MetaMigrator propertyMigrator : property.getMigrators())
      {
        // Opposite migrators are skipped here and picked up below from references to this type. A
        // property with several migrators gets several handlers.
        if (!propertyMigrator.isOpposite())
        {
          // The default depends on the property kind: reference, LOV, otherwise primitive. A class
          // name on the migrator overrides it.
          Class<? extends PropertyHandler> defaultClass = PropertyHandler.class;
          if (property instanceof MetaReference)
          {
            defaultClass = ReferenceHandler.class;
          }
          else if (property instanceof MetaLOV)
          {
            defaultClass = LOVHandler.class;
          }
          createPropertyHandler(property, propertyMigrator, defaultClass);
        }
      }
    }

    // go through the opposite refs and create any CompositeHandler
    MetaReferenceList refsToMe = type.getReferencesToMe();
    // References from other types with an opposite migrator default to CompositeHandler. They are
    // initialised against this handler, so their CMOF property is looked up on this type.
    for (int i = refsToMe.size() - 1; i >= 0; i--)
    {
      MetaReference ref = refsToMe.get(i);
      for (MetaMigrator refMigrator : ref.getMigrators())
      {
        if (refMigrator.isOpposite())
        {
          createPropertyHandler(ref, refMigrator, CompositeHandler.class);
        }
      }
    }
  }

  private void createPropertyHandler(MetaProperty property,
                                     MetaMigrator migrator,
                                     Class<? extends PropertyHandler> defaultHandler)
  {
    // validate the migrator
    if (!migrator.isIncluded(m_element)) return;

    PropertyHandler ph;

    // if a ClassName is specified create that
    String phClass = migrator.getClassName();
    if (phClass != null)
    {
      try
      {
        // The class needs a public no-argument constructor and must be a PropertyHandler. Any
        // failure is logged and only this property is skipped.
        ph = (PropertyHandler)Class.forName(phClass).newInstance();
      }
      catch (Exception e)
      {
        Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "Failed to instantiate: " + phClass);
        return;
      }
    }
    else
    {
      try
      {
        ph = defaultHandler.newInstance();
      }
      catch (Exception e)
      {
        Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE,
                                                        "Failed to instantiate: " + defaultHandler.getName());
        return;
      }
    }

    // initialise
    ph.init(this, property, migrator);

    // add to array
    m_propertyHandlers.add(ph);
  }

  public CMOFProperty getCMOFProperty(String name)
  {
    return m_cmofPropertyMap.get(name);
  }

  /**
   * @see oracle.uml.v2.migration.artifact.ArtifactHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
   */
  public void migrate(MigratableResource resource,
                      OPPArtifact artifact,
                      ObjectStorage parentOS)
  {
    // if no parent, we are the parent, and mark the package folder 
    // migrator on the containing folder to be processed as it may be
    // required for deferred references
    if (parentOS == null)
    {
      // A root artifact's resource must have a parent. Marking that parent makes
      // PackageFolderHandler create its package.
      resource.getParent().setProperty(PackageFolderHandler.HAS_UML_PROPERTY, Boolean.TRUE);

      // create the new resource
      StorageManager sm = m_context.getStorageManager();
      // createTargetURL renames the source file first, so the storage is opened at the new URL.
      ResourceStorage rs = sm.findOrCreate(createTargetURL(resource), true);
      resource.setProperty(RESOURCE_PROPERTY, rs);
    }

    ResourceStorage rs = (ResourceStorage)resource.getProperty(RESOURCE_PROPERTY);
    String uuid = UUIDUtils.convertCID(resource, artifact.getCID(), null);
    // An object already present with this UUID is left untouched and its handlers do not run
    // again, so an artifact reached twice is migrated once.
    ObjectStorage os = rs.getObjectByUUID(uuid);
    if (os == null)
    {
      // The owner is null for the root type. It is set before the handlers run because some of
      // them read os.getOwner().
      os = rs.createObject(m_cmofType, uuid);
      // set the owner if it's not the root type
      os.setOwner(parentOS);

      for (PropertyHandler propertyHandler : m_propertyHandlers)
      {
        propertyHandler.migrate(resource, artifact, os);
      }
    }
  }

  protected URL createTargetURL(MigratableResource resource)
  {
    // get the current URL and change the suffix for the new type
    URL url = resource.getURL();
    // The source suffix is replaced by m_suffix to give the target URL.
    URL targetURL = URLFileSystem.convertSuffix(url, URLFileSystem.getSuffix(url), m_suffix);

    // back up the file in case of problems
    try
    {
      // The backup is the original URL plus ".bak", e.g. "x.y" gives "x.y.bak". Each later step
      // runs only if the one before it succeeded.
      URLFileSystem.copy(url, URLFactory.newURL(url.toString() + ".bak"));
    }
    catch (IOException ioe)
    {
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "Could not backup " + url);
      return targetURL;
    }

    // make the old file writeable
    if (!URLFileSystem.setReadOnly(url, false))
    {
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "Could not make " + url + " writeable");
      return targetURL;
    }

    // copy the empty file to the old name
    try
    {
      // The original is overwritten with the bundled empty.xmi before the rename, so the target
      // file starts from that content.
      URLFileSystem.copy(TypeHandler.class.getResourceAsStream("empty.xmi"), url);
    }
    catch (IOException ioe)
    {
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "Could not initialise " + url);
      return targetURL;
    }

    // rename the file to the new name
    if (!URLFileSystem.renameTo(url, targetURL))
    {
      // A failed rename is only logged. The backup is kept and the target URL is still returned.
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "Could not rename " + url + " to " + targetURL);
    }

    return targetURL;
  }
}
