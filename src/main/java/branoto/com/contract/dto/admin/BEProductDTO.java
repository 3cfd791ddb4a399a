/*
 * Plain mutable holder for one product record on the admin side: each private field has a public
 * getter and setter that read or replace it directly, with no validation, copying or derived
 * values. Object fields start as null and numeric fields as zero until they are set.
 */
package branoto.com.contract.dto.admin;

public class BEProductDTO {
	private String productId;
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	/**
	 * Kept as a double, so prices are binary floating-point values and may not hold decimal
	 * amounts exactly.
	 */
	private double priceFollowUSD;
	
	public double getPriceFollowUSD() {
		return priceFollowUSD;
	}
	public void setPriceFollowUSD(double priceFollowUSD) {
		this.priceFollowUSD = priceFollowUSD;
	}
	private String title;
	
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	private String description;
	
	public String getDescription() {
		return this.description;
	}
	public void setDescription(String desc) {
		this.description = desc;
	}
	
	private String keyOfImage;
	
	public String getKeyOfImage() {
		return this.keyOfImage;
	}
	public void setKeyOfImage(String key) {
		this.keyOfImage = key;
	}
	
	private String referenceName;
	public String getReferenceName() {
		return this.referenceName;
	}
	public void setReferenceName(String name) {
		this.referenceName = name;
	}
	
	/**
	 * Start and end are stored as plain long numbers and are not compared with each other here, so
	 * any ordering between them is left to callers.
	 */
	private long startDate;
	public long getStartDate() {
		return this.startDate;
	}
	public void setStartDate(long date) {
		this.startDate = date;
	}
	
	private long endDate;
	
	public long getEndDate() {
		return this.endDate;
	}
	public void setEndDate(long date) {
		this.endDate = date;
	}
	
	private int typeProduct;
	
	public int getTypeProduct() {
		return this.typeProduct;
	}
	public void setTypeProduct(int type) {
		this.typeProduct = type;
	}
	
	private long amountBe;
	public long getAmountBe() {
		return this.amountBe;
	}
	public void setAmountBe(long amount) {
		this.amountBe = amount;
	}
	
	private String itemId;
	public String getItemId() {
		return this.itemId;
	}
	public void setItemId(String id) {
		this.itemId = id;
	}
	
}
