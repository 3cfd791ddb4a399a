/*
 * Standalone payload holding a code and a ShortMultiBag, using the implicit no-argument
 * constructor and setters, with toString giving JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.ShortMultiBag;

public class N_OP_DELIVERY_CONFIRM {
	private int code;
	private ShortMultiBag shortBag;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public ShortMultiBag getShortBag() {
		return shortBag;
	}
	public void setShortBag(ShortMultiBag shortBag) {
		this.shortBag = shortBag;
	}
	
	@Override
	public String toString() {
		// Gson writes shortBag as a nested object, and leaves it out while it is null.
		return new Gson().toJson(this);
	}
}
