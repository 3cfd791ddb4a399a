/*
 * Standalone payload of a code, an ecom number and a push flag. Unlike its sibling notifications,
 * it does not extend NotificationBasic.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

public class N_SCHEDULE_INTO_CUSTOMER_BAGGING {
    private int code;
    private String ecomNumber;
    private boolean statusPush;
    
	public N_SCHEDULE_INTO_CUSTOMER_BAGGING() {}

	public N_SCHEDULE_INTO_CUSTOMER_BAGGING(int code, String ecomNumber,
			boolean statusPush) {
		super();
		this.code = code;
		this.ecomNumber = ecomNumber;
		this.statusPush = statusPush;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getEcomNumber() {
		return ecomNumber;
	}

	public void setEcomNumber(String ecomNumber) {
		this.ecomNumber = ecomNumber;
	}

	public boolean isStatusPush() {
		return statusPush;
	}

	public void setStatusPush(boolean statusPush) {
		this.statusPush = statusPush;
	}

	/**
	 * Builds a new Gson on each call. With code 3, ecomNumber "E1" and statusPush true, the result
	 * is {"code":3,"ecomNumber":"E1","statusPush":true}, and Gson's defaults drop a null
	 * ecomNumber.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
   
    
}
