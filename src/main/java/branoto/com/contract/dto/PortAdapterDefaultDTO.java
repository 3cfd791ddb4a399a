/*
 * Bundles the three endpoint URLs, an app name and a token that an adapter needs to reach a remote
 * port. The URLs start as empty strings, while appName and token stay null unless set. The
 * three-argument constructor fills only the URLs and leaves the token and app name null. The
 * five-argument constructor sets every field through its setter.
 */
package branoto.com.contract.dto;

import branoto.com.contract.dto.oauth.TokenDTO;

public class PortAdapterDefaultDTO {
	private String commonUrl = "";
	private String privateUrl = "";
	private String oAuthUrl = "";
	private String appName;
	private TokenDTO token;
	
	public PortAdapterDefaultDTO() {
	}
	
	public PortAdapterDefaultDTO(String commonUrl, String privateUrl, String oAuthenUrl) {
		this.commonUrl = commonUrl;
		this.privateUrl = privateUrl;
		setoAuthUrl(oAuthenUrl);
	}
	
	public PortAdapterDefaultDTO(String commonUrl, String privateUrl, String oAuthenUrl,  TokenDTO token, String appName) {
		setCommonUrl(commonUrl);
		setPrivateUrl(privateUrl);
		setoAuthUrl(oAuthenUrl);
		setToken(token);
		setAppName(appName);
	}

	public String getCommonUrl() {
		return commonUrl;
	}
	public void setCommonUrl(String commonUrl) {
		this.commonUrl = commonUrl;
	}
	public String getPrivateUrl() {
		return privateUrl;
	}
	public void setPrivateUrl(String privateUrl) {
		this.privateUrl = privateUrl;
	}

	public TokenDTO getToken() {
		return token;
	}

	public void setToken(TokenDTO token) {
		this.token = token;
	}

	public String getoAuthUrl() {
		return oAuthUrl;
	}

	/**
	 * The accessor pair uses a lowercase o after get and set, so bean-based mappers see a property
	 * named oAuthUrl, and the oAuthenUrl argument is stored there.
	 */
	public void setoAuthUrl(String oAuthenUrl) {
		this.oAuthUrl = oAuthenUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
