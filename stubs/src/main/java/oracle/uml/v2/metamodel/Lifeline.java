// Stand-in for the host IDE: ids of the UML 2 meta model's Lifeline.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.PropertyConstant;

public interface Lifeline
{
  PropertyConstant<?, ?, ?> COVERED_BY = MetaPackage_.property("Lifeline", "coveredBy");
}
