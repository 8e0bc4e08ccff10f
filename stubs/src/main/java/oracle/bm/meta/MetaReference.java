// Stand-in for the host IDE: a reference of a BM type
// (<reference name=".." types="A B" sequence="..">).
package oracle.bm.meta;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class MetaReference extends MetaProperty
{
  private final MetaModel m_model;
  private final String[] m_types;
  private final String m_sequence;

  MetaReference(MetaModel model, MetaElement defining, Element e)
  {
    super(defining, e);
    m_model = model;
    m_types = e.getAttribute("types").split(" ");
    m_sequence = e.getAttribute("sequence");
  }

  public List<MetaElement> getReferencedTypes()
  {
    List<MetaElement> types = new ArrayList<MetaElement>();
    for (String type : m_types)
      types.add(m_model.getElement(type));
    return types;
  }

  /**
   * Returns the number property of the defining type that orders the referencing artifacts, or
   * null.
   */
  public MetaNumber getSequenceProperty()
  {
    for (MetaProperty p : getDefiningElement().getDescriptorProperties())
    {
      if (p instanceof MetaNumber && p.getName().equals(m_sequence))
        return (MetaNumber) p;
    }
    return null;
  }
}
