// Stand-in for the host IDE: a list of BM properties.
package oracle.bm.meta;

import java.util.ArrayList;

public class MetaPropertyList extends ArrayList<MetaProperty>
{
}
