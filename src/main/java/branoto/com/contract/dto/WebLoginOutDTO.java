/*
 * Carries the result of a web login: the ycAppId, the OAuth token, carrier info, web notification
 * settings, a category and several boolean flags. Strings default to empty, flags default to false
 * and the add-order category defaults to the goods constant. The token, carrier info and
 * notification fields stay null unless the full constructor or a setter fills them.
 */
package branoto.com.contract.dto;

import branoto.com.contract.constants.AddOrderCategory;
import branoto.com.contract.dto.oauth.TokenDTO;

public class WebLoginOutDTO {
	private String ycAppId = "";
	private TokenDTO tokenDTO;
	private CarrierInfoDTO infoDTO;
	private WebNotificationDTO webNotification;
	private String category = "";
	private boolean carrierVerify = false;
	private boolean bankRegister = false;
	private boolean showInventory = false;
	/**
	 * Comes from AddOrderCategory, so an instance built with the no-arg constructor reports the
	 * goods category until setDefaultAddOrderCategory is called.
	 */
	private int defaultAddOrderCategory = AddOrderCategory.ADD_ORDER_CATEGORY_GOODS;
	private boolean isStoreZoneSupport = false;
	private boolean isEcom = false;

	public WebLoginOutDTO() {
	}

	/**
	 * Assigns every field straight from the arguments, so passing null for ycAppId or category
	 * replaces the empty-string defaults with null. The last six parameters run boolean, boolean,
	 * boolean, int, boolean, boolean, so swapped flags still compile.
	 */
	public WebLoginOutDTO(String ycAppId, TokenDTO tokenDTO, CarrierInfoDTO infoDTO,
			WebNotificationDTO webNotification, String category, boolean carrierVerify, boolean bankRegister,
			boolean showInventory, int defaultAddOrderCategory, boolean isStoreZoneSupport, boolean isEcom) {
		this.ycAppId = ycAppId;
		this.tokenDTO = tokenDTO;
		this.infoDTO = infoDTO;
		this.webNotification = webNotification;
		this.category = category;
		this.carrierVerify = carrierVerify;
		this.bankRegister = bankRegister;
		this.showInventory = showInventory;
		this.defaultAddOrderCategory = defaultAddOrderCategory;
		this.isStoreZoneSupport = isStoreZoneSupport;
		this.isEcom = isEcom;
	}

	public TokenDTO getTokenDTO() {
		return tokenDTO;
	}

	public void setTokenDTO(TokenDTO tokenDTO) {
		this.tokenDTO = tokenDTO;
	}

	public String getYcAppId() {
		return ycAppId;
	}

	public void setYcAppId(String ycAppId) {
		this.ycAppId = ycAppId;
	}

	public CarrierInfoDTO getInfoDTO() {
		return infoDTO;
	}

	public void setInfoDTO(CarrierInfoDTO infoDTO) {
		this.infoDTO = infoDTO;
	}

	public WebNotificationDTO getWebNotification() {
		return webNotification;
	}

	public void setWebNotification(WebNotificationDTO webNotification) {
		this.webNotification = webNotification;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isCarrierVerify() {
		return carrierVerify;
	}

	public void setCarrierVerify(boolean carrierVerify) {
		this.carrierVerify = carrierVerify;
	}

	public boolean isBankRegister() {
		return bankRegister;
	}

	public void setBankRegister(boolean bankRegister) {
		this.bankRegister = bankRegister;
	}

	public boolean isShowInventory() {
		return showInventory;
	}

	public void setShowInventory(boolean showInventory) {
		this.showInventory = showInventory;
	}

	public int getDefaultAddOrderCategory() {
		return defaultAddOrderCategory;
	}

	public void setDefaultAddOrderCategory(int defaultAddOrderCategory) {
		this.defaultAddOrderCategory = defaultAddOrderCategory;
	}

	/**
	 * The fields isStoreZoneSupport and isEcom get the accessors isStoreZoneSupport and
	 * setStoreZoneSupport, and isEcom and setEcom. Bean-property mappers therefore see
	 * storeZoneSupport and ecom, while field-based serializers keep the is prefix.
	 */
	public boolean isStoreZoneSupport() {
		return isStoreZoneSupport;
	}

	public void setStoreZoneSupport(boolean isStoreZoneSupport) {
		this.isStoreZoneSupport = isStoreZoneSupport;
	}

	public boolean isEcom() {
		return isEcom;
	}

	public void setEcom(boolean isEcom) {
		this.isEcom = isEcom;
	}
}
