// Stand-in for the host IDE: ids of the UML 2 meta model's OpaqueExpression.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface OpaqueExpression
{
  ClassConstant ELEMENT$ = MetaPackage_.type("OpaqueExpression");
  PropertyConstant<?, ?, ?> BODY = MetaPackage_.property("OpaqueExpression", "body");
}
