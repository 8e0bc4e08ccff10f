/*
 * Copies one artifact property, looked up under the meta element's name, into the Body of the
 * target element's first owned comment. An existing comment is reused. Otherwise a new Comment
 * object is created in the same resource storage with a fresh UUID, owned by the element, and
 * recorded as its only owned comment. An absent property or a null value leaves the element
 * untouched.
 */
package oracle.uml.v2.migration.artifact;

import java.util.ArrayList;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.storage.ObjectStorage;
import oracle.mof.storage.ResourceStorage;
import oracle.uml.v2.metamodel.Comment;
import oracle.uml.v2.metamodel.Element;

/**
 * MessageNameHandler writes the property value into the body of the element's
 * first owned comment, creating the comment if there is none.
 */
public class MessageNameHandler
  extends PropertyHandler
{
  public MessageNameHandler()
  {
    super();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.PropertyHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
   */
  public void migrate(MigratableResource resource,
                      OPPArtifact artifact,
                      ObjectStorage os)
  {
    OPPArtifactProperty ap = artifact.getProperty(m_element.getName());
    Object value = (ap == null) ? null : ap.getValue();
    if (value != null)
    {
      ResourceStorage rs = os.getResource();
      String[] commentArray = (String[])os.get(Element.OWNED_COMMENT);
      // Only the first UUID in OWNED_COMMENT is updated, and any further comments keep their
      // bodies. An empty array is treated like a missing one and leads to creating a comment.
      if (commentArray != null && commentArray.length > 0)
      {
        ObjectStorage commentOS = rs.getObjectByUUID(commentArray[0]);
        commentOS.set(Comment.BODY, value);
      }
      else
      {
        ArtifactHandlerContext context = getContext().getContext();
        CMOFClass commentClass = context.getCMOFClass("Comment");
        String uuid = UUIDUtils.createUUID();
        ObjectStorage commentOS = rs.createObject(commentClass, uuid);
        commentOS.set(Comment.BODY, value);
        commentOS.setOwner(os);

        ArrayList<String> commentList = new ArrayList<String>(1);
        commentList.add(uuid);
        // This list replaces whatever OWNED_COMMENT held, which in this branch was null or empty,
        // so no existing comment is dropped.
        os.set(Element.OWNED_COMMENT, commentList);
      }
    }
  }
}
