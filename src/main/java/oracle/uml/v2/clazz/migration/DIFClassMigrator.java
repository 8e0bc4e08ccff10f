package oracle.uml.v2.clazz.migration;

import java.util.HashMap;

import oracle.diagram.dif.CoreSemanticModelBridge;
import oracle.diagram.dif.GraphConnector;
import oracle.diagram.dif.GraphEdge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.uml.v2.migration.artifact.PackageCreator;
import oracle.uml.v2.migration.diftodif.GuidedDiagramMigrator;

/**
 * Rewrites BM element IDs on diagram semantic bridges into the migrated form
 * "<mappedType>:<suffix>". IDs of types missing from _typeMap stay unchanged.
 */
public class DIFClassMigrator extends GuidedDiagramMigrator {
    /**
     * The separator used in BM's IDs.
     */
    private static final String ID_SEP = ":+";
    /**
     * The ID's type in a UML package's ID.
     */
    private static final String OLD_PACKAGE_TYPE = "UMLPackage";
    /**
     * The ID's type in a UML constraint usage's ID.
     */
    private static final String OLD_CONSTRAINT_USAGE_TYPE = "ConstraintUsage";
    /**
     * A mapping from a BM ID type to the equivalent migrated ID type.
     */
    private static final HashMap<String,String> _typeMap = new HashMap<String, String>();
    
    static {
        // Old type name => new type name
        _typeMap.put("UMLClass","uml:Class");
        _typeMap.put("UMLInterface","uml:Interface");
        _typeMap.put(OLD_PACKAGE_TYPE,"uml:Package");
        _typeMap.put("Constraint","uml:Constraint");
        _typeMap.put("Association","uml:Association");
        _typeMap.put("Realization","uml:InterfaceRealization");
        // ConstraintUsage maps to "UML2CU" rather than a "uml:" type. Its suffix is built from
        // both edge ends.
        _typeMap.put(OLD_CONSTRAINT_USAGE_TYPE, "UML2CU");
        _typeMap.put("Dependency","uml:Dependency");
        _typeMap.put("ClassifierGeneralization","uml:Generalization");
    }
    
    private static final String BM_DOMAIN = "BM";

    
    /**
     * Called by the superclass as part of the setup, we will supply the shape ID via this hook
     */
    @Override
    protected void handleSemanticModelBridge(SemanticModelBridge smb) {
        if (smb instanceof CoreSemanticModelBridge)
        {
            CoreSemanticModelBridge csmb = (CoreSemanticModelBridge)smb;
            String oldID = csmb.getElement();
            // split takes ID_SEP as a regex, so a run of colons counts as one separator. For
            // example, "BM:a::b" splits to [BM, a, b]. Index 1 holds the UUID, index 2 the name
            // used for packages, and index 3 the type.
            String[] parts = oldID.split(ID_SEP);
            // check that we are handling a BM, non-core2 ID
            if (BM_DOMAIN.equals(parts[0])&& parts.length > 3) {
                String mappedType = _typeMap.get(parts[3]);
                if (null != mappedType ) {
                    StringBuilder sb = new StringBuilder(mappedType);
                    sb.append(":");
                    // special handling for package containment
                    if (OLD_PACKAGE_TYPE.equals(parts[3]))
                    {
                        PackageCreator pkgCreator = 
                            (PackageCreator)getResource().getPath().getProperty(
                                PackageCreator.PACKAGE_CREATOR_PROPERTY);
                        // Needs the PackageCreator that ArtifactMigrator.preMigrate stores on the
                        // path. The package part comes from parts[2].
                        sb.append( pkgCreator.createPackage(
                            getResource(),parts[2], true));
                    }
                    else if (OLD_CONSTRAINT_USAGE_TYPE.equals(parts[3]))
                    {
                        // Create a CID of the form <lhsUUID>|<rhsUUID>
                        GraphElement ge = csmb.getGraphElement();
                        // The cast and the use of anchors[0] and anchors[1] require a GraphEdge
                        // with at least two anchors.
                        GraphEdge edge = (GraphEdge)ge;
                        GraphConnector anchors[] = edge.anchors();
                        
                        // We need to get the ID from the model bridge for the GraphElement
                        // that is shown by the graph connector.
                        GraphElement srcGE = anchors[0].getGraphElement();
                        CoreSemanticModelBridge srccsmb = 
                            (CoreSemanticModelBridge)srcGE.getSemanticModel();
                        String srcID = srccsmb.getElement();
                        // Find the uuid
                        String[] splitSrc = srcID.split(ID_SEP);
                        // A BM end contributes "urn:uuid:" plus its UUID. Any other end keeps its
                        // segments from index 2 on, joined by single colons, so "X:y:a:b" gives
                        // "a:b".
                        if (BM_DOMAIN.equals(splitSrc[0]))
                            sb.append("urn:uuid:").append(splitSrc[1]);
                        else
                        {
                            // Non-core2 core model ID
                            sb.append(splitSrc[2]);
                            for (int i=3; i < splitSrc.length; i++)
                                sb.append(":").append(splitSrc[i]);
                        }
                       
                        // now get the anchor2's id
                        GraphElement dstGE = anchors[1].getGraphElement();
                        CoreSemanticModelBridge dstcsmb = 
                            (CoreSemanticModelBridge)dstGE.getSemanticModel();
                        String dstID = dstcsmb.getElement();
                        // "|" separates the source part from the target part of the combined ID.
                        sb.append("|");
                        String[] splitDst = dstID.split(ID_SEP);
                        if (BM_DOMAIN.equals(splitDst[0]))
                            sb.append("urn:uuid:").append(splitDst[1]);
                        else
                        {
                            // Non-core2 core model ID
                            sb.append(splitDst[2]);
                            for (int i=3; i < splitDst.length; i++)
                                sb.append(":").append(splitDst[i]);
                        }
                    }
                    else
                    {
                        // just add the uuid for other elements
                        String uuid = "urn:uuid:" + parts[1];
                        // For example, "BM:123:x:UMLClass" becomes "uml:Class:urn:uuid:123".
                        sb.append(uuid);
                    }
                    // set the new ID
                    csmb.setElement(sb.toString());
                }
            }
        }
    }
}
