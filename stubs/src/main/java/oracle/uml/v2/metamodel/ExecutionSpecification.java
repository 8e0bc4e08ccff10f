// Stand-in for the host IDE: ids of the UML 2 meta model's ExecutionSpecification.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface ExecutionSpecification
{
  ClassConstant ELEMENT$ = MetaPackage_.type("ExecutionSpecification");
  PropertyConstant<?, ?, ?> START = MetaPackage_.property("ExecutionSpecification", "start");
  PropertyConstant<?, ?, ?> FINISH = MetaPackage_.property("ExecutionSpecification", "finish");
}
