// Stand-in for placesautocomplete's PlaceDetails, filled from the first result of a geocoding answer:
// name (the formatted address), geometry.location (lat, lng) and address_components.
package com.seatgeek.placesautocomplete.model;

import java.util.List;

public final class PlaceDetails {
    public final String name;
    public final Geometry geometry;
    public final List<AddressComponent> address_components;

    public PlaceDetails(String name, Geometry geometry, List<AddressComponent> address_components) {
        this.name = name;
        this.geometry = geometry;
        this.address_components = address_components;
    }

    @Override
    public String toString() {
        return "PlaceDetails{name='" + name + "', geometry=" + geometry + ", address_components=" + address_components + "}";
    }

    public static final class Geometry {
        public final Location location;

        public Geometry(Location location) {
            this.location = location;
        }

        @Override
        public String toString() {
            return "Geometry{location=" + location + "}";
        }
    }

    public static final class Location {
        public final double lat;
        public final double lng;

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "Location{lat=" + lat + ", lng=" + lng + "}";
        }
    }
}
