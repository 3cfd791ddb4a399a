/*
 * Callbacks for going back from a fragment and for forcing user login.
 */
package garlavia.com.branoto.base;

public interface YBBaseManageStatusInterface {
	void onClickBackFromFragment();
	void onForceUserLogin();
}
