package branoto.com.contract.admin;

/**
 * The no-argument constructor leaves both fields as empty strings. The two-argument constructor
 * stores its arguments as given, null included.
 */
public class ItemCouponResult {
	private String id = "";
	private String seriNumber = "";
	
	public ItemCouponResult () {}
	
	public ItemCouponResult (String id, String seriNumber) {
		this.id = id;
		this.seriNumber = seriNumber;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the seriNumber
	 */
	public String getSeriNumber() {
		return seriNumber;
	}

	/**
	 * @param seriNumber the seriNumber to set
	 */
	public void setSeriNumber(String seriNumber) {
		this.seriNumber = seriNumber;
	}
	
}
