package branoto.com.contract;

import com.google.gson.Gson;

/**
 * Base of the N_* push messages: the notifier code (see constants.OrderNotifier) and the id of
 * the bag or order it is about. toString gives the JSON that the push carries.
 */
public class NotificationBasic {
    private int code;
    private String id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
