package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.LiteralInteger;

/**
 * SFLowerValueHandler handles the ASSOC_END_R Property::MMD_MULTIPLICITY
 * annotation, delegating the lowerValue role to the CompositeObjectHandler. It also
 * performs the conversion of some values to valid values.
 */
public class SFLowerValueHandler
  extends CompositeObjectHandler
{
  public SFLowerValueHandler() { }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    String lowerValue = (String)value;
    int pos = lowerValue.indexOf("..");
    // Takes the part before "..": "0..*" gives "0" and "2..5" gives "2". A plain number such as
    // "5" is its own lower bound. A negative or non-numeric part falls through.
    if (pos != -1)
    {
      lowerValue = lowerValue.substring(0, pos);
    }
    try
    {
      Integer intValue = Integer.parseInt(lowerValue);
      if (intValue >= 0)
      {
        return lowerValue;
      }
    }
    catch (NumberFormatException nfe) { }

    // Only "*", including "*..n", gives "0". Anything else that falls through gives "1".
    return "*".equals(lowerValue) ? "0" : "1";
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getCreateType()
   */
  protected ClassConstant getCreateType()
  {
    return LiteralInteger.ELEMENT$;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getObjectProperty()
   */
  protected PropertyConstant getObjectProperty()
  {
    return LiteralInteger.VALUE;
  }
}
