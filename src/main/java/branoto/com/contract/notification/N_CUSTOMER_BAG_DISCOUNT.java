/*
 * Standalone payload that pairs a numeric code with a list of id strings, built empty or from both
 * values, and printed as JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import java.util.List;

public class N_CUSTOMER_BAG_DISCOUNT {
	private int code;
	/**
	 * Stored by reference from the constructor or setter. A null list is left out of Gson's
	 * output, while an empty list prints as [].
	 */
	private List<String> idCancel;
	
	
	public N_CUSTOMER_BAG_DISCOUNT(){}

	public N_CUSTOMER_BAG_DISCOUNT(int code, List<String> idCancel) {
        this.code = code;
        this.idCancel = idCancel;
    }

    public int getCode() {
		return code;
	}


	public void setCode(int code) {
		this.code = code;
	}


	public List<String> getIdCancel() {
		return idCancel;
	}


	public void setIdCancel(List<String> idCancel) {
		this.idCancel = idCancel;
	}	
	
	@Override
	public String toString() {
		Gson gson = new Gson();
		return  gson.toJson(this);
	}

}
