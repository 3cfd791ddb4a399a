/*
 * Enumerates roles, each with a code, a description, a default app value and a mask of BagasusApp
 * flags, and indexes them by code through a static map built once when the class loads.
 */
package branoto.com.contract.constants;

import java.util.HashMap;
import java.util.Map;

public enum CarrierRoleEnum {
	ANONYMOUS(1, "Anonymous", 1, BagasusApp.CARRIER_APP | BagasusApp.STORE_APP | BagasusApp.BUYER_APP),
	YC_CARRIER(2, "Normal Carrier", 1, BagasusApp.CARRIER_APP | BagasusApp.STORE_APP | BagasusApp.BUYER_APP),
	OP_CARRIER(4, "OP carrier", 1, BagasusApp.CARRIER_APP | BagasusApp.BUYER_APP), 
	OP_CONTACT(8, "Customer support", 0, 0), 
	STORE_USER(16, "Store user",2, BagasusApp.STORE_APP), 
	/**
	 * Codes from here on use shifts; ADMINISTRATOR, declared last, takes 1 << 5, which is 32, the
	 * slot between STORE_USER at 16 and ECOM_ADMIN at 64.
	 */
	ECOM_ADMIN(1 << 6, "Ecom administrator", 0,0), 
	SYSTEM(1 << 7, "System", 0,0), 
	TEST(1 << 8, "Test", 1, BagasusApp.CARRIER_APP | BagasusApp.STORE_APP | BagasusApp.BUYER_APP),
	ECOM_SERVICE(1 << 9, "eCom service account", 0, 0),
	BAGASUS_CONTACT(1 << 10, "Contact person", 0, 0),
	ECOM_CONTACT(1 << 11, "Contact person", 0, 0),
	STORE_CONTACT(1 << 12, "Contact person", 0, 0),
	WEBSITE_ADMIN(1 << 13, "Website administrator", 0, 0),
	ADMINISTRATOR(1 << 5, "Administrator", 4, BagasusApp.CARRIER_APP | BagasusApp.STORE_APP | BagasusApp.BUYER_APP);

	private int code;
	private String description;
	private int defaultApp;
	private int appMask;
	CarrierRoleEnum(int code, String description, int defaultApp, int appMask) {
		setCode(code);
		setDescription(description);
		setDefaultApp(defaultApp);
		setAppMask(appMask);
	}


	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	/**
	 * Enum constants are created before this map and the static block run, so values() is complete
	 * here; a repeated code would keep only the last constant put.
	 */
	private static final Map<Integer,CarrierRoleEnum> mapping = new HashMap<Integer,CarrierRoleEnum>();
	static {
		for (CarrierRoleEnum c : values()) {
			mapping.put(c.getCode(), c);
		}
	}
	/**
	 * Looks up by exact code, so an unlisted code such as 3, or a combination such as 6, returns
	 * null.
	 */
	public static CarrierRoleEnum get(int role) {
		return mapping.get(role);
	}
}
