package oracle.uml.bmmigrate;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.modeler.bmmigrate.dif.MigrateToDIF;

public class BMMigrateAddin implements Addin, IdeListener
{

  /* (non-Javadoc)
   * @see oracle.ide.Addin#initialize()
   */
  public void initialize()
  {
    // Nothing is registered here. Registration happens in addinsLoaded.
    Ide.addIdeListener(this);
    
  }

  //
  // Registers the BM AC shape recognizer so that it can identify a model.
  //
  // Register the suffix for a dif file created from an AC model.
  /* (non-Javadoc)
   * @see oracle.ide.IdeListener#addinsLoaded(oracle.ide.IdeEvent)
   */
  public void addinsLoaded(IdeEvent e)
  {
    // Maps "oxd_ana" files to "class_diagram", the type ACShapeRecognizer prefers. That ties such
    // files to the recognizer registered next.
    MigrateToDIF.registerFileSuffixMapping("oxd_ana","class_diagram" );
    MigrateToDIF.registerShapeRecognizer(new ACShapeRecognizer());
    
  }

  /* (non-Javadoc)
   * @see oracle.ide.IdeListener#mainWindowClosing(oracle.ide.IdeEvent)
   */
  public void mainWindowClosing(IdeEvent e)
  {
  }

  /* (non-Javadoc)
   * @see oracle.ide.IdeListener#mainWindowOpened(oracle.ide.IdeEvent)
   */
  public void mainWindowOpened(IdeEvent e)
  {
  }

}
