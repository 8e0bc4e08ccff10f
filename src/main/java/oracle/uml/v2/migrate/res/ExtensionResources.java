/*
 * Supplies the default English strings of the extension as a ListResourceBundle. Lookups for other
 * locales fall back to this table, and each public constant names the key of one row.
 */
package oracle.uml.v2.migrate.res;

import java.util.ListResourceBundle;

/**
 * This class holds the default (English) resources for the extension.
 */
public class ExtensionResources extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text. The keys must match the constants below, since callers look
     * strings up only through those constants.
     */
    static final Object[][] contents = {
        {"EXTENSION_NAME", "UML v2 Migration"},
        {"EXTENSION_OWNER", "Oracle"},
        {"EXTENSION_DESCRIPTION", "UML Migration"},
        {"GALLERY_FOLDER_UML", "UML"},
    };

    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    public static final String GALLERY_FOLDER_UML = "GALLERY_FOLDER_UML";
}
