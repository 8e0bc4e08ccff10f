/*
 * Builds identifier strings for migrated model elements: either a fresh random UUID in `urn:uuid:`
 * form, or an id derived from a parsed CID. For packages, building that id is handed to the
 * `PackageCreator` stored as a property on the resource's path.
 */
package oracle.uml.v2.migration.artifact;

import java.util.UUID;

import oracle.diagram.oppparse.OPPCID;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.mof.cmof.CMOFProperty;

public class UUIDUtils {
    private static String UUID_URI_PREFIX = "urn:uuid:";
    private static String MOF_URI_PREFIX = "mof:/";
    
    public static String createUUID() {
        return  UUID_URI_PREFIX +  UUID.randomUUID();
    
    }

    public static String convertCID(MigratableResource resource, OPPCID cid,
                                    CMOFProperty property) {
       
     
        if ("UMLPackage".equals(cid.getType())) {
            PackageCreator creator = (PackageCreator)resource.getPath().getProperty(PackageCreator.PACKAGE_CREATOR_PROPERTY);
            return creator.createPackage(resource, cid.getPath(),false); 
        }
        String uuid = cid.getGuid();
        // A CID with no GUID, or of type `Datatype`, gets a path-based MOF id instead, and that id
        // needs the property's type name, so a null property yields null.
        if (uuid == null || "".equals(uuid) || "Datatype".equals(cid.getType())) {
            if (property==null)
                return null;
            // Each dot or dollar in the path becomes a `NamedElement` step, e.g. path `a.b$C` with
            // type `Class` gives `mof:/a:uml:NamedElement/b:uml:NamedElement/C:uml:Class`.
            return MOF_URI_PREFIX +cid.getPath().replaceAll("[.$]",":uml:NamedElement/") + ":uml:" +  property.getType().getName();
        }
    
        return UUID_URI_PREFIX + uuid;
    }
    
    
}
