package oracle.uml.v2.migration.artifact;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaNamedElement;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.storage.ObjectStorage;

/**
 * The base class for handling BM artifacts. Sub-classes of this will handle migration
 * for a reflective artifact type.
 */
public abstract class ArtifactHandler<C,T extends MetaNamedElement>
{
  /**
   * These fields are set only by init, not by a constructor, and are null until init runs.
   */
  protected C                       m_context;
  protected T                       m_element;
  protected MetaMigrator            m_migrator;
  protected String                  m_name;


  /**
   * Initializes the ArtifactHandler.
   * 
   * @param context the ArtifactHandlerContext.
   * @param element the Reflective MetaElement.
   * @param migrator the MetaMigrator to be applied to objects of the type
   *        represented by this ArtifactHandler.
   */
  protected void init(C context, T element, MetaMigrator migrator)
  {
    m_context = context;
    m_element = element;
    m_migrator = migrator;
    // An empty migrator name falls back to convertName of the BM element name. A null name is kept
    // as null.
    m_name = migrator.getName();
    if ("".equals(m_name))
      m_name = convertName(element.getName());
  }


  /**
   * Gets the ArtifactHandlerContext.
   * 
   * @return the ArtifactHandlerContext.
   */
  public C getContext()
  {
    return m_context;
  }


  /**
   * Converts the BM type name to the corresponding CMOF type name.
   * 
   * Sub-classes will generally override this method to match the naming
   * convention on the type to which it maps.
   * 
   * @param name the type name to be converted.
   * 
   * @return the corresponding CMOF type name.
   */
  protected String convertName(String name)
  {
    // By default the BM name is used unchanged.
    return name;
  }


  /**
   * Migrates artifacts of the type represented by this ArtifactHandler.
   * 
   * @param resource the MigratableResource that is having its model resource
   *        migrated.
   * @param artifact the OPPArtifact that represents the current artifact being
   *        migrated.
   * @param parentOS the parent ObjectStorage object that created the current
   *        object. For artifacts that are for the root of a resource this will
   *        be null.
   */
  public abstract void migrate(MigratableResource resource,
                               OPPArtifact artifact, ObjectStorage parentOS);

}
