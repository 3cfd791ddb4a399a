/*
 * Hosts the sign-up, activation and login flow in one frame, root_login_frame, and keeps the
 * fragment on screen in the static curFragment. It is the callback target for many network
 * listeners, and each callback passes its result to curFragment only when that fragment is the
 * expected type. Picking an avatar runs from onClickCamera or onClickPhoto through
 * onActivityResult, which decodes and EXIF-rotates the image for a crop dialog; the cropped bitmap
 * comes back through returnBitmapAfterCropped. The upload callbacks then chain one request into
 * the next and end by caching the avatar URL on the saved user, while a successful activation
 * saves the user and goes through zones and user config to MainActivity.
 */
package garlavia.com.branoto.ui.firstblood;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.CancelRegistrationListener;
import garlavia.com.branoto.network.CarrierActivateAccountListener;
import garlavia.com.branoto.network.CheckPromotionCodeListener;
import garlavia.com.branoto.network.CheckUsernameListener;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.network.GetListConfigUserListener;
import garlavia.com.branoto.network.GetListCountryListener;
import garlavia.com.branoto.network.GetListZoneListener;
import garlavia.com.branoto.network.GetRefreshActivateCodeListener;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.LoginUserListener;
import garlavia.com.branoto.network.PushCheckActivateListener;
import garlavia.com.branoto.network.RegisterAccountListener;
import garlavia.com.branoto.network.UploadAvatarApiListener;
import garlavia.com.branoto.ui.customize_dialogs.common.ActivateDialog;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.firstblood.login.LoginFragment;
import garlavia.com.branoto.ui.firstblood.register.RegisterFragment;
import garlavia.com.branoto.ui.intro.IntroActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.ocr_demo.OCRDemo;
import garlavia.com.branoto.utils.ListConfigDataSP;
import garlavia.com.branoto.utils.ListZoneDataSp;
import garlavia.com.branoto.utils.MessageErrorServer;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branoto.com.contract.dto.BankByCountryResultDTO;
import branoto.com.contract.dto.CarrierSignInResultDTO;
import branoto.com.contract.dto.ImageUploadUrlDTO;
import branoto.com.contract.dto.ImageUrl;
import branoto.com.contract.dto.ImagesIdentifyDTO;
import branoto.com.contract.dto.InfoBasicSignUpDTO;
import branoto.com.contract.constants.BagasusApp;
import branoto.com.contract.constants.OrderErrorMessage;

/**
 * Implements each listener interface so the network and dialog helpers can call back here. Most
 * callbacks check the type of curFragment first, so a reply that arrives while another fragment is
 * shown is dropped or only logged.
 */
public class RootFirstBloodActivity extends YBBaseActivity implements YBProcessData.ManageImageCropping.ManageImageCroppingInterface,
        LoginUserListener.LoginUserInterface,
        RegisterFragment.RegisterInterface, LoginFragment.LoginInterface,
        RegisterAccountListener.RegisterAccountInterface, CarrierActivateAccountListener.CarrierActivateAccountInterface,
        ChooseCropPhotoInterface, PushCheckActivateListener.PushCheckActivateInterface,
        GetUrlUploadImageListener.GetUrlUploadImageInterface,
        UploadAvatarApiListener.UploadAvatarApiInterface,
        GetUrlImagePathListener.GetUrlImagePathInterface,
        GetRefreshActivateCodeListener.GetRefreshActivateCodeInterface,
        GetListZoneListener.GetListZoneInterface,
        GetListConfigUserListener.GetListConfigUserInterface,
        GetListBankNameListener.GetListBankNameInterface, GetListCountryListener.GetListCountryInterface,
        ListZoneDataSp.ListZoneDataSpInterface,
        CheckUsernameListener.CheckUsernameListenerInterface, CancelRegistrationListener.CancelRegistrationListenerInterface,
        ActivateDialog.ActivationInterface, CheckPromotionCodeListener.CheckPromotionCodeInterface{
    /**
     * Assigned only in initData; the callbacks use it for toasts, token caching and reading the
     * cached user.
     */
    private Activity mActivity;
    /**
     * Static, so it outlives the activity instance. onCreate clears it through resetValue, and
     * onUploadAvatarApiSuccess sets it to the id of the uploaded avatar.
     */
    public static String idUrlAvaUploaded = "";
    /**
     * Static, so the shown fragment survives recreation of the activity. It is also the single
     * value every callback tests with instanceof before forwarding a result.
     */
    public static Fragment curFragment = null;

    /**
     * Holds only the most recent transaction; each replace starts a new one.
     */
    private FragmentTransaction transaction = null;

    /**
     * Request codes that onActivityResult matches to tell a gallery result from a camera result;
     * the two values must stay distinct.
     */
    private final int REQUEST_IMAGE_FROM_GALERY = 0;
    private final int REQUEST_IMAGE_FROM_CAMERA = 1;
    /**
     * Path of the last gallery image. It is cleared before each gallery query; the camera branch
     * only logs it.
     */
    private String picturePath = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On a fresh start curFragment from a finished instance is dropped; on recreation it is
        // left as is so initData can restore it.
        if (savedInstanceState == null) {
            curFragment = null;
        }
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate on every creation, recreation included, so the avatar id
        // from an earlier session is never carried over.
        resetValue();
    }
    private void resetValue(){
        idUrlAvaUploaded = "";
    }

    /**
     * Picks the first screen from the intent's ID_LOGIN_KEY extra. For example, key 1 shows a
     * RegisterFragment and at once opens its activation dialog, while key 7 shows nothing. With no
     * extras at all, no fragment is placed, but the country list is still requested.
     */
    @Override
    protected void initData() {
        Log.v("TEST", "RootFirstBloodActivity-> initData");
        mActivity = getYBActivity();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A missing key reads as -1, which the switch handles the same as 0.
            int ID_LOGIN_KEY = mBundle.getInt("ID_LOGIN_KEY", -1);

            // A fragment kept across recreation takes priority over the key.
            if (curFragment == null) {
                Log.v("TEST", "RootFirstBlood: " + ID_LOGIN_KEY);
                switch (ID_LOGIN_KEY) {
                    case -1:
                    case 0:
                        replaceFragment(new RegisterFragment());
                        break;
                    case 1:
                        replaceFragment(new RegisterFragment());

                        // replaceFragment has just set curFragment and committed it synchronously,
                        // so the dialog opens on the new, attached RegisterFragment.
                        if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                            ((RegisterFragment) curFragment).onCallActivateDialog();
                        }

                        break;
                    default:
                        break;
                }
            } else {
                // The instance kept from before recreation is placed back in the frame, using an
                // ordinary scheduled commit.
                replaceFragmentWithBundle(curFragment, mBundle);
            }
        }
        // the countries and cities of RegisterFragment's pickers (onGetListCountrySuccess)
        if (YBGlobalVariables.listDataCountry == null) {
            GetListCountryListener.onGetListCountry(mActivity, mActivity);
        }

    }
    /**
     * Sets curFragment before committing, so any callback that runs after this call already sees
     * the new fragment.
     */
    private void replaceFragment(Fragment mFragment) {
        curFragment = mFragment;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.root_login_frame, curFragment);
        // at once, so the fragment is attached when initData opens the activation dialog on it
        transaction.commitNow();
    }
    /**
     * Unlike replaceFragment, this uses commit(), which only schedules the change, so the fragment
     * is attached later on the main thread.
     */
    private void replaceFragmentWithBundle(Fragment mFragment, Bundle mBundle) {
        curFragment = mFragment;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.root_login_frame, curFragment);
        transaction.commit();
    }


    @Override
    protected void initLayout() {
        // Only logs; the layout itself is set in initCreate.
        Log.v("TEST", "LoginScreenActivity-> initLayout");
    }

    @Override
    protected void initCreate() {
        // The layout must contain root_login_frame, the container both replace helpers use.
        setContentView(R.layout.root_login_activity);
    }
    /**
     * Opens any gallery app that can pick an image; the chosen item's URI returns to
     * onActivityResult under REQUEST_IMAGE_FROM_GALERY.
     */
    private void chooseImgFromGallery() throws Exception{
        Intent chooseLibraryIntent = new Intent(Intent.ACTION_PICK);

        chooseLibraryIntent.setType("image/*");
        startActivityForResult(chooseLibraryIntent, REQUEST_IMAGE_FROM_GALERY);

    }
    /**
     * The camera writes the full-size photo into the file from tmpTakePicture. The camera branch
     * of onActivityResult calls tmpTakePicture again to read it back, so both calls must yield the
     * same file.
     */
    private void chooseImgFromCamera() throws Exception{
        Intent chooseCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        chooseCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(YBProcessData.ManageImageCropping.tmpTakePicture()));
        startActivityForResult(chooseCameraIntent, REQUEST_IMAGE_FROM_CAMERA);
    }

    /**
     * Every result is first handed to a shown RegisterFragment, whatever the request code, then
     * the two image codes are handled here, and the base handling runs last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TEST", "rootfirstblood activity requestCode: " + requestCode + " resultCode: "
                + resultCode);
        // callback on register fragment even don't use it to receive any event.
        try{
            if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                curFragment.onActivityResult(requestCode, resultCode, data);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        switch (requestCode){
            case REQUEST_IMAGE_FROM_GALERY: {
                if (resultCode == RESULT_OK) {
                    try {
                        // Let's read picked image data - its URI
                        Uri pickedImage = data.getData();
                        // Let's read picked image path using content resolver
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // The DATA column gives a file path, which the decoding and EXIF lookup
                        // below need. If the cursor is null, picturePath stays null.
                        picturePath = null;
                        // The DATA column query turns the content URI into a file path; a cursor
                        // without that column makes getColumnIndexOrThrow throw, and the outer
                        // catch drops the pick silently.
                        Cursor cursor = getYBActivity().getContentResolver().query(pickedImage, filePath, null, null, null);
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
                                // Only the first row is read, since a single picked image yields
                                // one row.
                                cursor.moveToFirst();
                                picturePath = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                        }
                        if (picturePath != null){

                            File bitmapSrcFile = new File(picturePath);
                            Bitmap bm = YBProcessData.ManageImageCropping.decodeFile(bitmapSrcFile);
                            int orientation = YBProcessData.ManageImageCropping.getExifRotation(picturePath);
                            Matrix matrix = new Matrix();
                            // The EXIF angle becomes the rotation, so the cropper gets the image
                            // upright. For example, a 400x300 photo with angle 90 comes out
                            // 300x400; with angle 0 the matrix is identity and only a copy is
                            // made.
                            matrix.postRotate(orientation);
                            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                            if (bm != null){
                                Log.v("TEST", "bitmap from library != null and path: " + picturePath);
                                // Shows the crop dialog; the cropped result comes back through
                                // returnBitmapAfterCropped.
                                YBProcessData.ManageImageCropping.showDialogCroppingImg(bm, getYBActivity());

                            }else{
                                Log.v("TEST", "bitmap from library == null");
                            }

                        }
                    } catch (Exception mEx) {
                    }
                }
                break;
            }
            case REQUEST_IMAGE_FROM_CAMERA: {
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads back the same file the camera intent was told to write into.
                        File bitmapSrcFile = YBProcessData.ManageImageCropping.tmpTakePicture();
                        Bitmap bm = YBProcessData.ManageImageCropping.decodeFile(bitmapSrcFile);
                        int orientation = YBProcessData.ManageImageCropping.getExifRotation(bitmapSrcFile.getAbsolutePath());
                        Matrix matrix = new Matrix();
                        matrix.postRotate(orientation);
                        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                        if (bm != null){
                            Log.v("TEST", "bitmap from library != null and path: " + picturePath);
                            YBProcessData.ManageImageCropping.showDialogCroppingImg(bm, getYBActivity());
                        }else{
                            Log.v("TEST", "bitmap from library == null");
                        }
                    } catch (Exception mEx) {
                    }
                }
                break;

            }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void returnBitmapAfterCropped(Bitmap bitmapReturned) {
        try{

            if (curFragment != null) {
                if (curFragment instanceof RegisterFragment) {
                    Log.v("TEST", "currentFragment in LoginScreenActivity is RegisterFragment");
                    ((RegisterFragment) curFragment).onDisplayBitmapAfterCropped(bitmapReturned);
                } else {
                    Log.v("TEST", "currentFragment in LoginScreenActivity is not RegisterFragment");
                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    public void onLoginUserSuccess(APIResponse apiResponse, String username, String password) {
        try{
             Log.i("","");

            if(apiResponse.getError() == OrderErrorMessage.OK){
                // If this throws anything other than a JSON syntax error, the catch below shows
                // the failure toast and finish is skipped.
                onUpdateInfoAfterLogin(mActivity, apiResponse, username, password);
                // finish activity
                finish();
            } else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onCallCacheTokenDTO(apiResponse.getMessage(), mActivity);
            }else{
                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.login_fail));
            }
        }catch (Exception mEx){
            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.login_fail));
        }

    }

    /**
     * Parses the message as a CarrierSignInResultDTO and copies its token and carrier info, the
     * typed username and password, and the logged-in flag onto the cached user before saving it.
     * With no cached user nothing is saved, but the caller still finishes. Only
     * JsonSyntaxException is swallowed here; other exceptions reach the caller.
     */
    private static void onUpdateInfoAfterLogin(Activity activity, APIResponse apiResponse, String username, String password) throws Exception{
        try {
            ObjUser mUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(activity);
            if (mUser != null) {
                Gson gson = new Gson();
                CarrierSignInResultDTO carrierSignInOutDTO = gson.fromJson(apiResponse.getMessage(), CarrierSignInResultDTO.class);
                mUser.setTokenAuthorization(carrierSignInOutDTO.getTokenDTO());
                mUser.setCarrierInfoDTO(carrierSignInOutDTO.getCarrierInfo());
                mUser.setUserName(username);
                mUser.setPassWord(password);
                mUser.setIsLogin(true);
                YBProcessData.ManageCachedDataUtils.cachedObjUserData(activity, mUser);
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }


    }

    /**
     * Only logs; no social login runs from this screen.
     */
    @Override
    public void onClickFb() {
        Log.v("TEST", "onClickFb");
    }

    @Override
    public void onClickGG() {

    }

    @Override
    public void onCarrierActivateAccountSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onCarrierActivateAccountSuccess");
        try{
            // Error 0 marks the cached user as logged in and on its first login, copies the verify
            // and bank flags, and saves it before the next activity starts. The account name
            // "ocr_sampleuser" is sent to OCRDemo; every other account loads its city's zones, then the
            // settings, and onGetListConfigUserSuccess opens MainActivity.
            // Without a cached user, nothing changes and no activity starts.
            if(apiResponse.getError() == OrderErrorMessage.OK){
                Log.v("TEST", "onCarrierActivateAccountSuccess 1");
                ObjUser mUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                if (mUser != null) {

                    try {
                        Log.v("TEST", "onCarrierActivateAccountSuccess 2");
                        Gson gson = new Gson();
                        CarrierSignInResultDTO carrierSignInOutDTO = gson.fromJson(apiResponse.getMessage(), CarrierSignInResultDTO.class);
                        mUser.setTokenAuthorization(carrierSignInOutDTO.getTokenDTO());
                        mUser.setCarrierInfoDTO(carrierSignInOutDTO.getCarrierInfo());
                        mUser.setIsLogin(true);
                        mUser.setFirstLogin(true);
                        // add Register the info
                        mUser.setVerify(carrierSignInOutDTO.isCarrierVerify());
                        mUser.setRegisterBank(carrierSignInOutDTO.isBankRegister());
                        // The app type is stored twice: once as the constant, once as its string
                        // form.
                        mUser.setDefaultApp(BagasusApp.CARRIER_APP);
                        mUser.setTypeApp(String.valueOf(BagasusApp.CARRIER_APP));

                        YBProcessData.ManageCachedDataUtils.cachedObjUserData(mActivity, mUser);
                        // The user is already saved here, so any exception from this check or the
                        // next call is swallowed by the empty catch below and no activity starts.
                        if (carrierSignInOutDTO.getCarrierInfo().getAccountName().equals("ocr_sampleuser")) {
                            startYBActivity(OCRDemo.class, false, true);
                        } else {
                            ListZoneDataSp.checkCallGetListZoneListener(getYBActivity());
                        }

                    } catch (Exception ex) {
                    }
                }
                Log.v("TEST", "onCarrierActivateAccountSuccess 3");
            } else if (apiResponse.getError() == 48){
                Log.v("TEST", "onCarrierActivateAccountSuccess 4");
                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_expired_activation_code));
                // expired activation code: go back to a fresh register screen

                replaceFragment(new RegisterFragment());
            }else{
                Log.v("TEST", "onCarrierActivateAccountSuccess 5");
                // if key activation wrong -> remove it if dialog activate code is shown
                YBProcessData.MessageUtils.displayToast(mActivity, MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
                // The activation dialog is found by its fragment tag; the wrong key is cleared
                // only while that dialog is showing.
                if (checkFragmentDialogStatus("ActivateDialog")){
                    Log.v("TEST", "onCarrierActivateAccountSuccess 6");
                    Log.v("TEST", "checkFragmentDialogStatus true");
                    ActivateDialog.clearWrongKey();
                }
                Log.v("TEST", "onCarrierActivateAccountSuccess 7");
            }
            Log.v("TEST", "onCarrierActivateAccountSuccess 8");
        }catch (Exception mEx){

        }

    }

    /**
     * True only while a fragment with this tag is registered in the support fragment manager.
     */
    private boolean checkFragmentDialogStatus(String dlgKey){
        android.support.v4.app.Fragment prev =
                getSupportFragmentManager().findFragmentByTag(dlgKey);
        return (prev != null);
    }

    @Override
    public void onForceUserLogin() {

    }

    @Override
    public void onClickBackFromFragment() {

        Log.v("TEST", "LoginScreenActivity-> onClickBackFromFragment");

        ObjUser mUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
        try{
            if (mUser != null) {
                if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                    // chuyen tu log out -> nhay qua register -> bam back
                    startYBActivity(LoginScreenActivity.class, false, true);
                } else {
                    finish();
                }
                finish();
            } else {
                // user dont use app yet.
                if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                    // chuyen tu log out -> nhay qua register -> bam back
                    startYBActivity(LoginScreenActivity.class, false, true);
                } else {
                    startYBActivity(IntroActivity.class, false, true);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Resets the register form's scroll position before the default back handling removes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        try {
            // reset layout scroll
            if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                ((RegisterFragment) curFragment).resetLayoutScroll();
            }
        } catch (Exception mEx) {
            mEx.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onRegisterAccountSuccess(String uidAccount, CarrierWaitActivationDTO carrierWaitActivationDTO) {
        try {
            if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {

                    // push from Register
                ((RegisterFragment) curFragment).doActionAfterRegister(carrierWaitActivationDTO.getAccountName(),
                                carrierWaitActivationDTO.getPassword());
            } else if ((curFragment != null) && (curFragment instanceof RegisterBankingFragment)) {
                // push from RegisterBanking
                ((RegisterBankingFragment) curFragment).doActionAfterRegister(carrierWaitActivationDTO.getAccountName(),
                        carrierWaitActivationDTO.getPassword());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onClickCamera() {

        try {
            if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                chooseImgFromCamera();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClickPhoto() {
        try {
            if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                chooseImgFromGallery();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCallBackLoginFb() {

    }

    @Override
    public void onCallBackLoginGG() {

    }

    @Override
    public void onPushCheckActivateSuccess(APIResponse apiResponse) {

    }

    @Override
    public  void onGetUrlUploadImageSuccess(APIResponse apiResponse, String  token, String path) {
        Log.v("TEST", "onGetUrlUploadImageSuccess : " + apiResponse.toString() + " picturePath" + path);
        try{

            if(apiResponse.getError() == OrderErrorMessage.OK){
                Gson gson = new Gson();
                ImageUploadUrlDTO imageUploadUrlDTO = gson.fromJson(apiResponse.getMessage(), ImageUploadUrlDTO.class);

                // call upload image to server
                UploadAvatarApiListener.UploadAvatarApi(getYBActivity(), imageUploadUrlDTO, path);

            }else if(apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            }
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onUploadAvatarApiSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onUploadAvatarApiSuccess ");
        if(apiResponse.getError() == OrderErrorMessage.OK){
            Gson gson = new Gson();
            ImagesIdentifyDTO imageIdentifyDTO = gson.fromJson(apiResponse.getMessage(), ImagesIdentifyDTO.class);
            // request the url of the uploaded image
            ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
            // Uses the first entry the map's iterator yields. If the map is empty, no id is set
            // and idUrlAvaUploaded keeps its old value, but the URL request still goes out.
            Set<Map.Entry<String, String>> mapEntries = imageIdentifyDTO.getIds().entrySet();
            Iterator<Map.Entry<String, String>> it = mapEntries.iterator();
            // only the first uploaded id is used
            if (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                imageUrlRequestDTO.setId(entry.getValue());
                idUrlAvaUploaded = entry.getValue();

            }

            // Asks for the uncropped image at size 200. The 0 passed below comes back as
            // typeCallRequest, which onGetUrlImagePathSuccess does not read.
            imageUrlRequestDTO.setCrop(false);
            imageUrlRequestDTO.setSize(200);
            GetUrlImagePathListener.onGetUrlImagePath(getYBActivity(), getBaseContext(), imageUrlRequestDTO,
                    0);

        }else if(apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
            YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
        }

    }

    @Override
    public void onGetUrlImagePathSuccess(APIResponse apiResponse, int typeCallRequest) {
        Log.v("TEST", "onGetUrlImagePathSuccess");
        // just get  data from server and cache it as user info (my data)
        try{
            if(apiResponse.getError() == OrderErrorMessage.OK) {
                Gson gson = new Gson();
                ImageUrl imageUrl = gson.fromJson(apiResponse.getMessage(), ImageUrl.class);
                ObjUser mUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
                if(mUser != null){
                    // throws on a malformed url before anything is cached
                    new URL(imageUrl.getUrl());
                    mUser.setUrlAvatar(YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(imageUrl.getUrl(), true));
                    YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), mUser);
                }


            }else if(apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            }
        }catch (Exception e){

        }


    }

    @Override
    public void onGetRefreshActivateCodeSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onGetRefreshActivateCodeSuccess");
        try{
            if(apiResponse.getError() == OrderErrorMessage.OK) {
                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_send_new_activation_code_success));
            }else if (apiResponse.getError() == 48){
                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_expired_activation_code));
                // expired activation code: go back to a fresh register screen
                replaceFragment(new RegisterFragment());

            } else if (apiResponse.getError() == OrderErrorMessage.E_INVALID_DATA){
                YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
            }else if(apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            }

        }catch (Exception e){

        }

    }

    @Override
    public void onGetListZoneSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onGetListZoneSuccess");
        try{
            if(apiResponse.getError() == OrderErrorMessage.OK) {
                ListZoneDataSp.getListZoneData(getYBActivity(), apiResponse.getMessage());
            }else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            }else if (apiResponse.getError() == OrderErrorMessage.E_INVALID_DATA){
                YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onGetListConfigUserSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onGetListConfiUserSuccess 1");
        try{
            if(apiResponse.getError() == OrderErrorMessage.OK) {
                ListConfigDataSP.getLstConfigData(getYBActivity(), apiResponse.getMessage());

                startYBActivity(MainActivity.class, false, true);
                Log.v("TEST", "onGetListConfigUserSuccess 4");

            }else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END){
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onGetListBankNameSuccess(APIResponse apiResponse) {
        Log.v("TEST", "onGetListBankNameSuccess: " + apiResponse);
        try {
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                Gson gson = new Gson();
                BankByCountryResultDTO[] lstBankFromServer = gson.fromJson(apiResponse.getMessage(), BankByCountryResultDTO[].class);
                List<BankByCountryResultDTO> lst = Arrays.asList(lstBankFromServer);
                if ((curFragment != null) && (curFragment instanceof RegisterBankingFragment)) {
                    YBGlobalVariables.lstBankOfficial = lst;
                    ((RegisterBankingFragment) curFragment).initLstBankOfficialName();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onGetListCountrySuccess(InfoBasicSignUpDTO acSystem) {
        YBGlobalVariables.listDataCountry = acSystem;
        if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
            ((RegisterFragment) curFragment).initListCountry();
        }
    }

    @Override
    public void doAfterGetLstZoneFromLocal() {
        ListConfigDataSP.onCallGetLstConfigListener(getYBActivity(), true);
    }

    @Override
    public void onCheckUsernameListenerSuccess(APIResponse apiResponse) {

       try{
           if (apiResponse != null){
               Log.v("TEST", "onCheckUsernameListenerSuccess: " + apiResponse);
               if (apiResponse.getError() == OrderErrorMessage.OK){
                   // username can be used
                   if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                       ((RegisterFragment)curFragment).updateStatusValidateUsername(false);
                   }
               } else if (apiResponse.getError() == OrderErrorMessage.E_ID_ALREADY_EXISTS){
                   if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                       ((RegisterFragment)curFragment).updateStatusValidateUsername(true);
                   }

               }
           }else{
               if ((curFragment != null) && (curFragment instanceof RegisterFragment)) {
                   ((RegisterFragment)curFragment).updateStatusValidateUsername(false);
               }
           }
       }catch (JsonSyntaxException jsonEx){
           jsonEx.printStackTrace();
       }

    }

    @Override
    public void onCancelRegistrationListenerSuccess(APIResponse apiResponse) {
        if (apiResponse != null){
            try{
                Log.v("TEST", "onCancelRegistrationListenerSuccess: " + apiResponse);

            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onCancelRegistration() {
        startYBActivity(LoginScreenActivity.class, false, true);
    }

    @Override
    public void onCheckPromotionCodeSuccess(APIResponse apiResponse, boolean isSkip, String promotionCode) {
        if (apiResponse != null){
            try {
                if (apiResponse.getError() == OrderErrorMessage.OK) {
                    Log.v("TEST", "onCheckPromotionCodeSuccess: " + apiResponse);
                    if ((curFragment != null) && (curFragment instanceof RegisterBankingFragment)) {
                        ((RegisterBankingFragment) curFragment).onSubmitRegister(isSkip, promotionCode);
                    }
                } else {
                    // ma giam gia - message return from server
                    YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

    }
}
