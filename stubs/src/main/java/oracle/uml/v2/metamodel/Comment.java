// Stand-in for the host IDE: ids of the UML 2 meta model's Comment.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface Comment
{
  ClassConstant ELEMENT$ = MetaPackage_.type("Comment");
  PropertyConstant<?, ?, ?> BODY = MetaPackage_.property("Comment", "body");
}
