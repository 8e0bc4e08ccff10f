/*
 * Turns a lower multiplicity bound into a LiteralInteger that holds 1 or 0.
 */
package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.LiteralInteger;

/**
 * Handles creation of LiteralInteger objects for Lower values.
 *
 */
public class EndLowerValueHandler
  extends CompositeObjectHandler
{
    protected String convertValue(MigratableResource resource, Object value)
    {
         // A value starting with ONE gives 1 and any other gives 0, so ONE_OR_MORE gives 1 and
         // MANY gives 0.
         return ((String)value).startsWith("ONE") ? "1" : "0";
    }

    protected ClassConstant getCreateType()
    {
        return LiteralInteger.ELEMENT$;
    }

    protected PropertyConstant<?, ?, ?> getObjectProperty()
    {
        return LiteralInteger.VALUE;
    }
}
