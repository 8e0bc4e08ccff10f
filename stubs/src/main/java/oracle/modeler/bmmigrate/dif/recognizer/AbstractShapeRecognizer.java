// Stand-in for the host IDE: picks the shape transformer for a BM shape type.
package oracle.modeler.bmmigrate.dif.recognizer;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;

public abstract class AbstractShapeRecognizer
{
  protected abstract DIFShapeTransformer recognizeType(String type);

  public abstract String getPreferredDiagramType();

  /**
   * Returns the transformer for the shape type, or null if this recognizer does not know it.
   */
  public DIFShapeTransformer recognize(String type)
  {
    return recognizeType(type);
  }
}
