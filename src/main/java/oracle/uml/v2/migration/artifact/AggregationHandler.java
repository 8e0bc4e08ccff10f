package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.mof.storage.ObjectStorage;

/***
 * Overrides the LOVHandler to detect and correctly specify aggregation kind.
 */
public class AggregationHandler extends LOVHandler
{
  /**
   * State kept on the resource to pair two association ends. It holds either an aggregation value
   * waiting for the other end, or the end already seen with "none". The second end of a pair
   * clears it, so the next association starts afresh.
   */
  private static final MigrationProperty<String> OTHER_END_AGGREGATION = 
    new MigrationProperty<String>();
  
  private static final MigrationProperty<ObjectStorage> OTHER_END = 
    new MigrationProperty<ObjectStorage>();
  
  
  /**
   * Overrides the LOVHandler to detect and correctly specify aggregation kind. 
   */
  protected void setValue(MigratableResource resource,
                          ObjectStorage os, String value)
  {
    // Moves the aggregation kind to the opposite end. Whichever end comes second completes the
    // swap, in either order.
    String otherEndAgg = 
      (String) resource.getProperty(OTHER_END_AGGREGATION);
    if (otherEndAgg != null)
    {
      value = otherEndAgg;
      resource.setProperty(OTHER_END_AGGREGATION, null);
    }
    else 
    {
      if ("none".equals(value))
      {
        // A second "none" end completes the pair.
        resource.setProperty(OTHER_END,
                             (resource.getProperty(OTHER_END) == null) ? os : null);
      }
      else
      {
        ObjectStorage otherEnd =
          (ObjectStorage) resource.getProperty(OTHER_END); 
        if (otherEnd != null)
        {
          super.setValue(resource, otherEnd, value);
          resource.setProperty(OTHER_END, null);
        }
        else
        {
          resource.setProperty(OTHER_END_AGGREGATION, value);
        }
        // An end that brought a non-"none" kind always ends up "none". Its kind went to, or waits
        // for, the other end.
        value = "none";
      }
    }
    super.setValue(resource, os, value);
  }
}
