package oracle.uml.v2.migration.artifact;

import java.util.Collection;

import oracle.bm.meta.MetaElement;
import oracle.bm.meta.MetaMigrator;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.mof.storage.ObjectStorage;

/**
 * Migrates the diagram type.
 *
 */
public class DiagramTypeHandler
  extends TypeHandler
{
    /**
     * Holds, per resource, the Interaction that the Collaboration's ownedBehavior handler returns.
     */
    public static final MigrationProperty<OPPArtifact> INTERACTION_PROPERTY = new MigrationProperty<OPPArtifact>();

    /**
     * Override to prevent action.
     * @see TypeHandler#init(oracle.uml.v2.migration.artifact.ArtifactHandlerContext, oracle.bm.meta.MetaElement, oracle.bm.meta.MetaMigrator)
     */
    protected void init(ArtifactHandlerContext context, MetaElement type, MetaMigrator migrator)
    {
    }

    /**
     * Record the Interaction in the CMO resource and pass the Collaboration on
     * as the main CMO object.
     * @param resource The artifact resource.
     * @param artifact The artifact to be migrated.
     * @param parentOS The CMO container of this artifact (unused).
     */
    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage parentOS)
    {
        Collection<OPPArtifact> children = artifact.getOwnedArtifacts("ModelElement.NAMESPACE_REFERENCE");
        OPPArtifact collaboration = null;
        OPPArtifact interaction = null;
        // If several children share a type, the last one wins.
        for (OPPArtifact child : children) {
            if ("Collaboration".equals(child.getType())) {
                collaboration = child;
            } else if ("Interaction".equals(child.getType())) {
                interaction = child;
            }
        }

        // Nothing is migrated unless both a Collaboration and an Interaction are present.
        if (collaboration != null && interaction != null) {
            // The Interaction must be stored before the Collaboration is migrated, because its
            // handler reads this property.
            resource.setProperty(INTERACTION_PROPERTY, interaction);
            ArtifactMigrator am = (ArtifactMigrator)resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
            am.migrateArtifact(resource, collaboration, null);
        }
    }
}
