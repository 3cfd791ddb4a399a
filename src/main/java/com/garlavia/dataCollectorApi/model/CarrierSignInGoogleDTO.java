/*
 * Carries a googleId string together with userName and passWord as a JSON model. It has the same
 * shape as the plain sign-in model plus one identifier field. Any of the three may be null, and a
 * null field is left out when the object is written as JSON.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierSignInGoogleDTO extends GenericJson {

    @Key
    private String googleId;

    @Key
    private String passWord;

    @Key
    private String userName;

    public String getGoogleId() {
        return this.googleId;
    }

    public CarrierSignInGoogleDTO setGoogleId(String googleId) {
        this.googleId = googleId;
        return this;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierSignInGoogleDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public String getUserName() {
        return this.userName;
    }

    public CarrierSignInGoogleDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Narrows the base set for chaining; an unknown fieldName is kept as an extra key.
     */
    public CarrierSignInGoogleDTO set(String fieldName, Object value) {
        return (CarrierSignInGoogleDTO) super.set(fieldName, value);
    }

    public CarrierSignInGoogleDTO clone() {
        return (CarrierSignInGoogleDTO) super.clone();
    }
}
