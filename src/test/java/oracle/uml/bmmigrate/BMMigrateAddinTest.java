/*
 * Checks the migration add-in's wiring. Starting the IDE with the add-in registers a shape
 * recognizer for class diagram files. The recognizer maps each BM shape type to a transformer
 * family. The resource bundles resolve all four extension keys in English, root and Japanese.
 */
package oracle.uml.bmmigrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

import oracle.ide.Ide;
import oracle.modeler.bmmigrate.dif.MigrateToDIF;
import oracle.modeler.bmmigrate.dif.shape.AssociationShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ClassifierShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ConstraintShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.EdgeShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.PackageShapeTransformer;
import oracle.uml.v2.migrate.res.ExtensionResources;

public class BMMigrateAddinTest
{
  @Test
  public void ideStartRegistersTheRecognizerForClassDiagrams()
  {
    // Ide.start runs the add-in's start-up, which is what makes the registry lookups below
    // succeed. The lookup is keyed by file extension and shape type.
    Ide.start(new BMMigrateAddin());
    assertTrue(MigrateToDIF.findShapeTransformer("oxd_ana", "UMLClass") instanceof ClassifierShapeTransformer);
    // The recognizer is bound to the oxd_ana extension only, so the same shape type in another
    // diagram kind finds no transformer.
    assertNull(MigrateToDIF.findShapeTransformer("oxd_java", "UMLClass"));
  }

  @Test
  public void recognizesEachShapeGroup()
  {
    ACShapeRecognizer r = new ACShapeRecognizer();
    assertEquals("class_diagram", r.getPreferredDiagramType());
    // Classes, interfaces and data types all share the classifier transformer. The type string is
    // passed as the assertion message, so a failure names the type that broke.
    for (String type : new String[] { "UMLClass", "UMLInterface", "Datatype" })
      assertTrue(type, r.recognizeType(type) instanceof ClassifierShapeTransformer);
    assertTrue(r.recognizeType("UMLPackage") instanceof PackageShapeTransformer);
    assertTrue(r.recognizeType("Constraint") instanceof ConstraintShapeTransformer);
    // Every kind of dependency-like link, constraint usages included, is handled by the generic
    // edge transformer. Associations get their own transformer.
    for (String type : new String[] { "ClassifierGeneralization", "Realization", "ConstraintUsage", "Dependency" })
      assertTrue(type, r.recognizeType(type) instanceof EdgeShapeTransformer);
    assertTrue(r.recognizeType("Association") instanceof AssociationShapeTransformer);
    // The classifier transformer is created for the BM domain, which decides how it reads the
    // source ids.
    assertEquals("BM", ((ClassifierShapeTransformer) r.recognizeType("UMLClass")).getDomain());
    // An unknown type and a null type both yield null instead of an exception. Callers can
    // therefore skip shapes they do not know.
    assertNull(r.recognizeType("Foo"));
    assertNull(r.recognizeType(null));
  }

  @Test
  public void bundlesAnswerTheFourKeys()
  {
    String[] keys = { ExtensionResources.EXTENSION_NAME, ExtensionResources.EXTENSION_OWNER,
                      ExtensionResources.EXTENSION_DESCRIPTION, ExtensionResources.GALLERY_FOLDER_UML };
    // English and root both resolve to the default class. The Japanese lookup finds a localized
    // bundle whose name differs from the English one.
    ResourceBundle en = ResourceBundle.getBundle(ExtensionResources.class.getName(), Locale.ENGLISH);
    ResourceBundle ja = ResourceBundle.getBundle(ExtensionResources.class.getName(), Locale.JAPANESE);
    ResourceBundle root = ResourceBundle.getBundle(ExtensionResources.class.getName(), Locale.ROOT);
    assertEquals("UML v2 Migration", en.getString(keys[0]));
    assertEquals("UML v2 Migration", root.getString(keys[0]));
    assertEquals("UML v2\u79fb\u884c", ja.getString(keys[0]));
    for (String key : keys)
    {
      // containsKey also searches parent bundles, so this passes for a key the Japanese bundle
      // inherits from the default.
      assertTrue(key, en.containsKey(key) && ja.containsKey(key));
    }
  }
}
