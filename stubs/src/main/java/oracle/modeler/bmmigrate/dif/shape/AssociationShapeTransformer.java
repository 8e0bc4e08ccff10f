// Stand-in for the host IDE: the association shape transformer (the conversion is the host's).
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public class AssociationShapeTransformer extends DIFShapeTransformer
{
  public AssociationShapeTransformer(String domain)
  {
    super(domain);
  }
}
