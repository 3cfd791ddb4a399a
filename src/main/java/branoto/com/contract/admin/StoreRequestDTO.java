package branoto.com.contract.admin;

public class StoreRequestDTO extends StoreSignUpDTO {
	
	private String id;
	
	private String storeCode;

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
	 * The parent checks run first. Only when they pass is id checked, and a null or empty id gives
	 * 27. storeCode is never checked.
	 */
	@Override
	public int checkValidData() {
		int errorCode = super.checkValidData();
		if (errorCode==0) {
			if (getId()==null || getId().isEmpty()) {
				errorCode = 27;
			} else {
				//No error
				errorCode = 0;
			}
		}
		return errorCode;
	}

	/**
	 * @return the storeCode
	 */
	public String getStoreCode() {
		return storeCode;
	}

	/**
	 * @param storeCode the storeCode to set
	 */
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

}
