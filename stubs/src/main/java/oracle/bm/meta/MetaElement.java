// Stand-in for the host IDE: a BM type, with its super type and properties.
package oracle.bm.meta;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class MetaElement extends MetaNamedElement
{
  private final MetaModel m_model;
  private final String m_super;
  final List<MetaProperty> m_properties = new ArrayList<MetaProperty>();

  MetaElement(MetaModel model, Element e)
  {
    super(e);
    m_model = model;
    m_super = e.getAttribute("super");
  }

  MetaElement getSuperElement()
  {
    return m_model.getElement(m_super);
  }

  /**
   * Tells whether this type is the other one or one of its sub types.
   */
  boolean isKindOf(MetaElement other)
  {
    for (MetaElement e = this; e != null; e = e.getSuperElement())
    {
      if (e == other)
        return true;
    }
    return false;
  }

  private List<MetaProperty> allProperties()
  {
    List<MetaProperty> all = new ArrayList<MetaProperty>();
    if (getSuperElement() != null)
      all.addAll(getSuperElement().allProperties());
    all.addAll(m_properties);
    return all;
  }

  /**
   * Counts the inherited and own properties.
   */
  public int getPropertyCount()
  {
    return allProperties().size();
  }

  /**
   * Returns the inherited and own properties by index, inherited first.
   */
  public MetaProperty getPropertyAt(int index)
  {
    return allProperties().get(index);
  }

  /**
   * Returns the properties this type declares itself.
   */
  public MetaPropertyList getDescriptorProperties()
  {
    MetaPropertyList list = new MetaPropertyList();
    list.addAll(m_properties);
    return list;
  }

  /**
   * Returns the references of the model whose type is this type or one of its super types.
   */
  public MetaReferenceList getReferencesToMe()
  {
    MetaReferenceList list = new MetaReferenceList();
    for (MetaReference ref : m_model.getReferences())
    {
      for (MetaElement type : ref.getReferencedTypes())
      {
        if (isKindOf(type) && !list.contains(ref))
          list.add(ref);
      }
    }
    return list;
  }
}
