/*
 * Checks how class diagram files (oxd_ana) are rewritten in place to point at UML 2 objects.
 * Migrations.copy and Migrations.migrate run the whole migration on a temporary folder. The tests
 * then parse the diagram and list each CoreSemanticModelBridge element id in document order. One
 * test uses the shared dif data, including a broken file that must stay untouched. The other
 * builds a small diagram by hand to show which BM ids are remapped and which are left as they are.
 */
package oracle.uml.v2.clazz.migration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.uml.v2.migration.Migrations;

public class DIFClassMigratorTest
{
  @Test
  public void classDiagramsGetUML2IdsInPlace() throws Exception
  {
    File dir = Migrations.copy("dif");
    // The bytes are captured before migrating, so the check below can prove the broken diagram was
    // not rewritten.
    byte[] broken = Files.readAllBytes(new File(dir, "Broken.oxd_ana").toPath());
    // At least one SEVERE record is expected, coming from the unreadable diagram. Migration of the
    // other files carries on regardless.
    assertFalse(Migrations.migrate(dir).isEmpty());
    assertArrayEquals(broken, Files.readAllBytes(new File(dir, "Broken.oxd_ana").toPath()));

    Document diagram = parse(new File(dir, "Classes.oxd_ana"));
    // The package file of folder p/q holds a single object, so its first key is the generated
    // package id that the diagram must now reference.
    String pq = Migrations.read(new File(dir, "p/q/package.uml_package")).keySet().iterator().next();
    // BM ids become "uml:<metaclass>:" plus the object's UUID. A constraint usage becomes UML2CU
    // plus the constraint id, a bar, and the constrained class id. JAVA bridges are kept as they
    // are.
    assertEquals(Arrays.asList("uml:Constraint:urn:uuid:k1", "UML2CU:urn:uuid:k1|urn:uuid:c1",
                               "uml:Class:urn:uuid:c1", "uml:Interface:urn:uuid:i1", "uml:Package:" + pq,
                               "uml:Association:urn:uuid:a1", "JAVA:x:y:Foo"), bridges(diagram));
    // The first point held NaN coordinates in the source and now reads 0.0. The second point shows
    // that ordinary numbers are kept.
    Element nan = (Element) diagram.getElementsByTagName("DI:Point").item(0);
    assertEquals("0.0", nan.getAttribute("x"));
    assertEquals("0.0", nan.getAttribute("y"));
    assertEquals("10.0", ((Element) diagram.getElementsByTagName("DI:Point").item(1)).getAttribute("x"));
    // The artifact header is neither duplicated nor dropped when the file is rewritten.
    assertEquals(1, diagram.getElementsByTagName("artifact").getLength());
  }

  @Test
  public void onlyMappedBMIdsChange() throws Exception
  {
    File dir = Files.createTempDirectory("difids").toFile();
    String node = "<DI:GraphNode><DI:GraphElement.semanticModel><DI:CoreSemanticModelBridge element='%s'/>" +
                  "</DI:GraphElement.semanticModel><DI:GraphElement.anchorage><DI:GraphConnector xmi.id='%s'/>" +
                  "</DI:GraphElement.anchorage></DI:GraphNode>";
    // The edge is anchored to connectors g1 and g2, so its new id is built from the objects of
    // those two nodes. That is a JAVA node and a class node.
    String xml = "<XMI><artifact type='ClassDiagram' guid='cd' path='D'/><XMI.content><DI:Diagram>" +
      "<DI:GraphElement.contained><DI:GraphEdge><DI:GraphElement.semanticModel>" +
      "<DI:CoreSemanticModelBridge element='BM:u:U:ConstraintUsage'/></DI:GraphElement.semanticModel>" +
      "<DI:GraphEdge.anchor><DI:GraphConnector xmi.idref='g1'/><DI:GraphConnector xmi.idref='g2'/>" +
      "</DI:GraphEdge.anchor></DI:GraphEdge>" + String.format(node, "JAVA:x:a:b", "g1") +
      String.format(node, "BM:c:C:UMLClass", "g2") + String.format(node, "BM:z:Z:Datatype", "g3") +
      String.format(node, "BM:abc", "g4") + String.format(node, "BM:r:R:Realization", "g5") +
      "</DI:GraphElement.contained></DI:Diagram></XMI.content></XMI>";
    Files.write(new File(dir, "D.oxd_ana").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    // Trace: BM:c:C:UMLClass takes its second field as the guid and gives uml:Class:urn:uuid:c.
    // Realization becomes InterfaceRealization. The usage combines a:b from the JAVA end with the
    // class id. The data type and the malformed BM:abc keep their BM ids.
    assertEquals(Arrays.asList("UML2CU:a:b|urn:uuid:c", "JAVA:x:a:b", "uml:Class:urn:uuid:c", "BM:z:Z:Datatype",
                               "BM:abc", "uml:InterfaceRealization:urn:uuid:r"),
                 bridges(parse(new File(dir, "D.oxd_ana"))));
  }

  /**
   * The default factory is not namespace-aware, so prefixed tag names such as DI:Point are matched
   * literally by getElementsByTagName.
   */
  private static Document parse(File file) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
  }

  /**
   * Collects the element attribute of every bridge in document order. This lets the assertions
   * compare whole lists, including edges before nodes.
   */
  private static List<String> bridges(Document diagram)
  {
    List<String> ids = new ArrayList<String>();
    NodeList list = diagram.getElementsByTagName("DI:CoreSemanticModelBridge");
    for (int i = 0; i < list.getLength(); i++)
      ids.add(((Element) list.item(i)).getAttribute("element"));
    return ids;
  }
}
