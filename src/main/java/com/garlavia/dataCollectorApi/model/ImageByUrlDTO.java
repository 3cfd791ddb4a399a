/*
 * Holds one url string under the JSON key "url", stored as given with no parsing or validation.
 * set and clone return this type.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ImageByUrlDTO extends GenericJson {

    @Key
    private String url;

    public String getUrl() {
        return this.url;
    }

    public ImageByUrlDTO setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageByUrlDTO set(String fieldName, Object value) {
        return (ImageByUrlDTO) super.set(fieldName, value);
    }

    public ImageByUrlDTO clone() {
        return (ImageByUrlDTO) super.clone();
    }
}
