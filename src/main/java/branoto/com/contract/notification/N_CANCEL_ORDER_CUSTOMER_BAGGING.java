/*
 * Standalone cancel payload with a code, an id, the nickname of whoever cancelled and an ecommerce
 * number. It can be built empty and filled by setters, or built in one call with all four values,
 * and it prints itself as JSON through Gson.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

public class N_CANCEL_ORDER_CUSTOMER_BAGGING {
	private int code;
	private String id;
	private String nickCancel;
	private String ecomNumber;

	/**
	 * The no-argument constructor leaves code at 0 and the three strings null, so Gson omits those
	 * strings until they are set.
	 */
	public N_CANCEL_ORDER_CUSTOMER_BAGGING() {
	}

	/**
	 * Arguments go in field order (code, id, nickCancel, ecomNumber), and the three strings are
	 * easy to swap by mistake.
	 */
	public N_CANCEL_ORDER_CUSTOMER_BAGGING(int code, String id, String nickCancel, String ecomNumber) {
        this.code = code;
        this.id = id;
        this.nickCancel = nickCancel;
        this.ecomNumber = ecomNumber;
    }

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

	public String getNickCancel() {
		return nickCancel;
	}

	public void setNickCancel(String nickCancel) {
		this.nickCancel = nickCancel;
	}

	public String getEcomNumber() {
		return ecomNumber;
	}

	public void setEcomNumber(String ecomNumber) {
		this.ecomNumber = ecomNumber;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
