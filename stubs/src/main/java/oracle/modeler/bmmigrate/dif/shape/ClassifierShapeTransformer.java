// Stand-in for the host IDE: the classifier shape transformer (the conversion is the host's).
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public class ClassifierShapeTransformer extends DIFShapeTransformer
{
  public ClassifierShapeTransformer(String domain)
  {
    super(domain);
  }
}
