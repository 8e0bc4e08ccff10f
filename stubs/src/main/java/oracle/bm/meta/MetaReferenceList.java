// Stand-in for the host IDE: a list of BM references.
package oracle.bm.meta;

import java.util.ArrayList;

public class MetaReferenceList extends ArrayList<MetaReference>
{
}
