/*
 * Holds an area filter as a JSON model: an Integer areaType, a Long choice, and city and country
 * strings, with setters that chain.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class InfoGraphBasicDTO extends GenericJson {

    /**
     * The codes areaType may take are not defined in this class; it travels as a plain JSON
     * number.
     */
    @Key
    private Integer areaType;

    @JsonString
    @Key
    private Long choice;

    @Key
    private String city;

    @Key
    private String country;

    public Integer getAreaType() {
        return this.areaType;
    }

    public InfoGraphBasicDTO setAreaType(Integer areaType) {
        this.areaType = areaType;
        return this;
    }

    public Long getChoice() {
        return this.choice;
    }

    public InfoGraphBasicDTO setChoice(Long choice) {
        this.choice = choice;
        return this;
    }

    public String getCity() {
        return this.city;
    }

    public InfoGraphBasicDTO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public InfoGraphBasicDTO setCountry(String country) {
        this.country = country;
        return this;
    }

    public InfoGraphBasicDTO set(String fieldName, Object value) {
        return (InfoGraphBasicDTO) super.set(fieldName, value);
    }

    public InfoGraphBasicDTO clone() {
        return (InfoGraphBasicDTO) super.clone();
    }
}
