/*
 * Describes a day entry with a start and an end held as Longs, plus an inWeekDay integer, as a
 * JSON model with chaining setters.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ConfigDayDTO extends GenericJson {

    @JsonString
    @Key
    private Long end;

    @Key
    private Integer inWeekDay;

    @JsonString
    @Key
    private Long start;

    public Long getEnd() {
        return this.end;
    }

    public ConfigDayDTO setEnd(Long end) {
        this.end = end;
        return this;
    }

    public Integer getInWeekDay() {
        return this.inWeekDay;
    }

    public ConfigDayDTO setInWeekDay(Integer inWeekDay) {
        this.inWeekDay = inWeekDay;
        return this;
    }

    public Long getStart() {
        return this.start;
    }

    public ConfigDayDTO setStart(Long start) {
        this.start = start;
        return this;
    }

    public ConfigDayDTO set(String fieldName, Object value) {
        return (ConfigDayDTO) super.set(fieldName, value);
    }

    public ConfigDayDTO clone() {
        return (ConfigDayDTO) super.clone();
    }
}
