/*
 * Wraps one Integer defaultApp as JSON. Because it is boxed, it stays null when the key is
 * missing, which callers can tell apart from 0; the codes it may hold are not defined here.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class DefaultAppDTO extends GenericJson {

    @Key
    private Integer defaultApp;

    public Integer getDefaultApp() {
        return this.defaultApp;
    }

    public DefaultAppDTO setDefaultApp(Integer defaultApp) {
        this.defaultApp = defaultApp;
        return this;
    }

    public DefaultAppDTO set(String fieldName, Object value) {
        return (DefaultAppDTO) super.set(fieldName, value);
    }

    public DefaultAppDTO clone() {
        return (DefaultAppDTO) super.clone();
    }
}
