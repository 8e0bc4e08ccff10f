package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;

/**
 * SFUpperValueHandler handles the ASSOC_END_R Property::MMD_MULTIPLICITY
 * annotation, delegating the upperValue role to the CompositeObjectHandler. It
 * also performs the conversion of some values to valid values.
 */
public class SFUpperValueHandler
  extends CompositeObjectHandler
{
  public SFUpperValueHandler() { }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    // take the final part
    String upperValue = (String)value;
    // Takes the part after "..": "0..*" gives "*" and "1..5" gives "5". "5" stays "5", and "1.."
    // keeps the whole string, which fails to parse.
    int pos = upperValue.indexOf("..");
    upperValue = ((pos == -1) || (pos + 2 >= upperValue.length())) ?
                 upperValue : upperValue.substring(pos + 2);

    try
    {
      Integer intValue = Integer.parseInt(upperValue);
      // Negative numbers and anything non-numeric become "*" (unlimited).
      return (intValue < 0) ? "*" : upperValue;
    }
    catch (NumberFormatException nfe) {}

    return "*";
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getCreateType()
   */
  protected ClassConstant getCreateType()
  {
    return LiteralUnlimitedNatural.ELEMENT$;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getObjectProperty()
   */
  protected PropertyConstant getObjectProperty()
  {
    return LiteralUnlimitedNatural.VALUE;
  }
}
