/*
 * Represents a notification entry with a fixed id, number and title, plus either a date or a
 * countdown with a payload. The six-argument constructor sorts the payload by runtime type into
 * one of three typed fields and records a matching type code. The four-argument one sets a date
 * and leaves the payload empty.
 */
package garlavia.com.branoto.data.carrier;

public class ObjNotifications
{
    private ObjAvailableBags objAvailableBags;
    private ObjBags objBags;
    private ObjOrderInfo objOrderInfo;

    private final int id;
    private final int number;
    private final String title;
    private String date;

    private Object bag;
    private int type;
    public static final int IS_OBJ_AVAILABLE = 0;
    public static final int IS_OBJ_BAG = 1;
    public static final int IS_OBJ_ORDER = 2;
    private boolean isStartedTime;
    private long timeCountDown;

    public ObjNotifications(int id, int number, String title, long timeCountDown, boolean isStartedTime, Object bag)
    {
        this.id = id;
        this.number = number;
        this.title = title;
        this.timeCountDown = timeCountDown;
        this.isStartedTime = isStartedTime;
        this.bag = bag;

        // Example: an ObjBags payload gives getType() 1 and getObjBags() the same object, while
        // getObjAvailableBags() and getObjOrderInfo() return null.
        returnTypeObj(bag);
    }

    /**
     * Checks ObjAvailableBags, then ObjBags, then ObjOrderInfo, and sets type to the matching
     * constant value 0, 1 or 2. For null or any other class nothing matches, so type keeps its
     * default 0 and all three typed fields stay null.
     */
    private void returnTypeObj(Object obj) {
        if (obj instanceof ObjAvailableBags) {
            this.type = 0;
            objAvailableBags = (ObjAvailableBags) obj;
        }
        else
        if (obj instanceof ObjBags){
            this.type = 1;
            objBags = (ObjBags) obj;
        }
        else
        if (obj instanceof ObjOrderInfo){
            this.type = 2;
            objOrderInfo = (ObjOrderInfo) obj;
        }
    }

    public ObjAvailableBags getObjAvailableBags()
    {
        return objAvailableBags;
    }

    public void setObjAvailableBags(ObjAvailableBags objAvailableBags)
    {
        this.objAvailableBags = objAvailableBags;
    }

    public ObjBags getObjBags()
    {
        return objBags;
    }

    public void setObjBags(ObjBags objBags)
    {
        this.objBags = objBags;
    }

    public ObjOrderInfo getObjOrderInfo()
    {
        return objOrderInfo;
    }

    public void setObjOrderInfo(ObjOrderInfo objOrderInfo)
    {
        this.objOrderInfo = objOrderInfo;
    }

    /**
     * Leaves bag and the typed fields null, type 0, timeCountDown 0 and isStartedTime false.
     */
    public ObjNotifications(int id, int number, String title, String date)
    {
        this.id = id;
        this.number = number;
        this.title = title;
        this.date = date;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public Object getBag()
    {
        return bag;
    }

    /**
     * Replaces only bag; type and the typed fields keep their previous values.
     */
    public void setBag(Object bag)
    {
        this.bag = bag;
    }

    public String getDate()
    {
        return date;
    }

    public boolean isStartedTime()
    {
        return isStartedTime;
    }

    public void setIsStartedTime(boolean isStartedTime)
    {
        this.isStartedTime = isStartedTime;
    }

    public int getId()
    {
        return id;
    }

    public int getNumber()
    {
        return number;
    }

    public String getTitle()
    {
        return title;
    }

    public long getTimeCountDown()
    {
        return timeCountDown;
    }
}
