/*
 * Wraps a single defaultApp int that starts at 1.
 */
package branoto.com.contract.dto;

public class DefaultAppDTO {
	private int defaultApp = 1;

	public int getDefaultApp() {
		return defaultApp;
	}

	public void setDefaultApp(int defaultApp) {
		this.defaultApp = defaultApp;
	}	
}
