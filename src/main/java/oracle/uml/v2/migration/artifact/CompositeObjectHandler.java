package oracle.uml.v2.migration.artifact;

import oracle.bm.meta.MetaMigrator;
import oracle.bm.meta.MetaProperty;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.storage.ObjectStorage;

/**
 * Creates a CMO object that will hold the value of an OPP property.
 *
 */
public abstract class CompositeObjectHandler
  extends PropertyHandler
{
    /**
     * Both are resolved once in init from the same metamodel manager as m_cmofProperty.
     */
    private CMOFClass m_createType;
    protected CMOFProperty m_objectProperty;

    /**
     * @see PropertyHandler#init(oracle.uml.v2.migration.artifact.TypeHandler, oracle.bm.meta.MetaProperty, oracle.bm.meta.MetaMigrator)
     */
    protected void init(TypeHandler handler, MetaProperty property, MetaMigrator migrator)
    {
        super.init(handler, property, migrator);

        // Relies on super.init having set m_cmofProperty. A null property fails here.
        MetaModelManager mmm = m_cmofProperty.getManager();
        m_createType = (CMOFClass) mmm.getElement(getCreateType());
        m_objectProperty = (CMOFProperty) mmm.getElement(getObjectProperty());
    }

    /**
     * Returns the class to be created to host the property value.
     * @return The class to be created to host the property value.
     */
    protected abstract ClassConstant getCreateType();

    /**
     * Returns the property on the created host object to hold the value.
     * @return The property on the created host object to hold the value.
     */
    protected abstract PropertyConstant<?, ?, ?> getObjectProperty();

    /**
     * @see PropertyHandler#migrate(MigratableResource, OPPArtifact, ObjectStorage)
     */
    public void migrate(MigratableResource resource, OPPArtifact artifact, ObjectStorage os)
    {
        Object value = null;
        OPPArtifactProperty ap = artifact.getProperty(m_element.getName());
        if (ap != null) {
            value = ap.getValue();
        }
        // A host object is created even for a null value when the property has a lower bound above
        // zero.
        if (isRequired(value)) {
            String stringValue = convertValue(resource, value);
            String uuid = UUIDUtils.createUUID();
            ObjectStorage childOS = os.getResource().createObject(m_createType, uuid);
            // The owner is set before defaults, so defaultValues always sees an owned object.
            childOS.setOwner(os);
            defaultValues(childOS);
            // A multi-valued property gets a one-element array. A single-valued property gets the
            // plain string.
            childOS.set(m_objectProperty, m_objectProperty.getUpper() > 1 ? new String[]{ stringValue } : stringValue);

            ArtifactMigrator am = (ArtifactMigrator)resource.getProperty(ArtifactMigrator.MIGRATION_PROPERTY);
            // The parent side of the link is only queued, and is applied later by the migrator.
            am.addDeferredReference(resource, (String) os.get(MOFObject.UUID), m_cmofProperty, uuid);
        }
    }

    /**
     * Returns true if the host object of the given value is required.
     * @param value The value of the property.
     * @return true if the host object of the given value is required.
     */
    protected boolean isRequired(Object value)
    {
        // Required when the property is mandatory or the value is neither null nor "". For
        // example, lower 0 with "" creates nothing.
        return (m_cmofProperty.getLower() > 0 || (value != null && !"".equals(value)));
    }

    /**
     * Sets required default values in the given child object.
     * @param os The child object.
     */
    protected void defaultValues(ObjectStorage os)
    {
    }
}
