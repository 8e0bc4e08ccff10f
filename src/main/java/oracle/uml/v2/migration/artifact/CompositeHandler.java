package oracle.uml.v2.migration.artifact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaNumber;
import oracle.bm.meta.MetaProperty;
import oracle.bm.meta.MetaReference;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;

/**
 * Handles properties that are composite associations.
 *
 */
public class CompositeHandler
  extends PropertyHandler
{
    /**
     * Stays null when the reference has no sequence property, and then children keep the order
     * getChildren returns.
     */
    private Comparator<OPPArtifact> m_comparator;

    /**
     * @see PropertyHandler#init(oracle.uml.v2.migration.artifact.TypeHandler, oracle.bm.meta.MetaProperty, oracle.bm.meta.MetaMigrator)
     */
    protected void init(TypeHandler handler, MetaProperty property, MetaMigrator migrator)
    {
        super.init(handler, property, migrator);

        // The property must be a MetaReference, or this cast fails.
        MetaNumber seqProperty = ((MetaReference)property).getSequenceProperty();
        if (seqProperty != null) {
            m_comparator = new CompositeComparator(seqProperty);
        }
    }

    /**
     * @see PropertyHandler#migrate(oracle.modeler.bmmigrate.management.MigratableResource, oracle.diagram.oppparse.OPPArtifact, oracle.mof.storage.ObjectStorage)
     */
    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os)
    {
        // A property that is missing from the target metamodel is logged and skipped, so the rest
        // of the object still migrates.
        if (m_cmofProperty == null) {
            Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, m_name + " does not exist on " + os.getType().getName());
            return;
        }
        Collection<OPPArtifact> children = getChildren(resource, artifact);
        // With no children, the migrator is never fetched from the resource.
        if (children.size() == 0) {
            return;
        }
        
        if (m_comparator != null) {
            // Sorts a copy, so the collection returned by getChildren is left unchanged.
            ArrayList<OPPArtifact> childList = new ArrayList<OPPArtifact>(children);
            Collections.sort(childList, m_comparator);
            children = childList;
        }

        ArtifactMigrator am = (ArtifactMigrator)resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
        for (OPPArtifact child : children) {
            processChild(am, resource, child, os);
        }
    }

    /**
     * Returns the children of the given artifact.
     * @param resource The containing resource.
     * @param artifact The parent artifact.
     * @return The children of the given artifact.
     */
    protected Collection<OPPArtifact> getChildren(MigratableResource resource, OPPArtifact artifact)
    {
        return artifact.getOwnedArtifacts(m_element.getId());
    }

    /**
     * Process the given child artifact.
     * @param am The CMO migrator.
     * @param resource The containing resource.
     * @param child The child artifact.
     * @param os The CMO storage of the parent object.
     */
    protected void processChild(ArtifactMigrator am, MigratableResource resource, OPPArtifact child, ObjectStorage os)
    {
        // The child is migrated first so that its CMO object exists. The link from parent to child
        // is only queued here and is applied later through the migrator.
        am.migrateArtifact(resource, child, os);
        am.addDeferredReference(resource, (String) os.get(MOFObject.UUID), m_cmofProperty, UUIDUtils.convertCID(resource, child.getCID(), null));
    }
}
