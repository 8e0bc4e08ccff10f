// Stand-in for the host IDE: the constraint shape transformer (the conversion is the host's).
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public class ConstraintShapeTransformer extends DIFShapeTransformer
{
  public ConstraintShapeTransformer(String domain)
  {
    super(domain);
  }
}
