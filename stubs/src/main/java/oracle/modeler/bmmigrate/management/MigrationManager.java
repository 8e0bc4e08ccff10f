// Stand-in for the host IDE: runs the registered migrators over a path's folders.
package oracle.modeler.bmmigrate.management;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class MigrationManager
{
  /**
   * The suffix under which folder migrators are registered.
   */
  private static final String FOLDER = "/";

  private final List<PathMigrator> m_pathMigrators = new ArrayList<PathMigrator>();
  private final HashMap<String, List<ResourceMigrator>> m_resourceMigrators =
    new HashMap<String, List<ResourceMigrator>>();

  public void addPathMigrator(PathMigrator migrator)
  {
    m_pathMigrators.add(migrator);
  }

  /**
   * Registers a migrator for a file suffix (with its dot), or for folders with "/". Several
   * migrators of one suffix run in the order they were added.
   */
  public void addResourceMigrator(String suffix, ResourceMigrator migrator)
  {
    m_resourceMigrators.computeIfAbsent(suffix, s -> new ArrayList<ResourceMigrator>()).add(migrator);
  }

  /**
   * Migrates each root folder depth first: a folder's files (listed before any migrator runs,
   * by name), then its sub-folders, then the folder itself.
   */
  public void migrate(URLPath urlPath)
  {
    MigratablePath path = new MigratablePath(urlPath);
    for (PathMigrator pm : m_pathMigrators)
      pm.preMigrate(path);
    for (URL root : urlPath.getEntries())
      migrateFolder(new MigratableResource(root, null, path));
    for (PathMigrator pm : m_pathMigrators)
      pm.postMigrate(path);
  }

  private void migrateFolder(MigratableResource folder)
  {
    File[] children = URLFileSystem.toFile(folder.getURL()).listFiles();
    if (children == null)
      children = new File[0];
    Arrays.sort(children);
    List<MigratableResource> folders = new ArrayList<MigratableResource>();
    for (File child : children)
    {
      MigratableResource resource = new MigratableResource(toURL(child), folder, folder.getPath());
      if (child.isDirectory())
        folders.add(resource);
      else
        run(URLFileSystem.getSuffix(resource.getURL()), resource);
    }
    for (MigratableResource sub : folders)
      migrateFolder(sub);
    run(FOLDER, folder);
  }

  private void run(String suffix, MigratableResource resource)
  {
    List<ResourceMigrator> migrators = m_resourceMigrators.get(suffix);
    if (migrators == null)
      return;
    for (ResourceMigrator migrator : migrators)
    {
      try
      {
        migrator.migrate(resource);
      }
      catch (RuntimeException e)
      {
        Logger.getLogger("oracle.modeler.bmmigrate").log(Level.SEVERE,
                                                        "Migration failed for " + resource.getURL(), e);
      }
    }
  }

  private static URL toURL(File file)
  {
    try
    {
      return file.toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(file.toString(), e);
    }
  }
}
