/*
 * Wraps a list of ObjAvailableBags that starts empty; the setter stores the passed list by
 * reference, so later outside edits show through the getter.
 */
package garlavia.com.branoto.data.carrier;

import java.util.ArrayList;
import java.util.List;

public class ListCachedShortBags
{
    private List<ObjAvailableBags> lstShortBags;

    public ListCachedShortBags() {
        lstShortBags = new ArrayList<>();
    }

    public List<ObjAvailableBags> getLstShortBags()
    {
        return lstShortBags;
    }

    public void setLstShortBags(List<ObjAvailableBags> lstShortBags)
    {
        this.lstShortBags = lstShortBags;
    }
}
