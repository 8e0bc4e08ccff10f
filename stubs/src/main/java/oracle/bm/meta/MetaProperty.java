// Stand-in for the host IDE: a property of a BM type (<string name="..">).
package oracle.bm.meta;

import org.w3c.dom.Element;

public class MetaProperty extends MetaNamedElement
{
  private final MetaElement m_defining;

  MetaProperty(MetaElement defining, Element e)
  {
    super(e);
    m_defining = defining;
  }

  /**
   * Returns "Defining.NAME".
   */
  public String getId()
  {
    return m_defining.getName() + "." + getName();
  }

  public MetaElement getDefiningElement()
  {
    return m_defining;
  }
}
