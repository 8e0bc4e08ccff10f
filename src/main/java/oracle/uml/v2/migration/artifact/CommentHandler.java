/*
 * Stores an OPP property value as the body of a new Comment object, which CompositeObjectHandler
 * creates and links to its owner.
 */
package oracle.uml.v2.migration.artifact;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.uml.v2.metamodel.Comment;

public class CommentHandler
  extends CompositeObjectHandler
{

    protected ClassConstant getCreateType()
    {
        return Comment.ELEMENT$;
    }

    protected PropertyConstant<?, ?, ?> getObjectProperty()
    {
        return Comment.BODY;
    }
}
