/*
 * Supplies Japanese text for the extension's keys as a list resource bundle; the string constants
 * repeat the keys so callers need not spell them.
 */
package oracle.uml.v2.migrate.res;

import java.util.ListResourceBundle;

/**
 * This class holds the Japanese resources for the extension.
 */
public class ExtensionResources_ja extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"EXTENSION_NAME", "UML v2\u79fb\u884c"},
        {"EXTENSION_OWNER", "Oracle"},
        {"EXTENSION_DESCRIPTION", "UML\u79fb\u884c"},
        {"GALLERY_FOLDER_UML", "UML"},
    };
    
    /**
     * Each constant equals a key in contents, so a lookup by constant finds its row.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    public static final String GALLERY_FOLDER_UML = "GALLERY_FOLDER_UML";
}
