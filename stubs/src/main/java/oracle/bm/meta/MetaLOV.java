// Stand-in for the host IDE: a property whose values come from a list (<lov name=".." domain="..">).
package oracle.bm.meta;

import org.w3c.dom.Element;

public class MetaLOV extends MetaProperty
{
  private final MetaDomain m_domain;

  MetaLOV(MetaElement defining, Element e, MetaDomain domain)
  {
    super(defining, e);
    m_domain = domain;
  }

  public MetaDomain getDomain()
  {
    return m_domain;
  }
}
