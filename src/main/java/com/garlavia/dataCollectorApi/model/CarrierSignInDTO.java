/*
 * Bundles a userName and passWord pair as a JSON body, mapped by @Key to keys with the same names.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierSignInDTO extends GenericJson {

    @Key
    private String passWord;

    @Key
    private String userName;

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierSignInDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public String getUserName() {
        return this.userName;
    }

    public CarrierSignInDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Keys are matched to fields by exact name, so a JSON key spelled "password" or "username"
     * does not fill these fields. It is kept only as an extra key.
     */
    public CarrierSignInDTO set(String fieldName, Object value) {
        return (CarrierSignInDTO) super.set(fieldName, value);
    }

    public CarrierSignInDTO clone() {
        return (CarrierSignInDTO) super.clone();
    }
}
