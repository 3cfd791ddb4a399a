/*
 * Carries one queue name, which stays null until setNameQueue is called.
 */
package branoto.com.contract.opcontact;

public class InfoTaskOPDTO {
	private String nameQueue;

	public String getNameQueue() {
		return nameQueue;
	}

	public void setNameQueue(String nameQueue) {
		this.nameQueue = nameQueue;
	}
	
}
