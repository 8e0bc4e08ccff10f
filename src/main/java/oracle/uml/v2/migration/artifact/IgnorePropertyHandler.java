/*
 * Migrates nothing: it only prints the property name and the artifact's value to standard output,
 * or <null> when the artifact lacks that property.
 */
package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.storage.ObjectStorage;

public class IgnorePropertyHandler
  extends PropertyHandler
{

    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os)
    {
        OPPArtifactProperty ap = artifact.getProperty(m_element.getName());
        System.out.println(m_name + " = " + (ap == null ? "<null>" : ap.getValue()));
    }
}
