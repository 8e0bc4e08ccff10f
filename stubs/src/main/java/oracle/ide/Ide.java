// Stand-in for the host IDE: keeps the IDE listeners and starts the extensions.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public class Ide
{
  private static final List<IdeListener> s_listeners = new ArrayList<IdeListener>();

  public static void addIdeListener(IdeListener l)
  {
    s_listeners.add(l);
  }

  /**
   * Initializes each extension, then tells every listener that the extensions are loaded.
   */
  public static void start(Addin... addins)
  {
    for (Addin addin : addins)
      addin.initialize();
    IdeEvent e = new IdeEvent(Ide.class);
    for (IdeListener l : new ArrayList<IdeListener>(s_listeners))
      l.addinsLoaded(e);
  }
}
