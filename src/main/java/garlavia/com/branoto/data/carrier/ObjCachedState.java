/*
 * Holds one string, which Gson serializes under the key lastestState as spelled; the constructor
 * and setter replace it, and nothing checks for null.
 */
package garlavia.com.branoto.data.carrier;

import com.google.gson.annotations.SerializedName;

public class ObjCachedState
{
    @SerializedName("lastestState")
    private String lastestState;

    public ObjCachedState(String lastestState)
    {
        this.lastestState = lastestState;
    }

    public String getLastestState()
    {
        return lastestState;
    }

    public void setLastestState(String lastestState)
    {
        this.lastestState = lastestState;
    }
}
