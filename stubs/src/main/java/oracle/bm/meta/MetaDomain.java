// Stand-in for the host IDE: a list of values (<domain name=".."><literal name=".."/>..</domain>).
package oracle.bm.meta;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class MetaDomain
{
  private final List<MetaLiteral> m_literals = new ArrayList<MetaLiteral>();

  MetaDomain(Element e)
  {
    for (Element l : MetaModel.children(e, "literal"))
      m_literals.add(new MetaLiteral(l));
  }

  public int size()
  {
    return m_literals.size();
  }

  public MetaLiteral getLiteral(int index)
  {
    return m_literals.get(index);
  }
}
