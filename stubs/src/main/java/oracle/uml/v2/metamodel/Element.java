// Stand-in for the host IDE: ids of the UML 2 meta model's Element.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.PropertyConstant;

public interface Element
{
  PropertyConstant<?, ?, ?> OWNED_COMMENT = MetaPackage_.property("Element", "ownedComment");
}
