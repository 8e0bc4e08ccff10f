// Stand-in for the host IDE: gives the XMI reader and writer the meta models they know.
package oracle.mof.xmi;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import oracle.diagram.dif.DiagramLoader;

public class DefaultXMIMetaModelProvider
{
  private final List<DiagramLoader> m_metaModels = new ArrayList<DiagramLoader>();

  public void addMetaModel(DiagramLoader metaModel)
  {
    m_metaModels.add(metaModel);
  }

  /**
   * Returns the object of the first meta model that knows the element, or null.
   */
  Object createInstance(Element e)
  {
    for (DiagramLoader metaModel : m_metaModels)
    {
      Object instance = metaModel.createInstance(e);
      if (instance != null)
        return instance;
    }
    return null;
  }
}
