/*
 * Carries an amount, a numeric type code, a free-text note and a passWord as one JSON body, each
 * mapped by @Key to the key of the same name. The setters chain, and null fields are omitted when
 * the body is written.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierWithDrawRequestDTO extends GenericJson {

    /**
     * amount is a Double, so a JSON number is parsed into binary floating point, and a value such
     * as 0.1 is not held exactly. null means the key was absent.
     */
    @Key
    private Double amount;

    @Key
    private String note;

    @Key
    private String passWord;

    /**
     * type is a boxed Integer whose codes are not defined in this class; null stays distinct from
     * 0.
     */
    @Key
    private Integer type;

    public Double getAmount() {
        return this.amount;
    }

    public CarrierWithDrawRequestDTO setAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public String getNote() {
        return this.note;
    }

    public CarrierWithDrawRequestDTO setNote(String note) {
        this.note = note;
        return this;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public CarrierWithDrawRequestDTO setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public CarrierWithDrawRequestDTO setType(Integer type) {
        this.type = type;
        return this;
    }

    public CarrierWithDrawRequestDTO set(String fieldName, Object value) {
        return (CarrierWithDrawRequestDTO) super.set(fieldName, value);
    }

    public CarrierWithDrawRequestDTO clone() {
        return (CarrierWithDrawRequestDTO) super.clone();
    }
}
