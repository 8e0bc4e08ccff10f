// Stand-in for the host IDE: ids of the UML 2 meta model's LiteralUnlimitedNatural.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface LiteralUnlimitedNatural
{
  ClassConstant ELEMENT$ = MetaPackage_.type("LiteralUnlimitedNatural");
  PropertyConstant<?, ?, ?> VALUE = MetaPackage_.property("LiteralUnlimitedNatural", "value");
}
