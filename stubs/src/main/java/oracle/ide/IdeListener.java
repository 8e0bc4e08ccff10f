// Stand-in for the host IDE: a listener to the IDE's life cycle.
package oracle.ide;

public interface IdeListener
{
  void addinsLoaded(IdeEvent e);

  void mainWindowOpened(IdeEvent e);

  void mainWindowClosing(IdeEvent e);
}
