/*
 * Holds four string fields describing a product result. They are filled either all at once by the
 * four-argument constructor or one at a time through setters.
 */
package branoto.com.contract.dto;

public class BEProductResultDTO {
	private String productId;
	private String keyOfImage;
	private String appleId;
	private String referenceName;
	
	/**
	 * Leaves all four fields null until a setter assigns them.
	 */
	public BEProductResultDTO() {
		
	}
	/**
	 * Each argument maps to the field of the same name, in declaration order.
	 */
	public BEProductResultDTO(String productId, String keyOfImage, String appleId, String referenceName) {
		this.productId = productId;
		this.keyOfImage = keyOfImage;
		this.appleId = appleId;
		this.referenceName = referenceName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getKeyOfImage() {
		return keyOfImage;
	}

	public void setKeyOfImage(String keyOfImage) {
		this.keyOfImage = keyOfImage;
	}

	public String getAppleId() {
		return appleId;
	}

	public void setAppleId(String appleId) {
		this.appleId = appleId;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

}
