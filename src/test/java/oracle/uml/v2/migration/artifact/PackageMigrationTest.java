/*
 * Checks the package files made for folders. After migration, each folder on the path that holds
 * migrated UML gets a package file named after the folder. Other folders, and the root, get none.
 * Migrated classes refer to the package of their folder. A second run keeps the package ids that
 * already exist.
 */
package oracle.uml.v2.migration.artifact;

import static oracle.uml.v2.migration.Migrations.read;
import static oracle.uml.v2.migration.Migrations.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Element;

import oracle.uml.v2.migration.Migrations;

public class PackageMigrationTest
{
  private static final String FOLDER_FILE = "package.uml_package";

  @Test
  public void foldersWithMigratedUMLGetPackages() throws Exception
  {
    File dir = Migrations.copy("packages");
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    // Each package file holds one object, so the first value is the package.
    Element a = read(new File(dir, "a/" + FOLDER_FILE)).values().iterator().next();
    Element b = read(new File(dir, "a/b/" + FOLDER_FILE)).values().iterator().next();
    assertEquals("a", value(a, "name"));
    assertEquals("b", value(b, "name"));
    Element customer = read(new File(dir, "a/b/Customer.uml_class")).get("urn:uuid:c1");
    // The class's package property holds the xmi:id of the package in its own folder, b, not the
    // outer a.
    assertEquals(b.getAttribute("xmi:id"), value(customer, "package"));
    assertFalse(new File(dir, "x/" + FOLDER_FILE).exists());
    assertFalse(new File(dir, FOLDER_FILE).exists());
  }

  @Test
  public void aSecondRunKeepsThePackageUUIDs() throws Exception
  {
    File dir = Migrations.copy("packages");
    Migrations.migrate(dir);
    String a = read(new File(dir, "a/" + FOLDER_FILE)).keySet().iterator().next();
    String b = read(new File(dir, "a/b/" + FOLDER_FILE)).keySet().iterator().next();
    // Restoring the BM source from its .bak copy gives the second run something to migrate into
    // the same folders.
    Files.copy(new File(dir, "a/b/Customer.oxm_ucl.bak").toPath(), new File(dir, "a/b/Customer.oxm_ucl").toPath(),
               StandardCopyOption.REPLACE_EXISTING);
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    // Each package file still has exactly one id, the one from the first run, so existing packages
    // are reused and not recreated.
    assertEquals(Arrays.asList(a), Arrays.asList(read(new File(dir, "a/" + FOLDER_FILE)).keySet().toArray()));
    assertEquals(Arrays.asList(b), Arrays.asList(read(new File(dir, "a/b/" + FOLDER_FILE)).keySet().toArray()));
    Element customer = read(new File(dir, "a/b/Customer.uml_class")).get("urn:uuid:c1");
    assertEquals(b, value(customer, "package"));
  }
}
