/*
 * Selects which reference data to warm up through a bit mask. Each W_ constant is one bit, callers
 * combine them with | and test them with &, and the type field holds the resulting mask while work
 * holds a separate int.
 */
package branoto.com.contract.dto;

public class WarmUpDTO {
	public static int W_CARRIER = 0x1;
	public static int W_ZONE = 0x2;
	public static int W_SERVICE_TYPE = 0x4;
	public static int W_TEMPLATE = 0x8;
	public static int W_SYSTEM_CONFIG = 0x10;
	public static int W_COUNTRY_LEVEL = 0x20;
	public static int W_COUNTRY_RATING_STAR = 0x40;
	public static int W_LANGUAGE = 0x80;
	public static int W_BANK = 0x100;
	public static int W_CITY_FEE = 0x200;
	public static int W_SYSTEM_CONFIG_BANK_TRANFER = 0x400;
	public static int W_COUNTRY = 0x800;
	public static int W_CITY = 0x1000;
	public static int W_CITI_HTTP_PUSH = 0x2000;
	public static int W_CITI_HTTP_SETTING = 0x4000;
	public static int W_CATEGORY = 0x8000;
	public static int W_COUNTRY_PAYMENT = 0x10000;
	public static int W_APP = 0x40000;
	public static int W_COMPANY = 0x80000;
	public static int W_CLIENTAPP = 0x100000;
	public static int W_PARNER = 0x200000;
	public static int W_CITY_PAYMENT = 0x400000;

	public static int W_BEAM_SERVICE_TYPE = 0x800000;
	public static int W_BE_PRODUCT = 0x1000000;

	/**
	 * Combines all 24 flags declared above, which gives 0x1FDFFFF. Bit 0x20000 belongs to no flag,
	 * so it stays clear. As a static initializer, it captures the flag values at class load.
	 */
	public static int W_ALL = W_ZONE | W_SERVICE_TYPE | W_TEMPLATE | W_SYSTEM_CONFIG | W_COUNTRY_LEVEL
			| W_COUNTRY_RATING_STAR | W_LANGUAGE | W_BANK | W_CARRIER | W_CITY_FEE | W_SYSTEM_CONFIG_BANK_TRANFER
			| W_COUNTRY | W_CITY | W_CITI_HTTP_PUSH | W_CITI_HTTP_SETTING | W_CATEGORY | W_APP | W_COUNTRY_PAYMENT
			| W_COMPANY | W_CLIENTAPP | W_PARNER | W_CITY_PAYMENT | W_BEAM_SERVICE_TYPE | W_BE_PRODUCT;

	private int type;
	private int work;

	/**
	 * Defaults to every flag and leaves work at 0. For example, new WarmUpDTO(W_CARRIER | W_ZONE,
	 * 0) has type 0x3, and (type & W_BANK) is then 0.
	 */
	public WarmUpDTO() {
		this.type = W_ALL;
	}

	public WarmUpDTO(int type, int work) {
		this.type = type;
		this.work = work;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getWork() {
		return work;
	}

	public void setWork(int work) {
		this.work = work;
	}

}
