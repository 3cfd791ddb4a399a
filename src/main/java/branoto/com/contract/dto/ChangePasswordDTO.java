/*
 * Holds a new and an old password, and both start null. The one-argument constructor sets only the
 * new password, so oldPassowrd stays null until it is set separately.
 */
package branoto.com.contract.dto;

public class ChangePasswordDTO {
	private String newPassowrd;
	private String oldPassowrd;
	
	public ChangePasswordDTO() {}
	public ChangePasswordDTO(String password) {
		setNewPassowrd(password);		
	}
	public String getNewPassowrd() {
		return newPassowrd;
	}
	public void setNewPassowrd(String newPassowrd) {
		this.newPassowrd = newPassowrd;
	}
	public String getOldPassowrd() {
		return oldPassowrd;
	}
	public void setOldPassowrd(String oldPassowrd) {
		this.oldPassowrd = oldPassowrd;
	}
	
	
}
