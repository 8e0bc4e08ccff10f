// Stand-in for the host IDE: ids of the UML 2 meta model's LiteralInteger.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface LiteralInteger
{
  ClassConstant ELEMENT$ = MetaPackage_.type("LiteralInteger");
  PropertyConstant<?, ?, ?> VALUE = MetaPackage_.property("LiteralInteger", "value");
}
