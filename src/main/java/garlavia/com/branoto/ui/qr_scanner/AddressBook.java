/*
 * Keeps an ordered in-memory list of ContactInfo entries, with index-checked insert, replace and
 * lookup that log and return false or null instead of going past the end.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AddressBook {
    private List<ContactInfo> addresses = new ArrayList<>();

    /**
     * Returns the backing list itself, so changes made through it show up here.
     */
    public List<ContactInfo> getContactInfos() {
        return addresses;
    }

    public void setContactInfos(List<ContactInfo> addresses) {
        this.addresses = addresses;
    }

    public boolean addContactInfo(ContactInfo address) {
        try {
            addresses.add(address);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An index equal to size() is accepted and appends; with 2 entries, i=2 adds at the end while
     * i=3 logs and returns false.
     */
    public boolean addContactInfo(int i, ContactInfo address) {
        //check position
        if (size() >= i) {
            addresses.add(i, address);
            return true;
        }
        Log.e("MYTAG", "cannot setAddress: size is " + size() + ", position = " + i);
        return false;
    }

    /**
     * Unlike insert, i must be strictly below size(), so only an existing slot is replaced.
     */
    public boolean updateContactInfo(int i, ContactInfo address) {
        //check position
        if (size() > i) {
            addresses.set(i, address);
            return true;
        }
        Log.e("MYTAG", "cannot update Address: size is " + size() + ", position = " + i);
        return false;
    }

    public ContactInfo getContactInfo(int i) {
        return size() > i ? addresses.get(i) : null;
    }

    public int size() {
        return addresses.size();
    }

    public boolean isEmpty() {
        return addresses.size() == 0;
    }
}
