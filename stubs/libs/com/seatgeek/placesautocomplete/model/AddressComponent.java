// Stand-in for placesautocomplete's AddressComponent: one component of a geocoded address, with its
// long name and the types of it that AddressComponentType knows.
package com.seatgeek.placesautocomplete.model;

import java.util.List;

public final class AddressComponent {
    public final String long_name;
    public final String short_name;
    public final List<AddressComponentType> types;

    public AddressComponent(String long_name, String short_name, List<AddressComponentType> types) {
        this.long_name = long_name;
        this.short_name = short_name;
        this.types = types;
    }

    @Override
    public String toString() {
        return "AddressComponent{long_name='" + long_name + "', types=" + types + "}";
    }
}
