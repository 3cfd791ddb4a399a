/*
 * Cancel payload for a schedule, with the same four fields and constructors as
 * N_CANCEL_ORDER_CUSTOMER_BAGGING. The two classes are separate types, so a change to one is not
 * seen by the other.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

public class N_CANCEL_ORDER_SCHEDULE {
	private int code;
	private String id;
	private String nickCancel;
	private String ecomNumber;

	/**
	 * An empty instance has code 0 and null strings, and Gson omits null strings when serializing.
	 */
	public N_CANCEL_ORDER_SCHEDULE() {
	}

	/**
	 * Argument order matches the field order: code, id, nickCancel, ecomNumber.
	 */
	public N_CANCEL_ORDER_SCHEDULE(int code, String id, String nickCancel, String ecomNumber) {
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
