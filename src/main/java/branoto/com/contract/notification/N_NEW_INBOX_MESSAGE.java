/*
 * Standalone payload that wraps a NewInboxMessage with a numeric code, built empty or from both
 * values, and serialized with Gson.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.inbox.dto.NewInboxMessage;

public class N_NEW_INBOX_MESSAGE {
	private int code;
	/**
	 * Kept by reference, and Gson serializes it as a nested JSON object, or leaves it out when it
	 * is null.
	 */
	private NewInboxMessage newInbox;
	
	public N_NEW_INBOX_MESSAGE() {
	}

	
	public N_NEW_INBOX_MESSAGE(int code, NewInboxMessage newInbox) {
        this.code = code;
        this.newInbox = newInbox;
    }


    public int getCode() {
		return code;
	}


	public void setCode(int code) {
		this.code = code;
	}


	public NewInboxMessage getNewInbox() {
		return newInbox;
	}


	public void setNewInbox(NewInboxMessage newInbox) {
		this.newInbox = newInbox;
	}


	@Override
	public String toString() {
		Gson gson = new Gson();
		return  gson.toJson(this);
	}

}
