package oracle.uml.v2.migration.artifact;

import oracle.mof.cmof.CMOFProperty;

/**
 * Holds the coordinates of a deferred reference update.
 *
 */
public class DeferredReference
  implements Comparable
{
    private String m_fromUUID;
    private CMOFProperty m_end;
    private String m_toUUID;

    /**
     * Instantiates a place holder for a deferred reference update.
     * @param fromUUID The UUID of the From object.
     * @param end The reference end to be updated.
     * @param toUUID The UUID of the To object.
     */
    public DeferredReference(String fromUUID, CMOFProperty end, String toUUID)
    {
        // All three parts must be non-null, because hashCode and compareTo dereference them
        // without checks.
        super();
        if (fromUUID == null) {
            throw new IllegalArgumentException("Missing from UUID");
        }
        if (end == null) {
            throw new IllegalArgumentException("Missing end");
        }
        if (toUUID == null) {
            throw new IllegalArgumentException("Missing to UUID");
        }

        m_fromUUID = fromUUID;
        m_end = end;
        m_toUUID = toUUID;
    }

    /**
     * Returns the UUID of the From object.
     * @return The UUID of the From object.
     */
    public String getFromUUID()
    {
        return m_fromUUID;
    }

    /**
     * Returns the reference end to be updated.
     * @return The reference end to be updated.
     */
    public CMOFProperty getEnd()
    {
        return m_end;
    }

    /**
     * Returns the UUID of the To object.
     * @return The UUID of the To object.
     */
    public String getToUUID()
    {
        return m_toUUID;
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode()
    {
        // Sums the parts, so references that compareTo finds equal also hash equally.
        return m_fromUUID.hashCode() + m_end.hashCode() + m_toUUID.hashCode();
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object o)
    {
        // The instanceof check keeps compareTo from throwing ClassCastException for other types.
        return (o instanceof DeferredReference && compareTo(o) == 0);
    }

    /**
     * @see Comparable#compareTo(Object)
     */
    public int compareTo(Object o)
    {
        DeferredReference ref = (DeferredReference) o;
        // Orders by from UUID, then by end, then by to UUID. Two references are equal only when
        // all three match.
        int compare = m_fromUUID.compareTo(ref.m_fromUUID);
        if (compare == 0) {
            compare = m_end.compareTo(ref.m_end);
        }
        if (compare == 0) {
            compare = m_toUUID.compareTo(ref.m_toUUID);
        }
        return compare;
    }
}
