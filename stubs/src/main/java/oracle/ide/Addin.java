// Stand-in for the host IDE: the interface of an extension that the IDE loads.
package oracle.ide;

public interface Addin
{
  void initialize();
}
