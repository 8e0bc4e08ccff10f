// Stand-in for the host IDE: the registry of diagram file suffixes and shape recognizers.
package oracle.modeler.bmmigrate.dif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.modeler.bmmigrate.dif.recognizer.AbstractShapeRecognizer;

public class MigrateToDIF
{
  private static final HashMap<String, String> s_suffixes = new HashMap<String, String>();
  private static final List<AbstractShapeRecognizer> s_recognizers =
    new ArrayList<AbstractShapeRecognizer>();

  public static void registerFileSuffixMapping(String suffix, String diagramType)
  {
    s_suffixes.put(suffix, diagramType);
  }

  public static void registerShapeRecognizer(AbstractShapeRecognizer recognizer)
  {
    s_recognizers.add(recognizer);
  }

  /**
   * Returns the transformer of the first recognizer that prefers the diagram type mapped to the
   * suffix and knows the shape type, or null.
   */
  public static DIFShapeTransformer findShapeTransformer(String suffix, String type)
  {
    String diagramType = s_suffixes.get(suffix);
    for (AbstractShapeRecognizer recognizer : s_recognizers)
    {
      if (diagramType != null && diagramType.equals(recognizer.getPreferredDiagramType()))
      {
        DIFShapeTransformer transformer = recognizer.recognize(type);
        if (transformer != null)
          return transformer;
      }
    }
    return null;
  }
}
