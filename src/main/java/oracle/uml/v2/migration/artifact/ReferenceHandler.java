package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;

/**
 * ReferenceHandler handles the migration of a property that points to another object.
 */
public class ReferenceHandler
  extends PropertyHandler
{
  public ReferenceHandler() { }

  /**
   * @see oracle.uml.v2.migration.artifact.PropertyHandler#convertValue(MigratableResource, Object)
   */
  protected String convertValue(MigratableResource resource,
                                Object ref)
  {
    // The value must be an OPPCID. It is converted to the referenced object's UUID in the context
    // of this CMOF property.
    return UUIDUtils.convertCID(resource, (OPPCID)ref, m_cmofProperty);
  }
}
