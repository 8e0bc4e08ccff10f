// Stand-in for the host IDE: ids of the UML 2 meta model's InteractionFragment.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.PropertyConstant;

public interface InteractionFragment
{
  PropertyConstant<?, ?, ?> ENCLOSING_INTERACTION = MetaPackage_.property("InteractionFragment", "enclosingInteraction");
  PropertyConstant<?, ?, ?> COVERED = MetaPackage_.property("InteractionFragment", "covered");
}
