/*
 * Shows a full-screen order entry dialog that collects a buyer's name, phone, email, note and
 * address, plus a list of order items with a running total. The current dialog, the item list
 * (lstOrder) and the order being built (objData) are static, so every instance and any code
 * holding the class share them. onActivityCreated wires the views, and several input paths fill
 * objData: place selection, a chosen customer suggestion, and the form read on confirm. Typing a
 * name starts a debounced customer search, and each response rebuilds the suggestion list shown
 * under the form. Image crop and upload callbacks find items by their index field, and confirm
 * validates the form before opening CODCheckDialog.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.OrderItemUserDTO;
import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
import com.garlavia.dataCollectorApi.model.RequestServiceTypeUserDTO;
import com.garlavia.dataCollectorApi.model.RetailerSimpleSearchDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.seatgeek.placesautocomplete.DetailsCallback;
import com.seatgeek.placesautocomplete.OnPlaceSelectedListener;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.AddressComponent;
import com.seatgeek.placesautocomplete.model.AddressComponentType;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.DataAddressLocationRequest;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.retail.ObjAddOrder;
import garlavia.com.branoto.data.retail.ObjAutoCompleteBuyerInfo;
import garlavia.com.branoto.network.GetListServiceTypeListener;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.SearchCustomerUserListener;
import garlavia.com.branoto.ui.add_orders.adapter_autocomplete_buyerinfo.AdapterAutoCompleteBuyerInfo;
import garlavia.com.branoto.ui.add_orders.adapter_lst_add_order.AdapterAddOrder;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.DimensionSupporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONArray;
import org.json.JSONObject;

import branoto.com.contract.dto.retailer.CustomerInfoDTO;
import branoto.com.contract.dto.retailer.CustomerPagingDTO;

/**
 * Description: AddOrderDialog
 */
public class AddOrderDialog extends DialogFragment {
    public static final String TAG = "AddOrderDialog";
    /**
     * The dialog last built by newInstance, read through getInstance. dismiss clears it
     * unconditionally. onDismiss and onDestroy clear it only while it still points at this object,
     * so a newer dialog's reference survives the old one's late callbacks.
     */
    private static AddOrderDialog instance;

    private View rootView;

    private TextView totalPrice;
    private ListView lstAddOrder;
    private LinearLayout itemGood, itemFlower;
    private ImageView imgGood, imgFlower;
    private TextView txtGood, txtFlower;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtNote;
    private EditText edtEmail;
    private AutoCompleteTextView textView;
    private PlacesAutocompleteTextView edtAddress;
    private ScrollView scrollView;
    /**
     * Text sent as the search text by onGetSearchCustomer; the debounce timer in initEvents sets
     * it just before each keyword search.
     */
    private String currentSearchStr;
    /**
     * Set true when a keyword search starts, and back to false when a response is handled or
     * resetValuesSearchable runs.
     */
    private boolean isSearchedKeyword;
    private RelativeLayout layoutScrollable;
    private ListView lstAutoComplete;

    /**
     * Returns the static objData, which is shared by all instances. It holds whatever the address,
     * suggestion, total and confirm paths have written so far.
     */
    public OrderUserDTO getObjPutData() {
        return objData;
    }

    public CustomerInfoDTO getCustomerInfo() {
        return curChooseBuyerInfo;
    }

    /**
     * Passed to setPushOrderType on confirm. changeStatusChooseTypeOrder sets it to 3 for both
     * goods and flower, and it stays at the long default 0 if no type was ever chosen.
     */
    private long typeOrder;
    /**
     * Argument values for changeStatusChooseTypeOrder. They differ from what ends up in
     * typeOrderSelect: good gives 2, flower gives 1, food gives 2 and letter gives 3.
     */
    public final static int IS_CHOOSE_GOOD = 0;
    public final static int IS_CHOOSE_FLOWER = 1;
    public final static int IS_CHOOSE_FOOD = 2;
    public final static int IS_CHOOSE_LETTER = 3;
    /**
     * Shop type handed to CODCheckDialog through callCODCheckDialog; it stays 0 when no type has
     * been chosen.
     */
    private int typeOrderSelect;
    /**
     * Latest receiver coordinate, written by place selection, updateLocationInfo and
     * updateBuyerInfo.
     */
    private LatLng curLocation;
    /**
     * Shared across instances. onCreate replaces it with an empty order, and most writers below
     * also create one when it is null, so each write path works even before onCreate has run.
     */
    private static OrderUserDTO objData;
    private CustomerInfoDTO curChooseBuyerInfo;

    /**
     * create new instance
     * @return
     */
    public static AddOrderDialog newInstance() {
        // isExisted dismisses any current dialog and then returns false, so this branch runs on
        // every call. The item list is emptied and a new dialog is built, so each call starts a
        // fresh form, and initDefaultData later seeds its first item because the list is empty.
        if (!isExisted()) {
            lstOrder = new ArrayList<>();
            instance = new AddOrderDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // Clears the static reference without the ownership check used in onDismiss, because an
        // explicit dismiss always targets this dialog.
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this dialog's own reference is cleared. newInstance may already have stored a newer
        // dialog by the time the old one is destroyed.
        if (instance == this) instance = null;

        // A search scheduled less than DELAY before destruction would otherwise still fire.
        // Cancelling stops it, and the runnable's getActivity check covers a timer that is already
        // running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // onCreate retains the instance, so the dismiss message is cleared before the view is torn
        // down. A configuration change then does not dismiss the retained dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Releases the keyboard listener registered in initMain so it does not outlive this view.
        // Nulling it makes a second onDestroyView skip the release.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    /**
     * get instance that exist already
     * @return instance.
     */
    public static AddOrderDialog getInstance() {
        return instance;
    }

    /**
     * dismiss the existing dialog if there is one
     * @return always FALSE
     */
    public static boolean isExisted() {
        // Has a side effect despite its name: any existing dialog is dismissed. The constant false
        // tells callers such as newInstance to build a new one.
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields across configuration changes. Turning off cancel
        // means back presses and outside taps do not close the form, so only Cancel, the back item
        // or dismiss() do.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // init start objPut info data
        objData = new OrderUserDTO();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_add_orders, container);
        // initMenuTop and initMain look up every view through rootView, so they depend on this
        // having run first.
        return rootView;
    }

    /**
     * interface callback value after making a payment
     */
    public interface AddOrderDialogInterface {
        /**
         * Receives the completed order built in objData.
         */
        void onCallConfirmDialog(OrderUserDTO orderInfo);
    }

    /**
     * Items of the order being entered. The list is static and public and is handed to
     * AdapterAddOrder as the live list. Each item is identified by its index field, not by its
     * position, and newInstance replaces the list.
     */
    public static List<ObjAddOrder> lstOrder = new ArrayList<>();

    /**
     * Action done 1 order
     * => this data order will be removed from list order.
     *
     * @param index: index of data order
     * @throws Exception
     */
    public void updateListCurrentOrder(int index) throws Exception {
        // Removes the first item whose index field matches. The break after removal matters:
        // continuing the for-each after changing the list would throw
        // ConcurrentModificationException. Neither the rows nor the total are refreshed here.
        Log.v("TEST", "updateListCurrentOrder- position: " + index);
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getIndex() == index) {
                    lstOrder.remove(lstOrder.indexOf(item));
                    break;
                }
            }
        }
    }

    /**
     * Get bitmap after cropped image
     * => display this bitmap to retailer.
     *
     * @param objAddOrder    : data order
     * @param bitmapReturned : bitmap after cropped image
     * @throws Exception
     */
    public void onDisplayBitmapAfterCropped(ObjAddOrder objAddOrder, Bitmap bitmapReturned) throws Exception {
        Log.v("TEST", "onDisplayBitmapAfterCropped");
        if (bitmapReturned != null && objAddOrder != null) {
            Log.v("TEST", "onDisplayBitmapAfterCropped data: " + new Gson().toJson(objAddOrder));
            // The image is stored under the item's index as its name, and a null path stops
            // everything below.
            String picturePath = YBProcessData.ManageImageCropping.storeImage(bitmapReturned, String.valueOf(objAddOrder.getIndex()));
            Log.v("TEST", "onDisplayBitmapAfterCropped picturePath: " + picturePath);
            // The local path goes on the matching item and the list is redrawn so the picture
            // shows at once. The path then goes to the upload call; onUpdateImageFromAfterUpload
            // is the method here that puts an uploaded id on an item.
            if (picturePath != null) {

                // Re-update image for this order
                if (!lstOrder.isEmpty()) {
                    for (ObjAddOrder item : lstOrder) {
                        if (item.getIndex() == objAddOrder.getIndex()) {
                            item.setLocalImage(picturePath);
                            break;
                        }
                    }
                }

                // Update UI display image.
                updateLstAddOrder();
                // After get file image => call upload image.
                GetUrlUploadImageListener.onGetUrlUploadImage(getActivity(), YBGlobalVariables.URL_POST_UPLOAD_IMAGE, picturePath);
            }
        }
    }

    /**
     * Get ID images after uploading
     * => ID image will be stored in the order.
     *
     * @param objAddOrder : data order
     * @param idImage     : id image which is uploaded to system
     * @throws Exception
     */
    public void onUpdateImageFromAfterUpload(ObjAddOrder objAddOrder, String idImage) throws Exception {
        // objAddOrder must be non-null when the list has items. A non-empty image id moves that
        // row to the taller display height in reInitHeightLstView and reInitHeightScrollable, and
        // the redraw below applies it.
        Log.v("TEST", "onUpdateImageFromAfterUpload: " + idImage);
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getIndex() == objAddOrder.getIndex()) {
                    item.setImage(idImage);
                    break;
                }
            }
            // update UI
            updateLstAddOrder();
        }
    }

    /**
     * update UI when image is removed
     *
     * @param objAddOrder : data order
     * @throws Exception
     */
    public void updateRemoveImage(ObjAddOrder objAddOrder) throws Exception {
        // Clearing both fields to empty strings makes the row count as image-less again, so it
        // goes back to the shorter row height after the redraw.
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getIndex() == objAddOrder.getIndex()) {
                    item.setImage("");
                    item.setLocalImage("");
                    break;
                }
            }
            // update UI
            updateLstAddOrder();
        }
    }

    /**
     * change status when choose kind of order => good or flower.
     *
     * @param type : type of order
     */
    private void changeStatusChooseTypeOrder(int type) {
        // Only good and flower update typeOrder and the icons and labels. Food and letter change
        // only typeOrderSelect, and any other value leaves every field unchanged.
        switch (type) {
            case IS_CHOOSE_GOOD:
                typeOrderSelect = 2;
                typeOrder = 3L;
                // set background for view
                imgGood.setBackgroundResource(R.drawable.icon_good_add_order_select);
                imgFlower.setBackgroundResource(R.drawable.icon_flower_add_order_none);
                // set background for textviews
                txtGood.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.txt_add_order_good))));
                txtFlower.setText(getResources().getString(R.string.txt_add_order_flower));
                break;
            case IS_CHOOSE_FLOWER:
                typeOrderSelect = 1;
                typeOrder = 3L;
                // set background for view
                imgGood.setBackgroundResource(R.drawable.icon_good_add_order_none);
                imgFlower.setBackgroundResource(R.drawable.icon_flower_add_order_select);
                // set background for textview
                txtFlower.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.txt_add_order_flower))));
                txtGood.setText(getResources().getString(R.string.txt_add_order_good));
                break;
            case IS_CHOOSE_FOOD:
                typeOrderSelect = 2;
                break;
            case IS_CHOOSE_LETTER:
                typeOrderSelect = 3;
                break;
        }
    }

    public void initAutoCompleteAddress() {

    }

    /**
     * Hands out the live static list itself, so changes made by the caller show up here.
     */
    public List<ObjAddOrder> getLstOrder() throws Exception {
        return lstOrder;
    }

    /**
     * update add order item with value from display.
     *
     * @param index       : index data in list
     * @param objAddOrder : data order holding the new value
     * @param type        : type of value: 0 title, 1 price, 2 quantity
     * @throws Exception
     */
    public void updateListDataOrderForDisplay(int index, ObjAddOrder objAddOrder, int type) throws Exception {
        // Finds the item by its index field and copies just one field from objAddOrder: title for
        // 0, price for 1, quantity for 2, and nothing for any other type. For example, (0, obj
        // with price 25000, 1) changes only the price of the item whose index is 0. The total is
        // not recalculated here; calculateData does that on redraw and on confirm.
        Log.v("TEST", "updateListDataOrderForDisplay- position: " + index + " data: " + new Gson().toJson(objAddOrder).toString() + " type: " + type);
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getIndex() == index) {
                    switch (type) {
                        case 0:
                            lstOrder.get(lstOrder.indexOf(item)).setTitle(objAddOrder.getTitle());
                            break;
                        case 1:
                            lstOrder.get(lstOrder.indexOf(item)).setPrice(objAddOrder.getPrice());
                            break;
                        case 2:
                            lstOrder.get(lstOrder.indexOf(item)).setQuantity(objAddOrder.getQuantity());
                            break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters. Menu and main views must be found before the list setup and the
        // events use them. Everything shares one try, so an exception stops the later steps.
        try {
            // init Menu Top
            initMenuTop();
            // init Main
            initMain();
            // init ListView
            initLstView();
            // init events
            initEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onEvent for widgets in layout
     *
     * @throws Exception
     */
    private void initEvents() throws Exception {
        // Typing a buyer's name searches the store's customers once the typing pauses for DELAY;
        // the name a suggestion filled in is not searched again.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each keystroke cancels the pending search, so only text that stays unchanged for
                // DELAY is searched. For example, typing "A", "An" and "Ann" 100 ms apart gives
                // one search for "Ann", 500 ms after the last key.
                if (timer != null) {
                    timer.cancel();
                }
                // The pending timer has already been cancelled here. Clearing the field, or
                // matching the name a suggestion filled in, therefore drops any queued search as
                // well as skipping a new one.
                if (s.toString().isEmpty() || s.toString().equals(currSearchAutoCustomer)) {
                    return;
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, so the search and its view work
                        // move to the UI thread. A detached fragment skips them.
                        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    isSearchedKeyword = true;
                                    currentSearchStr = s.toString();
                                    // A new keyword starts again at 10 results, undoing any growth
                                    // that scrolling the suggestions caused.
                                    defPageSize = 10;
                                    onGetSearchCustomer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, DELAY);
            }
        });
        edtAddress.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener() {
                    @Override
                    public void onPlaceSelected(final Place place) {
                        // Details load asynchronously. Failures are ignored, so objData and the
                        // field keep their previous address.
                        edtAddress.getDetailsFor(place, new DetailsCallback() {
                            @Override
                            public void onSuccess(final PlaceDetails details) {
                                Log.v("TEST", "onPlace: " + details);
                                curLocation = new LatLng(details.geometry.location.lat, details.geometry.location.lng);

                                if (objData != null) {
                                    objData.setReceiverPositionLat(details.geometry.location.lat);
                                    objData.setReceiverPositionLong(details.geometry.location.lng);
                                    objData.setReceiverAddress(details.name);
                                    // A component may carry several types, and only the three
                                    // mapped types are stored. A later component with the same
                                    // type overwrites an earlier one.
                                    for (AddressComponent addressComponent : details.address_components) {
                                        for (AddressComponentType addressComponentType : addressComponent.types) {
                                            switch (addressComponentType) {
                                                case SUBLOCALITY_LEVEL_1:
                                                    // xa phuong
                                                    objData.setReceiverAddressWard(addressComponent.long_name);
                                                    break;
                                                case ADMINISTRATIVE_AREA_LEVEL_2:
                                                    // quan/huyen
                                                    objData.setReceiverAddressDistrict(addressComponent.long_name);
                                                    break;
                                                case ADMINISTRATIVE_AREA_LEVEL_1:
                                                    // tinh/thanh pho
                                                    objData.setReceiverAddressCity(addressComponent.long_name);
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    // Same mapping as above, applied to a freshly created order
                                    // when none exists.
                                    objData = new OrderUserDTO();
                                    objData.setReceiverPositionLat(details.geometry.location.lat);
                                    objData.setReceiverPositionLong(details.geometry.location.lng);
                                    objData.setReceiverAddress(details.name);
                                    for (AddressComponent addressComponent : details.address_components) {
                                        for (AddressComponentType addressComponentType : addressComponent.types) {
                                            switch (addressComponentType) {
                                                case SUBLOCALITY_LEVEL_1:
                                                    // xa phuong
                                                    objData.setReceiverAddressWard(addressComponent.long_name);
                                                    break;
                                                case ADMINISTRATIVE_AREA_LEVEL_2:
                                                    // quan/huyen
                                                    objData.setReceiverAddressDistrict(addressComponent.long_name);
                                                    break;
                                                case ADMINISTRATIVE_AREA_LEVEL_1:
                                                    // tinh/thanh pho
                                                    objData.setReceiverAddressCity(addressComponent.long_name);
                                                    break;
                                            }
                                        }
                                    }
                                }

                                edtAddress.setSelection(0);

                                try {
                                    String strAddress = "";
                                    String strWard = "";
                                    String strDistrict = "";
                                    String strCity = "";
                                    // Each part is added only if it is non-empty and not the
                                    // literal text "null", and each added part is followed by " ,
                                    // ". Example: name "A", no ward, district "B", city "C" gives
                                    // "A , B , C , ".
                                    if (objData.getReceiverAddress() != null && !objData.getReceiverAddress().isEmpty() && !objData.getReceiverAddress().equals("null")) {
                                        strAddress = objData.getReceiverAddress() + " , ";
                                    }

                                    if (objData.getReceiverAddressWard() != null && !objData.getReceiverAddressWard().isEmpty() && !objData.getReceiverAddressWard().equals("null")) {
                                        strWard = objData.getReceiverAddressWard() + " , ";
                                    }

                                    if (objData.getReceiverAddressDistrict() != null && !objData.getReceiverAddressDistrict().isEmpty() && !objData.getReceiverAddressDistrict().equals("null")) {
                                        strDistrict = objData.getReceiverAddressDistrict() + " , ";
                                    }
                                    if (objData.getReceiverAddressCity() != null && !objData.getReceiverAddressCity().isEmpty() && !objData.getReceiverAddressCity().equals("null")) {
                                        strCity = objData.getReceiverAddressCity() + " , ";
                                    }

                                    String str = strAddress + strWard + strDistrict + strCity;
                                    // The field shows the decoded text, while objData keeps the
                                    // raw joined string as the full address.
                                    edtAddress.setText(YBProcessData.MessageUtils.decodeUtf8(str));
                                    // Replacing the text of an autocomplete view can start
                                    // filtering again, so the suggestion drop-down is closed after
                                    // the text changes.
                                    edtAddress.dismissDropDown();
                                    if (objData != null) {
                                        objData.setReceiverFullAddress(str);
                                    } else {
                                        objData = new OrderUserDTO();
                                        objData.setReceiverFullAddress(str);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                            }

                            @Override
                            public void onFailure(final Throwable failure) {
                            }
                        });
                    }
                });

        itemGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatusChooseTypeOrder(IS_CHOOSE_GOOD);
            }
        });

        itemFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatusChooseTypeOrder(IS_CHOOSE_FLOWER);
            }
        });

        // Any touch on the form hides the customer suggestions. Returning false leaves the touch
        // to the scroll view so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lstAutoComplete.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Init Main for application layouts
     *
     * @throws Exception
     */
    private void initMain() throws Exception {
        layoutScrollable = (RelativeLayout) rootView.findViewById(R.id.layoutScrollable);
        edtName = (EditText) rootView.findViewById(R.id.edtName);
        edtAddress = (PlacesAutocompleteTextView) rootView.findViewById(R.id.edtAddress);
        edtPhone = (EditText) rootView.findViewById(R.id.edtPhone);
        edtEmail = (EditText) rootView.findViewById(R.id.edtEmail);
        edtNote = (EditText) rootView.findViewById(R.id.edtNote);
        Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);
        totalPrice = (TextView) rootView.findViewById(R.id.totalPrice);
        TextView btnAddItem = (TextView) rootView.findViewById(R.id.btnAddItem);

        LinearLayout layoutName = (LinearLayout) rootView.findViewById(R.id.layoutName);
        LinearLayout layoutAdr = (LinearLayout) rootView.findViewById(R.id.layoutAdr);
        LinearLayout layoutPhone = (LinearLayout) rootView.findViewById(R.id.layoutPhone);
        LinearLayout layoutEmail = (LinearLayout) rootView.findViewById(R.id.layoutEmail);
        LinearLayout layoutNote = (LinearLayout) rootView.findViewById(R.id.layoutNote);
        LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout) rootView.findViewById(R.id.line2);
        LinearLayout line3 = (LinearLayout) rootView.findViewById(R.id.line3);
        LinearLayout line4 = (LinearLayout) rootView.findViewById(R.id.line4);

        LinearLayout line5 = (LinearLayout) rootView.findViewById(R.id.line5);
        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);

        itemGood = (LinearLayout) rootView.findViewById(R.id.itemGood);
        itemFlower = (LinearLayout) rootView.findViewById(R.id.itemFlower);
        imgGood = (ImageView) rootView.findViewById(R.id.imgGood);
        imgFlower = (ImageView) rootView.findViewById(R.id.imgFlower);
        txtGood = (TextView) rootView.findViewById(R.id.txtGood);
        txtFlower = (TextView) rootView.findViewById(R.id.txtFlower);

        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        lstAutoComplete = (ListView) rootView.findViewById(R.id.lstAutoComplete);
        lstAddOrder = (ListView) rootView.findViewById(R.id.lstAddOrder);

        // change background of the fields when they get focus
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtName, line1, layoutName);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtAddress, line2, layoutAdr);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtPhone, line3, layoutPhone);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtEmail, line4, layoutEmail);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtNote, line5, layoutNote);

        // Marks the three fields that checkValidData requires: name, address and phone.
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtName, getResources().getString(R.string.edt_fullname_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtAddress, getResources().getString(R.string.hint_edt_store_address));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtPhone, getResources().getString(R.string.edt_phone_register));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onAddItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Nothing is written to objData unless validation passes. Any other result is shown as a
        // toast, using the text that ErrorId maps to that id.
        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int error = checkValidData();
                    if (error == ErrorId.EVERYTHING_OK) {
                        Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                        onUpdateConfirmData();

                    } else {
                        YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // init default Data for application
        initDefaultData();
        // update List Add Order
        updateLstAddOrder();

        // init Data.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // A cached user with carrier info preselects flower when the shop category is "flower" and
        // goods otherwise. Without one, no type is chosen and both type fields stay 0.
        if (objUser != null) {
            if (objUser.getCarrierInfoDTO() != null) {
                if (objUser.getCategoryShop().equals("flower")) {
                    changeStatusChooseTypeOrder(IS_CHOOSE_FLOWER);
                } else {
                    changeStatusChooseTypeOrder(IS_CHOOSE_GOOD);
                }
            }
        }

        /**
         * listen event open/hide keyboard system
         */
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    // Each open or close of the keyboard resizes the scrollable area. The
                    // unregistrar kept above is released in onDestroyView.
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        try {
                            Log.v("TEST", "onVisibilityChanged: " + isOpen);
                            reInitHeightScrollable(isOpen);
                        } catch (Exception e) {
                            Log.v("TEST", "e: " + e.toString());
                        }
                    }
                });
    }

    /**
     * reInit Height Scrollable
     *
     * @param isOpenKeyboard: TRUE if system open keyboard
     *                        ELSE system hide keyboard
     * @throws Exception
     */
    public void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        // The items' summed row height is added to the screen height while the keyboard is open,
        // so the form can scroll past it. When the keyboard is hidden the layout is exactly one
        // screen tall. Example: with a 1920 px screen and two items, one with an image id, and row
        // heights of 300 and 200 px, an open keyboard gives 1920 + 300 + 200 = 2420.
        Log.v("TEST", "reInitHeightScrollable: " + isOpenKeyboard);
        int heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());
        ViewGroup.LayoutParams params = layoutScrollable.getLayoutParams();
        int totalHeight = 0;
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    totalHeight += (int) getResources().getDimension(R.dimen.height_item_display_lst_add_order);
                } else {
                    totalHeight += (int) getResources().getDimension(R.dimen.height_item_lst_add_order);
                }
            }
        }

        if (isOpenKeyboard) {
            // if keyboard is opened => re-init height for scrollable layout
            params.height = heightPx + totalHeight;
        } else {
            // if keyboard is hided => re-init height for scrollable layout
            params.height = heightPx;
        }

        Log.v("TEST", "height: " + params.height);
        layoutScrollable.setLayoutParams(params);
        layoutScrollable.requestLayout();
    }

    /**
     * reInit Height of list view of orders
     */
    private void reInitHeightLstView() {
        // The list is given the exact sum of its row heights, so every row shows inside the outer
        // scroll view and the list never scrolls itself. An empty list gets height 0, and rows
        // with an image id use the taller dimension.
        ViewGroup.LayoutParams params = lstAddOrder.getLayoutParams();
        int totalHeight = 0;
        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    totalHeight += (int) getResources().getDimension(R.dimen.height_item_display_lst_add_order);
                } else {
                    totalHeight += (int) getResources().getDimension(R.dimen.height_item_lst_add_order);
                }
            }
        }

        params.height = totalHeight;
        lstAddOrder.setLayoutParams(params);
        lstAddOrder.requestLayout();
    }

    /**
     * update auto complete address
     *
     * @param strResult
     * @throws Exception
     */
    public void updateAutoAddress(String strResult) throws Exception {
        // Expects an object holding a "results" array. Each entry supplies formatted_address and
        // geometry.location lat/lng, with the coordinates read as strings and parsed to doubles. A
        // missing key or bad number ends the loop at that entry and is only logged.
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            if (jsonObject != null) {
                JSONArray addressArray = jsonObject.getJSONArray("results");
                if (addressArray.length() != 0) {
                    int length = addressArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject addressObject = addressArray.getJSONObject(i);
                        if (addressObject != null) {
                            DataAddressLocationRequest objChild = new DataAddressLocationRequest();
                            String strName = addressObject.getString("formatted_address");

                            JSONObject geoAddress = addressObject.getJSONObject("geometry");
                            if (geoAddress != null) {
                                JSONObject latLong = geoAddress.getJSONObject("location");
                                double lat = Double.parseDouble(latLong.getString("lat"));
                                double longi = Double.parseDouble(latLong.getString("lng"));
                                LatLng location = new LatLng(lat, longi);
                                objChild.setAddressName(strName);
                                objChild.setAddressLocation(location);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check intermediate data => call get data through API.
     *
     * @throws Exception
     */
    private void onGetSearchCustomer() throws Exception {
        // Runs only for a cached user with carrier info; the store id from that info scopes the
        // search. Paging always asks for page 0 and grows the page size instead. After scrolling
        // past 10 results, the next request is page 0 with size 20, so the full list is replaced.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.getCarrierInfoDTO() != null) {
                // call sv search
                RetailerSimpleSearchDTO param = new RetailerSimpleSearchDTO();
                PagingRequestDTO page = new PagingRequestDTO();
                page.setPageNo(0);
                page.setPageSize(defPageSize);
                param.setPagingInfo(page);
                param.setSearchText(currentSearchStr);
                param.setStoreId(objUser.getCarrierInfoDTO().getStoreId());
                Log.v("TEST", "onGetSearchCustomer: " + new Gson().toJson(param).toString());
                SearchCustomerUserListener.onSearchCustomerUserListener(getActivity(), getActivity(), param);
            }
        }
    }

    /**
     * update when click button confirm.
     *
     * @throws Exception
     */
    private void onUpdateConfirmData() throws Exception {
        // calculate data.
        calculateData();
        // calculateData runs first so objData's price is the current total. The address fields are
        // not read here; they are already in objData from place selection or a suggestion. The
        // type the user chose then selects the COD dialog variant.
        if (objData != null) {
            objData.setOrderItemDTOs(convertAddOrderFromLocal(lstOrder));
            objData.setBuyerName(edtName.getText().toString());
            objData.setBuyerPhone(edtPhone.getText().toString());
            objData.setNote(edtNote.getText().toString());
            objData.setBuyerEmail(edtEmail.getText().toString());
            objData.setPushOrderType(typeOrder);
            objData.setOrderItemDTOs(convertAddOrderFromLocal(lstOrder));
        } else {
            objData = new OrderUserDTO();
            objData.setOrderItemDTOs(convertAddOrderFromLocal(lstOrder));
            objData.setBuyerName(edtName.getText().toString());
            objData.setBuyerPhone(edtPhone.getText().toString());
            objData.setPushOrderType(typeOrder);
            objData.setNote(edtNote.getText().toString());
            objData.setBuyerEmail(edtEmail.getText().toString());
            objData.setOrderItemDTOs(convertAddOrderFromLocal(lstOrder));
        }

        Log.v("TEST", "onUpdateConfirm: " + new Gson().toJson(objData));
        // call COD check dialog.
        callCODCheckDialog(typeOrderSelect);
    }

    /**
     * call COD check dialog
     *
     * @param type: shop type : flower/good
     * @throws Exception
     */
    private void callCODCheckDialog(int type) throws Exception {
        // A new CODCheckDialog is shown only when its isExisted returns false. type is
        // typeOrderSelect: 1 for flower, 2 for goods or food, 3 for letter.
        if (!CODCheckDialog.isExisted()) {
            // create new dialog and show.
            CODCheckDialog newFragment = CODCheckDialog.newInstance(type);
            newFragment.show(getFragmentManager(), "DraftDialog");
        }
    }

    /**
     * convert data type for sending to system.
     *
     * @param lstAddOrderLocal: list local data
     * @return List OrderItemUserDTO
     */
    private List<OrderItemUserDTO> convertAddOrderFromLocal(List<ObjAddOrder> lstAddOrderLocal) throws Exception {
        // Builds one OrderItemUserDTO per local item in the same order. The uploaded image id, not
        // the local path, goes into images. An empty input gives an empty list rather than null.
        List<OrderItemUserDTO> lstResult = new ArrayList<>();

        if (!lstAddOrderLocal.isEmpty()) {
            for (ObjAddOrder item : lstAddOrderLocal) {
                OrderItemUserDTO itemNetwork = new OrderItemUserDTO();
                itemNetwork.setImages(item.getImage());
                itemNetwork.setPrice(item.getPrice());
                itemNetwork.setQty(item.getQuantity());
                itemNetwork.setTitle(item.getTitle());
                lstResult.add(itemNetwork);
            }
        }
        return lstResult;
    }

    /**
     * get lst Service Type from deliver-cost method.
     *
     * @throws Exception
     */
    private void callGetLstServiceType() throws Exception {
        // Sends the receiver coordinates with the order's total price and weight. The whole order
        // is also passed as JSON. Nothing is sent while objData is null, and exceptions are only
        // logged.
        try {
            if (objData != null) {
                RequestServiceTypeUserDTO objDTO = new RequestServiceTypeUserDTO();
                objDTO.setBuyerPositionLat(objData.getReceiverPositionLat());
                objDTO.setBuyerPositionLong(objData.getReceiverPositionLong());
                // lay toan bo price vs weight trong order detail
                objDTO.setPrice(objData.getPrice());
                objDTO.setWeight(objData.getWeight());
                Log.v("TEST", "callGetLstServiceType: " + new Gson().toJson(objDTO).toString());
                GetListServiceTypeListener.onGetListServiceType(getActivity(), getContext(), objDTO, new Gson().toJson(objData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call dialog confirm put info for Order.
     *
     * @param uuid
     * @param lstService
     * @throws Exception
     */
    public void callConfirmPutOrderDialog(String uuid, String lstService) throws Exception {
        // lstService is handed to the new dialog unchanged. An existing dialog that makes
        // ConfirmDeliveryDetailDialog.isExisted return true blocks a new one.
        try {
            if (!ConfirmDeliveryDetailDialog.isExisted()) {
                // create new dialog and show.
                ConfirmDeliveryDetailDialog newFragment = ConfirmDeliveryDetailDialog.newInstance(lstService);
                newFragment.show(getFragmentManager(), "DeliveryDetail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
    }

    /**
     * check valid all data.
     */
    private int checkValidData() throws Exception {
        // Checks run in a fixed order and the first failure wins. With both address and phone
        // empty, the result is ADDRESS_FIELDS_IS_EMPTY. Fields are not trimmed, so a name of only
        // spaces passes. The result starts as EVERYTHING_FAIL and becomes EVERYTHING_OK only after
        // every check passes.
        int errorId = ErrorId.EVERYTHING_FAIL;
        if (edtName.getText().toString().isEmpty()) {
            // buyer name is empty so that error id is generated.
            errorId = ErrorId.BUYER_NAME_FIELD_IS_EMPTY;
        } else if (edtAddress.getText().toString().isEmpty()) {
            // address is empty so that error id is generated.
            errorId = ErrorId.ADDRESS_FIELDS_IS_EMPTY;
        } else if (edtPhone.getText().toString().isEmpty()) {
            // phone is empty so that error id is generated.
            errorId = ErrorId.PHONE_FIELD_IS_EMPTY;
        } else {
            // check valid order item.
            int errorChild = checkValidAddOrder();
            if (errorChild != ErrorId.EVERYTHING_OK) {
                errorId = errorChild;
            } else {
                if (!edtName.getText().toString().isEmpty() && !edtAddress.getText().toString().isEmpty() &&
                        !edtPhone.getText().toString().isEmpty() && errorChild == ErrorId.EVERYTHING_OK) {
                    errorId = ErrorId.EVERYTHING_OK;
                }
            }
        }
        return errorId;
    }

    /**
     * check valid all order.
     *
     * @throws Exception
     */
    private int checkValidAddOrder() throws Exception {
        // Items are checked in list order and the first bad one returns its error: a blank trimmed
        // title, a quantity of exactly 0, or blank price text from getCurString. For example, if
        // the second of three items has quantity 0, the result is QUANTITY_NOT_ZERO. OK is
        // returned only on reaching the last item, so an empty list gives EVERYTHING_FAIL.
        int errorId = ErrorId.EVERYTHING_FAIL;

        if (!lstOrder.isEmpty()) {
            for (int i = 0; i < lstOrder.size(); i++) {
                if (lstOrder.get(i).getTitle().trim().isEmpty()) {
                    /* kiem tra rong title*/
                    return ErrorId.TITLE_FIELDS_IS_EMPTY;
                } else if (lstOrder.get(i).getQuantity() == 0) {
                    /* kiem tra rong quantity */
                    return ErrorId.QUANTITY_NOT_ZERO;
                } else if (lstOrder.get(i).getCurString().trim().isEmpty()) {
                    /* kiem tra rong price */
                    return ErrorId.PRICE_FIELD_IS_NOT_EMPTY;
                } else if (i == (lstOrder.size() - 1) && !lstOrder.get(i).getTitle().isEmpty() && lstOrder.get(i).getQuantity() != 0 && !lstOrder.get(i).getCurString().trim().isEmpty()) {
                    return ErrorId.EVERYTHING_OK;
                }
            }
        }
        return errorId;
    }

    /**
     * Init Menu Top with return button.
     *
     * @throws Exception
     */
    private void initMenuTop() throws Exception {
        // Sets up the header: its background color, its title text and a back item that closes the
        // dialog just like Cancel.
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_new_version);
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_add_order));
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * add 1 item order when user click button add.
     *
     * @throws Exception
     */
    private void onAddItem() throws Exception {
        try {
            // testAddOrder appends only when the list already has items, but the redraw and the
            // success toast follow either way. The final scroll reveals the new row at the bottom.
            testAddOrder();
            updateLstAddOrder();

            YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_add_order_success));

            // scroll to bottom of scroll view.
            scrollView.fullScroll(View.FOCUS_DOWN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update buyer info for order
     *
     * @param strAddress
     * @throws Exception
     */
    private void updateLocationInfo(String strAddress) throws Exception {
        // Geocodes free text through GpsUtils and needs both the parts list and a location. Parts
        // 0 to 3 become address, ward, district and city, extra parts are ignored, and a shorter
        // list leaves the later fields as they were. Only Resources.NotFoundException is caught
        // here; other exceptions reach the caller.
        try {
            List<String> lstDetailAddress = YBProcessData.GpsUtils.getLstCompleteAddressFromStr(getActivity(), strAddress);
            LatLng location = YBProcessData.GpsUtils.getLocationFromStr(getActivity(), strAddress);

            if (lstDetailAddress != null && !lstDetailAddress.isEmpty() && location != null) {
                curLocation = location;
                // List.toString gives "[A, B, C]", and removing the brackets shows "A, B, C". Any
                // bracket inside a part is removed too.
                edtAddress.setText(lstDetailAddress.toString().replace("[", "").replace("]", ""));
                if (objData != null) {
                    objData.setReceiverPositionLat(location.latitude);
                    objData.setReceiverPositionLong(location.longitude);
                    objData.setReceiverFullAddress(edtAddress.getText().toString());
                    for (int i = 0; i < lstDetailAddress.size(); i++) {
                        switch (i) {
                            case 0:
                                objData.setReceiverAddress(lstDetailAddress.get(0));
                                break;
                            case 1:
                                objData.setReceiverAddressWard(lstDetailAddress.get(1));
                                break;
                            case 2:
                                objData.setReceiverAddressDistrict(lstDetailAddress.get(2));
                                break;
                            case 3:
                                objData.setReceiverAddressCity(lstDetailAddress.get(3));
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    objData = new OrderUserDTO();
                    objData.setReceiverPositionLat(location.latitude);
                    objData.setReceiverPositionLong(location.longitude);
                    objData.setReceiverFullAddress(edtAddress.getText().toString());
                    for (int i = 0; i < lstDetailAddress.size(); i++) {
                        switch (i) {
                            case 0:
                                objData.setReceiverAddress(lstDetailAddress.get(0));
                                break;
                            case 1:
                                objData.setReceiverAddressWard(lstDetailAddress.get(1));
                                break;
                            case 2:
                                objData.setReceiverAddressDistrict(lstDetailAddress.get(2));
                                break;
                            case 3:
                                objData.setReceiverAddressCity(lstDetailAddress.get(3));
                                break;
                            default:
                                break;
                        }
                    }
                }

                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_error_location));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * update buyer info for order
     *
     * @param objData1
     * @throws Exception
     */
    public void updateBuyerInfo(ObjAutoCompleteBuyerInfo objData1) throws Exception {
        // Applies a chosen suggestion. objData1.getLocation() must be non-null because its
        // coordinates are read before the check below. Name and phone reach objData only when
        // reverse geocoding succeeds; otherwise only the fields change and an error toast is
        // shown.
        Log.v("TEST", "ObjAutoCompleteBuyerInfo: " + new Gson().toJson(objData).toString());
        try {
            // This must be set before edtName.setText so that the TextWatcher sees the filled name
            // as already searched and does not start a new search.
            currSearchAutoCustomer = objData1.getBuyerName();
            // remove layout auto complete
            lstAutoComplete.setVisibility(View.GONE);
            edtName.setText(objData1.getBuyerName());
            edtPhone.setText(objData1.getBuyerPhone());

            curLocation = objData1.getLocation();
            List<String> lstDetailAddress = YBProcessData.GpsUtils.getLstCompleteAddress(getActivity(), curLocation.latitude, curLocation.longitude);
            if (lstDetailAddress != null && !lstDetailAddress.isEmpty() && curLocation != null) {
                // Parts 0 to 3 of the reverse-geocoded address map to address, ward, district and
                // city, the same way as in updateLocationInfo.
                edtAddress.setText(lstDetailAddress.toString().replace("[", "").replace("]", ""));

                if (objData != null) {
                    objData.setBuyerName(objData1.getBuyerName());
                    objData.setBuyerPhone(objData1.getBuyerPhone());
                    objData.setReceiverPositionLat(curLocation.latitude);
                    objData.setReceiverPositionLong(curLocation.longitude);
                    for (int i = 0; i < lstDetailAddress.size(); i++) {
                        switch (i) {
                            case 0:
                                objData.setReceiverAddress(lstDetailAddress.get(0));
                                break;
                            case 1:
                                objData.setReceiverAddressWard(lstDetailAddress.get(1));
                                break;
                            case 2:
                                objData.setReceiverAddressDistrict(lstDetailAddress.get(2));
                                break;
                            case 3:
                                objData.setReceiverAddressCity(lstDetailAddress.get(3));
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    objData = new OrderUserDTO();
                    objData.setBuyerName(objData1.getBuyerName());
                    objData.setBuyerPhone(objData1.getBuyerPhone());
                    objData.setReceiverPositionLat(curLocation.latitude);
                    objData.setReceiverPositionLong(curLocation.longitude);
                    for (int i = 0; i < lstDetailAddress.size(); i++) {
                        switch (i) {
                            case 0:
                                objData.setReceiverAddress(lstDetailAddress.get(0));
                                break;
                            case 1:
                                objData.setReceiverAddressWard(lstDetailAddress.get(1));
                                break;
                            case 2:
                                objData.setReceiverAddressDistrict(lstDetailAddress.get(2));
                                break;
                            case 3:
                                objData.setReceiverAddressCity(lstDetailAddress.get(3));
                                break;
                            default:
                                break;
                        }
                    }
                }

                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_error_location));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * update list Order to UI
     *
     * @throws Exception
     */
    public void updateLstAddOrder() throws Exception {
        try {
            if (!lstOrder.isEmpty()) {
                // A fresh adapter is built over the live static list on every call, then the
                // height and total are updated. An empty list changes nothing, so the total label
                // keeps its last value.
                AdapterAddOrder adapter = new AdapterAddOrder(getActivity(), lstOrder, getActivity(), true);
                lstAddOrder.setAdapter(adapter);
                reInitHeightLstView();
                // re-calculate data after applying add delete item.
                calculateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Init List View for layout.
     *
     * @throws Exception
     */
    private void initLstView() throws Exception {
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // More suggestions load only when at least 10 are shown and the last row is fully visible
        // at the bottom. Fewer than 10 means the last response was not a full page.
        lstAutoComplete.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    if (lstAutoComplete != null && !lstData.isEmpty() && lstData.size() >= 10) {
                        if (lstAutoComplete.getLastVisiblePosition() == lstAutoComplete.getAdapter().getCount() - 1 &&
                                lstAutoComplete.getChildAt(lstAutoComplete.getChildCount() - 1).getBottom() <= lstAutoComplete.getHeight()) {
                            //It is scrolled all the way down here
                            Log.v("TEST", "on Scroll To Bottom");
                            // The page grows by 10 from the current count. For example, 10
                            // suggestions request 20 on page 0, and 20 request 30.
                            defPageSize = lstData.size() + 10;

                            // get Data from utils method.
                            onGetSearchCustomer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Customer suggestions behind lstAutoComplete, replaced by each search response.
     */
    private final List<ObjAutoCompleteBuyerInfo> lstData = new ArrayList<>();
    /**
     * Debounce delay in milliseconds between the last keystroke and the search.
     */
    private final long DELAY = 500;
    /**
     * Timer for the one pending search, replaced on each keystroke and cancelled in onDestroy.
     */
    private Timer timer;
    private Unregistrar keyboardUnregistrar;
    /**
     * Page size for the next search: reset to 10 by a new keyword and grown by scrolling.
     */
    private Integer defPageSize = 10;
    /**
     * Name last filled in from a suggestion; typing exactly this text does not trigger a search.
     */
    private String currSearchAutoCustomer = "";
    private final float minWeight = 4.99999F;
    private final float maxWeight = 9.99999F;

    /**
     * Lets callers mark the keyword search as finished without a response.
     */
    public void resetValuesSearchable() throws Exception {
        isSearchedKeyword = false;
    }

    /**
     * valid Data search customer from SV
     *
     * @param strResult
     * @throws Exception
     */
    public void validDataSearchCustomerFromSv(String strResult) throws Exception {
        // Gson returns null for a null or empty input, and both are skipped. Malformed JSON is
        // caught and logged. The local objData here is the response page, not the static order.
        try {
            isSearchedKeyword = false;
            if (strResult != null) {
                Log.v("TEST", "validDataSearchCustomerFromSv: " + strResult);
                CustomerPagingDTO objData = new Gson().fromJson(strResult, CustomerPagingDTO.class);
                if (objData != null) {
                    convertLstSuggestBuyerFromSV(objData.getData());
                    // update lst.
                    updateData();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } finally {

        }
    }

    /**
     * convert lst suggest customer from SV.
     *
     * @param lstDTO
     * @throws Exception
     */
    private void convertLstSuggestBuyerFromSV(List<CustomerInfoDTO> lstDTO) throws Exception {
        // The list is cleared first so it holds only the latest response. The four address parts
        // are joined with " , " without the "null" filtering used for place selection. A null list
        // throws inside the try, leaving the suggestions empty.
        try {
            lstData.clear();
            if (!lstDTO.isEmpty()) {
                for (CustomerInfoDTO item : lstDTO) {
                    ObjAutoCompleteBuyerInfo objLocal = new ObjAutoCompleteBuyerInfo();
                    objLocal.setBuyerAddress(item.getReceiverAddress() + " , " + item.getReceiverAddressWard() + " , " + item.getReceiverAddressDistrict() + " , " + item.getReceiverAddressCity());
                    objLocal.setBuyerPhone(item.getBuyerPhone());
                    objLocal.setBuyerName(item.getBuyerName());
                    objLocal.setLocation(new LatLng(item.getReceiverPositionLat(), item.getReceiverPositionLong()));
                    lstData.add(objLocal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update data => display on listview.
     *
     * @throws Exception
     */
    private void updateData() throws Exception {
        try {
            // Any suggestions make the list visible with a new adapter; none hide it.
            if (!lstData.isEmpty()) {
                AdapterAutoCompleteBuyerInfo adapter = new AdapterAutoCompleteBuyerInfo(getActivity(), lstData, getActivity());
                lstAutoComplete.setAdapter(adapter);
                lstAutoComplete.setVisibility(View.VISIBLE);
            } else {
                lstAutoComplete.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * call AutoCompleteDialog => complete buyer info
     *
     * @throws Exception
     */
    private void callAutoCompleteBuyerInfo() throws Exception {
        try {
            // Shows AutoCompleteDialog only when its isExisted returns false.
            if (!AutoCompleteDialog.isExisted()) {
                // create new dialog and show.
                AutoCompleteDialog newFragment = AutoCompleteDialog.newInstance();
                newFragment.show(getFragmentManager(), "AutoCompleteD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
    }

    /**
     * test Data
     */
    private void testData() {
        // Adds ten sample suggestions with indexes 0 to 9 after whatever lstData already holds.
        for (int i = 0; i < 10; i++) {
            ObjAutoCompleteBuyerInfo obj = new ObjAutoCompleteBuyerInfo();
            obj.setIndex(i);
            obj.setBuyerAddress("12 Sample Street D." + i);
            obj.setBuyerName("Test Buyer " + i);
            obj.setBuyerPhone("090000000" + i);
            lstData.add(obj);
        }
    }

    public void calculateData() throws Exception {
        // The total is the sum of price × quantity. For example, 20000 × 2 plus 5000 × 3 gives
        // 55000. An empty list gives 0. totalPrice must already have been found by initMain.
        double totalValue = 0;

        if (!lstOrder.isEmpty()) {
            for (ObjAddOrder item : lstOrder) {
                totalValue += (item.getPrice() * item.getQuantity());
            }
        }

        Log.v("TEST", "calculateData- lstOrder: " + new Gson().toJson(lstOrder).toString());

        if (objData != null) {
            objData.setPrice(totalValue);
        } else {
            objData = new OrderUserDTO();
            objData.setPrice(totalValue);
        }

        // set total price
        totalPrice.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(totalValue));
        Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
    }

    /**
     * init default data for add order=> quantity = 1 and price = 0
     */
    private void initDefaultData() throws Exception {
        // Seeds one master item (index 0, quantity 1, price 0, empty title) only when the list is
        // empty. The later redraw skips an empty list, so this is what gives a new form its first
        // row. When the retained fragment runs onActivityCreated again, the existing items are
        // kept.
        if (!lstOrder.isEmpty()) {
            return;
        }
        ObjAddOrder objAddOrder = new ObjAddOrder();
        objAddOrder.setPrice(0);
        objAddOrder.setQuantity(1);
        objAddOrder.setTitle("");
        objAddOrder.setIsMaster(true);
        objAddOrder.setIndex(0);
        lstOrder.add(objAddOrder);
    }

    /**
     * test add Order
     *
     * @throws Exception
     */
    private void testAddOrder() throws Exception {
        // Uses a random index from 0 to 9999998 as the item's identity, since removal and image
        // updates find items by index. The item is appended only when the list already has items.
        int index = new Random().nextInt(9999999);
        Log.v("TEST", "testAddOrder: " + index);
        if (!lstOrder.isEmpty()) {
            ObjAddOrder objAddOrder = new ObjAddOrder();
            objAddOrder.setPrice(0);
            objAddOrder.setQuantity(1);
            objAddOrder.setIndex(index);
            objAddOrder.setTitle("");
            lstOrder.add(objAddOrder);
        }
    }
}
