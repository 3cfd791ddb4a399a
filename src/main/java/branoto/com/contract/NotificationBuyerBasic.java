/*
 * Base type for buyer notifications, holding an int code and an ecomNumber. Subclasses add fields,
 * and toString renders the whole object as JSON.
 */
package branoto.com.contract;

import com.google.gson.Gson;

public class NotificationBuyerBasic {
    public NotificationBuyerBasic() {
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    public String getEcomNumber() {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    private String ecomNumber;

}
