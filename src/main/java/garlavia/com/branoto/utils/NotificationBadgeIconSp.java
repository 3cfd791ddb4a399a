package garlavia.com.branoto.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The class support add notification currency number icon on android start page
 */
public class NotificationBadgeIconSp {
    public static void addNofityNumbIcon(Context mActivity, int numbNotify) {
        ShortcutBadger.with(mActivity).count(numbNotify);
    }
    public static void removeNotification(Context mContext){
        ShortcutBadger.with(mContext).remove();
    }
}
