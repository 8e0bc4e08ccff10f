// Stand-in for the host IDE: the UML 2 meta model package and the ids of its classes and properties.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public class MetaPackage_
{
  public static final String URI = "http://www.omg.org/spec/UML/20090901";
  public static final ClassConstant ELEMENT$ = new ClassConstant(URI);

  static ClassConstant type(String name)
  {
    return new ClassConstant(URI + "#" + name);
  }

  static <O, T, V> PropertyConstant<O, T, V> property(String className, String name)
  {
    return new PropertyConstant<O, T, V>(URI + "#" + className + "." + name);
  }
}
