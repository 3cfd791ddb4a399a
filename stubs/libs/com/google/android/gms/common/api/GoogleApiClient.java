// Stand-in for Google Play services' GoogleApiClient, for the Google+ sign-in the app does. There is
// no Google server: the signed-in account of this machine is the one the system property
// branoto.google.account names (e.g. -Dbranoto.google.account=someone@example.com), once it has been
// chosen through ConnectionResult.startResolutionForResult. connect() calls onConnected when an
// account is chosen, else onConnectionFailed with SIGN_IN_REQUIRED; nothing set: sign-in fails.
// Calls are synchronous; isConnecting() is always false.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
    public static final String ACCOUNT_PROPERTY = "branoto.google.account";

    /** The account chosen on this machine (the device's default account), or null. */
    private static String defaultAccount;

    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        this.connectionCallbacks = builder.connectionCallbacks;
        this.failedListeners = builder.failedListeners;
    }

    public void connect() {
        if (defaultAccount != null) {
            connected = true;
            for (ConnectionCallbacks callbacks : connectionCallbacks) {
                callbacks.onConnected(null);
            }
        } else {
            connected = false;
            for (OnConnectionFailedListener listener : failedListeners) {
                listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            }
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    /** Stand-in only: the account chooser; takes the account the system property names. */
    public static boolean chooseAccount() {
        String account = System.getProperty(ACCOUNT_PROPERTY);
        defaultAccount = (account == null || account.isEmpty()) ? null : account;
        return defaultAccount != null;
    }

    /** Stand-in only: the chosen account, or null. */
    public static String getDefaultAccount() {
        return defaultAccount;
    }

    /** Stand-in only: forgets the chosen account. */
    public static void clearDefaultAccount() {
        defaultAccount = null;
    }

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
