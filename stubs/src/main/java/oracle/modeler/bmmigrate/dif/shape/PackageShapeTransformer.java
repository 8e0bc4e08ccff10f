// Stand-in for the host IDE: the package shape transformer (the conversion is the host's).
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public class PackageShapeTransformer extends DIFShapeTransformer
{
  public PackageShapeTransformer(String domain)
  {
    super(domain);
  }
}
