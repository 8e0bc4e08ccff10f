// Stand-in for the host IDE: starts the IDE with the extension, then runs
//   migrate DIR...              migrates the folders as one path
//   recognize SUFFIX TYPE...    prints the shape transformer found for each type
package oracle.ide;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ide.net.URLPath;
import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.MigrateToDIF;
import oracle.modeler.bmmigrate.management.MigrationManager;
import oracle.uml.bmmigrate.BMMigrateAddin;
import oracle.uml.v2.migrate.res.ExtensionResources;
import oracle.uml.v2.migration.IDEUMLMigrationConfig;

public class IdeMain
{
  public static void main(String[] args) throws Exception
  {
    Ide.start(new BMMigrateAddin());
    ResourceBundle res = ResourceBundle.getBundle(ExtensionResources.class.getName());
    System.out.println(res.getString(ExtensionResources.EXTENSION_NAME));
    if (args.length > 0 && "migrate".equals(args[0]))
    {
      URL[] roots = new URL[args.length - 1];
      for (int i = 1; i < args.length; i++)
        roots[i - 1] = new File(args[i]).getCanonicalFile().toURI().toURL();
      MigrationManager manager = new MigrationManager();
      new IDEUMLMigrationConfig().init(manager);
      manager.migrate(new URLPath(roots));
    }
    else if (args.length > 1 && "recognize".equals(args[0]))
    {
      for (int i = 2; i < args.length; i++)
      {
        DIFShapeTransformer t = MigrateToDIF.findShapeTransformer(args[1], args[i]);
        System.out.println(args[i] + ": " + (t == null ? "none" : t));
      }
    }
  }
}
