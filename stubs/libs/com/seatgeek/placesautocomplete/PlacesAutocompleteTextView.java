// Stand-in for placesautocomplete's PlacesAutocompleteTextView (Google Places autocomplete, a server
// this machine does not have). An AutoCompleteTextView whose drop-down offers the typed text itself as
// the one place; picking it (or selectPlace, which a run or a test calls) tells the
// OnPlaceSelectedListener. getDetailsFor looks the place's text up with an HTTP GET to the Geocoding
// web API path the app itself uses (on the host that the app's setting -Dbranoto.server names; the
// backend replacement answers it) on a worker thread, and answers on the main thread with the first result;
// no result or an error -> onFailure. No Places predictions, no place ids, no API key.
package com.seatgeek.placesautocomplete;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.seatgeek.placesautocomplete.model.AddressComponent;
import com.seatgeek.placesautocomplete.model.AddressComponentType;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;


public class PlacesAutocompleteTextView extends AutoCompleteTextView {
    private static final String GEOCODE = (System.getProperty("branoto.server") == null
            ? "https://maps.googleapis.com" : "http://" + System.getProperty("branoto.server"))
            + "/maps/api/geocode/json?address=";

    private final ArrayAdapter<String> adapter;
    private OnPlaceSelectedListener onPlaceSelectedListener;

    public PlacesAutocompleteTextView(Context context) {
        this(context, null);
    }

    public PlacesAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        setAdapter(adapter);
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPlace(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        adapter.clear();
        adapter.add(text.toString());
        super.performFiltering(text, keyCode);
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener listener) {
        this.onPlaceSelectedListener = listener;
    }

    /** Stand-in only: the user picks the place with this text. */
    public void selectPlace(String description) {
        if (onPlaceSelectedListener != null) {
            onPlaceSelectedListener.onPlaceSelected(new Place(description));
        }
    }

    public void getDetailsFor(final Place place, final DetailsCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlaceDetails details = null;
                Exception failure = null;
                try {
                    details = geocode(place.description);
                } catch (Exception e) {
                    failure = e;
                }
                final PlaceDetails result = details;
                final Exception error = failure != null ? failure : new Exception("no geocoding result for " + place.description);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });
            }
        }, "PlacesAutocomplete-details").start();
    }

    /** The first result of the geocoding answer for text, or null when there is none. */
    private static PlaceDetails geocode(String text) throws Exception {
        URL url = new URL(GEOCODE + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            JSONArray results = new JSONObject(body.toString("UTF-8")).optJSONArray("results");
            if (results == null || results.length() == 0) {
                return null;
            }
            JSONObject first = results.getJSONObject(0);
            JSONObject location = first.getJSONObject("geometry").getJSONObject("location");
            List<AddressComponent> components = new ArrayList<AddressComponent>();
            JSONArray jsonComponents = first.optJSONArray("address_components");
            for (int i = 0; jsonComponents != null && i < jsonComponents.length(); i++) {
                JSONObject component = jsonComponents.getJSONObject(i);
                List<AddressComponentType> types = new ArrayList<AddressComponentType>();
                JSONArray jsonTypes = component.optJSONArray("types");
                for (int j = 0; jsonTypes != null && j < jsonTypes.length(); j++) {
                    AddressComponentType type = AddressComponentType.fromName(jsonTypes.getString(j));
                    if (type != null) {
                        types.add(type);
                    }
                }
                components.add(new AddressComponent(component.optString("long_name"), component.optString("short_name"), types));
            }
            return new PlaceDetails(first.optString("formatted_address", text),
                    new PlaceDetails.Geometry(new PlaceDetails.Location(location.getDouble("lat"), location.getDouble("lng"))),
                    components);
        } finally {
            connection.disconnect();
        }
    }
}
