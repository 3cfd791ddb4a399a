/*
 * Holds error details: the input as a string, error and sub-error codes, the message shown, an API
 * path, a note and an app type. error and subError start at -1 rather than 0, and typeApp starts
 * at 4. The strings start empty, so a record with nothing set still has no null fields.
 */
package branoto.com.contract.dto;

public class LogErrorUnKnownDTO {
	private String inputDTO = "";
	private int error = -1;
	private int subError = -1;
	private String showMessage = "";
	private String apiPath = "";
	private String note = "";
	private int typeApp = 4;
	public String getInputDTO() {
		return inputDTO;
	}
	public void setInputDTO(String inputDTO) {
		this.inputDTO = inputDTO;
	}
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public int getSubError() {
		return subError;
	}
	public void setSubError(int subError) {
		this.subError = subError;
	}
	public String getShowMessage() {
		return showMessage;
	}
	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}
	public String getApiPath() {
		return apiPath;
	}
	public void setApiPath(String apiPath) {
		this.apiPath = apiPath;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public int getTypeApp() {
		return typeApp;
	}
	public void setTypeApp(int typeApp) {
		this.typeApp = typeApp;
	}	
}
