/*
 * Holds the reply to a web sign-in: a token, carrier info, a ycAppId, a web notification, and the
 * same category, verify, bank and store-zone flags as the other sign-in result. toString renders
 * it as JSON through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import branoto.com.contract.dto.oauth.TokenDTO;

public class CarrierSignInWebResultDTO {
	private TokenDTO tokenDTO;
	/**
	 * Filled from the constructor's carrierInfo argument, but in the JSON from toString its key is
	 * infoDTO, not carrierInfo.
	 */
	private CarrierInfoDTO infoDTO;
	private String ycAppId = "";
	private WebNotificationDTO webNotification;
	private String category = "";
	private boolean carrierVerify = false;
	private boolean bankRegister = false;
	private boolean isStoreZoneSupport = false;
	
	/**
	 * The only constructor, so every instance must be given all eight values. Each value goes
	 * through its setter, and a null ycAppId or category replaces the empty-string default.
	 */
	public CarrierSignInWebResultDTO(TokenDTO tokenDTO, CarrierInfoDTO carrierInfo, String ycAppId, WebNotificationDTO webNotification, String category, boolean carrierVerify, boolean bankRegister, boolean isStoreZoneSupport) {
		super();
		setTokenDTO(tokenDTO);
		setInfoDTO(carrierInfo);
		setYcAppId(ycAppId);
		setWebNotification(webNotification);
		setCategory(category);
		setCarrierVerify(carrierVerify);
		setBankRegister(bankRegister);
		setStoreZoneSupport(isStoreZoneSupport);
	}
	public String getYcAppId() {
		return ycAppId;
	}
	public void setYcAppId(String ycAppId) {
		this.ycAppId = ycAppId;
	}
	public WebNotificationDTO getWebNotification() {
		return webNotification;
	}
	public void setWebNotification(WebNotificationDTO webNotification) {
		this.webNotification = webNotification;
	}
	public TokenDTO getTokenDTO() {
		return tokenDTO;
	}
	public void setTokenDTO(TokenDTO tokenDTO) {
		this.tokenDTO = tokenDTO;
	}
	public CarrierInfoDTO getInfoDTO() {
		return infoDTO;
	}
	public void setInfoDTO(CarrierInfoDTO infoDTO) {
		this.infoDTO = infoDTO;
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
	public boolean isStoreZoneSupport() {
		return isStoreZoneSupport;
	}
	public void setStoreZoneSupport(boolean isStoreZoneSupport) {
		this.isStoreZoneSupport = isStoreZoneSupport;
	}
	@Override
	public String toString() {
		// Builds a new Gson on each call. With Gson's default settings, null fields such as an
		// unset webNotification are omitted from the output.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
