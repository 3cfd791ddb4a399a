/*
 * Has the same four area fields as InfoGraphBasicDTO plus a time range made of fromTime, toTime
 * and a timeType integer. It is a separate class, not a subclass, so the two cannot be used in
 * place of each other. Every field maps by @Key to the JSON key of the same name.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class InfoGraphDTO extends GenericJson {

    @Key
    private Integer areaType;

    @JsonString
    @Key
    private Long choice;

    @Key
    private String city;

    @Key
    private String country;

    @JsonString
    @Key
    private Long fromTime;

    /**
     * timeType is a plain Integer and is sent as a JSON number, unlike the three Long fields.
     */
    @Key
    private Integer timeType;

    @JsonString
    @Key
    private Long toTime;

    public Integer getAreaType() {
        return this.areaType;
    }

    public InfoGraphDTO setAreaType(Integer areaType) {
        this.areaType = areaType;
        return this;
    }

    public Long getChoice() {
        return this.choice;
    }

    public InfoGraphDTO setChoice(Long choice) {
        this.choice = choice;
        return this;
    }

    public String getCity() {
        return this.city;
    }

    public InfoGraphDTO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public InfoGraphDTO setCountry(String country) {
        this.country = country;
        return this;
    }

    public Long getFromTime() {
        return this.fromTime;
    }

    public InfoGraphDTO setFromTime(Long fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public InfoGraphDTO setTimeType(Integer timeType) {
        this.timeType = timeType;
        return this;
    }

    public Long getToTime() {
        return this.toTime;
    }

    public InfoGraphDTO setToTime(Long toTime) {
        this.toTime = toTime;
        return this;
    }

    /**
     * Narrows the base set so chained calls keep this type; unknown names become extra keys.
     */
    public InfoGraphDTO set(String fieldName, Object value) {
        return (InfoGraphDTO) super.set(fieldName, value);
    }

    public InfoGraphDTO clone() {
        return (InfoGraphDTO) super.clone();
    }
}
