/*
 * Pairs a store id and nick for an unshare request.
 */
package branoto.com.contract.dto.retailer;

public class UnShareStoreDTO {
	private String storeId;
	private String nick;
	
	public UnShareStoreDTO() {
		storeId = "";
		nick = "";
	}
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	/**
	 * True only when both are non-empty, e.g. storeId "s1" with nick "" gives false; a null field
	 * throws NullPointerException.
	 */
	public boolean checkInvalid() {
		return !(this.getStoreId().isEmpty() || this.getNick().isEmpty());
	}
}
