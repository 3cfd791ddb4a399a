/*
 * Full-screen, non-cancelable dialog where a retailer views and edits the current store: its name,
 * store code, address, main and sub categories, map position and operating hours.
 * onActivityCreated sets up the map, then the top bar, then the form. The form is filled from the
 * shared GetCurrentStoreInfoSp record and locked down according to the user's role. Marker drags,
 * place autocomplete, GPS and reverse geocoding all write position and address parts back into
 * that same record, and other dialogs report category and hour choices through the public setters.
 * Submit validates the form and builds a StoreRetailerDTO from the fields plus that record, with
 * local operating hours converted to UTC store configs. It then hands the DTO to
 * UpdateStoreInfoListener.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.StoreConfigDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerDTO;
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
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.MainCategoryDialog;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.DataAddressLocationRequest;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.retail.ObjModifiedOperatingHour;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.network.UpdateStoreInfoListener;
import garlavia.com.branoto.ui.retailer.adapter_operating_hour.AdapterLstOperatingHour;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.BagasusScrollView;
import garlavia.com.branoto.utils.DimensionSupporter;
import garlavia.com.branoto.utils.GetCurrentStoreInfoSp;
import garlavia.com.branoto.utils.GetListMemberStoreSp;
import garlavia.com.branoto.utils.LocationSupporter;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONArray;
import org.json.JSONObject;
import branoto.com.contract.constants.RoleCarrier;

/**
 * Marker drag events from the draggable store marker arrive here; only onMarkerDragEnd acts on
 * them. At most one instance is tracked in a static field, which newInstance fills and the dismiss
 * and destroy callbacks clear.
 */
public class StoreSettingDialog extends DialogFragment implements GoogleMap.OnMarkerDragListener {
    public static final String TAG = "StoreSettings";
    /**
     * The single live dialog. newInstance sets it. dismiss clears it unconditionally, while
     * onDismiss and onDestroy clear it only while it still refers to the object being closed.
     */
    private static StoreSettingDialog instance;

    private RelativeLayout btnOption;
    private LinearLayout layoutStorename;
    private LinearLayout layoutStoreCode;
    private RelativeLayout layoutMaincategory;
    private RelativeLayout layoutSubcategory;
    private LinearLayout layoutAddress;
    private BagasusScrollView scrollView;
    private PlacesAutocompleteTextView edtLocation;

    private EditText edtStoreName, txtMainCategory;
    private EditText txtSubCategory, edtAddress, edtStoreCode;
    private QuickAction quickAction;
    private View bgOption;
    private ListView lstOperatingHours;
    /**
     * Main category chosen or restored. checkValidData rejects submit while it is null, and
     * setTextMainCategory keeps it and the store record in step.
     */
    private String mainCategory;
    private GoogleMap mMap;
    private final long defStart = 43200;
    private final long defEnd = 46800;
    private FloatLabeledEditText layoutFloatMainCategory, layoutFloatSubCategory;
    private FloatLabeledEditText layoutFloatAddress, layoutFloatStorecode;
    private LinearLayout lineAddress, lineMaincategory, lineSubcategory, lineStorename;
    private LinearLayout lineStorecode;
    private ProgressBar loadingGetLocation;
    private ImageView imgGetLocation;
    private LinearLayout layoutScrollable;

    private List<ObjModifiedOperatingHour> lstData = new ArrayList<>();
    /**
     * Subcategories shown in txtSubCategory. They are serialized with Gson when the subcategory
     * picker opens and replaced by setTextSubCategory when the picker reports back.
     */
    private List<String> lstSubCategory = new ArrayList<>();
    private LinearLayout layoutTmp;
    private View rootView;
    private Unregistrar keyboardUnregistrar;
    /**
     * Operating-hour rows currently shown. The field is final, so restoreWorkingTime and
     * updateModifiedOperatingHour refill it in place. The adapter, the list height calculation and
     * the UTC conversion all read this one list.
     */
    private final List<ObjOperatingHour> lstWorkingTime = new ArrayList<>();
    private View viewOption;
    /**
     * Camera zoom used for every marker move: restore, GPS, a selected place and the end of a
     * drag.
     */
    private final float ZOOM = 17f;
    /**
     * Last position placed on the map. It stays null until restoreLocation, GPS, a selected place
     * or a drag sets it. While it is null, the use-location button does nothing and the
     * find-address request shows an invalid-location toast instead of running.
     */
    private LatLng currLocation;

    public StoreSettingDialog() {
        // Empty constructor is required for DialogFragment
        // Use `newInstance` instead
    }

    /**
     * isExisted dismisses whatever instance is stored and reports false, so this creates and
     * stores a new dialog on each call.
     */
    public static StoreSettingDialog newInstance() {
        if (!StoreSettingDialog.isExisted()) {
            instance = new StoreSettingDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // Drops the static reference after closing, so a later newInstance builds a new dialog
        // instead of reusing this one.
        super.dismiss();
        instance = null;
    }

    //////////////////////////////////////////////////////////////////////////////
    //
    // Singleton
    //
    //////////////////////////////////////////////////////////////////////////////
    public static StoreSettingDialog getInstance() {
        return instance;
    }

    /**
     * Closes the stored instance if there is one, then returns false in every case. Callers that
     * test it therefore always go on to create a new dialog.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map fragment is removed on final destroy as well as in onDestroyView. Any failure
        // only prints a stack trace.
        try {
            removeMap();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Clears the static reference only if it still points here, so destroying an older dialog
        // cannot drop a newer one that has already replaced it.
        if (instance == this) instance = null;
    }

    private void removeMap() throws Exception{
        try {
            // Looks the map fragment up by the layout's map id through this fragment's manager.
            // When nothing is registered under that id, there is nothing to remove.
            SupportMapFragment f = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.mapRetail));
            if (f != null)
                getFragmentManager().beginTransaction().remove(f).commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Same guard as in onDestroy: only the dialog that is actually stored gets unregistered
        // when it is dismissed.
        if (instance == this) instance = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so fields such as lstWorkingTime and currLocation
        // survive a rotation. Being non-cancelable means back presses and outside taps do not
        // close it; the back item and the cancel button are the ways out.
        setRetainInstance(true);
        setCancelable(false);

        // Uses the platform's translucent, full-screen theme with no title bar, so the inflated
        // layout supplies its own top bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_store_settings, container);

        return rootView;
    }

    private void initMap() throws Exception {
        // Finds the map fragment through the activity's support fragment manager, not the dialog's
        // own manager. It then registers this dialog for drag callbacks, so dropping any draggable
        // marker added later reaches onMarkerDragEnd.
        mMap = ((SupportMapFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.mapRetail)).getMap();

        mMap.setOnMarkerDragListener(this);
    }


    @Override
    public void onDestroyView() {
        // With a retained DialogFragment, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down during a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Releases the keyboard visibility listener registered at the end of initMainPage, so it
        // does not outlive this view.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
        try {
            removeMap();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All three steps share one try block, so an exception in initMap skips building the top
        // bar and the form. initMap must run before initMainPage, because restoreLocation only
        // draws the stored position when mMap is already set.
        try {
            initMap();

            initMenuTop();

            initMainPage();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no current store record, the dialog shows an invalid-data toast and closes itself.
        // Any exception raised while initMainPage read that record has already been caught in
        // onActivityCreated.
        if (GetCurrentStoreInfoSp.getInstance() == null) {
            //if data not valid then close dialog
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    ErrorId.returnErrorFromId(getActivity(), ErrorId.INVALID_DATA));
            dismiss();
        }

    }

    /**
     * Colors the shared top bar for the store settings screen, sets its title and makes the back
     * item close the dialog.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_store_settings);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);

        txtTitleOptions.setText(getResources().getString(R.string.txt_store_setting));

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Binds the views, wires the listeners, fills the form from GetCurrentStoreInfoSp, applies the
     * role restrictions and hooks up place autocomplete. It reads the record's master flag
     * directly to build the quick-action menu, so it needs that record to exist.
     */
    private void initMainPage() throws Exception {
        layoutScrollable = (LinearLayout) rootView.findViewById(R.id.layoutScrollable);
        viewOption = rootView.findViewById(R.id.viewOption);
        bgOption = rootView.findViewById(R.id.bgOption);
        edtStoreName = (EditText) rootView.findViewById(R.id.edtStoreName);
        txtSubCategory = (EditText) rootView.findViewById(R.id.txtSubCategory);
        txtMainCategory = (EditText) rootView.findViewById(R.id.txtMainCategory);
        edtAddress = (EditText) rootView.findViewById(R.id.edtAddress);
        edtStoreCode = (EditText) rootView.findViewById(R.id.edtStoreCode);
        edtLocation = (PlacesAutocompleteTextView) rootView.findViewById(R.id.edtLocation);

        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.btnMove);

        LinearLayout btnGetCurrentLocation = (LinearLayout) rootView.findViewById(R.id.btnGetCurrentLocation);

        Button btnUseLocationMap = (Button) rootView.findViewById(R.id.btnUseLocationMap);
        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);

        scrollView = (BagasusScrollView) rootView.findViewById(R.id.scroll_view);
        lstOperatingHours = (ListView) rootView.findViewById(R.id.lstOperatingHours);
        // The hours list is display only: disabled, unclickable and unfocusable. Its rows are
        // changed through the operating-hour dialog, and its height is set by reInitHeightLstView.
        lstOperatingHours.requestDisallowInterceptTouchEvent(true);
        lstOperatingHours.setClickable(false);
        lstOperatingHours.setEnabled(false);
        lstOperatingHours.setFocusableInTouchMode(false);
        lstOperatingHours.setFocusable(false);

        btnOption = (RelativeLayout) rootView.findViewById(R.id.btnOption);

        RelativeLayout btnSettingOperatinghour =
                (RelativeLayout) rootView.findViewById(R.id.btnSettingOperatinghour);

        layoutStorename = (LinearLayout) rootView.findViewById(R.id.layoutStorename);
        layoutMaincategory = (RelativeLayout) rootView.findViewById(R.id.layoutMaincategory);
        layoutSubcategory = (RelativeLayout) rootView.findViewById(R.id.layoutSubcategory);
        layoutAddress = (LinearLayout) rootView.findViewById(R.id.layoutAddress);
        layoutStoreCode = (LinearLayout) rootView.findViewById(R.id.layoutStoreCode);
        layoutFloatAddress = (FloatLabeledEditText) rootView.findViewById(R.id.layoutFloatAddress);
        layoutFloatSubCategory = (FloatLabeledEditText) rootView.findViewById(R.id.layoutFloatSubCategory);
        layoutFloatMainCategory = (FloatLabeledEditText) rootView.findViewById(R.id.layoutFloatMainCategory);
        layoutFloatStorecode = (FloatLabeledEditText) rootView.findViewById(R.id.layoutFloatStorecode);

        lineStorename = (LinearLayout) rootView.findViewById(R.id.lineStorename);
        lineMaincategory = (LinearLayout) rootView.findViewById(R.id.lineMaincategory);
        lineSubcategory = (LinearLayout) rootView.findViewById(R.id.lineSubcategory);
        lineAddress = (LinearLayout) rootView.findViewById(R.id.lineAddress);
        lineStorecode = (LinearLayout) rootView.findViewById(R.id.lineStorecode);

        loadingGetLocation = (ProgressBar)rootView.findViewById(R.id.loadingGetLocation);
        imgGetLocation = (ImageView)rootView.findViewById(R.id.imgGetLocation);

        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The quick-action menu is built once here from the master flag. Its share and member-list
        // handlers check the flag again when tapped.
        menuStoreQuickAction(GetCurrentStoreInfoSp.getInstance().isMaster());

        layoutTmp = (LinearLayout) rootView.findViewById(R.id.layoutTmp);
        // Each text field's focus listener highlights its own row and resets the others, so only
        // one row appears active. The store code and address listeners below follow the same
        // pattern. The subcategory row uses the Ver2 helper, while all the other rows use Ver1.
        edtStoreName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStorename,
                            lineStorename, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress,
                            lineAddress, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubcategory,
                            lineSubcategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMaincategory,
                            lineMaincategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreCode,
                            lineStorecode, false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        edtStoreCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress,
                            lineAddress, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStorename,
                            lineStorename, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubcategory,
                            lineSubcategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMaincategory,
                            lineMaincategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreCode,
                            lineStorecode, hasFocus);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        edtAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress,
                            lineAddress, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStorename,
                            lineStorename, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubcategory,
                            lineSubcategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMaincategory,
                            lineMaincategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStoreCode,
                            lineStorecode, false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //support using scrollable
        supportScrollableSettings();

        // Submit does anything only when checkValidData passes and a cached user with carrier info
        // exists. The store id sent comes from that carrier info.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (checkValidData()) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                            if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                                StoreRetailerDTO param = new StoreRetailerDTO();
                                param.setId(objUser.getCarrierInfoDTO().getStoreId());
                                param.setAddrNr("");
                                param.setStoreCode(edtStoreCode.getText().toString());
                                // Street and ward come from the store record, which the map, GPS
                                // and autocomplete handlers keep current, and they pass through
                                // encodeUtf8. The typed store name instead passes through
                                // decodeUtf8.
                                param.setAddrStreet(YBProcessData.MessageUtils.encodeUtf8(
                                        GetCurrentStoreInfoSp.getInstance().getAddrStreet()));
                                param.setAddrWard(YBProcessData.MessageUtils.encodeUtf8(
                                        GetCurrentStoreInfoSp.getInstance().getAddrWard()));
                                // A missing category list is sent as an empty list rather than
                                // null.
                                if (GetCurrentStoreInfoSp.getInstance().getCategories() != null) {
                                    param.setCategories(GetCurrentStoreInfoSp.getInstance().getCategories());
                                } else
                                    param.setCategories(new ArrayList<String>());
                                param.setFullAddress(edtAddress.getText().toString());
                                param.setCategory(GetCurrentStoreInfoSp.getInstance().getCategory());
                                // Coordinates are read from the store record rather than from
                                // currLocation. GPS, place selection and marker drags all write
                                // them there, and the restored position came from the record in
                                // the first place.
                                param.setLat(GetCurrentStoreInfoSp.getInstance().getLat());
                                param.setLon(GetCurrentStoreInfoSp.getInstance().getLon());
                                param.setName(YBProcessData.MessageUtils.decodeUtf8(edtStoreName.getText().toString()));
                                // Operating hours are sent as UTC StoreConfigDTO entries built
                                // from the checked rows of lstWorkingTime.
                                param.setStoreConfigs(convertOperatingHour());

                                Log.v("TEST", "onPostUpdateStoreInfo- param: " + param.toString());

                                // The same coordinates also travel separately as a LatLng next to
                                // the DTO.
                                UpdateStoreInfoListener.
                                        onUpdateStoreInfoListener(getActivity(), getActivity(),
                                                param, new LatLng(
                                                        GetCurrentStoreInfoSp.getInstance().getLat(),
                                                        GetCurrentStoreInfoSp.getInstance().getLon()));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        // Opens the operating-hour editor. Its result comes back through
        // updateModifiedOperatingHour.
        btnSettingOperatinghour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    callModifiedOperatingHour();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Clears the location text and shows the spinner in place of the location icon before
        // asking for GPS. The icon comes back either in onCallRequestFindAddress when there is no
        // position, or in executeWhenGetResultFindAddress when the lookup answers.
        btnGetCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    edtLocation.setText("");
                    loadingGetLocation.setVisibility(View.VISIBLE);
                    imgGetLocation.setVisibility(View.GONE);
                    moveCurrentLocation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btnUseLocationMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Copies the displayed location text into the address field only once a map
                    // position exists. Otherwise the tap is ignored.
                    if (currLocation != null) {
                        edtAddress.setText(edtLocation.getText().toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the main category picker, clears focus from the text fields and sets the row
        // highlights directly so the main category row is the one marked active. The picker
        // reports its choice through setTextMainCategory.
        txtMainCategory.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    callMainCategoryDialog();

                    edtStoreName.clearFocus();
                    edtAddress.clearFocus();
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress,
                            lineAddress, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStorename,
                            lineStorename, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubcategory,
                            lineSubcategory, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMaincategory,
                            lineMaincategory, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        txtSubCategory.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    // The current subcategories go to the picker as a Gson JSON array; for
                    // example, Cafe and Bakery become ["Cafe","Bakery"]. The picker's answer comes
                    // back through setTextSubCategory.
                    callSubCategoryDialog(new Gson().toJson(lstSubCategory));

                    edtStoreName.clearFocus();
                    edtAddress.clearFocus();
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutAddress,
                            lineAddress, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutStorename,
                            lineStorename, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutSubcategory,
                            lineSubcategory, true);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer1(layoutMaincategory,
                            lineMaincategory, false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btnOption.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    // Shows the dimming background before the quick-action popup. dismissOption
                    // hides both together.
                    bgOption.setVisibility(View.VISIBLE);

                    quickAction.show(viewOption);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            // The form is filled only when the store record passes checkValid. The stored full
            // address fills the address field, while a reverse-geocoded address from the stored
            // coordinates fills the location field.
            if (GetCurrentStoreInfoSp.checkValid()) {
                edtStoreName.setText(YBProcessData.MessageUtils.decodeUtf8(
                        GetCurrentStoreInfoSp.getInstance().getOfficialName()));
                edtAddress.setText(GetCurrentStoreInfoSp.getInstance().getFullAddress());
                edtStoreCode.setText(GetCurrentStoreInfoSp.getInstance().getStoreCode());

                // Both calls use the stored latitude and longitude. restoreAddressFromLocation
                // also overwrites the record's street, ward, district and city with geocoder
                // output when it finds an address.
                restoreAddressFromLocation(edtLocation,
                        new LatLng(GetCurrentStoreInfoSp.getInstance().getLat(),
                                GetCurrentStoreInfoSp.getInstance().getLon()));

                restoreLocation(new LatLng(GetCurrentStoreInfoSp.getInstance().getLat(),
                        GetCurrentStoreInfoSp.getInstance().getLon()));

                mainCategory = GetCurrentStoreInfoSp.getInstance().getCategory();
                txtMainCategory.setText(mainCategory);

                lstSubCategory = GetCurrentStoreInfoSp.getInstance().getCategories();
                if (lstSubCategory != null && !lstSubCategory.isEmpty()) {
                    // Subcategories are shown by stripping the brackets from the list's toString;
                    // for example, [Cafe, Bakery] becomes "Cafe, Bakery". An empty or missing list
                    // leaves the field as laid out.
                    txtSubCategory.setText(lstSubCategory.toString().replace(
                            "[", "").replace("]", ""));
                }

                // restoreWorkingTime refills the final lstWorkingTime in place.
                // updateListWorkingTime then builds the adapter and sizes the list from it.
                GetCurrentStoreInfoSp.restoreWorkingTime(getActivity(), lstWorkingTime);
                updateListWorkingTime();

                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                    // Store users may still change the store code, edit hours and submit, but
                    // name, address, location and categories are greyed and disabled. The option
                    // menu and the use-location button are hidden for them.
                    if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER) {
                        edtStoreName.setEnabled(false);
                        edtStoreName.setTextColor(getResources().getColor(R.color.color_black_60));

                        edtAddress.setEnabled(false);
                        edtAddress.setTextColor(getResources().getColor(R.color.color_black_60));

                        edtLocation.setEnabled(false);
                        edtLocation.setTextColor(getResources().getColor(R.color.color_black_60));

                        txtMainCategory.setEnabled(false);
                        txtMainCategory.setTextColor(getResources().getColor(R.color.color_black_60));

                        txtSubCategory.setEnabled(false);
                        edtStoreCode.setEnabled(true);
                        txtSubCategory.setTextColor(getResources().getColor(R.color.color_black_60));
                        btnUseLocationMap.setVisibility(View.GONE);
                        btnSettingOperatinghour.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnOption.setVisibility(View.GONE);
                    } else if (!GetCurrentStoreInfoSp.getInstance().isMaster()) {
                        edtStoreName.setEnabled(false);
                        edtStoreName.setTextColor(getResources().getColor(R.color.color_black_60));

                        edtAddress.setEnabled(false);
                        edtAddress.setTextColor(getResources().getColor(R.color.color_black_60));

                        edtLocation.setEnabled(false);
                        edtLocation.setTextColor(getResources().getColor(R.color.color_black_60));

                        txtMainCategory.setEnabled(false);
                        txtMainCategory.setTextColor(getResources().getColor(R.color.color_black_60));

                        txtSubCategory.setEnabled(false);
                        txtSubCategory.setTextColor(getResources().getColor(R.color.color_black_60));
                        btnUseLocationMap.setVisibility(View.GONE);
                        btnSettingOperatinghour.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        btnOption.setVisibility(View.VISIBLE);
                        edtStoreCode.setEnabled(false);
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // When a suggestion is picked, its details are fetched asynchronously. On success, the
        // marker, camera, currLocation and store record all move to the place's coordinates.
        edtLocation.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener() {
                    @Override
                    public void onPlaceSelected(final Place place) {
                        edtLocation.getDetailsFor(place, new DetailsCallback() {
                            @Override
                            public void onSuccess(final PlaceDetails details) {
                                Log.v("TEST", "onPlace: " + details );

                                try {
                                    currLocation = new LatLng(details.geometry.location.lat,
                                            details.geometry.location.lng);

                                    // Clearing the map first keeps exactly one store marker on it.
                                    mMap.clear();
                                    mMap.addMarker(new MarkerOptions().
                                            draggable(true).position(new LatLng(currLocation.latitude,
                                                    currLocation.longitude)));

                                    CameraUpdate cameraUpdate = CameraUpdateFactory.
                                            newLatLngZoom(currLocation, ZOOM);
                                    mMap.animateCamera(cameraUpdate);

                                    // Lat, lon and street (from the place name) are written only
                                    // if a store record exists. The house number is reset to an
                                    // empty value, since the place name is used as the street.
                                    if (GetCurrentStoreInfoSp.getInstance() != null) {
                                        GetCurrentStoreInfoSp.getInstance().setLat(details.geometry.location.lat);
                                        GetCurrentStoreInfoSp.getInstance().setLon(details.geometry.location.lng);
                                        GetCurrentStoreInfoSp.getInstance().setAddrStreet(details.name);
                                        GetCurrentStoreInfoSp.getInstance().setAddrNr("");

                                        // Each component is checked against all of its types.
                                        // Level 1 areas become the city, level 2 areas the
                                        // district and sublocality level 1 the ward. If several
                                        // components match the same type, the last one wins.
                                        for (AddressComponent component : details.address_components){
                                            for (AddressComponentType type : component.types){
                                                switch (type){
                                                    case ADMINISTRATIVE_AREA_LEVEL_1:
                                                        GetCurrentStoreInfoSp.getInstance().setAddrCity(component.long_name);
                                                        break;
                                                    case ADMINISTRATIVE_AREA_LEVEL_2:
                                                        GetCurrentStoreInfoSp.getInstance().setAddrDistrict(component.long_name);
                                                        break;
                                                    case SUBLOCALITY_LEVEL_1:
                                                        GetCurrentStoreInfoSp.getInstance().setAddrWard(component.long_name);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    Log.v("TEST", "updateBuyerInfo: " +
                                            new Gson().toJson(GetCurrentStoreInfoSp.getInstance()).toString());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            // A failed details lookup changes nothing, so the marker, currLocation
                            // and the store record keep their previous values.
                            @Override
                            public void onFailure(final Throwable failure) {
                            }
                        });
                    }
                });

        // The callback does nothing. The returned unregistrar is kept so onDestroyView can remove
        // the listener.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
            }
        });

    }


    /**
     * Gives the category and address rows touch listeners that stop the outer scroll view from
     * taking over a gesture started on them. Each listener restores normal intercepting when the
     * finger lifts.
     */
    private void supportScrollableSettings() {
        layoutFloatMainCategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutFloatMainCategory) {
                    // While the finger is down on this view, the scroll view is told not to
                    // intercept the gesture, so taps and drags stay with the field instead of
                    // scrolling the page.
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    // Masking keeps only the action code, dropping the pointer index bits, so
                    // ACTION_UP is recognized in multi-touch events too. Only ACTION_UP releases
                    // the hold.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own click and focus
                // handling still runs. The listeners below repeat this for the other rows.
                return false;
            }
        });

        txtMainCategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.txtMainCategory) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        txtSubCategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.txtSubCategory) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        layoutFloatMainCategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutFloatMainCategory) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        layoutMaincategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutMaincategory) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        layoutSubcategory.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutSubcategory) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        layoutFloatAddress.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutFloatAddress) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        layoutAddress.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.layoutAddress) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });

        edtAddress.setOnTouchListener(new RelativeLayout.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtAddress) {
                    scrollView.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:

                            scrollView.requestDisallowInterceptTouchEvent(false);
                            break;

                    }
                }

                return false;
            }
        });
    }

    /**
     * Same touch handling for any EditText whose id matches resId, but it climbs the parent chain
     * itself until it reaches a ScrollView. The edit text must therefore sit inside one.
     */
    public void handleEditTextScrollable(final EditText editText, final int resId){
        editText.setOnTouchListener(new EditText.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == resId) {
                    ViewParent parent = v.getParent();
                    for (; !(parent instanceof ScrollView);
                         parent = parent.getParent());
                    parent.requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:
                            parent.requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }

                return false;
            }
        });
    }

    /**
     * PopupMenu variant for non-master users that offers only the delete action.
     */
    private void menuStoreMember(View btn) throws Exception {
        try {
            PopupMenu popup = new PopupMenu(getActivity().getApplicationContext(), btn);
            popup.getMenuInflater().inflate(R.menu.layout_store_action_member, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.chooseDeleteStore: {
                            try {
                                callDeleteStore();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                    }
                    // Returning true marks every menu click as handled.
                    return true;
                }
            });

            popup.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the raw response of the find-address request started by onCallRequestFindAddress. A
     * null response skips parsing, and a parse failure only prints a stack trace.
     */
    public void executeWhenGetResultFindAddress(String response) throws Exception {
        if (response != null) {
            Log.v(TAG, "onFindAddressFromLocationSuccess: " + response);

            try {
                parseJsonResult(response);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
        // The location icon and spinner are restored in every case, including null or unparsable
        // responses, so the button never stays in its loading state after an answer.
        imgGetLocation.setVisibility(View.VISIBLE);
        loadingGetLocation.setVisibility(View.GONE);
    }

    /**
     * Reads a geocoding-style JSON response: results, address_components, types, short_name,
     * long_name and formatted_address. From it the method updates the store record's street and
     * ward and puts the formatted address in the location field.
     */
    private void parseJsonResult(String response) throws Exception{
        JSONObject object = new JSONObject(response);
        JSONArray results = object.getJSONArray("results");
        // Only the first result is used. An empty results array throws here, and the caller
        // catches it, leaving the location field and the record unchanged.
        JSONObject dataAddress = results.getJSONObject(0);
        JSONArray address_components = dataAddress.getJSONArray("address_components");

        String formatted_address = dataAddress.getString("formatted_address");
        String street_number = "", route = "", sublocality_level_1 = "";

        for (int i=0; i<address_components.length(); i++){
            JSONObject item = address_components.getJSONObject(i);
            JSONArray types = item.getJSONArray("types");
            // Only the first type of each component is compared, case-insensitively. A component
            // whose matching type is listed second is ignored.
            String type1 = types.getString(0);

            if (type1.equalsIgnoreCase("street_number")){
                street_number = item.getString("short_name");
                Log.i("street_number", street_number);
            }else if (type1.equalsIgnoreCase("route")){
                route = item.getString("long_name");
                Log.i("route", route);
            }else if (type1.equalsIgnoreCase("sublocality_level_1")){
                sublocality_level_1 = item.getString("long_name");
                Log.i("sublocality_level_1", sublocality_level_1);
            }
        }

        if (GetCurrentStoreInfoSp.getInstance() != null) {
            // Street is stored as the number, a comma and the route; for example, short name "12"
            // and route "Main St" give "12, Main St". Ward takes the sublocality name, and the
            // house number field is reset to an empty value.
            GetCurrentStoreInfoSp.getInstance().setAddrStreet(street_number + ", " + route);
            GetCurrentStoreInfoSp.getInstance().setAddrNr("");
            GetCurrentStoreInfoSp.getInstance().setAddrWard(sublocality_level_1);
        }

        // The location field shows the full formatted address, which is not split into parts.
        edtLocation.setText(formatted_address);

        Log.v("TEST", "parseJsonResult street_number: " + street_number + " route: " +
        route + " sublocality_level_1: " + sublocality_level_1 + " formatted_address: " +
                formatted_address);
    }

    /**
     * Sets the scroll area height from the screen height plus the hours list height, adding half a
     * screen while the keyboard is open. For example, a 1920 px screen and a 400 px list give 2320
     * px when closed and 3280 px when open.
     */
    private void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        int heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());
        ViewGroup.LayoutParams params = layoutScrollable.getLayoutParams();
        ViewGroup.LayoutParams paramsLst = lstOperatingHours.getLayoutParams();

        if (isOpenKeyboard){
            params.height = heightPx/2 + heightPx + paramsLst.height;
        } else
        params.height = paramsLst.height + heightPx;
        Log.v("TEST", "height: " + params.height);
        layoutScrollable.setLayoutParams(params);
        layoutScrollable.requestLayout();
    }


    /**
     * Requires a non-empty name and address, a chosen main category and a store code of exactly
     * four characters. It also requires a cached user who is either a store user or the master of
     * the current store.
     */
    private boolean checkValidData() throws Exception{
        if (edtStoreName.getText().toString().isEmpty() || edtAddress.getText().toString().isEmpty() ||
                mainCategory == null || edtStoreCode.getText().length() != 4){
            //WARNING

            if (edtStoreCode.getText().length() < 4){
                // A code shorter than four characters gets the four-character message even when
                // other fields are also empty. A longer code, or any other missing field, gets the
                // generic no-data message.
                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.store_code_4_charater));
            }else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_nodata_input));
            }

            return false;
        }else {

            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
            if (objUser != null && objUser.getCarrierInfoDTO() != null) {

                // Store users may submit as well as masters; everyone else gets the not-master
                // toast.
                if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER || GetCurrentStoreInfoSp.getInstance().isMaster()) {
                    return true;
                } else {
                    //YOU ARE NOT MASTER
                    YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_you_re_not_master));

                    return false;
                }

            }

            // Without a cached user or carrier info, validation fails silently with no toast.
            return false;
        }
    }


    /**
     * Called with the editor's rows. It keeps only the checked ones, in order, in lstWorkingTime
     * and then redraws the list. A null list leaves the current hours untouched.
     */
    public void updateModifiedOperatingHour(List<ObjOperatingHour> lstWorkingTime,
                                            boolean isEveryDay) throws Exception{
        if (lstWorkingTime != null){
            try {
                this.lstWorkingTime.clear();
                for (ObjOperatingHour item : lstWorkingTime){
                    if (item.isChecked()){
                        this.lstWorkingTime.add(item);
                    }
                }

                convertOperatingHour();
                updateListWorkingTime();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks every geocoding result, reading formatted_address and geometry.location lat/lng into a
     * DataAddressLocationRequest. Coordinates are read as strings and then parsed as doubles. Any
     * JSON or parse error is swallowed with no log.
     */
    public void updateAutoAddress(String response) throws Exception{
        try{
            JSONObject data = new JSONObject(response);
            if (data != null){
                JSONArray resultData = data.getJSONArray("results");
                if (resultData.length() != 0){
                    int lengthData = resultData.length();
                    for (int i=0; i<lengthData; i++){
                        JSONObject dataChild = null;
                        dataChild = resultData.getJSONObject(i);
                        if (dataChild != null){
                            DataAddressLocationRequest item = new DataAddressLocationRequest();

                            String tmpName = dataChild.getString("formatted_address");
                            JSONObject dataGeo = dataChild.getJSONObject("geometry");
                            if (dataGeo != null){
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

        }catch (Exception e){
        }
    }

    /**
     * Hands the current rows to the hour editor as a Gson JSON array under the tag
     * ModifiedOperatingHour, skipping the call when the editor reports that it exists.
     */
    private void callModifiedOperatingHour() throws Exception {
        try{
            if (!ModifiedOperatingHourDialog.isExisted()){
                ModifiedOperatingHourDialog newFragment = ModifiedOperatingHourDialog.newInstance(
                        new Gson().toJson(lstWorkingTime));
                newFragment.show(getFragmentManager(), "ModifiedOperatingHour");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the quick-action popup from a custom layout. Masters see share, member list and
     * delete with their separator lines; everyone else sees only delete.
     */
    private void menuStoreQuickAction(boolean isMaster) throws Exception {
        RelativeLayout customLayout = (RelativeLayout)getActivity().getLayoutInflater()
                .inflate(R.layout.layout_menu_setting_store, null);

        TextView chooseShare, chooseLstMember, chooseDeleteStore;
        chooseShare = (TextView)customLayout.findViewById(R.id.chooseShareTo);
        chooseLstMember = (TextView)customLayout.findViewById(R.id.chooseLstMember);
        chooseDeleteStore = (TextView)customLayout.findViewById(R.id.chooseDeleteStore);

        LinearLayout line1 = (LinearLayout)customLayout.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout)customLayout.findViewById(R.id.line2);

        if (!isMaster){
            chooseShare.setVisibility(View.GONE);
            chooseLstMember.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            chooseDeleteStore.setVisibility(View.VISIBLE);
        }else {
            chooseShare.setVisibility(View.VISIBLE);
            chooseLstMember.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            chooseDeleteStore.setVisibility(View.VISIBLE);
        }

        // The same inflated layout is passed for both layout arguments of QuickAction, and the
        // popup uses the PopupAnimation style.
        quickAction = new QuickAction(getActivity(), getActivity(),
                R.style.PopupAnimation, customLayout, customLayout);

        chooseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (GetCurrentStoreInfoSp.getInstance() != null) {
                        if (GetCurrentStoreInfoSp.getInstance().isMaster()) {
                            try {
                                callShareTo();

                                dismissOption();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            //YOU ARE NOT MASTER
                            YBProcessData.MessageUtils.displayToast(getActivity(),
                                    getResources().getString(R.string.txt_you_re_not_master));
                        }
                    }
                }catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        });

        chooseLstMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (GetCurrentStoreInfoSp.getInstance() != null) {
                        if (GetCurrentStoreInfoSp.getInstance().isMaster()) {
                            // The member list opens only when checkGetListMemberStore allows it.
                            // Otherwise the tap does nothing and the popup stays open.
                            if (GetListMemberStoreSp.checkGetListMemberStore(getActivity())) {
                                try {
                                    callLstMember();

                                    dismissOption();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            //YOU ARE NOT MASTER
                            YBProcessData.MessageUtils.displayToast(getActivity(),
                                    getResources().getString(R.string.txt_you_re_not_master));
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Delete has no master check here. It shows the delete confirmation dialog and closes the
        // popup.
        chooseDeleteStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    callDeleteStore();

                    dismissOption();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the dimming background and the popup together, undoing what the option button showed.
     */
    public void dismissOption() throws Exception {
        bgOption.setVisibility(View.GONE);
        quickAction.dismiss();
    }

    /**
     * PopupMenu variant for masters with share, member list and delete. It repeats the
     * quick-action menu's master checks at click time.
     */
    private void menuStoreMaster(View btn) throws Exception {
        try {
            PopupMenu popup = new PopupMenu(getActivity().getApplicationContext(), btn);
            popup.getMenuInflater().inflate(R.menu.layout_store_action, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.chooseShareTo: {
                            try {
                                if (GetCurrentStoreInfoSp.getInstance() != null) {
                                    if (GetCurrentStoreInfoSp.getInstance().isMaster()) {
                                        try {
                                            callShareTo();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        //YOU ARE NOT MASTER
                                        YBProcessData.MessageUtils.displayToast(getActivity(),
                                                getResources().getString(R.string.txt_you_re_not_master));
                                    }
                                }
                            }catch (Resources.NotFoundException e){
                                e.printStackTrace();
                            }
                        }
                        break;

                        case R.id.chooseLstMember: {
                            try {
                                if (GetCurrentStoreInfoSp.getInstance() != null) {
                                    if (GetCurrentStoreInfoSp.getInstance().isMaster()) {
                                        if (GetListMemberStoreSp.checkGetListMemberStore(getActivity())) {
                                            try {
                                                callLstMember();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    } else {
                                        //YOU ARE NOT MASTER
                                        YBProcessData.MessageUtils.displayToast(getActivity(),
                                                getResources().getString(R.string.txt_you_re_not_master));
                                    }
                                }
                            }catch (Resources.NotFoundException e){
                                e.printStackTrace();
                            }
                        }
                        break;

                        case R.id.chooseDeleteStore: {
                            try {
                                callDeleteStore();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                    }
                    return true;
                }
            });

            popup.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter and resizes the list only when there are rows. An empty list leaves the
     * previous adapter and height on screen.
     */
    private void updateListWorkingTime() throws Exception {
        try {
            if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
                AdapterLstOperatingHour adapter = new AdapterLstOperatingHour(getActivity(), lstWorkingTime);
                lstOperatingHours.setAdapter(adapter);

                reInitHeightLstView();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * List height is the row height times a weight: plus one for each checked row and minus a half
     * for each row without a break, checked or not. For example, three checked rows, two without
     * breaks, and an 80 px row give 80 × 2 = 160 px.
     */
    private void reInitHeightLstView() throws Exception {
        Log.v("TEST", "reInitHeightLstView");
        double size = 0f;
        for (ObjOperatingHour item : lstWorkingTime){
            if (item.isChecked())
                size++;
            if (!item.isHasBreakTime()){
                size -= 0.5f;
            }
        }

        ViewGroup.LayoutParams params = lstOperatingHours.getLayoutParams();
        int height = (int)getResources().getDimension(R.dimen.height_item_lst_operating_hour);
        params.height = (int) (height*size);
        lstOperatingHours.setLayoutParams(params);
        lstOperatingHours.requestLayout();
    }

    /**
     * Builds the device time zone offset from its hour and minute parts, using
     * YBProcessData.TimeUtils, for the UTC conversions below.
     */
    private long returnOffsetZone() throws Exception{
        int hourOffset = YBProcessData.TimeUtils.returnHourOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
        int minutesOffset = YBProcessData.TimeUtils.returnMinutesOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());

        Log.v("TEST", "returnOffsetZone: hourOffset: " + hourOffset +
        " minutesOffset: " + minutesOffset + " timeZone: " + YBProcessData.TimeUtils.timeZone());

        return YBProcessData.TimeUtils.calculateTimeInSecond24Format(hourOffset, minutesOffset);
    }

    /**
     * Converts a local time-of-day value to UTC by applying the zone offset, using
     * YBProcessData.TimeUtils.
     */
    private long returnUtcTime(long localTime) throws Exception {
        return YBProcessData.TimeUtils.returnSecConvertedFromLocalToUTC(localTime, returnOffsetZone());
    }

    /**
     * Works out which weekday a local time falls on once converted to UTC, starting from
     * currentDay, so a shift across midnight can move the day.
     */
    private int returnUtcDay(long localTime, int currentDay) throws Exception {
        String strConvertedTime = YBProcessData.TimeUtils.returnTypeOffsetConvertedFromLocalToUTC(localTime,
                returnOffsetZone());

        return YBProcessData.TimeUtils.returnDayAfterConvert(strConvertedTime, currentDay);
    }

    /**
     * Turns each checked row into StoreConfigDTO entries with UTC open, close and break times and
     * UTC weekdays. An empty or null lstWorkingTime yields an empty list.
     */
    private List<StoreConfigDTO> convertOperatingHour() throws Exception {
        List<StoreConfigDTO> lstStoreConfig = new ArrayList<>();
        StoreConfigDTO data;

        int idDay;

        int i;

        if (lstWorkingTime != null && !lstWorkingTime.isEmpty()){
            for (ObjOperatingHour item : lstWorkingTime){
                if (!item.isChecked()) continue;

                // The working-days row expands into five entries, for days 1 to 5, all sharing the
                // same times. Any other row yields one entry for the day its title maps to.
                if (item.getTitle().equals(getResources().getString(R.string.txt_title_radio_btn_working_day))) {
                    // working days: Monday (1) to Friday (5)
                    for (i = 1; i < 6; i++) {
                        data = new StoreConfigDTO();

                        data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(), i));
                        data.setOpen(returnUtcTime(item.gettWorkingOpen()));

                        data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(), i));
                        data.setClose(returnUtcTime(item.gettWorkingClose()));

                        if (item.isHasBreakTime()) {
                            data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(), i));
                            data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(), i));

                            data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                            data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                        } else {
                            // With no break, both break weekdays copy the opening weekday and both
                            // break times are -1.
                            data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(), i));
                            data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(), i));

                            data.setStartBreak(-1L);
                            data.setCloseBreak(-1L);
                        }

                        lstStoreConfig.add(data);
                    }
                } else {
                    data = new StoreConfigDTO();

                    // A title that matches no weekday string maps to day 0.
                    idDay = returnDataServer(item.getTitle());
                    data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(), idDay));
                    data.setOpen(returnUtcTime(item.gettWorkingOpen()));

                    data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(), idDay));
                    data.setClose(returnUtcTime(item.gettWorkingClose()));

                    if (item.isHasBreakTime()) {
                        data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(), idDay));
                        data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(), idDay));

                        data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                        data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                    } else {
                        data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(), idDay));
                        data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(), idDay));

                        data.setStartBreak(-1L);
                        data.setCloseBreak(-1L);
                    }

                    lstStoreConfig.add(data);
                }
            }

            Log.v("TEST", "convertOperatingHour lstConverted: " + new Gson().toJson(lstWorkingTime));

            Log.v("TEST", "convertOperatingHour lstStoreConfig: " + new Gson().toJson(lstStoreConfig));
        }

        return lstStoreConfig;
    }

    /**
     * Maps a localized weekday title to a day number by comparing it with the string resources:
     * Monday gives 1 and Sunday gives 7. Any other title gives 0.
     */
    private int returnDataServer(String title) throws Exception {
        if (title.equals(getActivity().getResources().getString(R.string.txt_monday)))
            return 1;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_tuesday)))
            return 2;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_wednesday)))
            return 3;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_thursday)))
            return 4;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_friday)))
            return 5;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_saturday)))
            return 6;

        else if (title.equals(getActivity().getResources().getString(R.string.txt_sunday)))
            return 7;
        else return 0;
    }

    /**
     * Reverse geocodes the given position into a list of address parts. It shows them joined in
     * the given field and, when the record is valid, stores them by position.
     */
    private void restoreAddressFromLocation(EditText editText, LatLng currLocation) throws Exception {
        try {
            try {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(
                        getActivity(), currLocation.latitude, currLocation.longitude);

                if (address == null || address.isEmpty()) return;

                editText.setText(address.toString().replace(
                        "[", "").replace("]", ""));

                if (GetCurrentStoreInfoSp.checkValid()){
                    // Position 0 is the street, 1 the ward, 2 the district and 3 the city; further
                    // parts are ignored. For example, a two-part result sets only street and ward.
                    for (int i=0; i<address.size(); i++){
                        switch (i){
                            case 0: {
                                GetCurrentStoreInfoSp.getInstance().setAddrStreet(address.get(0));
                            }
                            break;

                            case 1: {
                                GetCurrentStoreInfoSp.getInstance().setAddrWard(address.get(1));
                            }
                            break;

                            case 2: {
                                GetCurrentStoreInfoSp.getInstance().setAddrDistrict(address.get(2));
                            }
                            break;

                            case 3: {
                                GetCurrentStoreInfoSp.getInstance().setAddrCity(address.get(3));
                            }
                            break;

                            default:break;
                        }
                    }

                    GetCurrentStoreInfoSp.getInstance().setAddrNr("");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as restoreAddressFromLocation, but starts from the current GPS fix instead of a given
     * position.
     */
    private void displayAddressFromLocation(EditText editText) throws Exception {
        try {
            try {
                LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getActivity());

                // A fix with either coordinate exactly 0 is treated as no fix, and nothing
                // changes.
                if (gps.latitude == 0 || gps.longitude == 0) return;

                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(
                        getActivity(), gps.latitude, gps.longitude);

                if (address == null || address.isEmpty()) return;

                editText.setText(address.toString().replace(
                        "[", "").replace("]", ""));

                if (GetCurrentStoreInfoSp.checkValid()){
                    for (int i=0; i<address.size(); i++){
                        switch (i){
                            case 0: {
                                GetCurrentStoreInfoSp.getInstance().setAddrStreet(address.get(0));
                            }
                            break;

                            case 1: {
                                GetCurrentStoreInfoSp.getInstance().setAddrWard(address.get(1));
                            }
                            break;

                            case 2: {
                                GetCurrentStoreInfoSp.getInstance().setAddrDistrict(address.get(2));
                            }
                            break;

                            case 3: {
                                GetCurrentStoreInfoSp.getInstance().setAddrCity(address.get(3));
                            }
                            break;

                            default:break;
                        }
                    }

                    GetCurrentStoreInfoSp.getInstance().setAddrNr("");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the marker and centers the camera on the given position. currLocation is set only when
     * the map exists, so without a map it stays null.
     */
    private void restoreLocation(LatLng currLocation) throws Exception {
        try {
            if (mMap != null) {
                mMap.clear();
                mMap.addMarker(new MarkerOptions().
                        draggable(true).position(new LatLng(currLocation.latitude, currLocation.longitude)));

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currLocation, ZOOM);
                mMap.animateCamera(cameraUpdate);

                this.currLocation = currLocation;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the marker, camera, currLocation and the record's lat/lon to the GPS fix. It then
     * starts an address lookup for whatever currLocation holds.
     */
    private void moveCurrentLocation() throws Exception {
        try {
            if (mMap != null) {
                LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getActivity());

                // The fix is accepted when at least one coordinate is non-zero; for example, (0,
                // 105.8) is used, while (0, 0) is rejected and the previous position stays.
                if (gps.latitude != 0 || gps.longitude != 0) {
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions().
                            draggable(true).position(new LatLng(gps.latitude, gps.longitude)));

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(gps, ZOOM);
                    mMap.animateCamera(cameraUpdate);

                    currLocation = gps;

                    if (currLocation != null) {
                        // keep the store info location in sync with the map
                        if (GetCurrentStoreInfoSp.getInstance() != null) {
                            GetCurrentStoreInfoSp.getInstance().setLat(currLocation.latitude);
                            GetCurrentStoreInfoSp.getInstance().setLon(currLocation.longitude);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The lookup runs even when there was no fix or an exception occurred, using the
            // previous currLocation. That way the spinner is always resolved one way or the other.
            onCallRequestFindAddress(currLocation);
        }
    }

    /**
     * With a position, the find-address request starts and its answer is handled by
     * executeWhenGetResultFindAddress. Without one, an invalid-location toast is shown and the
     * icon is restored right away.
     */
    private void onCallRequestFindAddress(LatLng currLocation) throws Exception {
        if (currLocation != null)
            LocationSupporter.FindAddressFromLocation.
                    onFindAddressFromLocation(getActivity(), currLocation);
        else {
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    ErrorId.returnErrorFromId(getActivity(), ErrorId.INVALID_LOCATION));
            imgGetLocation.setVisibility(View.VISIBLE);
            loadingGetLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the share-store request dialog; any failure is only logged.
     */
    private void callShareTo() throws Exception{
        try{
            MaterialStyledDialogSupporter.callRequestShareStoreDialog(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the member list dialog under the tag ListMember unless it reports that it exists.
     */
    private void callLstMember() throws Exception{
        try{
            if (!ListMemberDialog.isExisted()){
                ListMemberDialog newFragment = ListMemberDialog.newInstance();
                newFragment.show(getFragmentManager(), "ListMember");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the delete confirmation, with the delete-store warning text and the title string.
     */
    private void callDeleteStore() throws Exception {
        YBProcessData.MessageUtils.displayDialogDeleteStore(getFragmentManager(), getActivity(), getActivity(),
                getResources().getString(R.string.txt_warn_delete_store), getResources().
                        getString(R.string.txt_logout_title));
    }

    /**
     * Shows the main category picker under the tag MainCategoryD unless it reports that it exists.
     */
    private void callMainCategoryDialog() throws Exception{
        try{
            if (!MainCategoryDialog.isExisted()){
                MainCategoryDialog newFragment = MainCategoryDialog.newInstance();
                newFragment.show(getFragmentManager(), "MainCategoryD");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called with the picker's chosen subcategories. The field shows them without brackets, and
     * lstSubCategory becomes a new list holding the same items, which is also stored in the
     * record. A null list throws inside the try and changes nothing.
     */
    public void setTextSubCategory(String response, List<String> lstSubCate) throws Exception{
        try {
            if (txtSubCategory != null) {
                Log.v("TEST", "setTextSubCategory" +
                        " response: " + response + " , lstSubCate: " + lstSubCate.toString());
                txtSubCategory.setText(lstSubCate.toString().replace("[", "").
                        replace("]", ""));
                lstSubCategory = new ArrayList<>();
                for (String item : lstSubCate) {
                    lstSubCategory.add(item);
                }
                if (GetCurrentStoreInfoSp.getInstance() != null)
                    GetCurrentStoreInfoSp.getInstance().setCategories(lstSubCategory);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null response is ignored. Otherwise the text, mainCategory and the record's category all
     * take the chosen value.
     */
    public void setTextMainCategory(String response) throws Exception{
        try{
            if (txtMainCategory != null && response != null){
                Log.v("TEST", "setTextMainCategory" +
                        " response: " + response);
                txtMainCategory.setText(response);
                mainCategory = response;
                if (GetCurrentStoreInfoSp.getInstance() != null && mainCategory != null)
                    GetCurrentStoreInfoSp.getInstance().setCategory(mainCategory);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the subcategory picker with the current selection as JSON, under the tag SubCategoryD,
     * unless it reports that it exists.
     */
    private void callSubCategoryDialog(String dataSub) throws Exception{
        try{
            if (!SubCategoryDialog.isExisted()){
                SubCategoryDialog newFragment = SubCategoryDialog.newInstance(dataSub);
                newFragment.show(getFragmentManager(), "SubCategoryD");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * When a drag ends, the camera recenters on the dropped marker, and currLocation and the
     * record's lat/lon take its position. The address shown is then refreshed from that point.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        Log.v("TEST","onMarkerDragEnd: " + marker.getPosition());
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.
                    newLatLngZoom(marker.getPosition(), ZOOM);
            mMap.animateCamera(cameraUpdate);

            currLocation = marker.getPosition();

            if (currLocation != null){
                // keep the store info location in sync with the dragged marker
                if (GetCurrentStoreInfoSp.getInstance() != null) {
                    GetCurrentStoreInfoSp.getInstance().setLat(currLocation.latitude);
                    GetCurrentStoreInfoSp.getInstance().setLon(currLocation.longitude);
                }
            }

            // Only street and ward are updated from a drag; district and city keep their earlier
            // values.
            displayAddressFromLocationOnMap(marker.getPosition());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initAutoCompleteAddress() throws Exception {
    }

    /**
     * Reverse geocodes a position into the record's street and ward (parts 0 and 1) without
     * touching any field on screen. It skips positions where either coordinate is 0.
     */
    private void updateStoreInfOLocation(LatLng location) throws Exception {
        try {
            if (location.latitude != 0 && location.longitude != 0) {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(
                        getActivity(), location.latitude, location.longitude);

                if (address != null && !address.isEmpty()) {
                    if (GetCurrentStoreInfoSp.getInstance() != null) {
                        for (int i=0; i<address.size(); i++){
                            switch (i){
                                case 0:{
                                    GetCurrentStoreInfoSp.getInstance().setAddrStreet(address.get(0));
                                }break;

                                case 1:{
                                    GetCurrentStoreInfoSp.getInstance().setAddrWard(address.get(1));
                                }break;

                                default:break;
                            }
                        }

                        GetCurrentStoreInfoSp.getInstance().setAddrNr("");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like updateStoreInfOLocation, but also shows the joined address parts in the location field.
     * Both coordinates must be non-zero.
     */
    private void displayAddressFromLocationOnMap(LatLng location) throws Exception {
        try {
            if (location.latitude != 0 && location.longitude != 0) {
                List<String> address = YBProcessData.GpsUtils.getLstCompleteAddress(
                        getActivity(), location.latitude, location.longitude);

                if (address != null && !address.isEmpty()) {
                    edtLocation.setText(address.toString().replace(
                            "[", "").replace("]", ""));

                    if (GetCurrentStoreInfoSp.getInstance() != null) {
                        for (int i=0; i<address.size(); i++){
                            switch (i){
                                case 0:{
                                    GetCurrentStoreInfoSp.getInstance().setAddrStreet(address.get(0));
                                }break;

                                case 1:{
                                    GetCurrentStoreInfoSp.getInstance().setAddrWard(address.get(1));
                                }break;

                                default:break;
                            }
                        }

                        GetCurrentStoreInfoSp.getInstance().setAddrNr("");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
