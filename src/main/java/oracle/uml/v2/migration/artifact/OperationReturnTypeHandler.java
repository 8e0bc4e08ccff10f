package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;
import oracle.uml.v2.metamodel.Parameter;

/**
 * OperationReturnTypeHandler handles the Operation ReturnType annotation which
 * is composite. It will create the Parameter composite and the owning Operation
 * reference if a reference is present (except for void).
 */
public class OperationReturnTypeHandler
  extends CompositeObjectHandler
{
  public OperationReturnTypeHandler()
  {
    super();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    // The value must be an OPPCID. Its path is converted to the UUID of the return type.
    return UUIDUtils.convertCID(resource, (OPPCID)value, m_objectProperty);
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getCreateType()
   */
  protected ClassConstant getCreateType()
  {
    return Parameter.ELEMENT$;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#getObjectProperty()
   */
  protected PropertyConstant getObjectProperty()
  {
    return Parameter.TYPE;
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#isRequired(Object)
   */
  protected boolean isRequired(Object value)
  {
    // No Parameter is created for a null value or for a path of exactly "void" (case-sensitive).
    return (value != null && !"void".equals(((OPPCID)value).getPath()));
  }

  /**
   * @see oracle.uml.v2.migration.artifact.CompositeObjectHandler#defaultValues(ObjectStorage)
   */
  protected void defaultValues(ObjectStorage os)
  {
    // The owner must already be set, because the Parameter points back to its Operation through
    // the owner's UUID. Direction "return" marks it as the return parameter.
    os.set(Parameter.OPERATION, os.getOwner().get(MOFObject.UUID));
    os.set(Parameter.DIRECTION, "return");
  }
}
