/*
 * Carries an API outcome as an error code, a sub-code and a message, and toString serializes it to
 * JSON through Gson. Some constructors take the message directly, while others look it up in
 * APIErrorEnum from the code pair.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

public class APIResponse {
	private int error;
	private int subError;
	private String message = "";

	/**
	 * Leaves error and sub-error at 0 and the message empty.
	 */
	public APIResponse() {
		setError(0);
	}
	public APIResponse(int error, int subCode) {
		this.setError(error);
		this.setSubError(subCode);
		// An unknown pair still gets a message: the fallback text that getErrorMessage returns.
		this.setMessage(APIErrorEnum.getErrorMessage(error, subCode));
	}

	
	public APIResponse(int errorCode, int subCode, String errorMess) {
		this.setError(errorCode);
		this.setSubError(subCode);
		this.setMessage(errorMess);		
	}
	
	/**
	 * Sub-error stays 0 here because only the code and message are set.
	 */
	public APIResponse(int errorCode, String errorMess) {
		this.setError(errorCode);
		this.setMessage(errorMess);
	}

	public APIResponse(String message) {
		this.setError(0);
		this.setMessage(message);
	}

	public APIResponse(int error) {
		this(error, 0);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public int getSubError() {
		return subError;
	}

	public void setSubError(int subError) {
		this.subError = subError;
	}

}
