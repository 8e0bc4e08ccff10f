// Stand-in for the host IDE: a BM artifact read from its XML element:
// <artifact type guid path> with <property name="N">text</property>, <property name="N" int="3"/>,
// <property name="N"><cid type guid path/></property> and <owned ref="Type.REF"> children.
package oracle.diagram.oppparse;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.xml.parser.v2.XMLElement;

public class OPPArtifact
{
  private final OPPArtifactCache m_cache;
  private final OPPArtifact m_parent;
  private final XMLElement m_element;
  private final OPPCID m_cid;

  public OPPArtifact(OPPArtifactCache cache, OPPArtifact parent, XMLElement element)
  {
    m_cache = cache;
    m_parent = parent;
    m_element = element;
    m_cid = toCID(element);
    cache.cacheArtifact(m_cid, this);
  }

  public String getType()
  {
    return m_cid.getType();
  }

  public OPPCID getCID()
  {
    return m_cid;
  }

  /**
   * Returns the named property, or null if the artifact has none. An owned artifact answers the
   * reference that owns it with its parent's id.
   */
  public OPPArtifactProperty getProperty(String name)
  {
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "property".equals(n.getNodeName()) &&
          name.equals(((Element) n).getAttribute("name")))
      {
        Element p = (Element) n;
        if (p.hasAttribute("int"))
          return new OPPArtifactProperty(Integer.valueOf(p.getAttribute("int")));
        XMLElement cid = OPPParseUtil.getSingleChild((XMLElement) p, "cid");
        return new OPPArtifactProperty(cid != null ? toCID(cid) : p.getTextContent());
      }
    }
    Node owned = m_element.getParentNode();
    if (m_parent != null && owned instanceof Element &&
        ((Element) owned).getAttribute("ref").endsWith("." + name))
      return new OPPArtifactProperty(m_parent.getCID());
    return null;
  }

  /**
   * Returns the artifacts held by the <owned> elements of the reference id, such as
   * "Attribute.OWNER".
   */
  public Collection<OPPArtifact> getOwnedArtifacts(String referenceId)
  {
    ArrayList<OPPArtifact> owned = new ArrayList<OPPArtifact>();
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "owned".equals(n.getNodeName()) &&
          referenceId.equals(((Element) n).getAttribute("ref")))
      {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
        {
          if (c instanceof XMLElement && "artifact".equals(c.getNodeName()))
            owned.add(new OPPArtifact(m_cache, this, (XMLElement) c));
        }
      }
    }
    return owned;
  }

  private static OPPCID toCID(Element e)
  {
    return new OPPCID(e.getAttribute("type"), e.getAttribute("guid"), e.getAttribute("path"));
  }

}
