/*
 * Standalone payload that pairs a code with the numeric id of an inbox message, built empty or
 * from both values, and printed as JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

public class N_INBOX_MESSAGE_READ {
	private int code;
	/**
	 * A long defaulting to 0, so an unset id still serializes as 0.
	 */
	private long idMessage;
	
	public N_INBOX_MESSAGE_READ(){}
	
	
	public N_INBOX_MESSAGE_READ(int code, long idMessage) {
        this.code = code;
        this.idMessage = idMessage;
    }


    public int getCode() {
		return code;
	}


	public void setCode(int code) {
		this.code = code;
	}


	public long getIdMessage() {
		return idMessage;
	}


	public void setIdMessage(long idMessage) {
		this.idMessage = idMessage;
	}


	@Override
	public String toString() {
		Gson gson = new Gson();
		return  gson.toJson(this);
	}

}
