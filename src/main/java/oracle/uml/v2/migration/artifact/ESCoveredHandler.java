/*
 * Migrates an execution specification's covered reference as a pair of deferred references. One
 * goes from the specification to the lifeline through the redefined property, and the other goes
 * back from the lifeline through that property's opposite.
 */
package oracle.uml.v2.migration.artifact;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.storage.ObjectStorage;

public class ESCoveredHandler extends PropertyHandler {
  
  private CMOFProperty m_coveredBy;

  protected void init(TypeHandler handler, MetaProperty property, MetaMigrator migrator) {
      super.init(handler, property, migrator);

      //redefined property
      m_cmofProperty = m_cmofProperty.getRedefinedProperties().iterator().next();
      // The opposite end of the redefined property, used for the reverse link; init needs at least
      // one redefined property, or next() throws.
      m_coveredBy = m_cmofProperty.getOpposite();
  }

  public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os) {
    ArtifactMigrator am = (ArtifactMigrator)resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
    OPPArtifactProperty ap = artifact.getProperty(m_element.getName());
    if (ap != null)
    {
      OPPCID value = (OPPCID) ap.getValue();
      if (value != null) {
        String esCID = UUIDUtils.convertCID(resource, value, null);
        // Requires the artifact to carry a covered property whenever the reference value is set.
        String lCID = UUIDUtils.convertCID(resource, (OPPCID)artifact.getProperty("covered").getValue(), null);
        am.addDeferredReference(resource, esCID, m_cmofProperty, lCID);
        am.addDeferredReference(resource, lCID, m_coveredBy, esCID);
      }
    }
  }
}
