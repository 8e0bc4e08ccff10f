// Stand-in for the host IDE: loads the BM meta models that extensions ship as
// META-INF/bm-meta/<name>.xml.
package oracle.bm.meta;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class MetaModelManager
{
  private static final MetaModelManager s_instance = new MetaModelManager();

  private final HashMap<String, MetaModel> m_models = new HashMap<String, MetaModel>();

  public static MetaModelManager getInstance()
  {
    return s_instance;
  }

  /**
   * Returns the named meta model, or null if no extension ships it.
   */
  public synchronized MetaModel getModel(String name)
  {
    MetaModel model = m_models.get(name);
    if (model == null)
    {
      try (InputStream in = MetaModelManager.class.getResourceAsStream("/META-INF/bm-meta/" + name + ".xml"))
      {
        if (in == null)
          return null;
        model = new MetaModel(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot load the BM meta model " + name, e);
      }
      m_models.put(name, model);
    }
    return model;
  }
}
