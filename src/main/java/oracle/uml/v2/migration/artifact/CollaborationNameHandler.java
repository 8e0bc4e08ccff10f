package oracle.uml.v2.migration.artifact;

import oracle.diagram.oppparse.OPPArtifact;
import oracle.ide.net.URLFileSystem;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.storage.ObjectStorage;

/**
 * Overrides PropertyHandler.migrate to set the Collaboration name from the
 * name of the URL of the object's resource.
 */
public class CollaborationNameHandler extends PropertyHandler
{
  public void migrate(MigratableResource resource,
                      OPPArtifact artifact,
                      ObjectStorage os)
  {
      // The artifact is ignored. The name is the file name of the URL of the object's resource, as
      // returned by URLFileSystem.getName.
      os.set(m_cmofProperty, URLFileSystem.getName(os.getResource().getURL()));
  }
}
