/*
 * Migrates child artifacts that each point at another model element through one reference
 * property. For every child, the handler reads that reference's CID and converts it to an id. It
 * then records a deferred reference from the owning object to the target. When the handled CMOF
 * property's opposite has a class, it also records the reverse reference from the target back to
 * the owner. `init` must run before `processChild`, because it chooses the reference property that
 * `processChild` reads.
 */
package oracle.uml.v2.migration.artifact;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.bm.meta.MetaPropertyList;
import oracle.bm.meta.MetaReference;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;

public class UsageHandler extends CompositeHandler {

    /**
     * True when the opposite end has a class, meaning the reference must also be written in the
     * reverse direction.
     */
    private boolean m_bidirectional;
    /**
     * The reference on the defining element, other than the handled property, whose value names
     * the target of each child.
     */
    private MetaProperty m_usageProperty;

    public UsageHandler() {
        super();
    }

    protected void init(TypeHandler handler, MetaProperty property,
                        MetaMigrator migrator) {
        super.init(handler, property, migrator);
        // Reads the inherited `m_cmofProperty` after `super.init`, and calls `getOpposite()` on it
        // without a null check.
        m_bidirectional =
                this.m_cmofProperty.getOpposite().getClazz() != null;
        MetaPropertyList properties =
            property.getDefiningElement().getDescriptorProperties();
        // Scans from last to first, so the last matching reference wins, e.g. properties `[p, r1,
        // r2]` with `r1` and `r2` references and `p` handled gives `r2`. If none matches, the
        // field stays null.
        for (int i = properties.size() - 1; i >= 0; i--) {
            MetaProperty usageProperty = properties.get(i);
            if (property != usageProperty &&
                usageProperty instanceof MetaReference) {
                m_usageProperty = usageProperty;
                break;
            }
        }
    }

    protected void processChild(ArtifactMigrator artifactMigrator,
                                MigratableResource resource,
                                OPPArtifact child, ObjectStorage storage) {
        OPPArtifactProperty artifactProperty =
            child.getProperty(m_usageProperty.getName());
        if (artifactProperty != null) {
            Object value = artifactProperty.getValue();
            // A child that has the property but no value gets no reference.
            if (value == null) {
                return;
            }
            // The owner's id comes from its storage and becomes the source of the forward
            // reference.
            String osUUID =
                (String)storage.get(MOFObject.UUID);
            String refUUID =
                UUIDUtils.convertCID(resource, 
                                     (OPPCID)artifactProperty.getValue(),m_cmofProperty);
            // The forward reference is keyed by the resource, while the reverse one below is keyed
            // by the resource's path.
            artifactMigrator.addDeferredReference(resource, osUUID,
                                                  m_cmofProperty,
                                                  refUUID);
            if (m_bidirectional) {
                artifactMigrator.addDeferredReference(resource.getPath(),
                                                      refUUID,
                                                      m_cmofProperty.getOpposite(),
                                                      osUUID);
            }
        }
    }
}
