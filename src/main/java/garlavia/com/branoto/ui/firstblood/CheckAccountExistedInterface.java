package garlavia.com.branoto.ui.firstblood;

/**
 * Answer of the dialog shown when a Facebook/Google account is not linked yet: type 0 signs up
 * with that account, 1 logs in with it; typeLogin tells which of the two accounts it is.
 */
public interface CheckAccountExistedInterface {
    void callBackOnClick(int type, int typeLogin, String password, String username);
}
