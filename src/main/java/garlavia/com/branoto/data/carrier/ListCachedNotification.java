/*
 * Wraps a list of ObjNotifications that starts as an empty ArrayList, so the getter returns a
 * non-null list until the setter is given null.
 */
package garlavia.com.branoto.data.carrier;

import java.util.ArrayList;
import java.util.List;

public class ListCachedNotification
{
    private List<ObjNotifications> lstNotifications;

    public ListCachedNotification() {
        lstNotifications = new ArrayList<>();
    }

    public List<ObjNotifications> getLstNotifications()
    {
        return lstNotifications;
    }

    public void setLstNotifications(List<ObjNotifications> lstNotifications)
    {
        this.lstNotifications = lstNotifications;
    }
}
