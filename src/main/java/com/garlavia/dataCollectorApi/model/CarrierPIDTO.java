/*
 * Holds seven string fields of a carrier record as a JSON model for the Google HTTP client's JSON
 * parser and serializer, which map each @Key field to a JSON key with the same name as the field.
 * Each setter returns the same instance, so calls can be chained. A parsed key that matches no
 * field is kept by the GenericJson base class instead of being dropped, and a field left null is
 * left out when the object is written.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierPIDTO extends GenericJson {

    @Key
    private String city;

    @Key
    private String country;

    @Key
    private String email;

    @Key
    private String idCard;

    /**
     * images is held as one string, and this class neither splits nor checks its content.
     */
    @Key
    private String images;

    @Key
    private String language;

    @Key
    private String name;

    public String getCity() {
        return this.city;
    }

    public CarrierPIDTO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public CarrierPIDTO setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public CarrierPIDTO setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public CarrierPIDTO setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getImages() {
        return this.images;
    }

    public CarrierPIDTO setImages(String images) {
        this.images = images;
        return this;
    }

    public String getLanguage() {
        return this.language;
    }

    public CarrierPIDTO setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public CarrierPIDTO setName(String name) {
        this.name = name;
        return this;
    }

    public CarrierPIDTO set(String fieldName, Object value) {
        return (CarrierPIDTO) super.set(fieldName, value);
    }

    /**
     * Narrows the return type of the base clone so callers need no cast.
     */
    public CarrierPIDTO clone() {
        return (CarrierPIDTO) super.clone();
    }
}
