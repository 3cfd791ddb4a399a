/*
 * Wraps a single carrierId string in a JSON object. set and clone are overridden only so they
 * return this type, so chained calls need no cast.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierResultDTO extends GenericJson {

    @Key
    private String carrierId;

    public String getCarrierId() {
        return this.carrierId;
    }

    public CarrierResultDTO setCarrierId(String carrierId) {
        this.carrierId = carrierId;
        return this;
    }

    public CarrierResultDTO set(String fieldName, Object value) {
        return (CarrierResultDTO) super.set(fieldName, value);
    }

    public CarrierResultDTO clone() {
        return (CarrierResultDTO) super.clone();
    }
}
