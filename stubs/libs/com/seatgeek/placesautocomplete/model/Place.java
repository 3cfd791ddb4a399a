// Stand-in for placesautocomplete's Place (com.seatgeek.placesautocomplete.model): a place the user
// picked in the stand-in PlacesAutocompleteTextView. Its description is the text that was typed
// (there is no Places server to suggest places).
package com.seatgeek.placesautocomplete.model;

public final class Place {
    public final String description;

    public Place(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Place{description='" + description + "'}";
    }
}
