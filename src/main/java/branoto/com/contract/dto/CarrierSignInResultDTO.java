/*
 * Holds the reply sent back after a carrier signs in: a token, carrier info, current state, a
 * category string and several flags and defaults. toString renders the whole object as JSON
 * through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import branoto.com.contract.constants.AddOrderCategory;
import branoto.com.contract.dto.oauth.TokenDTO;

public class CarrierSignInResultDTO {
	private TokenDTO tokenDTO;
	private CarrierInfoDTO carrierInfo;
	private CurrentStateInfoDTO currentState;
	/**
	 * defaultApp starts at 1 and appMask at 7. The no-arg constructor keeps these values, while
	 * the full constructor overwrites both with its arguments.
	 */
	private int defaultApp = 1;
	private int appMask = 7;
	private String category = "";
	private boolean carrierVerify = false;
	private boolean bankRegister = false;
	private int defaultAddOrderCategory = AddOrderCategory.ADD_ORDER_CATEGORY_GOODS;
	/**
	 * The field is named isStoreZoneSupport, but the accessors are isStoreZoneSupport and
	 * setStoreZoneSupport. The JSON from toString uses the field name, so its key is
	 * isStoreZoneSupport.
	 */
	private boolean isStoreZoneSupport = false;
	
	
	public CarrierSignInResultDTO() {
		super();
	}
	/**
	 * Sets every field through its setter except currentState, which stays null until
	 * setCurrentState is called. A null category argument replaces the empty-string default.
	 */
	public CarrierSignInResultDTO(TokenDTO tokenDTO, CarrierInfoDTO carrierInfo, int defaultApp, int appMask, String category, boolean carrierVerify, boolean bankRegister, int defaultAddOrderCategory, boolean isStoreZoneSupport) {
		super();
		setTokenDTO(tokenDTO);
		setCarrierInfo(carrierInfo);	
		setDefaultApp(defaultApp);
		setAppMask(appMask);
		setCategory(category);
		setCarrierVerify(carrierVerify);
		setBankRegister(bankRegister);
		setDefaultAddOrderCategory(defaultAddOrderCategory);
		setStoreZoneSupport(isStoreZoneSupport);
	}
	public TokenDTO getTokenDTO() {
		return tokenDTO;
	}
	public void setTokenDTO(TokenDTO tokenDTO) {
		this.tokenDTO = tokenDTO;
	}
	public CarrierInfoDTO getCarrierInfo() {
		return carrierInfo;
	}
	public void setCarrierInfo(CarrierInfoDTO carrierInfo) {
		this.carrierInfo = carrierInfo;
	}
	@Override
	public String toString() {
		// Builds a new Gson on each call. With Gson's default settings, null fields such as an
		// unset currentState or tokenDTO are left out of the output.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	public CurrentStateInfoDTO getCurrentState() {
		return currentState;
	}
	public void setCurrentState(CurrentStateInfoDTO currentState) {
		this.currentState = currentState;
	}
	public int getDefaultApp() {
		return defaultApp;
	}
	public void setDefaultApp(int defaultApp) {
		this.defaultApp = defaultApp;
	}
	public int getAppMask() {
		return appMask;
	}
	public void setAppMask(int appMask) {
		this.appMask = appMask;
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
	public int getDefaultAddOrderCategory() {
		return defaultAddOrderCategory;
	}
	public void setDefaultAddOrderCategory(int defaultAddOrderCategory) {
		this.defaultAddOrderCategory = defaultAddOrderCategory;
	}
	public boolean isStoreZoneSupport() {
		return isStoreZoneSupport;
	}
	public void setStoreZoneSupport(boolean isStoreZoneSupport) {
		this.isStoreZoneSupport = isStoreZoneSupport;
	}
	
}
