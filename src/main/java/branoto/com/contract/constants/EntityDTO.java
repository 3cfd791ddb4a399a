/*
 * Integer codes for entity kinds, each defined as BANK_ENTITY plus an offset, so every code equals
 * its offset because BANK_ENTITY is 0.
 */
package branoto.com.contract.constants;

public class EntityDTO {
	/**
	 * BANK_ENTITY is the base of every offset below, so changing its value shifts all the codes
	 * together.
	 */
	public static final int	BANK_ENTITY						= 0;
	public static final int	CATEGORY_ENTITY					= BANK_ENTITY + 1;
	public static final int	CITY_ENTITY						= BANK_ENTITY + 2;
	public static final int	COUNTRY_ENTITY					= BANK_ENTITY + 3;
	public static final int	COUNTRYLEVEL_ENTITY				= BANK_ENTITY + 4;
	public static final int	COUNTRYRATINGSTAR_ENTITY		= BANK_ENTITY + 5;
	public static final int	ECOM_ENTITY						= BANK_ENTITY + 6;
	public static final int	LANGUAGE_ENTITY					= BANK_ENTITY + 7;
	public static final int	PAYGATE_ENTITY					= BANK_ENTITY + 8;
	public static final int	SERVICETYPE_ENTITY				= BANK_ENTITY + 9;
	public static final int	STARTUPAPP_ENTITY				= BANK_ENTITY + 10;
	public static final int STORE_ENTITY					= BANK_ENTITY + 11;
	public static final int	SYSTEMCONFIG_ENTITY				= BANK_ENTITY + 12;
	public static final int	TEMPLATE_ENTITY					= BANK_ENTITY + 13;
	public static final int	VIRTUALACCOUNT_ENTITY			= BANK_ENTITY + 14;
	public static final int	VIRTUALACCOUNTTRANSACTION_ENTITY= BANK_ENTITY + 15;
	public static final int	ZONE_ENTITY						= BANK_ENTITY + 16;
	/**
	 * Carrier entities start at offset 17, directly after ZONE_ENTITY at 16.
	 */
	public static final int	CARRIERBASICINFO_ENTITY			= BANK_ENTITY + 17;
	public static final int	CARRIERCOMP_ENTITY				= BANK_ENTITY + 18;
	public static final int	CARRIERCONFIG_ENTITY			= BANK_ENTITY + 19;
	public static final int	CARRIERFB_ENTITY				= BANK_ENTITY + 20;
	public static final int	CARRIERGOOGLE_ENTITY			= BANK_ENTITY + 21;
	public static final int	CARRIERSETTING_ENTITY			= BANK_ENTITY + 22;
	/**
	 * Offset 23 is skipped, so CARRIERSETTING_ENTITY is 22 and CARRIERWAITACTIVATION_ENTITY jumps
	 * to 24.
	 */
	public static final int	CARRIERWAITACTIVATION_ENTITY	= BANK_ENTITY + 24;
	public static final int	CARRIERWALLET_ENTITY			= BANK_ENTITY + 25;
	
	/**
	 * Offsets 26 to 28 are unused, so this group starts at 29.
	 */
	public static final int	ORDERBASICINFO					= BANK_ENTITY + 		29 ; 
	public static final int	ORDERCOMPINFO_ENTITY			= BANK_ENTITY + 		30 ; 
	public static final int	ORDERECOM_ENTITY				= BANK_ENTITY + 		31 ; 

	/**
	 * Offset 32 is not assigned; the sequence resumes at 33 and then runs without gaps up to 43.
	 */
	public static final int	SEARCHABLETRANSACTION_ENTITY	= BANK_ENTITY + 		33 ; 

	public static final int TRANSACTIONBAG_ENTITY	= BANK_ENTITY + 		34 ; 
	
	public static final int TRANSACTION_ENTITY		= BANK_ENTITY + 		35 ;
	
	public static final int ACTIVATION_ENTITY		= BANK_ENTITY + 		36 ;
	
	public static final int CARRIERMAPPINGYCAPP_ENTITY	= BANK_ENTITY + 37;
	
	public static final int OPCONTACHISTORY_ENTITY		= BANK_ENTITY + 38;
	
	public static final int TASKOPCONTACT_ENTITY		= BANK_ENTITY + 39;
	
	public static final int USERLOCATION_ENTITY			= BANK_ENTITY + 40;
	
	public static final int USERLOCATIONHISTORY_ENTITY	= BANK_ENTITY + 41;
	
	public static final int YCAPP_ENTITY		= BANK_ENTITY + 42;
	
	/**
	 * NOTIFICATION_ENTITY is the highest code at 43, so the listed codes fall within 0 to 43, with
	 * gaps at 23, 26 to 28 and 32.
	 */
	public static final int NOTIFICATION_ENTITY		= BANK_ENTITY + 43;
}
