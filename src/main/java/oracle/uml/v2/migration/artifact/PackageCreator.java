/*
 * Finds or creates the Package objects that stand for directories under a project source root, one
 * folder file per directory, and returns the package UUID. The two resource-based entry points
 * work out the root as the longest matching path entry. They pass it, together with a folder URL
 * taken from a dotted package path or from the resource's own URL, to the URL form. That form
 * recurses through the parents first, so every ancestor folder file exists before the child's.
 */
package oracle.uml.v2.migration.artifact;

import java.net.URL;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;
import oracle.mof.storage.ResourceStorage;
import oracle.mof.storage.StorageManager;
import oracle.uml.v2.metamodel.UMLPackage;

/**
 * PackageCreator creates a Package folder file within the artifact as required 
 * by the migration.
 */
public class PackageCreator
{
  /**
   * Key under which a shared instance is stored on a migration path. PackageFolderHandler reads it
   * from resource.getPath() before creating packages.
   */
  public static final MigrationProperty<PackageCreator> PACKAGE_CREATOR_PROPERTY = new MigrationProperty<PackageCreator>();

  private ArtifactHandlerContext m_context;
  private CMOFClass m_folder;
  private String m_folderName;
  private HashMap<URL, String> m_packageUUIDs;

  public PackageCreator(ArtifactHandlerContext context)
  {
    super();

    m_packageUUIDs = new HashMap<URL, String>();

    m_context = context;
    m_folder = m_context.getCMOFClass("Package");
    // The folder file name joins the Package class's persistence folder tag and its file suffix
    // with a dot, so tag values A and B give "A.B".
    m_folderName = m_folder.getTag("oracle.mof.persistence.folder").getValue() +
                   "." +
                   m_folder.getTag("oracle.mof.persistence.fileSuffix").getValue();
  }

  public String createPackage(MigratableResource resource,
                              String packagePath,
                              boolean useTransaction)
  {
    // get the root URL from the project and create the folder URL
    URL root = resource.getPath().getPath().getLongestMatchingEntry(resource.getURL());
    // The dotted package path becomes a relative directory, so "a.b.c" resolves to a/b/c under the
    // root.
    URL folder = URLFactory.newDirURL(root, packagePath.replace(".", "/"));
    return createPackage(root, folder, useTransaction);
  }

  public String createPackage(MigratableResource resource,
                              boolean useTransaction)
  {
    URL root = resource.getPath().getPath().getLongestMatchingEntry(resource.getURL());
    return createPackage(root, resource.getURL(), useTransaction);
  }

  public String createPackage(URL root,
                              URL folder,
                              boolean useTransaction)
  {
    String packageUUID = m_packageUUIDs.get(folder);
    if (packageUUID == null)
    {
      // if we have already got to the root then return null
      if (root.equals(folder))
      {
        return null;
      }

      // create the parents
      createPackage(root, URLFileSystem.getParent(folder), useTransaction);
      // create the folder
      URL folderFile = URLFactory.newURL(folder, m_folderName);

      StorageManager sm = m_context.getStorageManager();
      // With useTransaction each level opens and commits its own transaction, and the commit in
      // finally runs even after an exception.
      if (useTransaction) sm.startTransaction();
      try
      {
        ResourceStorage rs = sm.findOrCreate(folderFile, true);
        ObjectStorage[] objects = rs.getObjects();
        // An empty folder file gets a new Package named after the last segment of the folder URL.
        // Otherwise the UUID of the first stored object is returned, so calling again for the same
        // folder does not add a second package.
        if (objects.length == 0)
        {
          packageUUID = UUIDUtils.createUUID();
          ObjectStorage os = rs.createObject(m_folder, packageUUID);
          os.set(UMLPackage.NAME, URLFileSystem.getFileName(folder));
        }
        else
        {
          packageUUID = (String)objects[0].get(MOFObject.UUID);
        }
      }
      catch (Exception e)
      {
        // Failures are logged, not thrown, and packageUUID then stays null unless it was assigned
        // before the failure.
        Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, "BM migration failed for " + folder, e);
      }
      finally
      {
        if (useTransaction) sm.commitTransaction();
      }
    }

    return packageUUID;
  }
}
