package garlavia.com.branoto.ui.retailer;

import static garlavia.com.branoto.AppUser.activation;
import static garlavia.com.branoto.AppUser.clearAppData;
import static garlavia.com.branoto.AppUser.click;
import static garlavia.com.branoto.AppUser.error;
import static garlavia.com.branoto.AppUser.fillInBank;
import static garlavia.com.branoto.AppUser.fillInCarrier;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.loginScreen;
import static garlavia.com.branoto.AppUser.newDialog;
import static garlavia.com.branoto.AppUser.openSignUp;
import static garlavia.com.branoto.AppUser.promotionCode;
import static garlavia.com.branoto.AppUser.type;
import static garlavia.com.branoto.AppUser.unique;
import static garlavia.com.branoto.AppUser.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import branoto.com.contract.constants.OrderErrorMessage;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.AppUser;
import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A store is registered, edited, deleted, shared and joined, and its members listed. */
@RunWith(RobolectricTestRunner.class)
public class StoreSetupJobsTest {

    /** The user closes what a test leaves open (the app keeps its dialogs in static fields). */
    @After
    public void closeDialogs() {
        for (DialogFragment d : new DialogFragment[]{StoreSettingDialog.getInstance(), ListMemberDialog.getInstance(),
                ConfirmRegisterStoreRetailerDialog.getInstance(), RegisterStoreRetailerDialog.getInstance()}) {
            if (d != null) d.dismiss();
        }
        AppRun.until(() -> StoreSettingDialog.getInstance() == null && ListMemberDialog.getInstance() == null
                && RegisterStoreRetailerDialog.getInstance() == null);
    }

    // ---- a user, as the app makes one ------------------------------------------------------------
    /** Waits for a toast with the text; once seen it is gone, so a later toast of the same text is waited for anew. */
    static void toast(String text) {
        AppUser.toast(text);
        ShadowToast.reset();
    }

    /** A new carrier through sign-up and the activation code sent by SMS: the main screen it opens. */
    static MainActivity register(String name) throws Exception {
        clearAppData();
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        fillInCarrier(reg, name, "Retailer " + name, unique("09"));
        AppRun.until(() -> reg.findViewById(R.id.edtAccountName) != null);
        fillInBank(reg, "Retailer " + name);
        click(reg, R.id.btnSubmit);
        promotionCode("WELCOME");
        AppRun.until(() -> activation(reg) != null);
        keys(activation(reg), AppRun.sms("activation code for " + name + ":"));
        return AppRun.next(reg, MainActivity.class);
    }

    /** The personal page, as the user swipes to it. */
    static View profile(MainActivity main) {
        MainActivity.scrollToRightPage();
        AppRun.until(() -> main.findViewById(R.id.registerStore) != null);
        return main.findViewById(R.id.layout6).getRootView();
    }

    static View shown(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The phone's GPS reads this point. */
    static void gpsAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    static GoogleMap map(RegisterStoreRetailerDialog dialog) {
        return ((SupportMapFragment) dialog.getActivity().getSupportFragmentManager().findFragmentById(R.id.mapRegister)).getMap();
    }

    /** Fills in the register form (name, main and sub categories) and opens it from the personal page. */
    static RegisterStoreRetailerDialog openRegisterStore(MainActivity main, String storeName) {
        profile(main).findViewById(R.id.registerStore).performClick();
        AppRun.until(() -> RegisterStoreRetailerDialog.getInstance() != null && RegisterStoreRetailerDialog.getInstance().getView() != null);
        RegisterStoreRetailerDialog dialog = RegisterStoreRetailerDialog.getInstance();
        View form = dialog.getView();
        type(form, R.id.edtStoreName, storeName);
        click(form, R.id.txtMainCategory);
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("MainCategoryD") != null
                || dialog.getFragmentManager().findFragmentByTag("MainCategoryD") != null);
        ListView main1 = (ListView) dialog.getFragmentManager().findFragmentByTag("MainCategoryD").getView().findViewById(R.id.layoutMainCategory);
        main1.performItemClick(null, 1, 1);
        click(form, R.id.txtSubCategory);
        AppRun.until(() -> dialog.getFragmentManager().findFragmentByTag("SubCategoryD") != null);
        View sub = dialog.getFragmentManager().findFragmentByTag("SubCategoryD").getView();
        ListView subs = (ListView) sub.findViewById(R.id.layoutSubCategory);
        subs.performItemClick(null, 0, 0);
        subs.performItemClick(null, 2, 2);
        click(sub, R.id.btnConfirmAccept);
        AppRun.until(() -> ((TextView) form.findViewById(R.id.txtSubCategory)).getText().length() > 0);
        return dialog;
    }

    /** The views of the windows shown last (popups included), newest first. */
    @SuppressWarnings("unchecked")
    static View popupView(int id) {
        java.util.List<View> roots = (java.util.List<View>) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** Unchecks the row of the operating hours with this title and submits the hours. */
    static void dropOperatingDay(View from, String title) {
        click(from, R.id.btnSettingOperatinghour);
        AppRun.until(() -> ModifiedOperatingHourDialog.getInstance() != null && ModifiedOperatingHourDialog.getInstance().getView() != null);
        View hours = ModifiedOperatingHourDialog.getInstance().getView();
        ListView rows = (ListView) hours.findViewById(R.id.lstOperatingHours);
        AppRun.until(() -> rows.getAdapter() != null);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) { // the row as the user scrolls to it
            View row = rows.getAdapter().getView(i, null, rows);
            if (((TextView) row.findViewById(R.id.txtTitle)).getText().toString().equals(title))
                row.findViewById(R.id.checkBox).performClick();
        }
        click(hours, R.id.btnSubmitOperating);
        AppRun.until(() -> ModifiedOperatingHourDialog.getInstance() == null);
    }

    static double lat0 = 10.60 + (System.nanoTime() % 1000) / 10000.0;

    /** A new user who registers a store at the GPS fix, with the address typed in; returns the main screen. */
    static MainActivity storeOwner(String name, String storeName, String address, double lat, double lng) throws Exception {
        MainActivity main = register(name);
        gpsAt(lat, lng);
        RegisterStoreRetailerDialog dialog = openRegisterStore(main, storeName);
        View form = dialog.getView();
        type(form, R.id.edtAddress, address);
        click(form, R.id.btnGetCurrentLocation);
        AppRun.until(() -> form.findViewById(R.id.loadingGetLocation).getVisibility() == View.GONE);
        click(form, R.id.btnConfirmAccept);
        AppRun.until(() -> ConfirmRegisterStoreRetailerDialog.getInstance() != null && ConfirmRegisterStoreRetailerDialog.getInstance().getView() != null);
        click(ConfirmRegisterStoreRetailerDialog.getInstance().getView(), R.id.btnConfirmAccept);
        toast(main.getString(R.string.txt_update_success));
        return main;
    }

    /** The store settings, opened from the personal page. */
    static StoreSettingDialog openSettings(MainActivity main) {
        profile(main).findViewById(R.id.layout6).performClick();
        AppRun.until(() -> StoreSettingDialog.getInstance() != null && StoreSettingDialog.getInstance().getView() != null);
        return StoreSettingDialog.getInstance();
    }

    static void chooseInMenu(StoreSettingDialog settings, int id) {
        click(settings.getView(), R.id.btnOption);
        AppRun.until(() -> popupView(id) != null && popupView(id).isShown());
        popupView(id).performClick();
    }

    // ---- 1. register a store ---------------------------------------------------------------------
    @Test
    public void registerAStoreThenAnotherBesideItFindsItsAddress() throws Exception {
        String address = unique("12 Le Loi, Ben Nghe ");
        MainActivity main = register(unique("r"));
        gpsAt(lat0, 106.61);
        RegisterStoreRetailerDialog dialog = openRegisterStore(main, "Shop A");
        View form = dialog.getView();
        assertEquals("Goods", ((TextView) form.findViewById(R.id.txtMainCategory)).getText().toString());
        assertEquals("Food, Flowers", ((TextView) form.findViewById(R.id.txtSubCategory)).getText().toString());
        type(form, R.id.edtAddress, address);
        click(form, R.id.btnConfirmAccept);
        toast(garlavia.com.branoto.data.ErrorId.returnErrorFromId(main, 4)); // no place chosen yet
        click(form, R.id.btnGetCurrentLocation);
        AppRun.until(() -> form.findViewById(R.id.loadingGetLocation).getVisibility() == View.GONE);
        assertEquals(lat0, map(dialog).getMarkers().get(0).getPosition().latitude, 1e-9);
        click(form, R.id.btnConfirmAccept);
        AppRun.until(() -> ConfirmRegisterStoreRetailerDialog.getInstance() != null && ConfirmRegisterStoreRetailerDialog.getInstance().getView() != null);
        View confirm = ConfirmRegisterStoreRetailerDialog.getInstance().getView();
        assertEquals(address, ((TextView) confirm.findViewById(R.id.txtStoreAddress)).getText().toString());
        dropOperatingDay(confirm, main.getString(R.string.txt_sunday));
        assertEquals(2, ((ListView) confirm.findViewById(R.id.lstOperatingHours)).getAdapter().getCount());
        click(confirm, R.id.btnConfirmAccept);
        toast(main.getString(R.string.txt_update_success));
        assertTrue(!user().getCarrierInfoDTO().getStoreId().isEmpty());
        assertEquals(lat0, user().getStoreLat(), 1e-9);
        assertEquals(View.GONE, profile(main).findViewById(R.id.storeAction).getVisibility());
        assertFalse(profile(main).findViewById(R.id.registerStore).isShown());
        assertFalse(profile(main).findViewById(R.id.requestShare).isShown());

        // a second retailer picks the first store's address, then moves the pin beside it
        main = register(unique("r"));
        RegisterStoreRetailerDialog second = openRegisterStore(main, "Shop B");
        View form2 = second.getView();
        ((com.seatgeek.placesautocomplete.PlacesAutocompleteTextView) form2.findViewById(R.id.edtLocation)).selectPlace(address);
        AppRun.until(() -> !map(second).getMarkers().isEmpty());
        assertEquals(lat0, map(second).getMarkers().get(0).getPosition().latitude, 1e-9);
        map(second).dragMarker(map(second).getMarkers().get(0), new com.google.android.gms.maps.model.LatLng(lat0 + 0.0002, 106.61));
        gpsAt(lat0 + 0.0003, 106.61);
        click(form2, R.id.btnGetCurrentLocation);
        AppRun.until(() -> form2.findViewById(R.id.loadingGetLocation).getVisibility() == View.GONE);
        assertEquals(address, ((TextView) form2.findViewById(R.id.edtLocation)).getText().toString());
        click(form2, R.id.btnUseLocationMap);
        assertEquals(address, ((TextView) form2.findViewById(R.id.edtAddress)).getText().toString());
        click(form2, R.id.btnConfirmAccept);
        AppRun.until(() -> ConfirmRegisterStoreRetailerDialog.getInstance() != null && ConfirmRegisterStoreRetailerDialog.getInstance().getView() != null);
        click(ConfirmRegisterStoreRetailerDialog.getInstance().getView(), R.id.btnConfirmAccept);
        toast(main.getString(R.string.txt_update_success));
        assertEquals(lat0 + 0.0003, user().getStoreLat(), 1e-9);
    }

    // ---- 2. edit the store -----------------------------------------------------------------------
    @Test
    public void editTheStoreDetailsAndOperatingHours() throws Exception {
        MainActivity main = storeOwner(unique("r"), "Shop C", unique("3 Hai Ba Trung "), lat0 + 0.01, 106.62);
        StoreSettingDialog settings = openSettings(main);
        View form = settings.getView();
        assertEquals("Shop C", ((TextView) form.findViewById(R.id.edtStoreName)).getText().toString());
        // working days, Saturday and Sunday as registered come back one row a day
        assertEquals(7, ((ListView) form.findViewById(R.id.lstOperatingHours)).getAdapter().getCount());
        type(form, R.id.edtStoreName, "Shop C2");
        type(form, R.id.edtStoreCode, "12");
        click(form, R.id.btnSubmit);
        toast(main.getString(R.string.store_code_4_charater));
        type(form, R.id.edtStoreCode, "4321");
        dropOperatingDay(form, main.getString(R.string.txt_saturday));
        click(form, R.id.btnSubmit);
        toast(main.getString(R.string.txt_update_success));
        AppRun.until(() -> StoreSettingDialog.getInstance() == null);

        View again = openSettings(main).getView();
        assertEquals("Shop C2", ((TextView) again.findViewById(R.id.edtStoreName)).getText().toString());
        assertEquals("4321", ((TextView) again.findViewById(R.id.edtStoreCode)).getText().toString());
        assertEquals(6, ((ListView) again.findViewById(R.id.lstOperatingHours)).getAdapter().getCount());
    }

    // ---- 3. delete the store ---------------------------------------------------------------------
    @Test
    public void deleteTheStore() throws Exception {
        MainActivity main = storeOwner(unique("r"), "Shop D", unique("5 Nguyen Hue "), lat0 + 0.02, 106.63);
        chooseInMenu(openSettings(main), R.id.chooseDeleteStore);
        newDialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast(main.getString(R.string.txt_update_success));
        assertEquals("", user().getCarrierInfoDTO().getStoreId());
        assertEquals(View.VISIBLE, profile(main).findViewById(R.id.storeAction).getVisibility());
    }

    // ---- 4-5. share, members, unshare, join ------------------------------------------------------
    @Test
    public void shareTheStoreListItsMembersAndStopSharing() throws Exception {
        String member = unique("m");
        register(member);
        MainActivity main = storeOwner(unique("r"), "Shop E", unique("7 Dong Khoi "), lat0 + 0.03, 106.64);
        StoreSettingDialog settings = openSettings(main);
        for (String nick : new String[]{unique("nobody"), member}) {
            chooseInMenu(settings, R.id.chooseShareTo);
            AlertDialog share = newDialog(null);
            assertEquals("Share your store", ((TextView) share.findViewById(R.id.txtTitle)).getText().toString());
            ((EditText) share.findViewById(R.id.edtName)).setText(nick);
            share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            toast(nick.equals(member) ? main.getString(R.string.txt_update_success) : error(main, OrderErrorMessage.E_INVALID_DATA));
            ShadowToast.reset();
        }
        chooseInMenu(settings, R.id.chooseLstMember);
        AppRun.until(() -> ListMemberDialog.getInstance() != null && ListMemberDialog.getInstance().getView() != null);
        ListView members = (ListView) ListMemberDialog.getInstance().getView().findViewById(R.id.lstMember);
        AppRun.until(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        int row = ((garlavia.com.branoto.data.carrier.ObjLstMember) members.getAdapter().getItem(0)).getNick().equals(member) ? 0 : 1;
        View line = members.getAdapter().getView(row, null, members);
        line.findViewById(R.id.delete).performClick();
        AppRun.until(() -> members.getAdapter().getCount() == 1);
        assertTrue(!member.equals(((garlavia.com.branoto.data.carrier.ObjLstMember) members.getAdapter().getItem(0)).getNick()));
    }

    @Test
    public void askToJoinAStore() throws Exception {
        String owner = unique("r");
        storeOwner(owner, "Shop F", unique("9 Ly Tu Trong "), lat0 + 0.04, 106.65);
        MainActivity main = register(unique("j"));
        for (String nick : new String[]{"", unique("nobody"), owner}) {
            profile(main).findViewById(R.id.requestShare).performClick();
            AlertDialog ask = newDialog(null);
            assertEquals("Ask to join a store", ((TextView) ask.findViewById(R.id.txtTitle)).getText().toString());
            ((EditText) ask.findViewById(R.id.edtName)).setText(nick);
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            toast(nick.isEmpty() ? garlavia.com.branoto.data.ErrorId.returnErrorFromId(main, 6)
                    : nick.equals(owner) ? main.getString(R.string.txt_update_success) : error(main, OrderErrorMessage.E_CARRIER_RETAILER_NOT_IS_MASTER));
            ShadowToast.reset();
        }
    }
}
