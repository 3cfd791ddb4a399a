/*
 * Single-bit follow-style flags from 1 to 16, so several styles can be combined in one int and
 * tested with &.
 */
package branoto.com.contract.constants;

public class NotifyFollowStyle {
	public static final int	NOTIFY_FOLLOW_API						= 0x01;
	public static final int	NOTIFY_FOLLOW_NEWS						= 0x01 << 1;
	public static final int NOTIFY_FOLLOW_FAQ						= 0x01 << 2;
	public static final int NOTIFY_FOLLOW_APP_STORE					= 0x01 << 3;
	public static final int NOTIFY_FOLLOW_TRACKING_ORDER			= 0x01 << 4;
}
