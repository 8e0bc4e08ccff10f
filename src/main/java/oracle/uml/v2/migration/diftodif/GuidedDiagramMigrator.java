/*
 * Walks a DIF diagram depth first and calls empty hook methods that subclasses override to change
 * it. The diagram is visited as a graph node. Each graph element is handled in this order: its
 * properties, then its semantic model bridge, then its anchorages, then its contained nodes and
 * edges recursively. An edge additionally gets its anchors once its own subtree is done.
 * `migrate(resource, diagram)` just starts the walk; the resource is still available through
 * `getResource`.
 */
package oracle.uml.v2.migration.diftodif;

import java.util.Iterator;

import oracle.diagram.dif.Diagram;
import oracle.diagram.dif.DiagramElement;
import oracle.diagram.dif.GraphConnector;
import oracle.diagram.dif.GraphEdge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.GraphNode;
import oracle.diagram.dif.Property;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.modeler.bmmigrate.management.MigratableResource;

public class GuidedDiagramMigrator extends DIFDiagramMigrator {
    
    public GuidedDiagramMigrator() {
        super();
    }
    
    
   
    public void migrate(MigratableResource resource,Diagram diagram) {
       handleDiagram(diagram);
        
    }
    
    protected void handleDiagramElement(DiagramElement element) {
        handleProperties(element);
    }
    
    /**
     * This order is fixed for nodes and edges alike. Overrides of earlier hooks run before any
     * child of this element is visited.
     */
    protected void handleGraphElement(GraphElement element) {
        handleDiagramElement(element);
        SemanticModelBridge smb = element.getSemanticModel();
        // The bridge is passed on exactly as returned, without a null check, so overrides receive
        // whatever `getSemanticModel` yields.
        handleSemanticModelBridge(smb);
        handleAnchorages(element);
        handleContained(element);
    }
    
    /**
     * Does nothing; override it to act on each element's semantic bridge.
     */
    protected void handleSemanticModelBridge(SemanticModelBridge smb) {

    }
    
    protected void handleProperty(DiagramElement owner,
                                                       Property property) {

    }

    /**
     * Calls `handleProperty` once for each property of the owner, in iterator order.
     */
    protected void handleProperties(DiagramElement owner
                                                       ) {
        Iterator<Property> properties =
            owner.properties();
        while ( properties.hasNext()) {
              Property property =  properties.next();
              handleProperty(owner, property);
        }
    }
    
    protected void handleAnchorage(GraphConnector connector) {

    }
    
    
    /**
     * Calls `handleAnchorage` once for each connector anchored on the element.
     */
    protected void handleAnchorages(GraphElement owner) {
        Iterator<GraphConnector> anchorages = owner.anchorages();
        while (anchorages.hasNext()) {
            GraphConnector connector = anchorages.next();
            handleAnchorage(connector
                                               );
        }
    }
    
    /**
     * Only `GraphNode` and `GraphEdge` children are visited. Any other kind of contained element
     * is skipped entirely, including its properties and descendants.
     */
    protected void handleContained(GraphElement container) {
        Iterator<DiagramElement> contained = container.getContained();
        while (contained.hasNext()) {
            DiagramElement child = contained.next();
            if (child instanceof GraphNode) {
                handleGraphNode((GraphNode)child);
            } else if (child instanceof GraphEdge) {
                handleGraphEdge((GraphEdge)child);
            }
        }
    }
    
    protected void handleGraphNode(GraphNode node) {
        handleGraphElement(node);
    }
    
    /**
     * Does nothing; override it to act on an edge's anchors, which arrive after the edge's whole
     * subtree has been handled.
     */
    protected void handleAnchors(GraphEdge edge,GraphConnector[] anchors) {
           
    }
    
    protected void handleGraphEdge(GraphEdge edge) {
        handleGraphElement(edge);
        GraphConnector[] anchors = edge.anchors();
        handleAnchors(edge,anchors);
    }
    
    
    
    /**
     * The diagram is passed as a `GraphNode`, so it gets the same property, bridge, anchorage and
     * containment steps as any node.
     */
    protected void handleDiagram(Diagram diagram) {
        handleGraphNode(diagram);
    }

}
