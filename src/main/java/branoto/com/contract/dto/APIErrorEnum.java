/*
 * Catalogs API error outcomes as constants, each with a numeric error code, a sub-code and a
 * user-facing message, and maps a code pair back to its constant. The static block puts every
 * constant into a two-level map keyed first by code and then by sub-code. get(int, int) reads that
 * map, get(int) assumes sub-code 0, and getErrorMessage turns a pair into text, with a fixed
 * fallback when the pair is unknown. Several constants share one code and differ only by sub-code,
 * as in the 18 and 300 groups, so callers must pass both numbers to reach them.
 */
package branoto.com.contract.dto;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public enum APIErrorEnum {
	// auth
	AUTHORIZATION_HEADER_EMPTY(101, 0, "Missed authentication header."),
	// invalid data
	INVALID_DATA_UNKNOW(18, 0, "Invalid data (unknown). Please check data again"),
	INVALID_DATA_STORE_NOT_EXIST_WITH_ACCOUNT(18, 8, "There is no carrier configurated for this store"),
	INVALID_DATA_ZONES_NOT_EXIST_INCITY(18, 7, "There is no zone configurated for this city"),
	INVALID_DATA_CARRIER_NOT_EXIST(18, 6, "This carrier is not existing"),
	INVALID_DATA_CARRIER_ALREADY_EXIST(18, 9, "This carrier has already been existing"),
	INVALID_DATA_STORE_NOT_EXIST(18, 5, "Without store setting. Please set up your store"),
	INVALID_DATA_ECOM_NOT_EXIST(18, 1, "This eCom is not existing"),
	INVALID_DATA_PROMOTION_CODE_NOT_EXIST(18, 4, "This promotion code is not existing"),
	INVALID_DATA_CATEGORY_NOT_EXIST(18, 2, "This category is not existing"),
	INVALID_DATA_ACCOUNT_NOT_EXIST(18, 3, "This account is not exist"),
	INVALID_DATA_PROMOTION_ACCOUNT_TYPE_NOT_SUPPORT(18, 13, "This account type is not supported"),
	INVALID_DATA_PROMOTION_ACTION_NOT_SUPPORT(18, 10, "This action is not supported"),
	INVALID_DATA_PROMOTION_CRITERIA_NOT_SUPPORT(18, 11, "This criteria is not supported"),
	INVALID_DATA_PROMOTION_COUNTER_NAME_NOT_SUPPORT(18, 12, "This counter name type is not supported"),
	INVALID_DATA_NAME_WRONG(18, 14, "Name is empty"),
	INVALID_DATA_PHONE_WRONG(18, 15, "Wrong name was input"),
	INVALID_DATA_EMAIL_WRONG(18, 16, "Wrong email was input"),
	INVALID_DATA_BANK_ACCOUNT_WRONG(18, 17, "Wrong bank account was input"),
	INVALID_DATA_COUNTRY_WRONG(18, 18, "Wrong country was input"),
	INVALID_DATA_CATEGORY_WRONG(18, 19, "Wrong category was input"),
	INVALID_DATA_WEBSITE_WRONG(18, 20, "Wrong website was input"),
	INVALID_DATA_PERCENTAGE_TIME_READY_WRONG(18, 21, "Wrong percentage time ready was input"),
	INVALID_DATA_CONTRACT_NO_WRONG(18, 22, "Wrong contact no was input"),
	INVALID_DATA_MIN_TIME_READY_WRONG(18, 23, "Wrong minimum time ready was input"),
	INVALID_DATA_DISCOUNT_FACTOR_WRONG(18, 24, "Wrong discount factor was input"),
	INVALID_DATA_ECOM_WRONG(18, 25, "Wrong eCom was input"),
	INVALID_DATA_ADDRESS_WRONG(18, 26, "Wrong address was input"),
	INVALID_DATA_ID_WRONG(18, 27, "Wrong Id was input"),
	INVALID_DATA_SERVICE_TYPE_WRONG(18, 29, "Wrong service type was input"),
	INVALID_DATA_ECOM_NUMBER_WRONG(18, 30, "Wrong order number was input"),
	INVALID_DATA_STORE_WRONG(18, 31, "Wrong store was input"),
	INVALID_DATA_BUYER_NAME_WRONG(18, 32, "Wrong buyer name was input"),
	
	INVALID_DATA_URL_ALREADY_REGISTERED(18, 33, "Some url was registered"),
	INVALID_DATA_ECOM_CONFIGURATION_WRONG(18, 28, "Wrong Id was input"),
	// service
	CARRIER_ACCOUNT_NAME_EXIST(24, 0, "This account name is exsting"),
	CARRIER_PHONE_EXIST(35, 0, "This phone was already registered"),
	ORDER_EXISTS(50, 0, "Order with the same number already pushed in our system"),
	ID_ALREADY_EXISTS(33, 0, "This Id has already been existing"),
	ZONE_NOT_SUPPORTED(13, 0, "This zone will be supported in near future."),
	COD_NOT_SUPPORTED(14, 0, "COD will be supported in near future."),
	/**
	 * Shares the pair (13, 0) with ZONE_NOT_SUPPORTED, which is declared earlier. The static block
	 * keeps the earlier constant for a repeated pair, so get(13, 0) returns ZONE_NOT_SUPPORTED and
	 * never this constant.
	 */
	PRICE_NOT_SUPPORTED(13, 0, "This price will be supported in near future."),
	WEIGHT_NOT_SUPPORTED(16, 0, "This weight will be supported in near future."),
	VOLUME_NOT_SUPPORTED(15, 0, "This volume will be supported in near future."),
	NOT_ENOUGH_MONEY(60, 0, "Your wallet has not enough money for this transaction. Please top up"),
	INTERNAL_ERROR(39, 0, "Internal Server Error. Please contact administrator."),
	// beam
	BEAMED_BY_OTHER(300, 1, "Object was beamed by other"),
	BEAM_EVENT_EXPIRED(300, 2, "Time for this event is expired"),
	BEAM_OUT_OF_QUOTE(300, 3, "No object for this event remain"),
	BEAM_EVENT_END(300, 4, "This event was stopped by owner"),
	BEAM_WRONG_OBJECT(300, 5, "Invalid object"),
	BEAM_WRONG_EVENT(300, 6, "Invalid event"),
	BEAM_WRONG_STORE(300, 7, "Invalid target store for this event"),
	BEAM_WRONG_OWNER(300, 8, "You are not owner of this object"),
	BEAM_ALREADY_USE(300, 9, "This object was used"),
	BEAM_WRONG_STORE_CODE(300, 10, "Invalid store code");

	private static final Logger logger = Logger.getLogger(APIErrorEnum.class.getName());
	/**
	 * The outer key is the error code and the inner key is the sub-code. The static block fills it
	 * once, and afterwards get(int, int) only reads it.
	 */
	private static final Map<Integer, Map<Integer, APIErrorEnum>> mapping = new HashMap<Integer, Map<Integer, APIErrorEnum>>();
	private int error;
	private int subCode;
	private String message = "";

	static {
		// Enum constants are built before this block runs, so values() is complete here. If two
		// constants share a pair, the earlier one is kept in the map.
		for (APIErrorEnum e : APIErrorEnum.values()) {
			if (!mapping.containsKey(e.getError())) {
				mapping.put(e.getError(), new HashMap<Integer, APIErrorEnum>());
			}
			if (!mapping.get(e.getError()).containsKey(e.getSubCode())) {
				mapping.get(e.getError()).put(e.getSubCode(), e);
			}
		}
	}

	/**
	 * Runs once for each constant while the enum class initializes, before the static block. That
	 * order is why the block can read getError and getSubCode for every constant.
	 */
	APIErrorEnum(int error, int subCode, String message) {
		this.setError(error);
		this.setSubCode(subCode);
		this.setMessage(message);
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public int getSubCode() {
		return subCode;
	}

	public void setSubCode(int subCode) {
		this.subCode = subCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the constant registered for the exact pair. If either the code or its sub-code is
	 * absent, it logs a warning and returns null. For example, get(18, 6) gives
	 * INVALID_DATA_CARRIER_NOT_EXIST, while get(18, 99) gives null.
	 */
	public static APIErrorEnum get(int error, int subCode) {
		APIErrorEnum apiee;
		if (mapping.containsKey(error) && mapping.get(error).containsKey(subCode))
			apiee = mapping.get(error).get(subCode);
		else {
			logger.warning("Get wrong error code" + error + ", sub code: " + subCode);
			apiee = null;
		}
		return apiee;
	}

	/**
	 * Shorthand for sub-code 0, so get(39) resolves to INTERNAL_ERROR and get(58) returns null
	 * after a warning.
	 */
	public static APIErrorEnum get(int error) {
		return get(error, 0);
	}

	/**
	 * Never returns null: an unknown pair yields the fixed internal-error text, after get has
	 * logged its warning.
	 */
	public static String getErrorMessage(int error, int subCode) {
		APIErrorEnum subError = APIErrorEnum.get(error, subCode);
		return (subError != null ? subError.getMessage() : "Internal Server Error. Please contact administrator");
	}

}
