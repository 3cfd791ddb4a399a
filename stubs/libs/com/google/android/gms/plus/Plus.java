// Stand-in for Google Play services' Google+ entry point (Plus.API, SCOPE_PLUS_LOGIN, PeopleApi,
// AccountApi), answering from the account the stand-in GoogleApiClient has signed in (the one the
// system property branoto.google.account names). No Google+ server.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    public static final Api API = new Api("Plus.API");
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class People {
        private People() {
        }

        /** The signed-in person, or null when the client is not connected. */
        public Person getCurrentPerson(GoogleApiClient client) {
            String account = GoogleApiClient.getDefaultAccount();
            if (!client.isConnected() || account == null) {
                return null;
            }
            int at = account.indexOf('@');
            return new Person(account, at > 0 ? account.substring(0, at) : account);
        }
    }

    public static final class Account {
        private Account() {
        }

        public String getAccountName(GoogleApiClient client) {
            return client.isConnected() ? GoogleApiClient.getDefaultAccount() : null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            GoogleApiClient.clearDefaultAccount();
        }
    }
}
