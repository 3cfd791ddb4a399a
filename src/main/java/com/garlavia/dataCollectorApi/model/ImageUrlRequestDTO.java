/*
 * Groups a string id with a Boolean crop flag and an Integer size as one JSON body, each mapped by
 * @Key to the key of the same name.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ImageUrlRequestDTO extends GenericJson {

    /**
     * crop and size are boxed, so an absent key leaves null, which is distinct from false or 0.
     * Null fields are omitted when the object is written, and size is not range-checked.
     */
    @Key
    private Boolean crop;

    @Key
    private String id;

    @Key
    private Integer size;

    public Boolean getCrop() {
        return this.crop;
    }

    public ImageUrlRequestDTO setCrop(Boolean crop) {
        this.crop = crop;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public ImageUrlRequestDTO setId(String id) {
        this.id = id;
        return this;
    }

    public Integer getSize() {
        return this.size;
    }

    public ImageUrlRequestDTO setSize(Integer size) {
        this.size = size;
        return this;
    }

    public ImageUrlRequestDTO set(String fieldName, Object value) {
        return (ImageUrlRequestDTO) super.set(fieldName, value);
    }

    public ImageUrlRequestDTO clone() {
        return (ImageUrlRequestDTO) super.clone();
    }
}
