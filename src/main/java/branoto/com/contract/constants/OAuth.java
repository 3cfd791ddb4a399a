/*
 * Header names and token parts for bearer authentication, plus a helper that builds the header
 * value.
 */
package branoto.com.contract.constants;

public class OAuth {
	public static final String	OAUTH_HEADER_NAME		= "Authentication";
	public static final String	YCAPPID_HEADER_NAME		= "YCAppId";
	public static final String	TOKEN_SEPARATOR			= " ";
	public static final String	TOKEN_TYPE_BEARER		= "BEARER";
	
	
	public static String bearerHeader(String accessToken) {
		StringBuilder		bearrer;
		bearrer				= new StringBuilder();
		// Joins the type, a space and the token; a null token yields "BEARER null".
		bearrer.append(TOKEN_TYPE_BEARER).append(TOKEN_SEPARATOR).append(accessToken);
		return bearrer.toString();
	}
}
