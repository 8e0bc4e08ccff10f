package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPParseUtil;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.xml.parser.v2.XMLElement;

/**
 * Diagram files wrap the root artifact one level below the document root.
 */
public class DiagramArtifactMigrator extends ArtifactMigrator {
  public DiagramArtifactMigrator(ArtifactHandlerContext handlerContext) {
    super(handlerContext);
  }
  
  protected XMLElement getRootArtifact(MigratableResource resource)
  {
    // The root artifact is the single <artifact> child of the document root
    XMLElement documentRoot = super.getRootArtifact(resource);
    return OPPParseUtil.getSingleChild(documentRoot, "artifact");
  }
}
