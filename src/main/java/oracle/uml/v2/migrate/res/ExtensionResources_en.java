package oracle.uml.v2.migrate.res;

/**
 * This class holds the English resources for the extension.
 *  
 */
public class ExtensionResources_en extends ExtensionResources {
 
}
