/*
 * Ignores the artifact and stores the fixed value Interaction1 in the handled CMO property of the
 * target object.
 */
package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.storage.ObjectStorage;

public class InteractionNameHandler
  extends PropertyHandler
{
    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os)
    {
        os.set(m_cmofProperty, "Interaction1");
    }
}
