/*
 * Has no @Key fields, so every key that is set or parsed goes into the base class's map of unknown
 * keys; the overrides only change the return type to JsonMap.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Json model for a map.
 */
public final class JsonMap extends GenericJson {

    public JsonMap set(String fieldName, Object value) {
        return (JsonMap) super.set(fieldName, value);
    }

    public JsonMap clone() {
        return (JsonMap) super.clone();
    }

}
