// Stand-in for the host IDE: the edge shape transformer (the conversion is the host's).
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public class EdgeShapeTransformer extends DIFShapeTransformer
{
  public EdgeShapeTransformer(String domain)
  {
    super(domain);
  }
}
