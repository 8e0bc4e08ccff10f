/*
 * Chooses which shape transformer converts each shape of a "BM"-domain model when it is migrated
 * to a class diagram. recognizeType matches the shape's type name against fixed strings and
 * returns one of five shared transformers, or null when the type is unknown.
 */
package oracle.uml.bmmigrate;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.recognizer.AbstractShapeRecognizer;
import oracle.modeler.bmmigrate.dif.shape.AssociationShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ClassifierShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ConstraintShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.EdgeShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.PackageShapeTransformer;

public class ACShapeRecognizer
  extends AbstractShapeRecognizer
{
  protected static final String AC_DOMAIN = "BM";
  
  /**
   * Built once when the class loads and shared by every recognizer; each transformer gets the same
   * "BM" domain.
   */
  private final static DIFShapeTransformer _classifierTx = new ClassifierShapeTransformer(AC_DOMAIN);
  private final static DIFShapeTransformer _genericEdgeTx = new EdgeShapeTransformer(AC_DOMAIN);
  private final static DIFShapeTransformer _assocTx = new AssociationShapeTransformer(AC_DOMAIN);
  private final static DIFShapeTransformer _packageTx = new PackageShapeTransformer(AC_DOMAIN);
  private final static DIFShapeTransformer _constraintTx = new ConstraintShapeTransformer(AC_DOMAIN);
  
  protected DIFShapeTransformer recognizeType(String type)
  {
    if ("UMLClass".equals(type) || "UMLInterface".equals(type) || "Datatype".equals(type))
    return _classifierTx;
   
    if ("UMLPackage".equals(type))
      return _packageTx;
    
    if("Constraint".equals(type))
      return _constraintTx;

    // All four edge kinds share one generic edge transformer; only associations get their own.
    if ("ClassifierGeneralization".equals(type) || "Realization".equals(type) ||
        "ConstraintUsage".equals(type) || "Dependency".equals(type) )
    {
      return _genericEdgeTx;
    }
    
    if ("Association".equals(type))
    {
      return _assocTx;
    }
    
    // Unknown types and a null type both end here, since each equals check is called on the
    // literal.
    return null;
  }

  public String getPreferredDiagramType()
  {
    // Matches the diagram type that BMMigrateAddin maps the "oxd_ana" suffix to.
    return "class_diagram";
  }

}
