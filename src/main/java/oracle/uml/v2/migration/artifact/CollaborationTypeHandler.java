/*
 * Migrates a collaboration and gives it, as owned behavior, the interaction that
 * DiagramTypeHandler stored on the resource, so that handler must set INTERACTION_PROPERTY before
 * this type runs. The target file takes the first unused Collaboration number in the source file's
 * folder.
 */
package oracle.uml.v2.migration.artifact;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;

import oracle.bm.meta.MetaElement;
import oracle.bm.meta.MetaMigrator;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.bmmigrate.management.MigratableResource;

public class CollaborationTypeHandler
  extends TypeHandler
{

    protected void init(ArtifactHandlerContext context, MetaElement type, MetaMigrator migrator)
    {
        super.init(context, type, migrator);
        m_propertyHandlers.add(new OwnedInteractionHandler());
    }

    protected URL createTargetURL(MigratableResource resource)
    {
        URL url = resource.getURL();
        URL parent = URLFileSystem.getParent(url);
        int i = 1;
            // Counts up from 1: if Collaboration1 with the suffix exists, Collaboration2 is tried,
            // and so on until a free name turns up.
            while(true) {
                url = URLFactory.newURL(parent, "Collaboration" + (i++) + m_suffix);
                if (!(URLFileSystem.exists(url))) {
                   break;
                }
            }
        return url;
    }

    private class OwnedInteractionHandler
      extends CompositeHandler
    {

        private OwnedInteractionHandler()
        {
            m_name = "ownedBehavior";
            // If the type has no such property this stays null, and CompositeHandler.migrate then
            // logs and skips.
            m_cmofProperty = CollaborationTypeHandler.this.getCMOFProperty(m_name);
        }

        protected Collection<OPPArtifact> getChildren(MigratableResource resource, OPPArtifact artifact)
        {
            // Children come only from the stored interaction, never from the artifact's own owned
            // artifacts.
            return Arrays.asList(new OPPArtifact[]{ (OPPArtifact) resource.getProperty(DiagramTypeHandler.INTERACTION_PROPERTY) });
        }
    }
}
