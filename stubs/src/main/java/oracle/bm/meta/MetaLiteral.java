// Stand-in for the host IDE: one value of a BM list of values.
package oracle.bm.meta;

import org.w3c.dom.Element;

public class MetaLiteral extends MetaNamedElement
{
  MetaLiteral(Element e)
  {
    super(e);
  }
}
