// Stand-in for the Facebook SDK's CallbackManager. The stand-in login finishes without an activity
// (see login.widget.LoginButton), so onActivityResult has nothing to hand on and returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
