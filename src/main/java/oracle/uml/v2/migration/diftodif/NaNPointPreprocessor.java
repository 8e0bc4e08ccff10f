/*
 * Parses a diagram XML file into a DOM tree and walks all its elements recursively looking for
 * points directly under node-position elements. It rewrites those coordinates and reports whether
 * anything changed. Only on a change is the tree pretty-printed as UTF-8 to a new temporary file;
 * otherwise the very same URL object is returned, which lets callers tell the two cases apart by
 * identity. The input file itself is only read.
 */
package oracle.uml.v2.migration.diftodif;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;

import oracle.diagram.core.util.PrettyPrintDriver;
import oracle.ide.net.URLFileSystem;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Replaces NaN coordinates of graph node positions with 0.0, writing the
 * result to a temporary file when anything was changed.
 */
class NaNPointPreprocessor {
    /**
     * Qualified tag names, compared literally, so an element using a different namespace prefix is
     * not matched.
     */
    private static final String POSITION_TAG = "DI:GraphNode.position";
    private static final String POINT_TAG = "DI:Point";
    private static final String X_ATTR = "x";
    private static final String Y_ATTR = "y";

    public NaNPointPreprocessor() {
    }

    public URL preprocessURL(URL url) throws IOException,
                                             XMLParseException,
                                             SAXException {
        DOMParser parser = new DOMParser();
        // Whitespace is not preserved, so the layout of the rewritten copy comes from the pretty
        // printer.
        parser.setPreserveWhitespace(false);

        // Parse errors propagate as `XMLParseException` or `SAXException`; `DIFDiagramMigrator`
        // wraps them in `IOException`.
        parser.parse(url);

        if (fixDocument(parser.getDocument())) {
           
            // The temporary copy takes the original's name and suffix.
            url = URLFileSystem.createTempFile(URLFileSystem.getName(url),
                                         URLFileSystem.getSuffix(url),
                                         null);

            OutputStream fileOut = URLFileSystem.openOutputStream(url);
            PrettyPrintDriver printDriver = null;
            // Each stream is set to null right after a successful close, so the catch block closes
            // only what is still open.
            try {
                printDriver =
                        new PrettyPrintDriver(new PrintWriter(new BufferedWriter(new OutputStreamWriter(fileOut,
                                                                                         "UTF-8"))));

                parser.getDocument().print(printDriver);
                printDriver.flush();
                printDriver.close();
                printDriver = null;
                fileOut.close();
                fileOut = null;
            } catch (IOException ex) {
               
                if (printDriver != null) {
                    printDriver.close();
                }

                if (fileOut != null) {
                    fileOut.close();
                }
                // The copy is incomplete: it is removed, and the error goes to the caller.
                URLFileSystem.delete(url);
                throw ex;
            }
                
            
        }
        // Returns either the new temporary URL, which the caller must delete, or the unchanged
        // input URL.
        return url;
    }

    /**
     * Starts from the document's element children and reports whether any point anywhere was
     * changed.
     */
    private boolean fixDocument(Document document) {
        boolean changed = false;

        NodeList children = document.getChildNodes();

        if (children != null) {
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node child = children.item(i);

                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    // The non-short-circuit `|=` keeps visiting every element even after a change
                    // has been found.
                    changed |= processElement((Element)child);
                }
            }
        }
        return changed;
    }

    /**
     * Handles this element if it is a point, then recurses into its element children, so the tree
     * is covered depth first and results are OR-ed upward.
     */
    private boolean processElement(Element element) {
        boolean changed = false;
        if (POINT_TAG.equals(element.getTagName())) {
            changed |= processPoint(element);
        }

        NodeList children = element.getChildNodes();

        if (children != null) {
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node child = children.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    changed |= processElement((Element)child);
                }
            }
        }

        return changed;
    }

    /**
     * Only points whose direct parent is a node position are touched, and only the exact value
     * `NaN` is replaced. For example, `<DI:Point x="NaN" y="12.0"/>` under a position becomes
     * `x="0.0"` with `y` kept, and returns true. Missing attributes read as empty and are left
     * alone.
     */
    private boolean processPoint(Element element) {
        Node parent = element.getParentNode();
        if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
            Element parentElement = (Element)parent;
            if (POSITION_TAG.equals(parentElement.getTagName())) {
                boolean changed = false;

                String x = element.getAttribute(X_ATTR);
                if ("NaN".equals(x)) {
                    element.setAttribute(X_ATTR, "0.0");
                    changed = true;
                }

                String y = element.getAttribute(Y_ATTR);
                if ("NaN".equals(y)) {
                    element.setAttribute(Y_ATTR, "0.0");
                    changed = true;
                }

                return changed;
            }
        }

        return false;
    }
}
