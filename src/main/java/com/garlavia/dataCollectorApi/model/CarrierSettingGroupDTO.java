/*
 * Wraps one group string as the JSON key "group". The value is free text and is not checked
 * against any fixed set of groups. set and clone return this type for chaining.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierSettingGroupDTO extends GenericJson {

    @Key
    private String group;

    public String getGroup() {
        return this.group;
    }

    public CarrierSettingGroupDTO setGroup(String group) {
        this.group = group;
        return this;
    }

    public CarrierSettingGroupDTO set(String fieldName, Object value) {
        return (CarrierSettingGroupDTO) super.set(fieldName, value);
    }

    public CarrierSettingGroupDTO clone() {
        return (CarrierSettingGroupDTO) super.clone();
    }
}
