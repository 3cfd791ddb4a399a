// Stand-in for placesautocomplete's AddressComponentType: the address component types the app reads.
// Other types of a geocoding answer are left out of AddressComponent.types.
package com.seatgeek.placesautocomplete.model;

public enum AddressComponentType {
    ADMINISTRATIVE_AREA_LEVEL_1,
    ADMINISTRATIVE_AREA_LEVEL_2,
    SUBLOCALITY_LEVEL_1;

    /** The constant for a type name of the geocoding answer (e.g. "sublocality_level_1"), or null. */
    public static AddressComponentType fromName(String name) {
        for (AddressComponentType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
