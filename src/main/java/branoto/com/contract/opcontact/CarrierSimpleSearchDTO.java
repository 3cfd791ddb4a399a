/*
 * Adds a role filter to SimpleSearchDTO, and role stays at ROLE_NOT_USED, which is -1, until a
 * caller sets it.
 */
package branoto.com.contract.opcontact;

public class CarrierSimpleSearchDTO extends SimpleSearchDTO {
    public static int ROLE_NOT_USED = -1;
    private int role = ROLE_NOT_USED;
    
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}    
}
