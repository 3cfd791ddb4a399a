/*
 * Shows the carrier's personal-information screen as a full-screen dialog that cannot be
 * cancelled, fills its fields from the cached user data and the global country list, and sends
 * edited values or a new avatar id through UpdatePersonalInformationListener. A static instance
 * field, managed by newInstance, dismiss, onDismiss and onDestroy, keeps one retained dialog
 * reachable, and static methods draw into the live dialog's avatar through the static imgAvatar.
 * onActivityCreated routes every click to one listener and calls onDisplayData, which restores
 * cCountry and cCity, fills the views and builds the city spinner. It also registers a keyboard
 * listener that resizes mainContent. cCountry and cCity hold ids, not names, and are what both
 * update paths send. The city spinner's selection listener is the only shown code that changes
 * cCity after loading.
 */
package garlavia.com.branoto.ui.profile.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierPIDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.PushCheckActivateListener;
import garlavia.com.branoto.network.UpdatePersonalInformationListener;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.BagasusEditText;
import garlavia.com.branoto.utils.DimensionSupporter;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import branoto.com.contract.dto.CityOutDTO;
import branoto.com.contract.dto.CountryOutDTO;

public class MainInfoDialog extends DialogFragment {
    public static final String TAG = "MainInfoDialog";
    /**
     * Shared by all MainInfoDialog objects; newInstance sets it and dismiss, onDismiss and
     * onDestroy clear it, so getInstance returns null once the dialog is gone.
     */
    private static MainInfoDialog instance;
    /**
     * Main View in layout of DialogFragment
     */
    private View rootView;
    /**
     * Handle from the keyboard registration in onActivityCreated; onDestroyView unregisters and
     * nulls it, so each new view registers its own listener.
     */
    private Unregistrar keyboardUnregistrar;
    /**
     * Key value name of image storage
     */
    private static final String avaName = "carrierAva";
    /**
     * Avatar image of the user
     */
    private static CircleImageView imgAvatar;
    /**
     * Layout custom text user display username on top of Main Info Dialog
     */
    private TextView nameUser;
    /**
     * Layout to display the carrier's rating stars
     */
    private ImageView imgStars;
    /**
     * set Level user
     */
    private ImageView imgHorse;
    /**
     * Edit text user fields to enter user information
     */
    private BagasusEditText edtFullname, edtUsername, edtIdCard, edtEmail, edtCity, edtCountry;
    /**
     * Edit text user field to enter user's phone number
     */
    private EditText edtPhone;
    /**
     * Layout display cities for user to select
     */
    private Spinner spinnerCity;
    /**
     * Ids of the selected country and city
     */
    private String cCountry = "VNM";
    /**
     * Both ids start with fixed values; onDisplayData overwrites them with the cached carrier's
     * country and city ids, and the city spinner listener replaces cCity when the user picks a
     * city.
     */
    private String cCity = "SGN";
    /**
     * Text view custom to display description of User
     */
    private TextView txtDesRow0;
    /**
     * Request codes for taking an image from gallery or camera
     */
    private final int REQUEST_IMAGE_FROM_GALERY = 0;
    private final int REQUEST_IMAGE_FROM_CAMERA = 1;

    /**
     * Resized by reInitHeightScrollable each time the keyboard opens or closes.
     */
    private RelativeLayout mainContent;

    /**
     * Empty main constructor of DialogFragment
     */
    public MainInfoDialog() {
    }

    /**
     * Get single instance of MainInfoDialog and make sure there was only one instance of dialog displaying
     *
     * @return appropriate MainInfoDialog instance
     */
    public static MainInfoDialog newInstance() {
        // Reuses the live instance, so repeated calls share one dialog; a new object is made only
        // after one of the lifecycle methods has cleared the field.
        if (instance == null) {
            instance = new MainInfoDialog();
        }
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared only when this object is the registered one, so dismissing an older dialog does
        // not unset a newer instance.
        if (instance == this) instance = null;
    }

    /**
     * Get current instance of dialog if it was initialized
     *
     * @return appropriate MainInfoDialog instance
     */
    public static MainInfoDialog getInstance() {
        return instance;
    }

    /**
     * Dismiss the current dialog if one exists; always returns false
     */
    public static boolean isExisted() {
        // getInstance is read twice; the overridden dismiss nulls the static field as a side
        // effect.
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, the dialog's dismiss message would close it when the view is
        // destroyed on rotation; clearing it keeps the dialog alive across the recreation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        if (keyboardUnregistrar != null) {
            // Pairs with the registration in onActivityCreated, so the activity stops calling
            // reInitHeightScrollable for a view that no longer exists.
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With setRetainInstance(true), onDestroy runs on final removal rather than on rotation,
        // so the fields are cleared only when the dialog really goes away.
        if (instance == this) instance = null;
        // imgAvatar is static, so nulling it makes onDisplayBitmapAfterCropped skip its work once
        // no dialog owns the view.
        imgAvatar = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance is why onDestroyView clears the dismiss message and why
        // onDestroy, not onDestroyView, clears the static fields.
        setRetainInstance(true);
        // Full-screen translucent theme without a title; with setCancelable(false), back press or
        // an outside touch does not close it, so only btnCancel, itemBack or code can dismiss it.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept as a field because onActivityCreated finds every child view through it.
        rootView = inflater.inflate(R.layout.fragment_user_information_main_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All lookups go through rootView, so onCreateView must have run first; a missing id in
        // the layout makes the following casts or calls throw.
        LinearLayout btnLogout = (LinearLayout) rootView.findViewById(R.id.btnLogoutInfo);
        RelativeLayout layoutPass = (RelativeLayout) rootView.findViewById(R.id.layoutPass);
        RelativeLayout layoutPhone = (RelativeLayout) rootView.findViewById(R.id.layoutPhone);

        // Assigns the static field, making this dialog's avatar view the one that updateAvatarUser
        // and onDisplayBitmapAfterCropped draw into.
        imgAvatar = (CircleImageView) rootView.findViewById(R.id.imgAvatar);

        edtUsername = (BagasusEditText) rootView.findViewById(R.id.edtUsername);

        edtIdCard = (BagasusEditText) rootView.findViewById(R.id.edtIdCard);

        EditText edtPassword = (EditText) rootView.findViewById(R.id.edtPassword);
        edtPassword.setText("aaaaaaaaaaaaaaaaaaaaaaaa");

        edtPhone = (EditText) rootView.findViewById(R.id.edtPhone);

        edtEmail = (BagasusEditText) rootView.findViewById(R.id.edtEmail);

        edtCountry = (BagasusEditText) rootView.findViewById(R.id.edtCountry);

        edtFullname = (BagasusEditText) rootView.findViewById(R.id.edtFullname);

        edtCity = (BagasusEditText) rootView.findViewById(R.id.edtCity);
        // The city spinner is filled later by initListCities, and edtCity shows the name of the
        // selected city.
        spinnerCity = (Spinner) rootView.findViewById(R.id.spinnerCity);

        Spinner spinner = (Spinner) rootView.findViewById(R.id.spinnerCountry);

        Button btnChangePass = (Button) rootView.findViewById(R.id.btnChangePass);
        Button btnChangePhone = (Button) rootView.findViewById(R.id.btnChangePhone);
        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);

        txtDesRow0 = (TextView) rootView.findViewById(R.id.txtDesRow0);
        nameUser = (TextView) rootView.findViewById(R.id.nameUser);

        imgStars = (ImageView) rootView.findViewById(R.id.imgStars);
        imgHorse = (ImageView) rootView.findViewById(R.id.imgHorse);
        //inti scrollview
        mainContent = (RelativeLayout) rootView.findViewById(R.id.mainContent);
        //init linearLayout custom
        LinearLayout layoutFullname = (LinearLayout) rootView.findViewById(R.id.layoutFullname);
        LinearLayout layoutIdcard = (LinearLayout) rootView.findViewById(R.id.layoutIdcard);
        LinearLayout layoutEmail = (LinearLayout) rootView.findViewById(R.id.layoutEmail);
        LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout) rootView.findViewById(R.id.line2);
        LinearLayout line3 = (LinearLayout) rootView.findViewById(R.id.line3);
        //add change background
        try {
            // Each edit text is paired with its underline and container so focus changes their
            // background; a failure here is only printed, and the rest of the setup still runs.
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtFullname, line1, layoutFullname);
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtIdCard, line2, layoutIdcard);
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtEmail, line3, layoutEmail);


        } catch (Exception e) {

            e.printStackTrace();
        }

        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        // The top bar comes from a shared layout: here it is recolored, retitled, its share button
        // hidden and its back item routed to the click listener.
        layoutBgTop.setBackgroundResource(R.color.color_main_text_new_version);

        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_personal_info));

        LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnShare.setVisibility(View.GONE);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        // The listener field is initialized with the object, so it is already non-null here; any
        // view added to this list needs a matching case in onClickListenerProfile.
        itemBack.setOnClickListener(onClickListenerProfile);
        layoutPass.setOnClickListener(onClickListenerProfile);
        layoutPhone.setOnClickListener(onClickListenerProfile);
        btnChangePass.setOnClickListener(onClickListenerProfile);
        btnChangePhone.setOnClickListener(onClickListenerProfile);
        btnSubmit.setOnClickListener(onClickListenerProfile);
        btnCancel.setOnClickListener(onClickListenerProfile);
        btnLogout.setOnClickListener(onClickListenerProfile);
        imgAvatar.setOnClickListener(onClickListenerProfile);
        // set current value profile
        onDisplayData();


        // Registered against the host activity, so every keyboard show or hide resizes mainContent
        // while this dialog's view is alive.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                try {
                    // Exceptions from resizing, for example when no activity is attached, are
                    // printed instead of reaching the keyboard library's callback.
                    reInitHeightScrollable(isOpen);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Enlarge the main content while the keyboard is open, restore screen height otherwise
     */
    private void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        int heightPx = 0;
        // The initial 0 is always overwritten by the screen height in pixels.
        heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());

        ViewGroup.LayoutParams params = mainContent.getLayoutParams();

        if (isOpenKeyboard == true) {
            // Adds a third of the screen while the keyboard is open, giving the content room to
            // scroll above it; for a 1920 px screen, 1920 + 640 = 2560 px. Integer division drops
            // any remainder.
            params.height = heightPx + heightPx / 3;
        } else {
            // When the keyboard closes, the height returns to exactly one screen.
            params.height = heightPx;
        }
        Log.v("TEST", "height: " + params.height);
        mainContent.setLayoutParams(params);
        // requestLayout forces a new measure pass so the changed height takes effect.
        mainContent.requestLayout();
    }

    /**
     * Handle click event of user
     */
    private View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. Every branch except btnCancel and layoutPhone
            // wraps its call in try/catch, so a failure is printed and the dialog stays open.
            switch (v.getId()) {
                case R.id.btnCancel:
                    // btnCancel and itemBack both end in the overridden dismiss, which also clears
                    // the singleton.
                    dismiss();
                    break;
                case R.id.btnSubmit:
                    try {
                        checkPostUpdateInfo();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }

                    break;
                case R.id.itemBack:

                    try {
                        closeDialog();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    break;
                case R.id.imgAvatar:
                    try {
                        // Opens the crop-photo chooser; onDisplayBitmapAfterCropped is the static
                        // entry point that takes a cropped bitmap into this dialog.
                        onChangeAvatar();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    break;
                case R.id.btnChangePhone:
                    try {
                        onCallChangePhone();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    break;
                case R.id.btnChangePass:
                    try {
                        // The password button and the whole password row both open the
                        // change-password dialog.
                        onCallChangePass();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    break;
                case R.id.layoutPass:
                    try {
                        onCallChangePass();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }

                    break;
                case R.id.layoutPhone:
                    // The phone row calls PushCheckActivateListener, passing the activity as both
                    // arguments, instead of the change-phone dialog. It is not wrapped in
                    // try/catch.
                    PushCheckActivateListener.onPushCheckActivate(getActivity(), getActivity());
                    break;
                case R.id.btnLogoutInfo:
                    Log.v("TEST", "onClickLogout");
                    try {
                        logOutUser();
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Change avatar of user
     */
    private void onChangeAvatar() {
        // Passes an empty first text and the choose-photo title; getActivity must be non-null,
        // which holds while the dialog is attached.
        YBProcessData.MessageUtils.displayOpenCropPhoto(getActivity(), getActivity(), "", getActivity().getResources().getString(R.string.txt_title_dialog_choose_photo));
    }

    /**
     * Show the confirmation dialog for user log out
     */
    private void logOutUser() throws Exception {
        Log.v("TEST", "MainInfoDialog logOutUser");

        // Only shows a logout confirmation dialog through the host's support fragment manager;
        // this method itself clears no data.
        MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(), getActivity(), getActivity(), getActivity().getResources().getString(R.string.txt_logout_description), getActivity().getResources().getString(R.string.txt_logout_title));
    }

    /**
     * close and don't use Dialog.
     */
    private void closeDialog() {
        dismiss();
    }

    /**
     * close Dialog and dismiss it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the singleton unconditionally, unlike onDismiss, which checks identity, so the
        // next newInstance builds a fresh dialog.
        instance = null;
    }

    /**
     * call and display Dialog Change Password
     */
    private void onCallChangePass() {
        // The cast throws ClassCastException when the host activity does not implement
        // MainInfoDialogInterface; from onClick the exception is caught and printed.
        MainInfoDialogInterface listener = (MainInfoDialogInterface) getActivity();
        listener.displayChangePassDialog();
    }

    /**
     * call and display Dialog Change Phone
     */
    public void onCallChangePhone() {
        // Public, so it can be called from outside onClick; such callers get the same cast and, if
        // it fails, the exception.
        MainInfoDialogInterface listener = (MainInfoDialogInterface) getActivity();
        listener.displayChangePhoneDialog();

    }


    /**
     * Update user profile information on server
     */
    private void postUpdateProfile() throws Exception {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // Nothing is sent when no user is cached.
        if (objUser != null) {
            CarrierPIDTO carrierPIDTO = new CarrierPIDTO();
            // The full name is UTF-8 encoded before sending, matching setCurrentData, which
            // decodes the cached name for display.
            carrierPIDTO.setName(YBProcessData.MessageUtils.encodeUtf8(edtFullname.getText().toString()));
            // City and country come from the ids in cCity and cCountry, not from the text shown in
            // edtCity or edtCountry.
            carrierPIDTO.setCity(cCity);
            carrierPIDTO.setCountry(cCountry);

            carrierPIDTO.setEmail(edtEmail.getText().toString());
            carrierPIDTO.setIdCard(edtIdCard.getText().toString());

            // Copies the cached images so a text-only update keeps the current avatar;
            // getCarrierInfoDTO is not null-checked here, so a null carrier throws into
            // checkPostUpdateInfo's catch.
            carrierPIDTO.setImages(objUser.getCarrierInfoDTO().getImages());

            // Sends the DTO through the update listener, passing the activity in both context
            // arguments.
            UpdatePersonalInformationListener.onUpdatePersonalInformation(getActivity(), getActivity(), carrierPIDTO);
        }

    }

    /**
     * Only update avatar field
     */
    public void updateAvatarFieldInformation(String imgId) throws Exception {
        Log.v("TEST", "updateAvatarFieldInformation");
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.getCarrierInfoDTO() != null) {
                // Takes name, city, country, email and id card from the current form exactly as
                // postUpdateProfile does, so unsaved edits are sent along with the new image id.
                CarrierPIDTO carrierPIDTO = new CarrierPIDTO();
                carrierPIDTO.setName(YBProcessData.MessageUtils.encodeUtf8(edtFullname.getText().toString()));
                carrierPIDTO.setCity(cCity);
                carrierPIDTO.setCountry(cCountry);
                carrierPIDTO.setEmail(edtEmail.getText().toString());
                carrierPIDTO.setIdCard(edtIdCard.getText().toString());

                // Only difference from postUpdateProfile: the caller's image id replaces the
                // cached images value.
                carrierPIDTO.setImages(imgId);

                UpdatePersonalInformationListener.onUpdatePersonalInformation(getActivity(), getActivity(), carrierPIDTO);
            }

        }
    }

    /**
     * Check all carrier field before call post carrier information. Check multiple fields
     */
    private void checkPostUpdateInfo() {

        try {
            int error = checkValidData();
            // Posting happens only for EVERYTHING_OK; any other id is turned into a message by
            // ErrorId and shown as a toast.
            if (error == ErrorId.EVERYTHING_OK) {
                postUpdateProfile();
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), error));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Check all carrier field before call post carrier information. Servey if these fields satisfy being is not empty
     *
     * @return 0 if all fields are satisfied, otherwise an error id
     */
    private int checkValidData() {
        // Checks run in order and the first failure wins: empty name, empty email, malformed
        // email, empty id card. Example: name "An" with email "x" gives EMAIL_FIELD_IS_INVALID
        // without checking the id card. The last branch also needs a non-empty username; if only
        // that is empty, the result is EVERYTHING_FAIL.
        return edtFullname.getText().toString().isEmpty() ? ErrorId.FULLNAME_FIELDS_IS_EMPTY // "Bạn phải nhập họ tên";
                : edtEmail.getText().toString().isEmpty() ? ErrorId.EMAIL_FIELD_IS_EMPTY //Bạn phải nhập Email
                : !YBProcessData.MessageUtils.isValidEmaillId(edtEmail.getText().toString()) ? ErrorId.EMAIL_FIELD_IS_INVALID //Sai định dạng Email
                : edtIdCard.getText().toString().isEmpty() ? ErrorId.ID_CARD_FIELD_IS_EMPTY // "Bạn phải nhập số chứng minh thư";
                : (!edtFullname.getText().toString().isEmpty() && !edtUsername.getText().toString().isEmpty()
                && !edtIdCard.getText().toString().isEmpty() && YBProcessData.MessageUtils.isValidEmaillId(edtEmail.getText().toString())) ? ErrorId.EVERYTHING_OK : ErrorId.EVERYTHING_FAIL;
    }

    public void onDisplayData() {
        // With no cached user, the form keeps its layout defaults and the fixed initial ids.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            try {
                // need to init again city and country id
                cCity = objUser.getCarrierInfoDTO().getCity();
                cCountry = objUser.getCarrierInfoDTO().getCountry();

                // Any exception here, such as a null carrier info or country list, ends the whole
                // block without a message, so the city list is then not built.
                setCurrentData(objUser);

                // The country id is turned into a name because returnListCityInStateFromDTO
                // matches countries by name.
                String name = returnNameStateFromId(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), cCountry);

                initListCities(name);
            } catch (Exception e) {

            }

        }

    }

    public void displayNewPhone(String phone) throws Exception {
        // Only changes the phone field; it sends nothing and does not touch the cached user.
        edtPhone.setText(phone);
    }

    /**
     * Process data for region selection layout
     *
     * @return list of String values being state name inside DTO object
     */
    private static List<String> returnListStateFromDTO(List<CountryOutDTO> lstData) {
        // Returns country names in list order; null or empty input gives an empty list rather than
        // null.
        List<String> listStates = new ArrayList<>();

        if (lstData == null || lstData.isEmpty()) {
            return listStates;
        }

        for (CountryOutDTO item : lstData) {
            listStates.add(item.getName());
        }
        return listStates;
    }

    private void initListCountry() throws Exception {
        //Creating the ArrayAdapter instance having the state list

        if (YBGlobalVariables.listDataCountry == null || YBGlobalVariables.listDataCountry.getCountryOutDTOs().isEmpty()) {
            // Returns early when no country data has been loaded or the loaded list is empty.
            return;
        }

        // The name list is built twice, once for the array size and once for its contents; both
        // calls give the same names.
        String[] arr = returnListStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs()).toArray(new String[returnListStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs()).size()]);
        ArrayAdapter aa = new ArrayAdapter(getActivity(), R.layout.layout_item_spinner_region, arr);

        // The cached country id becomes a name for edtCountry and then an id again for cCountry;
        // with duplicate names, the id of the first country with that name wins.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.getCarrierInfoDTO() != null) {
                String nameCountry = returnNameStateInList(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), objUser.getCarrierInfoDTO().getCountry());
                edtCountry.setText(nameCountry);
                cCountry = returnIdStateInListDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameCountry);
                Log.v("TEST", "choose country: " + cCountry);
            }

        }

    }

    private static List<String> returnListCityInStateFromDTO(List<CountryOutDTO> lstData, String nameState) {
        List<String> listCities = new ArrayList<>();

        if (lstData == null || lstData.isEmpty()) {
            return listCities;
        }

        // Only the first country whose name equals nameState adds its cities; no match or empty
        // input gives an empty list.
        for (CountryOutDTO item : lstData) {
            if (item.getName().equals(nameState)) {
                for (CityOutDTO childs : item.getCityDTOs()) {
                    listCities.add(childs.getName());
                }

                break;
            }
        }
        return listCities;
    }

    private void initListCities(final String nameState) throws Exception {
        //Creating the ArrayAdapter instance having the city list
        final String[] arr = returnListCityInStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameState).toArray(new String[returnListCityInStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameState).size()]);
        // Uses the same item layout as the country adapter in initListCountry.
        ArrayAdapter aaCities = new ArrayAdapter(getActivity(), R.layout.layout_item_spinner_region, arr);

        Log.v("TEST", "initListCities: " + arr);

        //attaching data adapter to spinner
        spinnerCity.setAdapter(aaCities);

        // The saved city id is turned into its name and matched against the entries; when nothing
        // matches, the spinner stays at position 0.
        String savedCity = returnNameCityInState(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), cCountry, cCity);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(savedCity)) {
                spinnerCity.setSelection(i);
                break;
            }
        }

        // A Spinner reports its initial selection after the adapter is attached, so the saved
        // city is selected above; otherwise edtCity and cCity would become the first city.
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty list has no valid position, so the guard avoids indexing into it.
                if (arr.length != 0) {
                    edtCity.setText(arr[position]);

                    // Uses the nameState captured when this listener was made; when no city of
                    // that name is found, cCity becomes null and is sent as the city.
                    cCity = returnIdCityInState(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameState, arr[position]);
                    Log.v("TEST", "choose city: " + cCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Process data for city selection layout
     *
     * @return String value being city identification inside DTO object
     */
    private static String returnIdCityInState(List<CountryOutDTO> lstData, String nameState, String nameCity) {

        // Matches the country by name, then the city by name; the search stops after the first
        // matching country, so a city missing there returns null.
        if (lstData == null || lstData.isEmpty()) {
            return null;
        }
        for (CountryOutDTO item : lstData) {
            if (item.getName().equals(nameState)) {
                for (CityOutDTO childs : item.getCityDTOs()) {
                    if (childs.getName().equals(nameCity)) {
                        return childs.getId();
                    }
                }

                break;

            }

        }

        return null;
    }

    /**
     * Process data for region selection layout
     *
     * @return String value being state name inside DTO object
     */
    private static String returnNameStateFromId(List<CountryOutDTO> lstData, String idState) {

        // Linear search by country id; the first match wins, and null comes back for empty input
        // or no match.
        if (lstData == null || lstData.isEmpty()) {
            return null;
        }
        for (CountryOutDTO item : lstData) {
            if (item.getId().equals(idState)) {
                return item.getName();
            }

        }

        return null;
    }

    /**
     * Process data for region selection layout
     *
     * @return String value being state identification inside DTO object
     */
    private static String returnIdStateInListDTO(List<CountryOutDTO> lstData, String name) {

        // Reverse of returnNameStateFromId: name to id, first match wins, null for empty input or
        // no match.
        if (lstData == null || lstData.isEmpty()) {
            return null;
        }

        for (CountryOutDTO item : lstData) {
            if (item.getName().equals(name)) {
                return item.getId();
            }

        }

        return null;
    }

    /**
     * display elements on layout
     */
    private void setCurrentData(ObjUser objUser) throws Exception {
        Log.v("TEST", "setCurrentData");
        if (objUser == null) {
            return;
        }

        if (objUser.getUrlAvatar() != null) {
            Log.v("TEST", "setCurrentData : " + objUser.getUrlAvatar());
            // The avatar is requested only when a URL exists; otherwise the view keeps its layout
            // image.
            YBProcessData.ManageDataBags.requestImage(getActivity(), imgAvatar, objUser.getUrlAvatar());

        }

        // Level and rating each choose a fixed drawable; values outside 0 to 5 leave the views
        // unchanged.
        manageLevelUser(objUser.getCarrierInfoDTO().getLevel());

        manageDisplayStars(objUser.getCarrierInfoDTO().getRatingStar());

        // The phone number appears both in the header description and in edtPhone.
        txtDesRow0.setText(objUser.getCarrierInfoDTO().getPhoneNumber());

        nameUser.setText(YBProcessData.MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));

        edtUsername.setText(objUser.getCarrierInfoDTO().getAccountName());
        edtIdCard.setText(objUser.getCarrierInfoDTO().getIdCard());
        edtPhone.setText(objUser.getCarrierInfoDTO().getPhoneNumber());
        edtEmail.setText(objUser.getCarrierInfoDTO().getEmail());
        // edtCountry briefly holds the raw country id; the last line overwrites it with the
        // country name, or with empty text when the lookup returns null.
        edtCountry.setText(objUser.getCarrierInfoDTO().getCountry());
        edtFullname.setText(YBProcessData.MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));

        // The city id is resolved inside the carrier's country by id; a null result shows as empty
        // text.
        edtCity.setText(returnNameCityInState(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), objUser.getCarrierInfoDTO().getCountry(), objUser.getCarrierInfoDTO().getCity()));

        edtCountry.setText(returnNameStateInList(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), objUser.getCarrierInfoDTO().getCountry()));
    }

    public static void updateAvatarUser(Activity mActivity) throws Exception {


        // Static, so it needs no dialog reference to start; it returns early when no user is
        // cached or the user has no avatar URL.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);

        if ((objUser == null) || objUser.getUrlAvatar() == null) {
            return;
        }
        Log.v("TEST", "avatar Information : " + objUser.getUrlAvatar());

        // Requires a live dialog: getInstance() is dereferenced directly, so calling this after
        // the dialog is gone throws a NullPointerException to the caller.
        YBProcessData.ManageDataBags.requestImage(getInstance().getActivity(), imgAvatar, objUser.getUrlAvatar());


    }

    /**
     * manage display level user in dialog
     */
    private void manageLevelUser(int level) {

        // Levels 0 to 5 map to horse icons from wood to unicorn, set as the view background rather
        // than its image.
        switch (level) {

            case 0:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_wood);
                break;
            case 1:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_bronze);
                break;
            case 2:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_iron);
                break;
            case 3:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_silver);
                break;
            case 4:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_gold);
                break;
            case 5:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_unicorn);
                break;

            default:
                break;
        }
    }

    /**
     * manage display Stars on Layout
     */
    private void manageDisplayStars(int numberStar) {
        // Ratings 0 to 5 pick the matching star strip; for example, 3 selects img_3_star.
        switch (numberStar) {
            case 0:
                imgStars.setBackgroundResource(R.drawable.img_no_stars);
                break;
            case 1:
                imgStars.setBackgroundResource(R.drawable.img_1_star);
                break;
            case 2:
                imgStars.setBackgroundResource(R.drawable.img_2_star);
                break;
            case 3:
                imgStars.setBackgroundResource(R.drawable.img_3_star);
                break;
            case 4:
                imgStars.setBackgroundResource(R.drawable.img_4_star);
                break;
            case 5:
                imgStars.setBackgroundResource(R.drawable.img_5_star);
                break;
            default:
                break;
        }

    }

    /**
     * Finds the country by id, then the city by id within it; stops after the first country match
     * and returns null when either lookup fails.
     */
    private static String returnNameCityInState(List<CountryOutDTO> lstData, String state, String city) {

        if (lstData == null || lstData.isEmpty()) {
            return null;
        }
        for (CountryOutDTO item : lstData) {
            if (item.getId().equals(state)) {
                for (CityOutDTO childs : item.getCityDTOs()) {
                    if (childs.getId().equals(city)) {
                        return childs.getName();
                    }
                }
                break;
            }

        }
        return null;
    }

    private static String returnNameStateInList(List<CountryOutDTO> lstData, String state) {

        if (lstData == null || lstData.isEmpty()) {
            return null;
        }

        // Country id to name, first match; null for empty input or an unknown id.
        for (CountryOutDTO item : lstData) {
            if (item.getId().equals(state)) {

                return item.getName();
            }
        }
        return null;
    }

    /**
     * onDisplayBitmapAfterCropped bitmap for image profile user
     */
    public static void onDisplayBitmapAfterCropped(Activity mActivity, Bitmap bitmapReturned) throws Exception {

        // imgAvatar is static, assigned in onActivityCreated and cleared in onDestroy, so this
        // runs only while a dialog has its views. A null bitmap is ignored.
        if ((MainInfoDialog.imgAvatar != null) && (bitmapReturned != null)) {
            // The bitmap is stored locally under avaName, and the stored path is passed to the
            // upload listener; the view shows the bitmap right after that call returns.
            String picturePath = YBProcessData.ManageImageCropping.storeImage(bitmapReturned, avaName);
            //call post upload image to get Id and link of current image on server
            GetUrlUploadImageListener.onGetUrlUploadImage(mActivity, YBGlobalVariables.URL_POST_UPLOAD_IMAGE, picturePath);
            MainInfoDialog.imgAvatar.setImageBitmap(bitmapReturned);
        }

    }

    /**
     * <p> This interface contains two methods </p>
     * implemented by the host activity to display the change password and change phone dialogs
     */
    public interface MainInfoDialogInterface {
        /**
         * Called by onCallChangePass when the password button or row is tapped.
         */
        void displayChangePassDialog();

        /**
         * Called by onCallChangePhone, which btnChangePhone triggers.
         */
        void displayChangePhoneDialog();
    }
}
