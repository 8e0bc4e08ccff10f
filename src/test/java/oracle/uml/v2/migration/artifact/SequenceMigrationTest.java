/*
 * Checks that sequence diagrams become collaborations. Each collaboration owns an interaction with
 * its lifelines, messages and fragments. An execution gets start and finish occurrence
 * specifications, which are added to the fragment list and linked to the covered lifeline. The
 * last test sorts parsed BM artifacts with the CompositeComparator built from
 * InteractionFragment's sequence property, so the fragment order rule can be checked without a
 * migration.
 */
package oracle.uml.v2.migration.artifact;

import static oracle.uml.v2.migration.Migrations.read;
import static oracle.uml.v2.migration.Migrations.value;
import static oracle.uml.v2.migration.Migrations.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import oracle.bm.meta.MetaModelManager;
import oracle.bm.meta.MetaReference;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactCache;
import oracle.diagram.oppparse.OPPCID;
import oracle.uml.v2.migration.Migrations;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

public class SequenceMigrationTest
{
  @Test
  public void sequenceDiagramsBecomeCollaborations() throws Exception
  {
    File dir = Migrations.copy("sequence");
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    assertTrue(new File(dir, "Collaboration2.uml_collaboration").exists());
    Map<String, Element> objects = read(new File(dir, "Collaboration1.uml_collaboration"));
    Element collaboration = objects.get("urn:uuid:col1");
    assertEquals("Collaboration1", value(collaboration, "name"));
    Element interaction = objects.get(value(collaboration, "ownedBehavior"));
    assertEquals("Interaction1", value(interaction, "name"));
    assertEquals(Arrays.asList("urn:uuid:l1", "urn:uuid:l2"), values(interaction, "lifeline"));
    Element m1 = objects.get(values(interaction, "message").get(0));
    // The message's BM text is kept as the body of a comment owned by the message.
    assertEquals("order()", value(objects.get(value(m1, "ownedComment")), "body"));

    List<String> fragments = values(interaction, "fragment");
    // Fragment order is: the execution, its start, r1, s2, then its finish. The start and finish
    // ids are generated, so they are read back from the list instead of being fixed here.
    assertEquals(Arrays.asList("urn:uuid:e1", "urn:uuid:r1", "urn:uuid:s2"),
                 Arrays.asList(fragments.get(0), fragments.get(2), fragments.get(3)));
    Element execution = objects.get("urn:uuid:e1");
    assertEquals(fragments.get(1), value(execution, "start"));
    assertEquals(fragments.get(4), value(execution, "finish"));
    List<String> coveredBy = values(objects.get("urn:uuid:l2"), "coveredBy");
    // Both generated occurrences must name l2 as covered and appear in l2's coveredBy list, so the
    // two ends agree.
    for (String occurrence : Arrays.asList(fragments.get(1), fragments.get(4)))
    {
      assertEquals("ExecutionOccurrenceSpecification", objects.get(occurrence).getTagName());
      assertEquals("urn:uuid:l2", value(objects.get(occurrence), "covered"));
      assertTrue(coveredBy.contains(occurrence));
    }
    assertEquals(Arrays.asList("urn:uuid:l2"), values(execution, "covered"));
  }

  @Test
  public void anExecutionWithNoMessageEndGetsStartAndFinish() throws Exception
  {
    File dir = Migrations.copy("nomessage");
    assertEquals(Arrays.asList(), Migrations.migrate(dir));
    Map<String, Element> objects = read(new File(dir, "Collaboration1.uml_collaboration"));
    List<String> fragments = values(objects.get("urn:uuid:int9"), "fragment");
    Element execution = objects.get("urn:uuid:e9");
    // With no message to attach to, start and finish still follow the execution in the fragment
    // list.
    assertEquals(Arrays.asList("urn:uuid:e9", value(execution, "start"), value(execution, "finish")), fragments);
    // The start occurrence then covers no lifeline.
    assertNull(value(objects.get(fragments.get(1)), "covered"));
  }

  @Test
  public void fragmentsSortBySequenceWithUnnumberedFirst() throws Exception
  {
    DOMParser parser = new DOMParser();
    // x has SEQUENCE 3, y has no SEQUENCE, and z has -2. There is no text between the tags, so
    // each child of the root is an element.
    parser.parse(new InputSource(new StringReader(
      "<a><artifact guid='x'><property name='SEQUENCE' int='3'/></artifact><artifact guid='y'/>" +
      "<artifact guid='z'><property name='SEQUENCE' int='-2'/></artifact></a>")));
    // The cache stores and resolves nothing. These artifacts are built from their XML alone and
    // never look up other CIDs.
    OPPArtifactCache cache = new OPPArtifactCache()
    {
      public void cacheArtifact(OPPCID cid, OPPArtifact artifact)
      {
      }

      public OPPArtifact resolveCID(OPPCID cid)
      {
        return null;
      }
    };
    List<OPPArtifact> artifacts = new ArrayList<OPPArtifact>();
    for (org.w3c.dom.Node n = parser.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
      artifacts.add(new OPPArtifact(cache, null, (XMLElement) n));
    // The descriptor property at index 1 of InteractionFragment is taken as a reference, and its
    // sequence property drives the comparator.
    MetaReference ref = (MetaReference) MetaModelManager.getInstance().getModel("UML")
      .getElement("InteractionFragment").getDescriptorProperties().get(1);
    Collections.sort(artifacts, new CompositeComparator(ref.getSequenceProperty()));
    List<String> guids = new ArrayList<String>();
    for (OPPArtifact a : artifacts)
      guids.add(a.getCID().getGuid());
    // An unnumbered artifact sorts first, then the numbered ones ascend, so -2 comes before 3.
    assertEquals(Arrays.asList("y", "z", "x"), guids);
  }
}
