/*
 * Checks NaNPointPreprocessor on diagram files. When a position point has a coordinate written
 * exactly as NaN, it returns the URL of a rewritten copy in which that coordinate is 0.0. A file
 * needing no change comes back as the very same URL object.
 */
package oracle.uml.v2.migration.diftodif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NaNPointPreprocessorTest
{
  @Test
  public void onlyNaNPositionsBecomeZero() throws Exception
  {
    // Three points: a position with x NaN, a size with both NaN, and a position whose x is
    // lowercase nan and whose y is NaN.
    URL url = write("<XMI><DI:GraphNode><DI:GraphNode.position><DI:Point x='NaN' y='5.0'/></DI:GraphNode.position>" +
                    "<DI:GraphNode.size><DI:Point x='NaN' y='NaN'/></DI:GraphNode.size></DI:GraphNode>" +
                    "<DI:GraphNode><DI:GraphNode.position><DI:Point x='nan' y='NaN'/></DI:GraphNode.position>" +
                    "</DI:GraphNode></XMI>");
    URL fixed = new NaNPointPreprocessor().preprocessURL(url);
    // A changed file yields a different URL, so the original diagram is left as it was.
    assertNotEquals(url, fixed);
    NodeList points = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fixed.openStream())
      .getElementsByTagName("DI:Point");
    // Only position coordinates written exactly NaN become 0.0. Size points are untouched, and
    // lowercase nan is not matched.
    String[][] expected = { { "0.0", "5.0" }, { "NaN", "NaN" }, { "nan", "0.0" } };
    for (int i = 0; i < expected.length; i++)
    {
      assertEquals(expected[i][0], ((Element) points.item(i)).getAttribute("x"));
      assertEquals(expected[i][1], ((Element) points.item(i)).getAttribute("y"));
    }
  }

  @Test
  public void aDiagramWithoutNaNIsNotCopied() throws Exception
  {
    URL url = write("<XMI><DI:GraphNode.position><DI:Point x='1.0' y='2.0'/></DI:GraphNode.position></XMI>");
    // assertSame proves the unchanged URL is handed back without making a copy.
    assertSame(url, new NaNPointPreprocessor().preprocessURL(url));
  }

  private static URL write(String xml) throws Exception
  {
    // The .oxd_ana suffix gives the temporary file the extension of a class diagram.
    File file = File.createTempFile("nan", ".oxd_ana");
    Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    return file.toURI().toURL();
  }
}
