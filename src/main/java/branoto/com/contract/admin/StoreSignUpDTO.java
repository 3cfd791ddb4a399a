package branoto.com.contract.admin;

/**
 * Sign-up data of a store. checkValidData returns 0 or the code of the first field that fails,
 * with the codes EcomSignUpDTO uses for the same fields.
 */
public class StoreSignUpDTO {

	private String name = "";
	private String category = "";

	/**
	 * @return 0 when valid, otherwise the error code of the first invalid field
	 */
	public int checkValidData() {
		int errorCode;
		if (getName()==null || getName().isEmpty()) {
			errorCode = 14;
		} else if (getCategory()==null || getCategory().isEmpty()) {
			errorCode = 19;
		} else {
			errorCode = 0;
		}
		return errorCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
