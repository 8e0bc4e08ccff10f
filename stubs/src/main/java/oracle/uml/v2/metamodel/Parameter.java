// Stand-in for the host IDE: ids of the UML 2 meta model's Parameter.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface Parameter
{
  ClassConstant ELEMENT$ = MetaPackage_.type("Parameter");
  PropertyConstant<?, ?, ?> TYPE = MetaPackage_.property("Parameter", "type");
  PropertyConstant<?, ?, ?> OPERATION = MetaPackage_.property("Parameter", "operation");
  PropertyConstant<?, ?, ?> DIRECTION = MetaPackage_.property("Parameter", "direction");
}
