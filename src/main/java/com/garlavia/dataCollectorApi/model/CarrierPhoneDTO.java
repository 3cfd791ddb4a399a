/*
 * Pairs a phone string with a passWord string as a JSON model; each @Key field maps to the JSON
 * key of the same name.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierPhoneDTO extends GenericJson {

    @Key
    private String passWord;

    @Key
    private String phone;

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierPhoneDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public String getPhone() {
        return this.phone;
    }

    public CarrierPhoneDTO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * A fieldName of "phone" or "passWord" fills the typed field. Any other name goes into the
     * base class's map of unknown keys and is written back out when the object is serialized.
     */
    public CarrierPhoneDTO set(String fieldName, Object value) {
        return (CarrierPhoneDTO) super.set(fieldName, value);
    }

    public CarrierPhoneDTO clone() {
        return (CarrierPhoneDTO) super.clone();
    }
}
