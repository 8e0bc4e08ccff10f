// Stand-in for the host IDE: a named part of a BM meta model with its migrators.
package oracle.bm.meta;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class MetaNamedElement
{
  private final String m_name;
  private final List<MetaMigrator> m_migrators = new ArrayList<MetaMigrator>();

  /**
   * Reads the name and the <migrator> children of a meta model element.
   */
  MetaNamedElement(Element e)
  {
    m_name = e.getAttribute("name");
    for (Element m : MetaModel.children(e, "migrator"))
      m_migrators.add(new MetaMigrator(m));
  }

  public String getName()
  {
    return m_name;
  }

  public List<MetaMigrator> getMigrators()
  {
    return m_migrators;
  }
}
