/*
 * Pairs a notification token with an expiry duration. The no-arg constructor leaves them null and
 * 0, while the two-argument one fills both through the setters.
 */
package branoto.com.contract.dto;

public class WebNotificationDTO {
	private String token;
	private long expiredDurationSeconds;
	
	public WebNotificationDTO(){}
	
	public WebNotificationDTO(String token, long expiredDurationSeconds){
		setToken(token);
		setExpiredDurationSeconds(expiredDurationSeconds);	
	}

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public long getExpiredDurationSeconds() {
		return expiredDurationSeconds;
	}
	public void setExpiredDurationSeconds(long expiredDurationSeconds) {
		this.expiredDurationSeconds = expiredDurationSeconds;
	}
}
