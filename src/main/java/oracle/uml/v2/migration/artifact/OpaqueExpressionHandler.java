/*
 * Supplies the three hooks a CompositeObjectHandler uses to build a nested OpaqueExpression: the
 * class to create, the property on it that receives the value, and the conversion of the raw
 * artifact value into the string stored there.
 */
package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.OpaqueExpression;

/**
 * OpaqueExpressionHandler stores the value as the body of a composite
 * OpaqueExpression.
 */
public class OpaqueExpressionHandler
  extends CompositeObjectHandler
{
  public OpaqueExpressionHandler()
  {
    super();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    // A null value becomes an empty body rather than null. A non-null value is cast to String, so
    // any other type fails with ClassCastException.
    return (value == null) ? "" : (String)value;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getCreateType()
   */
  protected ClassConstant getCreateType()
  {
    return OpaqueExpression.ELEMENT$;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getObjectProperty()
   */
  protected PropertyConstant getObjectProperty()
  {
    return OpaqueExpression.BODY;
  }
}
