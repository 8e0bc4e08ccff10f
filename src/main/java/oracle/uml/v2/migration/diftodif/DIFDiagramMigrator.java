/*
 * Base for migrators that load a diagram XMI file, let a subclass change the parsed `Diagram`, and
 * write it back to the same URL. `migrate(resource)` runs load, the subclass `migrate`, then save,
 * in that order. Loading first runs the file through `NaNPointPreprocessor`, whose temporary copy,
 * if any, is deleted once read. The resource being migrated is held only for the length of that
 * call and is available to subclasses through `getResource`.
 */
package oracle.uml.v2.migration.diftodif;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.diagram.dif.Diagram;
import oracle.diagram.dif.DiagramLoader;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.ResourceMigrator;
import oracle.mof.xmi.DefaultXMIMetaModelProvider;
import oracle.mof.xmi.XMIDocument;
import oracle.mof.xmi.XMIDocumentBuilder;
import oracle.mof.xmi.XMIErrorHandler;
import oracle.mof.xmi.XMIException;
import oracle.mof.xmi.XMIExporter;
import oracle.mof.xmi.XMIReader;
import oracle.mof.xmi.XMIWriter;
import oracle.mof.xmi.XMIWriterFactory;
import oracle.mof.xmi.XMLWriter;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class DIFDiagramMigrator implements ResourceMigrator {

    /**
     * Set only while `migrate(resource)` runs and cleared afterwards; it also serves as the guard
     * against nested calls.
     */
    private MigratableResource m_resource;
    
    private NaNPointPreprocessor m_pp = new NaNPointPreprocessor();

    public DIFDiagramMigrator() {
        super();
    }
    
    public void migrate(MigratableResource resource) {
        // A subclass calling `migrate(resource)` from inside its own `migrate` lands here. This
        // throw happens before the `try`, so it is neither logged nor clears the field.
        if (m_resource != null) {
            throw new IllegalStateException("migrate is not reentrant");
        }
        try {
            m_resource = resource;
            Diagram diagram = loadDiagram(resource.getURL());
            migrate(resource,diagram);
            saveDiagram(diagram, resource.getURL());
        } catch (Exception e) {
            Logger.getLogger("oracle.uml.v2").log(Level.SEVERE, "Migration error migrating document",e);
        } finally {
            // Cleared on every path, so the same instance can migrate the next resource.
            m_resource = null;
        }
    }
    
    /**
     * Returns null outside a `migrate(resource)` call.
     */
    protected  MigratableResource getResource() {
        return m_resource;
    }
     
    /**
     * Subclasses change the diagram in place; whatever state it is in afterwards is what
     * `saveDiagram` writes.
     */
    public abstract void migrate(MigratableResource resource,Diagram diagram);

    /**
     * Returns a temporary copy when points were fixed, otherwise the same URL object. If parsing
     * fails, an IOException with the parse error as its cause is thrown.
     */
    protected URL preprocessDiagramXML(URL url) throws IOException { 
    	 try {
             return m_pp.preprocessURL(url);
         } catch (XMLParseException e) {
             IOException ex = new IOException("Unable to preprocess diagram " + 
                                              URLFileSystem.toDisplayString(url));
             ex.initCause(e);
             throw ex;
         } catch (SAXException e) {
             IOException ex = new IOException("Unable to preprocess diagram " + 
                                              URLFileSystem.toDisplayString(url));
             ex.initCause(e);
             throw ex;
         }
    }

   
    protected Diagram loadDiagram(URL url) throws SAXException,
                                                  IOException {
    	// The original URL is kept so the `finally` block can tell, by identity, whether the
    	// preprocessor returned a temporary copy.
    	URL oldURL = url;
        url = preprocessDiagramXML(url);

        try {
            XMIErrorHandler errorHandler = new XMIErrorHandler(url);
            XMIReader reader = new XMIReader();
            // Reading goes through a provider holding the `DiagramLoader` metamodel; `saveDiagram`
            // builds the same provider for writing.
            reader.setLogUnsupported(true);
            DefaultXMIMetaModelProvider provider =
                new DefaultXMIMetaModelProvider();

            provider.addMetaModel(new DiagramLoader());
            reader.setMetaModelProvider(provider);
            reader.setErrorHandler(errorHandler);
            XMIDocument doc =
                (XMIDocument)reader.read(new XMIDocumentBuilder(),
                                         new InputSource(URLFileSystem.openInputStream(url)));
            // References are resolved before the root instances are taken, so the returned
            // diagram's links are already in place.
            doc.resolveReferences();
            Object[] diagrams = doc.getRootInstances();
            // Errors are checked only after the whole read. They are sorted, and only the first
            // message is thrown.
            if (errorHandler.hasErrors()) {
                errorHandler.sort();
                throw new IOException(errorHandler.getMessages().iterator().next().toString());
            }

            // Only the first root instance is used; a file with none fails with its platform path
            // in the message.
            if (diagrams.length > 0)
                return (Diagram)doc.getRootInstances()[0];
            throw new IOException("Missing diagram for: " + URLFileSystem.getPlatformPathName(url));
        } finally {
            // The preprocessor wrote a temporary copy; remove it
        	if (oldURL!=url) {
        		URLFileSystem.delete(url);
        	}
        }
        
    }
    
    protected void saveDiagram(Diagram diagram,URL url) throws IOException, XMIException {
        // Missing parent directories are created. An existing target file has its read-only flag
        // cleared so it can be overwritten. When the parent was missing the file cannot exist, so
        // one branch suffices.
        URL parentURL = URLFileSystem.getParent(url);
        if (!URLFileSystem.exists(parentURL)) {
            URLFileSystem.mkdirs(parentURL);
        } else if (URLFileSystem.exists(url)) {
            URLFileSystem.setReadOnly(url, false);
        }  
      
        // Writes a newline per element.
        XMLWriter xmlWriter = new XMLWriter();
        xmlWriter.setOutputURL(url);
        xmlWriter.setNewLines(XMLWriter.NewLines.ELEMENTS);
     
        XMIWriter writer = XMIWriterFactory.createWriter(null);
        writer.setXMLWriter(xmlWriter);
        DefaultXMIMetaModelProvider provider =
            new DefaultXMIMetaModelProvider();

        provider.addMetaModel(new DiagramLoader());
        writer.setMetaModelProvider(provider);
        // The diagram is exported as the only root object, replacing the file's previous content.
        XMIExporter exporter =
            new XMIExporter(writer, new Object[] { diagram });
        exporter.export();
    }
  
   
   
}
