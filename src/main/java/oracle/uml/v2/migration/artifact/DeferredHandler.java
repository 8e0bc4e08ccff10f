/*
 * Picks the resource's path, as returned by getPath, as the migratable that deferred work goes to.
 */
package oracle.uml.v2.migration.artifact;

import oracle.modeler.bmmigrate.management.Migratable;
import oracle.modeler.bmmigrate.management.MigratableResource;

/**
 * Always defer to parent.
 *
 */
public class DeferredHandler
  extends LocalDeferredHandler
{

    protected Migratable getDeferredMigratable(MigratableResource resource)
    {
        return resource.getPath();
    }
}
