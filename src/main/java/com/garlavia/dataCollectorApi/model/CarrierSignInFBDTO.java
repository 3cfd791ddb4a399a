/*
 * Adds an fId string to the userName and passWord pair of the plain sign-in model. All three are
 * mapped by @Key to JSON keys with the same names.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierSignInFBDTO extends GenericJson {

    @Key
    private String fId;

    @Key
    private String passWord;

    @Key
    private String userName;

    public String getFId() {
        return this.fId;
    }

    public CarrierSignInFBDTO setFId(String fId) {
        this.fId = fId;
        return this;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierSignInFBDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public String getUserName() {
        return this.userName;
    }

    public CarrierSignInFBDTO setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public CarrierSignInFBDTO set(String fieldName, Object value) {
        return (CarrierSignInFBDTO) super.set(fieldName, value);
    }

    public CarrierSignInFBDTO clone() {
        return (CarrierSignInFBDTO) super.clone();
    }
}
