/*
 * Holds the SMS send error codes as public static strings, grouped under one nested class.
 */
package branoto.com.contract.admin;

public class ErrorSMS {
	public static class ERROR_SMS_VNPT {
		public static String INVALID_USERNAME_OR_PASSWORD = "0";
		public static String INVALID_BRANDNAME = "1";
		public static String INVALID_PHONENUMBER = "2";
		public static String BRANDNAME_NOT_DEFINE = "3";
		public static String PARTNER_NOT_DEFINE = "4";
		public static String TEMPLATE_NOT_DEFINE = "5";
		public static String LOGIN_TELCO_SYSTEM_FAIL = "6";
		public static String ERROR_SENDING_SMS_TO_TELCO = "7";
		/**
		 * Values are strings, not ints; 0 to 7 run in sequence while DATABASE_ERROR sits apart at
		 * 100.
		 */
		public static String DATABASE_ERROR = "100";
	}
}
