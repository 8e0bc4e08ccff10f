/*
 * Checks model migration from BM files (oxm_*) to UML 2 files (uml_*). Whole folders are migrated
 * through Migrations. Objects are then read by xmi:id and their properties followed, since a
 * reference property holds the id of a separate object such as a comment or a multiplicity value.
 * Other tests drive single handlers directly: the multiplicity converters, the list-of-values
 * handlers found through an ArtifactHandlerContext, and UUIDUtils.convertCID. An empty list from
 * migrate means nothing was logged as SEVERE.
 */
package oracle.uml.v2.migration.artifact;

import static oracle.uml.v2.migration.Migrations.read;
import static oracle.uml.v2.migration.Migrations.value;
import static oracle.uml.v2.migration.Migrations.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Element;

import oracle.diagram.oppparse.OPPCID;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.ide.addin.MOFHook;
import oracle.uml.v2.metamodel.Parameter;
import oracle.uml.v2.migration.Migrations;

public class ModelMigrationTest
{
  @Test
  public void migratesModelFiles() throws Exception
  {
    File dir = Migrations.copy("models");
    assertEquals(Arrays.asList(), Migrations.migrate(dir));

    // A migrated source is kept beside the new file with a .bak suffix and removed under its old
    // name.
    assertTrue(new File(dir, "Customer.oxm_ucl.bak").exists());
    assertFalse(new File(dir, "Customer.oxm_ucl").exists());
    Map<String, Element> customer = read(new File(dir, "Customer.uml_class"));
    Element c1 = customer.get("urn:uuid:c1");
    assertEquals("Class", c1.getTagName());
    assertEquals("public", value(c1, "visibility"));
    // ownedComment holds the id of a Comment object, so the text is read from that object's body.
    assertEquals("A customer", value(customer.get(value(c1, "ownedComment")), "body"));
    assertEquals(Arrays.asList("urn:uuid:c1a1", "urn:uuid:c1a2"), values(c1, "ownedAttribute"));
    assertEquals(Arrays.asList("urn:uuid:d1"), values(c1, "clientDependency"));

    Element name = customer.get("urn:uuid:c1a1");
    assertEquals("urn:uuid:c1", value(name, "class"));
    assertEquals("private", value(name, "visibility"));
    // A Java type outside the model becomes a MOF path. Each package segment is tagged
    // uml:NamedElement and the last segment uml:Type.
    assertEquals("mof:/java:uml:NamedElement/lang:uml:NamedElement/String:uml:Type", value(name, "type"));
    // Bounds are separate value objects. This attribute's multiplicity becomes lower 0 and upper
    // *.
    assertEquals("0", value(customer.get(value(name, "lowerValue")), "value"));
    assertEquals("*", value(customer.get(value(name, "upperValue")), "value"));
    assertEquals("the names", value(customer.get(value(name, "ownedComment")), "body"));

    List<String> params = values(customer.get("urn:uuid:c1o1"), "ownedParameter");
    // The return type becomes a parameter placed first. The two declared parameters follow it in
    // their source order.
    assertEquals(Arrays.asList("urn:uuid:c1o1p1", "urn:uuid:c1o1p2"), params.subList(1, 3));
    Element ret = customer.get(params.get(0));
    assertEquals("return", value(ret, "direction"));
    assertEquals("urn:uuid:c2", value(ret, "type"));
    assertEquals("urn:uuid:c1o1", value(ret, "operation"));
    // c1o2 gets no parameter objects at all, so no return parameter is made for it.
    assertEquals(Arrays.asList(), values(customer.get("urn:uuid:c1o2"), "ownedParameter"));

    Element label = read(new File(dir, "Named.uml_interface")).get("urn:uuid:i1a1");
    // Attributes of an interface carry no class back-reference.
    assertNull(value(label, "class"));

    Map<String, Element> lives = read(new File(dir, "Lives.uml_association"));
    Element a1 = lives.get("urn:uuid:a1");
    assertEquals(Arrays.asList("urn:uuid:a1e1", "urn:uuid:a1e2"), values(a1, "ownedEnd"));
    // Only the second end is navigable, so it alone is also listed as a navigable owned end.
    assertEquals(Arrays.asList("urn:uuid:a1e2"), values(a1, "navigableOwnedEnd"));
    Element e1 = lives.get("urn:uuid:a1e1");
    Element e2 = lives.get("urn:uuid:a1e2");
    assertEquals("none", value(e1, "aggregation"));
    assertEquals("shared", value(e2, "aggregation"));
    assertEquals("1", value(lives.get(value(e1, "lowerValue")), "value"));
    assertEquals("1", value(lives.get(value(e1, "upperValue")), "value"));
    assertEquals("0", value(lives.get(value(e2, "lowerValue")), "value"));
    assertEquals("*", value(lives.get(value(e2, "upperValue")), "value"));

    Map<String, Element> rule = read(new File(dir, "Rule.uml_constraint"));
    Element k1 = rule.get("urn:uuid:k1");
    assertEquals(Arrays.asList("urn:uuid:c1", "urn:uuid:c2"), values(k1, "constrainedElement"));
    assertEquals("size > 0", value(rule.get(value(k1, "specification")), "body"));

    Element d1 = read(new File(dir, "Uses.uml_dependency")).get("urn:uuid:d1");
    assertEquals(Arrays.asList("urn:uuid:c1"), values(d1, "client"));
    assertEquals(Arrays.asList("urn:uuid:c2"), values(d1, "supplier"));
  }

  @Test
  public void multiplicitiesConvertWithFallbacks()
  {
    SFLowerValueHandler sfLower = new SFLowerValueHandler();
    SFUpperValueHandler sfUpper = new SFUpperValueHandler();
    // Each row is the BM text, the expected lower and the expected upper. A single number is both
    // bounds, and a lone * means 0..*. Any part that is unreadable, negative or missing drops back
    // to 1..*, as in "x..y", "-1..-2" and "1..".
    String[][] cases = { // value, lower, upper
      { "0..*", "0", "*" }, { "2..5", "2", "5" }, { "x..y", "1", "*" }, { "5", "5", "5" },
      { "*", "0", "*" }, { "-1..-2", "1", "*" }, { "1..", "1", "*" } };
    for (String[] c : cases)
    {
      assertEquals(c[0], c[1], sfLower.convertValue(null, c[0]));
      assertEquals(c[0], c[2], sfUpper.convertValue(null, c[0]));
    }
    EndLowerValueHandler endLower = new EndLowerValueHandler();
    EndUpperValueHandler endUpper = new EndUpperValueHandler();
    // End multiplicity literals map to fixed pairs: ONE to 1..1, MANY to 0..*, ONE_OR_MORE to 1..*
    // and ZERO_OR_ONE to 0..1.
    String[][] ends = { { "ONE", "1", "1" }, { "MANY", "0", "*" }, { "ONE_OR_MORE", "1", "*" },
                        { "ZERO_OR_ONE", "0", "1" } };
    for (String[] c : ends)
    {
      assertEquals(c[0], c[1], endLower.convertValue(null, c[0]));
      assertEquals(c[0], c[2], endUpper.convertValue(null, c[0]));
    }
  }

  @Test
  public void listValuesConvertByMigratorOrName()
  {
    TypeHandler end = context().findHandler("AssociationEnd");
    // The aggregation handler maps AGGREGATE to shared and COMPOSITE to composite. Any other
    // literal, such as PARTLY, gives null.
    LOVHandler aggregation = handler(end, AggregationHandler.class);
    assertEquals("shared", aggregation.convertValue(null, "AGGREGATE"));
    assertEquals("composite", aggregation.convertValue(null, "COMPOSITE"));
    assertNull(aggregation.convertValue(null, "PARTLY"));
    // The plain list handler of Attribute is expected to turn PACKAGE into "package".
    LOVHandler visibility = handler(context().findHandler("Attribute"), LOVHandler.class);
    assertEquals("package", visibility.convertValue(null, "PACKAGE"));
  }

  @Test
  public void aggregationMovesToTheOtherEndInEitherOrder() throws Exception
  {
    File dir = Migrations.copy("aggregation");
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    Map<String, Element> owns = read(new File(dir, "Owns.uml_association"));
    // After migration the composite kind sits on a2e1 and a2e2 has none.
    assertEquals("composite", value(owns.get("urn:uuid:a2e1"), "aggregation"));
    assertEquals("none", value(owns.get("urn:uuid:a2e2"), "aggregation"));
  }

  @Test
  public void pathReferenceToAnObjectOffThePathIsSkipped() throws Exception
  {
    File dir = Migrations.copy("models");
    // Removing every file except the dependency leaves its client reference pointing at an object
    // no longer on the path.
    for (String f : new String[] { "Customer.oxm_ucl", "Address.oxm_ucl", "Named.oxm_uin",
                                   "Lives.oxm_asn", "Rule.oxm_oco" })
      new File(dir, f).delete();
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    Element d1 = read(new File(dir, "Uses.uml_dependency")).get("urn:uuid:d1");
    // With the target gone, migration logs nothing SEVERE and the client still holds the id
    // urn:uuid:c1.
    assertEquals(Arrays.asList("urn:uuid:c1"), values(d1, "client"));
  }

  @Test
  public void cidsConvertToUUIDsOrMOFPaths()
  {
    CMOFProperty type = (CMOFProperty) MOFHook.getHook().getMetaModelManager().getElement(Parameter.TYPE);
    // A CID with a guid becomes urn:uuid plus that guid, even when no property is given.
    assertEquals("urn:uuid:g1", UUIDUtils.convertCID(null, new OPPCID("UMLClass", "g1", "p.A"), null));
    // With an empty guid, the qualified name is split on both '.' and '$'. So p.A$B gives p and A
    // as NamedElement segments and B as the Type.
    assertEquals("mof:/p:uml:NamedElement/A:uml:NamedElement/B:uml:Type",
                 UUIDUtils.convertCID(null, new OPPCID("UMLClass", "", "p.A$B"), type));
    // A Datatype becomes a MOF path from its name even though it has guid g2. Without a property
    // to type it, the result is null.
    assertEquals("mof:/int:uml:Type", UUIDUtils.convertCID(null, new OPPCID("Datatype", "g2", "int"), type));
    assertNull(UUIDUtils.convertCID(null, new OPPCID("Datatype", "g2", "int"), null));
  }

  static ArtifactHandlerContext context()
  {
    MOFHook hook = MOFHook.getHook();
    // The context joins the BM meta model, the MOF meta model and the storage manager, which the
    // type handlers need to resolve types.
    return new ArtifactHandlerContext(oracle.bm.meta.MetaModelManager.getInstance(), hook.getMetaModelManager(),
                                      hook.getPersistenceManager().getStorageManager());
  }

  @SuppressWarnings("unchecked")
  static <T extends PropertyHandler> T handler(TypeHandler type, Class<T> handlerClass)
  {
    for (PropertyHandler ph : type.m_propertyHandlers)
    {
      if (ph.getClass() == handlerClass)
        return (T) ph;
    }
    throw new AssertionError(handlerClass.getName());
  }
}
