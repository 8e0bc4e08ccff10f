// Stand-in for the host IDE: a number property of a BM type (<number name="..">).
package oracle.bm.meta;

import org.w3c.dom.Element;

public class MetaNumber extends MetaProperty
{
  MetaNumber(MetaElement defining, Element e)
  {
    super(defining, e);
  }
}
