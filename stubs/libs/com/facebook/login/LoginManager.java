// Stand-in for the Facebook SDK's LoginManager. Facebook login is a sign-in service this machine does
// not have: logIn signs in the account that the system property branoto.facebook.account names
// (e.g. -Dbranoto.facebook.account=100004) and makes it the current AccessToken and Profile; nothing
// set: the login is cancelled. logOut clears both.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    public static final String ACCOUNT_PROPERTY = "branoto.facebook.account";

    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Stand-in only (the LoginButton's click): signs in and reports to callback (null: no report). */
    public void logIn(Collection<String> permissions, FacebookCallback<LoginResult> callback) {
        String userId = System.getProperty(ACCOUNT_PROPERTY);
        if (userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken accessToken = new AccessToken("token-" + userId + "-" + System.currentTimeMillis(), userId);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(userId, userId));
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken, new HashSet<String>(permissions)));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
