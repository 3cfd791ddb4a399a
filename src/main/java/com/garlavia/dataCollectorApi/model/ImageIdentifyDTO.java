/*
 * Wraps a single id string as the JSON key "id". set and clone are overridden only so their
 * results keep this type and chained calls need no cast.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ImageIdentifyDTO extends GenericJson {

    @Key
    private String id;

    public String getId() {
        return this.id;
    }

    public ImageIdentifyDTO setId(String id) {
        this.id = id;
        return this;
    }

    public ImageIdentifyDTO set(String fieldName, Object value) {
        return (ImageIdentifyDTO) super.set(fieldName, value);
    }

    public ImageIdentifyDTO clone() {
        return (ImageIdentifyDTO) super.clone();
    }
}
