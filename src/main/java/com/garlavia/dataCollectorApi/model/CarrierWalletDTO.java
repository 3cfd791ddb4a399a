/*
 * Holds a single codePin string as JSON. As a String it keeps leading zeros that a numeric type
 * would drop. set and clone are narrowed to return this type.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierWalletDTO extends GenericJson {

    @Key
    private String codePin;

    public String getCodePin() {
        return this.codePin;
    }

    public CarrierWalletDTO setCodePin(String codePin) {
        this.codePin = codePin;
        return this;
    }

    public CarrierWalletDTO set(String fieldName, Object value) {
        return (CarrierWalletDTO) super.set(fieldName, value);
    }

    public CarrierWalletDTO clone() {
        return (CarrierWalletDTO) super.clone();
    }
}
