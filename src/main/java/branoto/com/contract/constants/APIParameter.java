/*
 * Defines a request parameter name and four module name values as string constants.
 */
package branoto.com.contract.constants;

public class APIParameter {
	public static final String TEST_MODULE = "test";
	public static final String OAUTH_MODULE = "oauth";
	public static final String PAYMENT_MODULE = "payment";
	public static final String COLLECTOR_MODULE = "collector";
	public static final String MODULE_PARAM_NAME = "module";
}
