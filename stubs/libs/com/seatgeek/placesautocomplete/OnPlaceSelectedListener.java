// Stand-in for placesautocomplete's OnPlaceSelectedListener: told the Place the user picked.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.Place;

public interface OnPlaceSelectedListener {
    void onPlaceSelected(Place place);
}
