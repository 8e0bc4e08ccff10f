package oracle.uml.v2.migration.artifact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.storage.ObjectStorage;
import oracle.mof.storage.ResourceStorage;
import oracle.uml.v2.metamodel.ExecutionSpecification;
import oracle.uml.v2.metamodel.InteractionFragment;
import oracle.uml.v2.metamodel.Lifeline;

/**
 * Migrates fragments belonging to interactions.
 *
 * This is not very pretty.  Apologies.
 *
 */
public class InteractionFragmentCompositeHandler
  extends CompositeHandler
{
    /** A map of each ExecutionSpecification to the fragments that start or finish it */
    private static final MigrationProperty<MultivaluedMap<String, String>> OCCURRENCE_SPEC_MAP_PROPERTY = new MigrationProperty<MultivaluedMap<String, String>>();
    /** An ordered list of ExecutionSpecifications */
    private static final MigrationProperty<LinkedList<String>> EXECUTION_SPEC_LIST_PROPERTY = new MigrationProperty<LinkedList<String>>();

    /**
     * @see CompositeHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
     */
    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os)
    {
        //Ensure property is a map and clear it
        MultivaluedMap<String, String> especMap = (MultivaluedMap<String, String>) resource.getProperty(OCCURRENCE_SPEC_MAP_PROPERTY);
        // Both collections are per resource and reused, so they are cleared before use and after
        // use. This keeps entries from one interaction out of the next.
        if (especMap == null) {
            especMap = new MultivaluedMap(HashMap.class, LinkedList.class);
            resource.setProperty(OCCURRENCE_SPEC_MAP_PROPERTY, especMap);
        }
        especMap.clear();

        //Ensure property is a list
        LinkedList<String> especList = (LinkedList<String>) resource.getProperty(EXECUTION_SPEC_LIST_PROPERTY);
        if (especList == null) {
            especList = new LinkedList<String>();
            resource.setProperty(EXECUTION_SPEC_LIST_PROPERTY, especList);
        }
        especList.clear();

        //Migrate the child fragments
        super.migrate(resource, artifact, os);
        
        //Create the ExecutionOccurrenceSpecifications
        ArtifactMigrator am = (ArtifactMigrator) resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
        // super.migrate has already run processChild on every child, which fills especList and
        // especMap used below.
        ArtifactHandlerContext context = getContext().getContext();
        CMOFClass eosClass = context.getCMOFClass("ExecutionOccurrenceSpecification");
        ArrayList<String> fragments = new ArrayList<String>();
        ResourceStorage rs = os.getResource();
        // Each ExecutionSpecification gets two new ExecutionOccurrenceSpecifications, one for its
        // start and one for its finish.
        for (String especId : especList) {            
            ObjectStorage especOS = rs.getObjectByUUID(especId);
            //List of children of the Interaction
            fragments.add(especId);
            //EnclosingInteraction
            Object ei = especOS.get(InteractionFragment.ENCLOSING_INTERACTION);
            //Set Start on the ExecutionSpecification
            String uuid = UUIDUtils.createUUID();
            ObjectStorage tmpOS = rs.createObject(eosClass, uuid);
            tmpOS.set(InteractionFragment.ENCLOSING_INTERACTION, ei);
            tmpOS.setOwner(os);
            especOS.set(ExecutionSpecification.START, uuid);
            //List of children of the Interaction
            fragments.add(uuid);
            //Covered, One element only
            String coveredId = null;
            //Set EnclosingInteraction on each of the MessageEnds referenced by the ExecutionSpecification
            Collection<String> mosIds = especMap.get(especId);
            // The fragment order becomes: spec, start, each mapped occurrence, finish. For
            // example, spec E with messages M1 and M2 gives E, start, M1, M2, finish. A spec that
            // no message end starts or finishes gives E, start, finish.
            Iterator<String> i = (mosIds == null) ? new LinkedList<String>().iterator() : mosIds.iterator();
            while (i.hasNext()) {
                String mosId = i.next();
                ObjectStorage mosOS = rs.getObjectByUUID(mosId);
                mosOS.set(InteractionFragment.ENCLOSING_INTERACTION, ei);
                // Covered is taken from the last mapped occurrence, and both new specifications
                // share it.
                coveredId = (String) mosOS.get(InteractionFragment.COVERED);
                //List of children of the Interaction
                fragments.add(mosId);
            }
            //Set Covered
            tmpOS.set(InteractionFragment.COVERED, coveredId);
            CMOFProperty prop = null;
            // Without a message end there is no lifeline to cover, and no coveredBy to queue.
            if (coveredId != null) {
                ObjectStorage coveredOS = rs.getObjectByUUID(coveredId);
                // The lifeline's coveredBy end is looked up on the covered object's own type.
                prop = coveredOS.getType().getLocalAttribute(Lifeline.COVERED_BY);
                // The lifeline side is only queued, and is applied later by the migrator.
                am.addDeferredReference(resource, coveredId, prop, uuid);
            }
            //Set Finish on the ExecutionSpecification
            uuid = UUIDUtils.createUUID();
            tmpOS = rs.createObject(eosClass, uuid);
            tmpOS.set(InteractionFragment.COVERED, coveredId);
            tmpOS.set(InteractionFragment.ENCLOSING_INTERACTION, ei);
            tmpOS.setOwner(os);
            especOS.set(ExecutionSpecification.FINISH, uuid);
            fragments.add(uuid);
            if (prop != null)
                am.addDeferredReference(resource, coveredId, prop, uuid);
        }
        // The composite property is set to exactly the list built above, replacing any previous
        // value.
        os.set(m_cmofProperty, fragments);  

        //Cleanup
        especMap.clear();
        especList.clear();
    }

    /**
     * @see CompositeHandler#processChild(ArtifactMigrator, MigratableResource, OPPArtifact, ObjectStorage)
     */
    protected void processChild(ArtifactMigrator am, MigratableResource resource, OPPArtifact child, ObjectStorage os)
    {
        //Migrate children
        am.migrateArtifact(resource, child, os);
        // The child must be migrated first, so that its object can be found by UUID.
        String childId = UUIDUtils.convertCID(resource, child.getCID(), null);
        ResourceStorage rs = os.getResource();
        ObjectStorage childOS = rs.getObjectByUUID(childId);

        if (childOS.getType().isTypeOf(ExecutionSpecification.ELEMENT$)) {
            //ExecutionSpecification encountered.
            LinkedList<String> especList = (LinkedList<String>) resource.getProperty(EXECUTION_SPEC_LIST_PROPERTY);
            // Specifications are kept in child order, which is sorted when a sequence property
            // exists.
            especList.add(childId);
        } else {
            //Reference to an ExecutionSpecification?
            String especId = getPropertyUUID(resource, child, "startExec");
            // finishExec is checked only when startExec gives nothing. A child with both is mapped
            // under its start.
            if (especId == null) {
                especId = getPropertyUUID(resource, child, "finishExec");
            }
            if (especId != null) {
                MultivaluedMap<String, String> especMap = (MultivaluedMap<String, String>) resource.getProperty(OCCURRENCE_SPEC_MAP_PROPERTY);
                especMap.put(especId, childId);
            }
        }
    }

    /**
     * Returns the UUID of a reference property on the given artifact.
     * @param resource The artifact resource.
     * @param artifact The artifact being migrated.
     * @param propertyName The name of the reference property.
     * @return The UUID of a reference property on the given artifact.
     */
    private String getPropertyUUID(MigratableResource resource, OPPArtifact artifact, String propertyName)
    {
        // Returns null for a missing property, a null value, or an empty converted UUID.
        OPPArtifactProperty ap = artifact.getProperty(propertyName);
        if (ap != null && ap.getValue() != null) {
            String uuid = UUIDUtils.convertCID(resource, (OPPCID) ap.getValue(), null);
            if (uuid != null && uuid.length() > 0) {
                return uuid;
            }
        }
        return null;
    }
}
