/*
 * Six fixed string identifiers held as constants, so callers share one spelling of each instead of
 * repeating literals.
 */
package branoto.com.contract.inbox.dto;

public class IMID {
	public static final String BAGASUS_OPC_PRIVATE = "OPC_Private";
	public static final String BAGASUS = "Bagasus";
	public static final String BAGASUS_BUYER = "Buyers";
	public static final String BAGASUS_CARRIER = "Carriers";
	public static final String BAGASUS_STORE = "Stores";
	public static final String BAGASUS_OPC = "OPC";
}
