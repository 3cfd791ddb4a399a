// Stand-in for Google Play services' Google+ Person: the signed-in account's person. The id is the
// account name and the display name its part before '@'; there is no profile server.
package com.google.android.gms.plus.model.people;

public final class Person {
    private final String id;
    private final String displayName;

    public Person(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
