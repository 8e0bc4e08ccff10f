/*
 * Base handler that copies one property of a legacy artifact onto the matching attribute of a CMOF
 * object. init looks up the CMOF attribute by m_name through the owning TypeHandler. migrate reads
 * the artifact property under the meta element's name and passes any non-null value through
 * convertValue and then setValue. Subclasses override those hooks, and convertName, to change how
 * values become strings and how they are stored.
 */
package oracle.uml.v2.migration.artifact;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.storage.ObjectStorage;

/**
 * PropertyHandler handles the migration of a primitive property.
 */
public class PropertyHandler
  extends ArtifactHandler<TypeHandler, MetaProperty>
{
  /**
   * Stays null when the owning type has no attribute of that name. migrate then logs the problem
   * and sets nothing.
   */
  protected CMOFProperty m_cmofProperty;

  public PropertyHandler() { }

  /**
   * @see oracle.uml.v2.migration.artifact.ArtifactHandler#init(ArtifactHandler, Object, MetaMigrator)
   */
  protected void init(TypeHandler handler,
                      MetaProperty property,
                      MetaMigrator migrator)
  {
    // initialise the properties
    super.init(handler, property, migrator);

    // look up the matching CMOF property
    m_cmofProperty = handler.getCMOFProperty(m_name);
  }

  /**
   * @see oracle.uml.v2.migration.artifact.ArtifactHandler#convertName(String)
   */
  protected String convertName(String name)
  {
    // Turns an upper-case, underscore-separated name into lower camel case, so "IS_NAVIGABLE"
    // gives "isNavigable". The first word is only lower-cased. Each later word keeps its first
    // character upper-cased and has the rest lower-cased.
    String[] words = name.split("_");
    StringBuilder newName = new StringBuilder();
    for (String word : words)
    {
      if (newName.length() > 0)
      {
        newName.append(Character.toUpperCase(word.charAt(0)));
        newName.append(word.toLowerCase(), 1, word.length());
      }
      else
      {
        newName.append(word.toLowerCase());
      }
    }

    return newName.toString();
  }

  /**
   * @see oracle.uml.v2.migration.artifact.ArtifactHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
   */
  public void migrate(MigratableResource resource,
                      OPPArtifact artifact,
                      ObjectStorage os)
  {
    if (m_cmofProperty == null)
    {
      Logger.getLogger("oracle.uml.v2.migration").log(Level.SEVERE, m_name + " does not exist on " + os.getType().getName());
    }
    else
    {
      // get the property from the artifact and create a corresponding
      // value in the target file        
      OPPArtifactProperty ap = artifact.getProperty(m_element.getName());
      Object value = (ap == null) ? null : ap.getValue();
      if (value != null)
      {
        setValue(resource, os, convertValue(resource, value));
      }
    }
  }

  protected void setValue(MigratableResource resource,
                          ObjectStorage os,
                          String value)
  {
    // An attribute whose upper bound is above 1 receives a one-element array, and a single-valued
    // one receives the plain string.
    os.set(m_cmofProperty, (m_cmofProperty.getUpper() > 1) ? new String[] { value } : value);
  }

  protected String convertValue(MigratableResource resource,
                                Object value)
  {
    // The default assumes the artifact value is already a String, and any other type raises
    // ClassCastException.
    return (String)value;
  }
}
