package branoto.com.contract.constants;

/**
 * Numeric result codes. Declaration order does not follow numeric order. The numbers 22, 23, 28,
 * 32, 34, 87 to 98 and 107 are unassigned here.
 */
public class OrderErrorMessage {
	public static final	int	OK									=   0;
	public static final	int	E_WRONG_ISSUER						=   1;// for all transaction	
	
	public static final	int	E_WRONG_TRANSACTION_ID				=   2;
	public static final int E_WRONG_TRANSACTION_BAG_ID			=   3;			// if Transaction bag Id is wrong
	public static final	int	E_WRONG_STATE						=   4;	        // Trying to use PULL when the transaction already PULLED (checked)
	public static final	int	E_WRONG_SIGNAL_CODE					=   5;		    // for all Transaction, for Pay function	
	public static final	int	E_ILLEGAL_MASK						=   6;		    // for all Transaction	
	public static final	int	E_WRONG_ORDER_ID					=   7;	        // use Order_id to manipulate order when it is not exist
	public static final	int	E_WRONG_COUNTRY						=   8;		    // for all Transaction, for Pay and accept function
	public static final	int	E_PREVIOUS_SIGNAL_MISSING			=   10;	        // Previous signal are missing, Ex: Delivery without pick up
	/**
	 * Value 9 is declared after 10; only the numbers carry meaning.
	 */
	public static final int E_ALREADY_DELIVERING				=   9;          // Late Accept for already accepted request
	public static final	int	E_DELAY_TIME_ZERO					=   11;         // delay value == 0
	public static final	int	E_WRONG_BUYER_CODE					=   12;         // For PUSH, the buyer activation code is wrong or do not exist
	public static final int E_ZONE_NOT_SUPPORTED				=   13;
	public static final int E_COD_NOT_SUPPORTED					=   14;
	public static final int E_VOLUME_NOT_SUPPORTED				=   15;
	public static final int E_WEIGHT_NOT_SUPPORTED				=   16;
	public static final int E_PRICE_NOT_SUPPORTED               = 	17;
	public static final int E_INVALID_DATA				        =	18;       // Any DTO submit from outside has been checked to be valid if the inconsistence can happen happen instead.
	public static final int E_ALREADY_ACCEPTED_ONCE             =	19;      // Allow Carrier to accept/reject order only ONCE !
	public static final int E_WAITING_TIME_NOT_ENOUGH           =	20;
	public static final int E_WRONG_CARRIER_CODE                =	21;
	public static final int E_CARRIER_ACCOUNT_NAME_EXIST        = 	24;  	   // when save name of account carrier	
	public static final int E_WRONG_CODE_ACTIVATION             = 	25;	   // when submit wrong activation code while user do registration	
	public static final int E_WRONG_QUERY			              = 	26;	       // for all function use to get carrier, order not vaild querry (only one has value)
	public static final int E_NO_ORDERS_FOUND_FOR_BUYER=27;
	public static final int E_FEEDBACK_ALREADY_GIVEN = 29;
	public static final int E_SERVER_NOT_ALREADY = 30;
	public static final int E_LOGIN_WRONG_ACCOUNT				= 31;
	public static final int E_ID_ALREADY_EXISTS					= 33;
	public static final int E_CARRIER_PHONE_EXIST				= 35;
	public static final int E_CARRIER_IS_SUSPEND				= 36;
	public static final int E_CARRIER_IS_ACTIVATE				= 37;
	public static final int E_WRONG_ROLE = 38;
	public static final int E_INTERNAL = 39; // for all function 
	public static final int E_WILL_SUPPORT_FUTURE				= 40;		
	public static final int E_NEW_SIGN_UP_OR_LOGIN				= 41;
	public static final int E_CARRIER_IS_EXIST_FACEBOOK			= 42;
	public static final int E_CARRIER_IS_EXIST_GOOGLE			= 43;
	public static final int E_OVERWRITTEN_FB_G					= 44;
	public static final int E_REVOKED							= 45;
	public static final int E_WRONG_WALLET_PIN					= 46;
	public static final int E_TASK_PULL_QUEUE_IS_EXPIRED		= 47;
	/**
	 * Value 49 is declared before 48; only the numbers carry meaning.
	 */
	public static final int E_ORDER_NOT_ACCEPTED				= 49;
	public static final int E_ACTIVATE_CODE_EXPIRED				= 48;
	public static final int E_ORDER_EXISTS 					    = 50;
	public static final int E_RATING_TOO_LOW					= 51;
	public static final int E_PAYMENT_IS_LOCKED					= 52;
	public static final int E_PAYMENT_LESS_THEN_MIN_AMOUNT		= 53;
	public static final int E_PAYMENT_AMOUNT_ILLEGAL			= 54;
	public static final int E_PAYMENT_FOUND_MULTIPLE_AGENT		= 55;
	public static final int E_PAYMENT_MORE_THEN_MAX_AMOUNT		= 56;
	public static final int E_PAYMENT_MAX_TIME_A_DAY			= 57;
	public static final int E_PAYMENT_MAX_AMOUNT_A_DAY			= 58;
	public static final int E_RATAILER_ID_EXIST_STORE			= 59;
	public static final int E_NOT_ENOUGHT_MONEY					= 60;
	public static final int E_CARRIER_RECEIVER_NOT_ONLINE		= 61;
	public static final int E_CARRIER_RETAILER_NOT_IS_MASTER	= 62;
	public static final int E_STORE_NOT_OF_RETAILER				= 63;
	public static final int E_NOT_CARRIER_PUSH_ORDER			= 64;
	public static final int E_ORDER_IS_CUSTOMER_BAGGING			= 65;
	public static final int	E_PAYMENT_RETURN_MORE_THEN_PAY		= 66;
	public static final int E_WRONG_TRANSPORT_TYPE				= 67;
	public static final int E_HAVE_ORDER_WORKING_IN_ORDER_ECOM	= 68;
	public static final int E_CONTAIN_SPECAL_CHARACTER			= 69;
	public static final int E_STORE_SETTING_NOT_RIGHT			= 70;
	public static final int E_NOT_VERIFIED						= 71;
	public static final int E_WRONG_CODE_VERIFY					= 72;
	public static final int E_CARRIER_IS_VERIFY					= 73;
	public static final int E_COUPON_IS_USED					= 74;
	public static final int E_COUPON_INVALID_DATE				= 75;
	public static final int E_NEW_PHONE_IS_THIS_CARRIER_PHONE	= 76;
	public static final int E_WRONG_STORE_CODE					= 77;
	public static final int E_REFUND_NOT_ALLOWED				= 78;
	public static final int E_WRONG_UPDATE_ID					= 79;
	public static final int E_NOT_ENOUGH_TIME					= 80;
	public static final int E_WRONG_PASSWORD					= 81;
	public static final int E_PAY_CARRIER_NOT_ALLOWED			= 82;
	public static final int E_ORDER_ALREADY_PUSHED				= 83;
	public static final int E_UPDATE_WARNING					= 84;
	public static final int E_UPDATE_IN_CURRENT_EVENT			= 85;
	
	public static final int	E_WRONG_DELIVERY_TYPE				= 86;
	
	/**
	 * Stands alone between the general block, which ends at 86, and the authorization range
	 * starting at 100.
	 */
	public static final int E_MULTIPLE_USER_ACCESS 				= 99; 
	
	/**
	 * Codes 100 to 112 form the range tested by isAuthorizationError. A new authorization code
	 * must fall inside it, or E_AUTHORIZATION_END must be raised to match.
	 */
	public static final int E_AUTHORIZATION						= 100;
	public static final int	E_AUTHORIZATION_HEADER_EMPTY		= 101;
	public static final int	E_AUTHORIZATION_HEADER_INVALID		= 102;
	public static final int	E_AUTHORIZATION_TOKEN_EMPTY			= 103;
	public static final int	E_AUTHORIZATION_TOKEN_INVALID		= 104;
	public static final int	E_AUTHORIZATION_TOKEN_EXPIRED		= 105;
	public static final int	E_AUTHORIZATION_TOKEN_REVOKED		= 106;
	/**
	 * 107 is unassigned but still lies inside the authorization range.
	 */
	public static final int	E_AUTHORIZATION_YCAPPID_EMPTY		= 108;
	public static final int	E_AUTHORIZATION_YCAPPID_INVALID		= 109;
	public static final int	E_AUTHORIZATION_SCOPE_INVALID		= 110;
	public static final int	E_AUTHORIZATION_REFRESH_REVOKED		= 111;
	public static final int	E_AUTHORIZATION_REFRESH_INVALID		= 112;
	/**
	 * Shares its value with E_AUTHORIZATION_REFRESH_INVALID; it marks the inclusive upper bound,
	 * not a separate error.
	 */
	public static final int	E_AUTHORIZATION_END					= 112;

	
	/**
	 * Outside the authorization range, so isAuthorizationError returns false for it.
	 */
	public static final int E_BEAM								= 300;
	
	/**
	 * Inclusive at both ends: 100 and 112 give true, while 99 and 113 give false.
	 */
	public static final boolean isAuthorizationError(final int errorCode) 
	{
		return errorCode >= OrderErrorMessage.E_AUTHORIZATION 
				&& errorCode <= OrderErrorMessage.E_AUTHORIZATION_END;
	}
}
