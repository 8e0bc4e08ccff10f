/*
 * Turns an upper multiplicity bound into a LiteralUnlimitedNatural that holds * or 1.
 */
package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;

/**
 * Handles creation of LiteralUnlimitedNatural objects for Upper values.
 *
 */
public class EndUpperValueHandler
  extends CompositeObjectHandler
{
    protected String convertValue(MigratableResource resource, Object value)
    {
         // Only MANY and ONE_OR_MORE give *; any other value gives 1, and so does null, since
         // equals is called on the constants.
         return ("MANY".equals(value) || "ONE_OR_MORE".equals(value)) ? "*" : "1";
    }

    protected ClassConstant getCreateType()
    {
        return LiteralUnlimitedNatural.ELEMENT$;
    }

    protected PropertyConstant<?, ?, ?> getObjectProperty()
    {
        return LiteralUnlimitedNatural.VALUE;
    }
}
