// Stand-in for the host IDE: ids of the UML 2 meta model's UMLPackage.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.PropertyConstant;

public interface UMLPackage
{
  PropertyConstant<?, ?, ?> NAME = MetaPackage_.property("Package", "name");
}
