package oracle.uml.v2.migration.artifact;

import java.util.Comparator;

import oracle.bm.meta.MetaNumber;
import oracle.diagram.oppparse.OPPArtifact;
import oracle.diagram.oppparse.OPPArtifactProperty;

/**
 * Compares two OPPArtifacts using the value of a sequence property.
 *
 */
public class CompositeComparator
  implements Comparator<OPPArtifact>
{
    /**
     * Only the name is kept. Each artifact's sequence is looked up by this name.
     */
    private String m_sequenceProperty;

    /**
     * Instantiates the comparator with the sequence property to use during
     * comparison.
     * @param sequenceProperty The sequence property.
     */
    public CompositeComparator(MetaNumber sequenceProperty)
    {
        m_sequenceProperty = sequenceProperty.getName();
    }

    /**
     * Compare the two given OPPArtifacts.
     * @param o1 An OPPArtifact.
     * @param o2 An OPPArtifact.
     * @return The result of comparing the two given OPPArtifacts.
     */
    public int compare(OPPArtifact o1, OPPArtifact o2)
    {
        // Orders by ascending sequence, so children keep the order their sequence numbers give.
        return Integer.compare(getSequence(o1), getSequence(o2));
    }

    /**
     * Returns the sequence value of the given artifact.
     * @param o An OPPArtifact.
     * @return The sequence value of the given artifact.
     */
    private int getSequence(OPPArtifact o)
    {
        OPPArtifactProperty ap = o.getProperty(m_sequenceProperty);
        if (ap != null) {
            Integer seq = (Integer) ap.getValue();
            if (seq != null) {
                return seq;
            }
        }
        // An artifact with no sequence property, or a null value, sorts before every artifact that
        // has one.
        return Integer.MIN_VALUE;
    }
}
