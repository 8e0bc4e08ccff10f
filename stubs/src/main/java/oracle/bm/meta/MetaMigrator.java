// Stand-in for the host IDE: says how a BM type, property or literal migrates:
// <migrator name=".." class=".." opposite="true" types="A B" except="C"/>.
package oracle.bm.meta;

import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

public class MetaMigrator
{
  private final String m_name;
  private final String m_className;
  private final boolean m_opposite;
  private final List<String> m_types;
  private final List<String> m_except;

  MetaMigrator(Element e)
  {
    m_name = e.getAttribute("name");
    m_className = e.hasAttribute("class") ? e.getAttribute("class") : null;
    m_opposite = Boolean.parseBoolean(e.getAttribute("opposite"));
    m_types = Arrays.asList(e.getAttribute("types").split(" "));
    m_except = Arrays.asList(e.getAttribute("except").split(" "));
  }

  /**
   * Returns the target name, or "" when it is derived from the BM name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the handler class name, or null for the default handler.
   */
  public String getClassName()
  {
    return m_className;
  }

  public boolean isOpposite()
  {
    return m_opposite;
  }

  /**
   * Tells whether the migrator applies to the type: one of its types, if it names any, and
   * none of its exceptions.
   */
  public boolean isIncluded(MetaElement type)
  {
    return (m_types.contains("") || m_types.contains(type.getName())) &&
           !m_except.contains(type.getName());
  }
}
