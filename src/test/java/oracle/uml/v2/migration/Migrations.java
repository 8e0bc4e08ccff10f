package oracle.uml.v2.migration;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.ide.net.URLPath;
import oracle.modeler.bmmigrate.management.MigrationManager;

/**
 * Test helper: copies test data into a new folder, migrates folders as IdeMain joins the
 * manager and the config, and reads the UML 2 files written.
 */
public class Migrations
{
  public static File copy(String dataFolder) throws IOException
  {
    Path from = Paths.get("src/test/resources", dataFolder);
    Path to = Files.createTempDirectory(dataFolder);
    try (Stream<Path> files = Files.walk(from))
    {
      for (Path p : (Iterable<Path>) files::iterator)
      {
        Path target = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p))
          Files.createDirectories(target);
        else
          Files.copy(p, target);
      }
    }
    return to.toFile();
  }

  /**
   * Migrates the folders as one path and returns what was logged as SEVERE.
   */
  public static List<LogRecord> migrate(File... folders) throws IOException
  {
    List<LogRecord> severe = new ArrayList<LogRecord>();
    Handler handler = new Handler()
    {
      public void publish(LogRecord record)
      {
        if (record.getLevel() == Level.SEVERE)
          severe.add(record);
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    };
    Logger.getLogger("").addHandler(handler);
    try
    {
      MigrationManager manager = new MigrationManager();
      new IDEUMLMigrationConfig().init(manager);
      URL[] roots = new URL[folders.length];
      for (int i = 0; i < folders.length; i++)
        roots[i] = folders[i].getCanonicalFile().toURI().toURL();
      manager.migrate(new URLPath(roots));
    }
    finally
    {
      Logger.getLogger("").removeHandler(handler);
    }
    return severe;
  }

  /**
   * Reads a UML 2 file: its objects by xmi:id.
   */
  public static Map<String, Element> read(File file) throws Exception
  {
    Map<String, Element> objects = new HashMap<String, Element>();
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
        objects.put(((Element) n).getAttribute("xmi:id"), (Element) n);
    }
    return objects;
  }

  /**
   * Returns the values of an object's property, in their order.
   */
  public static List<String> values(Element object, String property)
  {
    List<String> values = new ArrayList<String>();
    for (Node n = object.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (property.equals(n.getNodeName()))
        values.add(n.getTextContent());
    }
    return values;
  }

  /**
   * Returns the single value of an object's property, or null.
   */
  public static String value(Element object, String property)
  {
    List<String> values = values(object, property);
    return values.isEmpty() ? null : values.get(0);
  }
}
