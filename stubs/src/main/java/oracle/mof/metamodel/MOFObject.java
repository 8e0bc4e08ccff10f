// Stand-in for the host IDE: the key that reads an object's UUID from its storage.
package oracle.mof.metamodel;

public interface MOFObject
{
  Object UUID = new Object();
}
