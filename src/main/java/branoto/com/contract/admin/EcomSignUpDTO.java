package branoto.com.contract.admin;

import com.google.gson.Gson;

import java.util.List;

/**
 * Sign-up data for a store, with codes ECOM or HUB in isEcom. checkValidData returns 0 or the code
 * of the first field that fails. toString gives the Gson JSON of this object.
 */
public class EcomSignUpDTO {

	/**
	 * isEcom defaults to ECOM. HUB is the only other value named here.
	 */
	public static int ECOM = 1;
	public static int HUB = 0;
	/**
	 * String fields start as empty strings, but their setters accept null, so checkValidData tests
	 * for both null and empty.
	 */
	private String name = "";
	private String officialName = "";
	private String phone = "";
	private String email = "";
	private String bankAccount = "";
	private String zipCode = "";
	private String addrNr = "";
	private String addrStreet = "";
	private String addrWard = "";
	private String addrDistrict = "";
	private String addrCity = "";
	private String country = "";
	private String category = "";
	private String website = "";
	private String contractNo = "";
	/**
	 * The default of 1.0 is the top of the range 0.8 to 1.0 that checkValidData accepts, so an
	 * untouched object passes that check.
	 */
	private double discountFactor = 1.0d;
	private String customerOfCompanyId;
	private String fullAddress = "";
	private double agencyPercentBasic;
	private String agencyId;
	private int isEcom = ECOM;
	private double lon;
	private double lat;
	/**
	 * intContact and categories stay null until set. checkValidData checks only the single
	 * category string, never this list.
	 */
	private List<String> intContact;
	private long date;
	/**
	 * Its default of 0 falls inside the accepted range of 0 to 0.4.
	 */
	private double percentTimeReady;
	/**
	 * Its default of 0 falls inside the accepted range of 0 to 24.
	 */
	private int minTimeReady;
	private List<String> categories;

	/**
	 * Checks the required fields and ranges in order.
	 * @return 0 when valid, otherwise the error code of the first invalid field
	 */
	public int checkValidData() {
		int errorCode;
		// Checks run in a fixed order and only the first failure is reported. Reordering them
		// changes the code a caller sees when several fields are bad. Name and officialName share
		// code 14. The address parts, zipCode, fullAddress, lat, lon, date and the lists are never
		// checked.
		if (getName()==null || getName().isEmpty()) {
			errorCode = 14;
		} else if (getOfficialName()==null || getOfficialName().isEmpty()) {
			errorCode = 14;
		} else if (getPhone()==null || getPhone().isEmpty()) {
			errorCode = 15;
		} else if (getEmail()==null || getEmail().isEmpty()) {
			errorCode = 16;
		} else if (getBankAccount()==null || getBankAccount().isEmpty()) {
			errorCode = 17;
		} 
		else if (getCountry()==null || getCountry().isEmpty()) {
			errorCode = 18;
		} 
		else if (getCategory()==null || getCategory().isEmpty()) {
			errorCode = 19;
		} 
		else if (getWebsite()==null || getWebsite().isEmpty()) {
			errorCode = 20;
		} 
		else if (getPercentTimeReady() > 0.4 || getPercentTimeReady() < 0) {
			errorCode = 21;
		} 
		else if (getContractNo()==null || getContractNo().isEmpty()) {
			errorCode = 22;
		} 
		else if (getMinTimeReady() > 24 || getMinTimeReady() < 0) {
			errorCode = 23;
		} 
		else if (getDiscountFactor() > 1.0d || getDiscountFactor() < 0.8d) {
			errorCode = 24;
		}
		else {
			errorCode = 0;
		}
		return errorCode;
	}

	@Override
	public String toString() {
		// By default Gson leaves out static fields, so ECOM and HUB are not in the output. It also
		// skips null fields, such as an unset agencyId.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the officialName
	 */
	public String getOfficialName() {
		return officialName;
	}

	/**
	 * @param officialName
	 *            the officialName to set
	 */
	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the bankAccount
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount
	 *            the bankAccount to set
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return the zipCode
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * @param zipCode
	 *            the zipCode to set
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * @return the addrNr
	 */
	public String getAddrNr() {
		return addrNr;
	}

	/**
	 * @param addrNr
	 *            the addrNr to set
	 */
	public void setAddrNr(String addrNr) {
		this.addrNr = addrNr;
	}

	/**
	 * @return the addrStreet
	 */
	public String getAddrStreet() {
		return addrStreet;
	}

	/**
	 * @param addrStreet
	 *            the addrStreet to set
	 */
	public void setAddrStreet(String addrStreet) {
		this.addrStreet = addrStreet;
	}

	/**
	 * @return the addrWard
	 */
	public String getAddrWard() {
		return addrWard;
	}

	/**
	 * @param addrWard
	 *            the addrWard to set
	 */
	public void setAddrWard(String addrWard) {
		this.addrWard = addrWard;
	}

	/**
	 * @return the addrDistrict
	 */
	public String getAddrDistrict() {
		return addrDistrict;
	}

	/**
	 * @param addrDistrict
	 *            the addrDistrict to set
	 */
	public void setAddrDistrict(String addrDistrict) {
		this.addrDistrict = addrDistrict;
	}

	/**
	 * @return the addrCity
	 */
	public String getAddrCity() {
		return addrCity;
	}

	/**
	 * @param addrCity
	 *            the addrCity to set
	 */
	public void setAddrCity(String addrCity) {
		this.addrCity = addrCity;
	}

	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the lon
	 */
	public double getLon() {
		return lon;
	}

	/**
	 * @param lon
	 *            the lon to set
	 */
	public void setLon(double lon) {
		this.lon = lon;
	}

	/**
	 * @return the lat
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * @param lat
	 *            the lat to set
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	/**
	 * @return the intContact
	 */
	public List<String> getIntContact() {
		return intContact;
	}

	/**
	 * @param intContact
	 *            the intContact to set
	 */
	public void setIntContact(List<String> intContact) {
		this.intContact = intContact;
	}

	/**
	 * @return the date
	 */
	public long getDate() {
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * @return the categories
	 */
	public List<String> getCategories() {
		return categories;
	}

	/**
	 * @param categories
	 *            the categories to set
	 */
	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	/**
	 * @return the website
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * @param website
	 *            the website to set
	 */
	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * @return the percentTimeReady
	 */
	public double getPercentTimeReady() {
		return percentTimeReady;
	}

	/**
	 * @param percentTimeReady
	 *            the percentTimeReady to set
	 */
	public void setPercentTimeReady(double percentTimeReady) {
		this.percentTimeReady = percentTimeReady;
	}

	/**
	 * @return the minTimeReady
	 */
	public int getMinTimeReady() {
		return minTimeReady;
	}

	/**
	 * @param minTimeReady the minTimeReady to set
	 */
	public void setMinTimeReady(int minTimeReady) {
		this.minTimeReady = minTimeReady;
	}

	/**
	 * @return the contractNo
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param contractNo the contractNo to set
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * @return the discountFactor
	 */
	public double getDiscountFactor() {
		return discountFactor;
	}

	/**
	 * @param discountFactor the discountFactor to set
	 */
	public void setDiscountFactor(double discountFactor) {
		this.discountFactor = discountFactor;
	}

	/**
	 * @return the customerOfCompanyId
	 */
	public String getCustomerOfCompanyId() {
		return customerOfCompanyId;
	}

	/**
	 * @param customerOfCompanyId the customerOfCompanyId to set
	 */
	public void setCustomerOfCompanyId(String customerOfCompanyId) {
		this.customerOfCompanyId = customerOfCompanyId;
	}

	/**
	 * @return the fullAddress
	 */
	public String getFullAddress() {
		return fullAddress;
	}

	/**
	 * @param fullAddress the fullAddress to set
	 */
	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	/**
	 * @return the agencyPercentBasic
	 */
	public double getAgencyPercentBasic() {
		return agencyPercentBasic;
	}

	/**
	 * @param agencyPercentBasic the agencyPercentBasic to set
	 */
	public void setAgencyPercentBasic(double agencyPercentBasic) {
		this.agencyPercentBasic = agencyPercentBasic;
	}

	/**
	 * @return the agencyId
	 */
	public String getAgencyId() {
		return agencyId;
	}

	/**
	 * @param agencyId the agencyId to set
	 */
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	/**
	 * @return the isEcom
	 */
	public int getIsEcom() {
		return isEcom;
	}

	/**
	 * @param isEcom the isEcom to set
	 */
	public void setIsEcom(int isEcom) {
		this.isEcom = isEcom;
	}

}
