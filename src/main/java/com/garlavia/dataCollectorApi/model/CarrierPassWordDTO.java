/*
 * Carries one passWord string as a JSON body, with @Key mapping the field to the key "passWord";
 * the set and clone overrides keep this type in their results.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierPassWordDTO extends GenericJson {

    @Key
    private String passWord;

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierPassWordDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public CarrierPassWordDTO set(String fieldName, Object value) {
        return (CarrierPassWordDTO) super.set(fieldName, value);
    }

    public CarrierPassWordDTO clone() {
        return (CarrierPassWordDTO) super.clone();
    }
}
