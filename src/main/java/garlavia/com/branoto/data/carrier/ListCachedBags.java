/*
 * Wraps a list of YBObjBase items that starts empty; the setter replaces it with the given list
 * itself, which may be null.
 */
package garlavia.com.branoto.data.carrier;

import garlavia.com.branoto.base.YBObjBase;

import java.util.ArrayList;
import java.util.List;

public class ListCachedBags
{
    private List<YBObjBase> listBags;

    public ListCachedBags() {
        listBags = new ArrayList<>();
    }

    public List<YBObjBase> getListBags()
    {
        return listBags;
    }

    public void setListBags(List<YBObjBase> listBags)
    {
        this.listBags = listBags;
    }
}
