/*
 * Runs a full-screen, non-cancelable dialog where a retailer enters a store name, picks a main
 * category and sub-categories, and fixes the store's position on a map. Position comes from three
 * sources: a place chosen in the autocomplete box, the device GPS, or a dragged marker. Each
 * source moves the map marker, sets currLocation and writes street and ward into the shared
 * YBGlobalVariables.currStoreData. Category picks arrive from the category dialogs through the
 * public setText methods. Confirm validates the fields, opens the confirmation dialog and copies
 * everything into currStoreData.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.OnPlaceSelectedListener;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.AddressComponent;
import com.seatgeek.placesautocomplete.model.AddressComponentType;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.MainCategoryDialog;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.DataAddressLocationRequest;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.BagasusScrollView;
import garlavia.com.branoto.utils.LocationSupporter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for marker drags so that moving the pin on the map re-geocodes the store position.
 */
public class RegisterStoreRetailerDialog extends DialogFragment implements GoogleMap.OnMarkerDragListener {
    public static final String TAG = "RegisterStoreR";
    /**
     * Single live dialog. newInstance sets it, and dismiss, onDismiss and onDestroy clear it so
     * getInstance never hands back a dismissed fragment.
     */
    private static RegisterStoreRetailerDialog instance;

    private PlacesAutocompleteTextView edtLocation;
    private EditText txtMainCategory, txtSubCategory;
    private LinearLayout layoutStoreName, layoutAddress, line1, line2, line3, line4;
    private RelativeLayout layoutMainCate, layoutSubCate;
    private ImageView imgGetLocation;
    private ProgressBar loadingGetLocation;
    /**
     * Final list that is cleared and refilled in place, so click handlers and currStoreData see
     * the same list object.
     */
    private final List<String> lstSubCategory = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, and is only ever assigned non-null values, so
     * checkInvalidData can call isEmpty on it directly.
     */
    private String mainCategory = "";
    /**
     * Stays null until a place is selected, GPS gives a fix or the marker is dragged. Confirm is
     * refused while it is null.
     */
    private LatLng currLocation;
    /**
     * Static copy of the address text, written when Confirm passes validation, so other screens
     * can read it without holding this dialog.
     */
    public static String fullAddress = "";
    /**
     * Camera zoom used by every marker move: place selection, GPS and drag end.
     */
    private final float ZOOM = 17.0f;
    private View rootView;
    private GoogleMap mMap;

    public RegisterStoreRetailerDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * isExisted dismisses any open instance and then returns false, so this always builds a fresh
     * dialog and resets currStoreData to an empty DTO. Opening the screen again therefore discards
     * earlier input.
     */
    public static RegisterStoreRetailerDialog newInstance() {
        if (!isExisted()) {
            YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
            instance = new RegisterStoreRetailerDialog();
        }

        return instance;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first so the fragment is torn down before the static reference is
        // dropped.
        super.dismiss();
        instance = null;
    }

    public static RegisterStoreRetailerDialog getInstance() {
        return instance;
    }

    /**
     * Dismisses the current instance, if there is one, and then reports false in every case.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The identity check stops a newer instance from being cleared by an older one's dismiss
        // callback.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeMap may already have run in onDestroyView. In that case it finds no fragment and
        // does nothing.
        try {
            removeMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) instance = null;
    }

    /**
     * Called with the sub-category selection. For lstData ["Food","Drink"], toString gives "[Food,
     * Drink]" and the field shows "Food, Drink". A null lstData throws inside the try, is printed,
     * and changes nothing.
     */
    public void setTextSubCategory(String response, List<String> lstData) throws Exception {
        try {
            // Before the views exist the call is ignored, so neither the list nor currStoreData
            // changes.
            if (txtSubCategory != null) {
                Log.v("TEST", "setTextSubCategory response: " + response + " , lstSubCate: " + lstData.toString());
                txtSubCategory.setText(lstData.toString().replace("[", "").replace("]", ""));
                lstSubCategory.clear();
                for (String item : lstData) {
                    lstSubCategory.add(item);
                }

                // currStoreData may have been reset to null elsewhere, so it is recreated instead
                // of being dereferenced.
                if (YBGlobalVariables.currStoreData != null) {
                    YBGlobalVariables.currStoreData.setCategories(lstSubCategory);
                } else {
                    YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                    YBGlobalVariables.currStoreData.setCategories(lstSubCategory);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen main category in the field, the local copy and currStoreData. A null
     * response or views that do not exist yet leave everything unchanged.
     */
    public void setTextMainCategory(String response) throws Exception {
        try {
            if (txtMainCategory != null && response != null) {
                Log.v("TEST", "setTextMainCategory response: " + response);
                txtMainCategory.setText(response);
                mainCategory = response;
                if (YBGlobalVariables.currStoreData != null) {
                    if (mainCategory != null) {
                        YBGlobalVariables.currStoreData.setCategory(mainCategory);
                    }
                } else {
                    YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                    if (mainCategory != null) {
                        YBGlobalVariables.currStoreData.setCategory(mainCategory);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the map fragment that lives under R.id.mapRegister, so a later inflation of the
     * layout does not find an old fragment under the same id.
     */
    private void removeMap() throws Exception {
        try {
            SupportMapFragment f = ((SupportMapFragment) (getFragmentManager()
                    .findFragmentById(R.id.mapRegister)));
            if (f != null)
                getFragmentManager().beginTransaction().remove(f).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes and is non-cancelable, so only the
        // Cancel and back items in the layout close it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_register_store_retailer, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initMainPage binds the fields that the listeners use, and initMap runs
        // last. If an earlier step throws, mMap stays null, which moveCurrentLocation checks for.
        super.onActivityCreated(savedInstanceState);
        try {
            initMenuTop();
            initMainPage();
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST", "RegisterStore onResume");
    }

    private void initMap() throws Exception {
        // The map fragment is looked up in the activity's fragment manager. getMap returns the map
        // at once, without a ready callback.
        mMap = ((SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapRegister)).getMap();
        mMap.setOnMarkerDragListener(this);
    }

    private void initMainPage() throws Exception {
        final EditText edtStoreName = (EditText) rootView.findViewById(R.id.edtStoreName);
        final EditText edtAddress = (EditText) rootView.findViewById(R.id.edtAddress);
        txtSubCategory = (EditText) rootView.findViewById(R.id.txtSubCategory);
        txtMainCategory = (EditText) rootView.findViewById(R.id.txtMainCategory);
        edtLocation = (PlacesAutocompleteTextView) rootView.findViewById(R.id.edtLocation);
        Button btnUseLocationMap = (Button) rootView.findViewById(R.id.btnUseLocationMap);
        Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);
        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        LinearLayout btnMove = (LinearLayout) rootView.findViewById(R.id.btnMove);
        // The move button is always hidden on this screen.
        btnMove.setVisibility(View.GONE);
        LinearLayout btnGetCurrentLocation = (LinearLayout) rootView.findViewById(R.id.btnGetCurrentLocation);
        BagasusScrollView scrollView = (BagasusScrollView) rootView.findViewById(R.id.scrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        layoutStoreName = (LinearLayout) rootView.findViewById(R.id.layoutStoreName);
        layoutMainCate = (RelativeLayout) rootView.findViewById(R.id.layoutMainCate);
        layoutSubCate = (RelativeLayout) rootView.findViewById(R.id.layoutSubCate);
        layoutAddress = (LinearLayout) rootView.findViewById(R.id.layoutAddress);
        line1 = (LinearLayout) rootView.findViewById(R.id.line1);
        line2 = (LinearLayout) rootView.findViewById(R.id.line2);
        line3 = (LinearLayout) rootView.findViewById(R.id.line3);
        line4 = (LinearLayout) rootView.findViewById(R.id.line4);
        loadingGetLocation = (ProgressBar) rootView.findViewById(R.id.loadingGetLocation);
        imgGetLocation = (ImageView) rootView.findViewById(R.id.imgGetLocation);

        // Marks the three required fields: store name, main category and address.
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtStoreName, getResources().getString(R.string.hint_edt_store_name));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(txtMainCategory, getResources().getString(R.string.hint_edt_store_category));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtAddress, getResources().getString(R.string.hint_edt_store_address));

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Validation runs against the live field text and the current selections, not
                    // against currStoreData.
                    int error = checkInvalidData(edtStoreName.getText().toString(), edtAddress.getText().toString(), lstSubCategory, mainCategory, currLocation);
                    if (error == ErrorId.EVERYTHING_OK) {
                        // The static fullAddress is set only once validation passes.
                        fullAddress = edtAddress.getText().toString();
                        // Show confirm dialog
                        callConfirmRegisterStore();
                        // Update store data
                        initStoreData(edtStoreName.getText().toString(), edtAddress.getText().toString(), lstSubCategory, mainCategory, currLocation);

                    } else {
                        // Any code other than EVERYTHING_OK becomes a localized toast, and the
                        // dialog stays open.
                        YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnGetCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clears the old location text and swaps the icon for a spinner.
                    // executeWhenGetResultFindAddress or onCallRequestFindAddress swaps them back.
                    edtLocation.setText("");
                    loadingGetLocation.setVisibility(View.VISIBLE);
                    imgGetLocation.setVisibility(View.GONE);
                    moveCurrentLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnUseLocationMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The location text is copied into the address field only after a position has
                    // been fixed, so an unused autocomplete box cannot fill the address.
                    if (currLocation != null) {
                        edtAddress.setText(edtLocation.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edtStoreName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // Highlights the store name row while it has focus and resets the other three
                    // rows. The address listener below mirrors this for its own row.
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreName, line1, hasFocus ? true : false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress, line4, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubCate, line3, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMainCate, line2, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Passes the current selection as JSON, for example ["Food","Drink"], so the
                    // sub-category dialog can pre-check those items.
                    callSubCategoryDialog(new Gson().toJson(lstSubCategory));
                    // Clearing focus from the text fields lets their focus listeners run before
                    // the sub-category row is highlighted.
                    edtStoreName.clearFocus();
                    edtAddress.clearFocus();
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubCate, line3, true);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMainCate, line2, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress, line4, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreName, line1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edtAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress, line4, hasFocus ? true : false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreName, line1, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubCate, line3, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMainCate, line2, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txtMainCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the main category picker. The text fields lose focus and only the main
                    // category row stays highlighted.
                    callMainCategoryDialog();
                    edtStoreName.clearFocus();
                    edtAddress.clearFocus();
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMainCate, line2, true);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubCate, line3, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress, line4, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreName, line1, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edtLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    YBProcessData.KeyBoard.hide(getActivity());
                }
                // Returning false lets the default IME action still run after the keyboard is
                // hidden.
                return false;
            }
        });
        edtLocation.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener() {
                    @Override
                    public void onPlaceSelected(Place place) {
                        // Details are fetched asynchronously. currLocation and the marker change
                        // only in onSuccess, and a failure leaves the previous position as it was.
                        edtLocation.getDetailsFor(place, new DetailsCallback() {
                            @Override
                            public void onSuccess(PlaceDetails place) {
                                Log.v("TEST", "onPlace: " + place);
                                try {
                                    currLocation = new LatLng(place.geometry.location.lat, place.geometry.location.lng);
                                    // Clears the map first, so the map holds just one draggable
                                    // marker at the selected place.
                                    mMap.clear();
                                    mMap.addMarker(new MarkerOptions().draggable(true).position(new LatLng(currLocation.latitude, currLocation.longitude)));
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currLocation, ZOOM);
                                    mMap.animateCamera(cameraUpdate);
                                    if (YBGlobalVariables.currStoreData != null) {
                                        // The place name becomes the street. The number is
                                        // blanked, and the ward is blanked and then overwritten by
                                        // any component typed SUBLOCALITY_LEVEL_1. If several such
                                        // components exist, the last one wins.
                                        YBGlobalVariables.currStoreData.setAddrStreet(place.name);
                                        YBGlobalVariables.currStoreData.setAddrNr("");
                                        YBGlobalVariables.currStoreData.setAddrWard("");
                                        for (AddressComponent item : place.address_components) {
                                            for (AddressComponentType item1 : item.types) {
                                                switch (item1) {
                                                    case SUBLOCALITY_LEVEL_1:
                                                        YBGlobalVariables.currStoreData.setAddrWard(item.long_name);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    } else {
                                        // A freshly created DTO has no earlier ward, so no reset
                                        // is needed before scanning the components.
                                        YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                                        YBGlobalVariables.currStoreData.setAddrStreet(place.name);
                                        YBGlobalVariables.currStoreData.setAddrNr("");
                                        for (AddressComponent item : place.address_components) {
                                            for (AddressComponentType item1 : item.types) {
                                                switch (item1) {
                                                    case SUBLOCALITY_LEVEL_1:
                                                        YBGlobalVariables.currStoreData.setAddrWard(item.long_name);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                    Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(YBGlobalVariables.currStoreData).toString());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable failure) {
                            }
                        });
                    }
                });
    }

    /**
     * Handles the reverse-geocode response for the GPS button. The spinner is hidden and the icon
     * restored even when the response is null or fails to parse, because those lines sit outside
     * the try.
     */
    public void executeWhenGetResultFindAddress(String response) throws Exception {
        if (response != null) {
            Log.v(TAG, "onFindAddressFromLocationSuccess: " + response);
            try {
                parseJsonResult(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        imgGetLocation.setVisibility(View.VISIBLE);
        loadingGetLocation.setVisibility(View.GONE);
    }

    /**
     * Uses only the first entry of "results". An empty array makes getJSONObject(0) throw, and
     * executeWhenGetResultFindAddress catches it.
     */
    private void parseJsonResult(String response) throws Exception {
        JSONObject jsonResult = new JSONObject(response);
        JSONObject dataAddress = jsonResult.getJSONArray("results").getJSONObject(0);
        JSONArray address_components = dataAddress.getJSONArray("address_components");
        String formatted_address = dataAddress.getString("formatted_address");

        String street_number = "";
        String route = "";
        String sublocality_level_1 = "";

        for (int counter = 0; counter < address_components.length(); counter++) {

            JSONObject item = address_components.getJSONObject(counter);

            // Only the first type of each component is compared, so a component whose main type is
            // something else is skipped even if it also lists one of these three types.
            String types = item.getJSONArray("types").getString(0);

            if (types.equalsIgnoreCase("street_number")) {
                street_number = item.getString("short_name");
                Log.i("street_number", street_number);
            } else if (types.equalsIgnoreCase("route")) {
                route = item.getString("long_name");
                Log.i("route", route);
            } else if (types.equalsIgnoreCase("sublocality_level_1")) {
                sublocality_level_1 = item.getString("long_name");
                Log.i("sublocality_level_1", sublocality_level_1);
            }
        }

        if (YBGlobalVariables.currStoreData != null) {
            // For street_number "12" and route "Main St", the street becomes "12, Main St". With
            // no street number it becomes ", Main St".
            YBGlobalVariables.currStoreData.setAddrStreet(street_number + ", " + route);
            YBGlobalVariables.currStoreData.setAddrNr("");
            YBGlobalVariables.currStoreData.setAddrWard(sublocality_level_1);
        } else {
            YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();

            YBGlobalVariables.currStoreData.setAddrStreet(street_number + ", " + route);
            YBGlobalVariables.currStoreData.setAddrNr("");
            YBGlobalVariables.currStoreData.setAddrWard(sublocality_level_1);
        }

        // The formatted address goes into the location box, where the "use location" button can
        // copy it into the address field.
        edtLocation.setText(formatted_address);

        Log.v("TEST", "parseJsonResult street_number: " + street_number + " route: " + route + " sublocality_level_1: " + sublocality_level_1 + " formatted_address: " + formatted_address);
    }

    /**
     * Parses a geocoding response that has a "results" array. Each entry's formatted_address and
     * geometry.location lat/lng are read into a DataAddressLocationRequest. Any parse error is
     * swallowed silently.
     */
    public void updateAutoAddress(String response) throws Exception {
        try {
            JSONObject data = new JSONObject(response);
            if (data != null) {
                JSONArray resultData = data.getJSONArray("results");
                if (resultData.length() != 0) {
                    int lengthData = resultData.length();
                    for (int i = 0; i < lengthData; i++) {
                        JSONObject dataChild = resultData.getJSONObject(i);
                        if (dataChild != null) {
                            DataAddressLocationRequest item = new DataAddressLocationRequest();
                            String tmpName = dataChild.getString("formatted_address");
                            JSONObject dataGeo = dataChild.getJSONObject("geometry");
                            if (dataGeo != null) {
                                JSONObject dataLocation = dataGeo.getJSONObject("location");
                                double lat = Double.parseDouble(dataLocation.getString("lat"));
                                double longi = Double.parseDouble(dataLocation.getString("lng"));
                                LatLng addressLocation = new LatLng(lat, longi);

                                item.setAddressName(tmpName);
                                item.setAddressLocation(addressLocation);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The main category dialog is shown only when MainCategoryDialog.isExisted() reports false.
     * Its choice comes back through setTextMainCategory.
     */
    private void callMainCategoryDialog() throws Exception {
        try {
            if (!MainCategoryDialog.isExisted()) {
                MainCategoryDialog newFragment = MainCategoryDialog.newInstance();
                newFragment.show(getFragmentManager(), "MainCategoryD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selection JSON goes to SubCategoryDialog, and the result comes back through
     * setTextSubCategory.
     */
    private void callSubCategoryDialog(String dataSub) throws Exception {
        try {
            if (!SubCategoryDialog.isExisted()) {
                SubCategoryDialog newFragment = SubCategoryDialog.newInstance(dataSub);
                newFragment.show(getFragmentManager(), "SubCategoryD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the marker to the device GPS fix. A fix of exactly (0,0) counts as "no fix" and leaves
     * the map and currLocation untouched.
     */
    private void moveCurrentLocation() throws Exception {
        try {
            if (mMap != null) {
                LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getActivity());
                if (gps.latitude != 0 || gps.longitude != 0) {
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions().draggable(true).position(new LatLng(gps.latitude, gps.longitude)));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(gps, ZOOM);
                    mMap.animateCamera(cameraUpdate);
                    currLocation = gps;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The lookup always runs from finally, using the field currLocation. When there is no
            // new fix, it uses the previous position, or shows the invalid-location toast if there
            // has never been one.
            onCallRequestFindAddress(currLocation);
        }
    }

    /**
     * This parameter shadows the field. A null value shows INVALID_LOCATION and resets the spinner
     * itself, because no lookup result will arrive to do it.
     */
    private void onCallRequestFindAddress(LatLng currLocation) throws Exception {
        if (currLocation != null) {
            LocationSupporter.FindAddressFromLocation.onFindAddressFromLocation(getActivity(), currLocation);
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), ErrorId.INVALID_LOCATION));
            imgGetLocation.setVisibility(View.VISIBLE);
            loadingGetLocation.setVisibility(View.GONE);
        }
    }

    private void displayUseAddressFromLocationOnMap(LatLng location) throws Exception {
        /**
         * No longer used
         */

        // convert from location to address
        try {
            // Requires both coordinates to be non-zero, which is stricter than the either-non-zero
            // check in moveCurrentLocation.
            if (location.latitude != 0 && location.longitude != 0) {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(getActivity(), location.latitude, location.longitude);
                if (address != null && !address.isEmpty()) {
                    edtLocation.setText(address.toString().replace("[", "").replace("]", ""));

                    if (YBGlobalVariables.currStoreData != null) {
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    } else {
                        YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when a marker drag ends. An address list such as ["12 Main St","Ward 3","City"] shows
     * as "12 Main St, Ward 3, City", sets the street to "12 Main St" and the ward to "Ward 3".
     * Entries after index 1 are ignored.
     */
    private void displayAddressFromLocationOnMap(LatLng location) throws Exception {
        // convert from location to address
        try {
            // Positions with a zero latitude or longitude are skipped, so neither the text nor
            // currStoreData is updated.
            if (location.latitude != 0 && location.longitude != 0) {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(getActivity(), location.latitude, location.longitude);
                if (address != null && !address.isEmpty()) {


                    edtLocation.setText(address.toString().replace("[", "").replace("]", ""));

                    if (YBGlobalVariables.currStoreData != null) {
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    } else {
                        YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping as the marker variant, except that it reads the current GPS fix itself and
     * writes the joined address into the given field.
     */
    private void displayAddressFromLocation(EditText editText) throws Exception {
        try {
            LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getActivity());
            // convert from location to address
            if (gps.latitude != 0 && gps.longitude != 0) {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(getActivity(), gps.latitude, gps.longitude);
                if (address != null && !address.isEmpty()) {
                    editText.setText(address.toString().replace("[", "").replace("]", ""));

                    if (YBGlobalVariables.currStoreData != null) {
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    } else {
                        YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
                        for (int i = 0; i < address.size(); i++) {
                            switch (i) {
                                case 0:
                                    YBGlobalVariables.currStoreData.setAddrStreet(address.get(0));
                                    break;
                                case 1:
                                    YBGlobalVariables.currStoreData.setAddrWard(address.get(1));
                                    break;
                                default:
                                    break;
                            }
                        }
                        YBGlobalVariables.currStoreData.setAddrNr("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the confirmation step only when ConfirmRegisterStoreRetailerDialog.isExisted() reports
     * false.
     */
    private void callConfirmRegisterStore() throws Exception {
        try {
            if (!ConfirmRegisterStoreRetailerDialog.isExisted()) {
                ConfirmRegisterStoreRetailerDialog newFragment = ConfirmRegisterStoreRetailerDialog.newInstance();
                newFragment.show(getFragmentManager(), "ConfirmRegisterStoreR");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down on a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
        try {
            removeMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after checkInvalidData returns EVERYTHING_OK, so currLocation is non-null here.
     * The category argument is the shared lstSubCategory list.
     */
    private void initStoreData(String storeName, String address, List<String> category, String mainCategory, LatLng currLocation) throws Exception {
        if (YBGlobalVariables.currStoreData != null) {
            YBGlobalVariables.currStoreData.setName(storeName);
            YBGlobalVariables.currStoreData.setCategories(category);
            YBGlobalVariables.currStoreData.setCategory(mainCategory);
            YBGlobalVariables.currStoreData.setLat(currLocation.latitude);
            YBGlobalVariables.currStoreData.setLon(currLocation.longitude);
            YBGlobalVariables.currStoreData.setFullAddress(address);
        } else {
            YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
            YBGlobalVariables.currStoreData.setName(storeName);
            YBGlobalVariables.currStoreData.setCategories(category);
            YBGlobalVariables.currStoreData.setCategory(mainCategory);
            YBGlobalVariables.currStoreData.setLat(currLocation.latitude);
            YBGlobalVariables.currStoreData.setLon(currLocation.longitude);
            YBGlobalVariables.currStoreData.setFullAddress(address);
        }

    }

    /**
     * Checks run in a fixed order and the first failure wins. An empty name reports
     * STORE_NAME_FIELDS_IS_EMPTY even if the address is also empty. Sub-categories are not
     * checked, so an empty list can pass.
     */
    private int checkInvalidData(String storeName, String address, List<String> lstSubCategory, String mainCategory, LatLng currLocation) throws Exception {
        // EVERYTHING_FAIL is returned only if no branch matches. Given the earlier checks, the
        // last branch always matches once all four fields are set.
        int error = ErrorId.EVERYTHING_FAIL;
        if (storeName.isEmpty()) {
            error = ErrorId.STORE_NAME_FIELDS_IS_EMPTY;
        } else if (mainCategory.isEmpty()) {
            error = ErrorId.MUST_CHOOSE_MAIN_CATEGORY;
        } else if (address.isEmpty()) {
            error = ErrorId.ADDRESS_FIELDS_IS_EMPTY;
        } else if (currLocation == null) {
            error = ErrorId.CHOOSE_YOUR_LOCATION;
        } else if (!storeName.isEmpty() && !address.isEmpty() && !mainCategory.isEmpty() && currLocation != null) {
            error = ErrorId.EVERYTHING_OK;
        }
        return error;
    }

    /**
     * Sets up the top bar with its background, the register-store title and a back item that
     * closes the dialog, just as Cancel does.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBg = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);

        layoutBg.setBackgroundResource(R.color.color_main_menu_profile_home);
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_register_store));
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Only drag end is handled. Start and intermediate positions are ignored.
        Log.v("TEST", "onMarkerDragEnd: " + marker.getPosition());
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ZOOM);
            mMap.animateCamera(cameraUpdate);
            // The dragged position replaces currLocation before geocoding, so Confirm uses the new
            // pin even if geocoding fails or the position has a zero coordinate.
            currLocation = marker.getPosition();
            // Convert from location to address
            displayAddressFromLocationOnMap(marker.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
