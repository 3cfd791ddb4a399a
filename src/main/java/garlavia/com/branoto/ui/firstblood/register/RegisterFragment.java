/*
 * Runs the first page of a multi-step account sign-up form and passes its values on to the next
 * registration screen. onDisplayView binds the layout's fields and wires up focus highlighting,
 * the show/hide password toggles, avatar picking and keyboard-driven resizing. It also restores
 * values saved in the shared YBGlobalVariables.bundleRegister and fills the country spinner from
 * YBGlobalVariables.listDataCountry. Leaving the username field sends a server check, and
 * updateStatusValidateUsername shows the reply. Continue runs checkValidData, writes the accepted
 * values into bundleRegister and swaps in RegisterBankingFragment, while Cancel replaces that
 * bundle with an empty one. The Google and Facebook callbacks fill the social ids, and the Google
 * callback also fills the name and email fields.
 */
package garlavia.com.branoto.ui.firstblood.register;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.AccountNameDTO;
import com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.CheckUsernameListener;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.RegisterAccountListener;
import garlavia.com.branoto.ui.customize_dialogs.common.ActivateDialog;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.DimensionSupporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import branoto.com.contract.constants.CarrierTypeSignUp;
import branoto.com.contract.dto.CityOutDTO;
import branoto.com.contract.dto.CountryOutDTO;

/**
 * The fragment is its own Google API connection and failure listener, so initGooglePlus can
 * register it with the client builder and the sign-in state fields below are shared between those
 * callbacks.
 */
public class RegisterFragment extends YBBaseFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code passed to startResolutionForResult; onActivityResult here does not check it and
     * only logs before deferring to the superclass.
     */
    private static final int RC_SIGN_IN = 0 ;
    /**
     * The public keys name entries in the shared bundleRegister, so other registration screens can
     * read the same values; the private ones are used only inside this class.
     */
    public static final String accBankKey = "accBankKey";
    public static final String accBankName = "accBankName";
    public static final String accNumbBankKey = "accBankKey";
    public static final String accNumbPaygateKey = "accNumbPaygateKey";
    public static final String accPaygateKey = "accPaygateKey";
    public static final String accPaygateWalletId = "accPaygateWalletId";
    /**
     * File name handed to storeImage when a cropped avatar is saved to disk.
     */
    private static final String avaName = "carrierAva";
    private static final String avaUrlKey = "avaUrlKey";
    public static final String cityKey = "cityKey";
    public static final String countryKey = "countryKey";
    public static final String emailKey = "emailKey";
    public static final String fbIdKey = "fbIdKey";
    public static final String fullnameKey = "fullnameKey";
    public static final String ggIdKey = "ggIdKey";
    public static final String idcardKey = "idcardKey";
    public static final String passwordKey = "passwordKey";
    public static final String phoneKey = "phoneKey";
    /**
     * Key under which the sign-up type int is stored, alongside the string values.
     */
    private static final String typeSignUp = "typeSignUp";
    public static final String usernameKey = "usernameKey";
    private View view = null;
    /**
     * Static, so the chosen sign-up type survives this fragment being recreated; it is set by the
     * social sign-in clicks, restored in displayDataFromBundle and written out in transferData.
     */
    private static int typeUsingSignUp = CarrierTypeSignUp.T_DEFAULT;
    private static Activity mActivity = null;
    /**
     * Last resolvable Google connection failure, stored by onConnectionFailed and consumed by
     * resolveSignInError.
     */
    private ConnectionResult connectionResult;
    private ImageView imgExistedName;
    private LinearLayout layoutCity;
    private LinearLayout layoutConfirmPassword;
    private LinearLayout layoutCountry;
    private LinearLayout layoutEmail;
    private LinearLayout layoutFullname;
    private LinearLayout layoutIdcard;
    private LinearLayout layoutPassword;
    private RelativeLayout layoutUsername;
    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private LinearLayout line4;
    private LinearLayout line5;
    private LinearLayout line7;
    private LinearLayout line8;
    private LinearLayout line9;
    private ProgressBar loading;
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a Google resolution activity is running, so onConnectionFailed does not overwrite
     * connectionResult or start a second resolution meanwhile.
     */
    private boolean mIntentInProgress;
    /**
     * Set when the user asks to sign in and cleared in onConnected; onConnectionFailed resolves a
     * failure only while it is true.
     */
    private boolean mShouldResolve;
    /**
     * Handle for the keyboard visibility listener; it is released in onDestroyView so the listener
     * does not outlive the view it resizes.
     */
    private Unregistrar keyboardUnregistrar;
    private CircleImageView imgAvatar = null;
    private EditText edtUsername = null;
    private EditText edtIdCard = null;
    private EditText edtPassword = null;
    private EditText edtConfirmPassword = null;
    private EditText edtPhone = null;
    private EditText edtEmail = null;
    private EditText edtFullname = null;
    private EditText edtCountry = null;
    private EditText edtCity = null;
    private Spinner spinnerCountry = null;
    private Spinner spinnerCity = null;
    private EditText edtPromotionCode = null;
    private PopupMenu popup = null;
    private final int REQUEST_IMAGE_FROM_GALERY = 0;
    private final int REQUEST_IMAGE_FROM_CAMERA = 1;
    private final int RESULT_OK = -1;
    private RelativeLayout rel_main = null;
    private RelativeLayout mainContent = null;

    /**
     * Country and city ids sent onward instead of the visible text; the spinner listeners replace
     * them with ids looked up in the DTO list, and a failed lookup there leaves them null.
     */
    private String cCountry = "VNM";
    private String cCity = "SGN";

    /**
     * Path of the last cropped avatar written to disk by onDisplayBitmapAfterCropped;
     * displayDataFromBundle reads it to redraw the avatar.
     */
    private String picturePath = null;
    private Button btnShowPass = null;
    private Button btnShowConfirmPass = null;
    /**
     * Empty strings rather than null until a social sign-in supplies an id, so the bundle and the
     * DTO carry "" for an unused provider.
     */
    private String userFbId = "";
    private String userGgId = "";
    private SignInButton signInButton = null;
    private LoginButton loginButton = null;

    /**
     * Guard that is true while a username check is in flight; only updateStatusValidateUsername
     * clears it, so repeated blurs before the reply send no extra requests.
     */
    private boolean isValidateUsername = false;

    /**
     * Facebook login result handler; from a successful result it keeps only the user id of the
     * access token, and the token and profile locals are not stored anywhere.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if(loginResult!=null){
                Log.v("TESTFB", "FacebookCallback-> onSuccess: "+loginResult.toString());
                AccessToken accessToken = loginResult.getAccessToken();
                Profile profile = Profile.getCurrentProfile();

                Log.v("TEST","userId: "+loginResult.getAccessToken().getUserId());
                // userFbId is later copied into the bundle by transferData and into the DTO by
                // onSubmitData.
                userFbId = loginResult.getAccessToken().getUserId();
            }
        }

        @Override
        public void onCancel() {
            Log.v("TESTFB", "FacebookCallback-> onCancel: ");
        }

        @Override
        public void onError(FacebookException e) {
            Log.v("TESTFB", "FacebookCallback-> onError: "+e.toString());
        }
    };

    /**
     * Contract the host activity must implement: loginGG, loginFb and onClickCancel cast
     * getActivity() to this or its parent interface, which throws ClassCastException for any other
     * host.
     */
    public interface RegisterInterface extends YBBaseManageStatusInterface{
        void onClickFb();
        void onClickGG();
    }

    public RegisterFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field because onDisplayView and initMenuTop look up every
        // child through it, so they must run after this method.
        view = inflater.inflate(R.layout.fragment_register, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregister before the view goes away so the keyboard listener no longer calls
        // reInitHeightScrollable on a detached layout.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Binds every widget from the stored root view and attaches all listeners; the fields assigned
     * here are the ones later handlers depend on, so they must not run before this.
     */
    @Override
    protected void onDisplayView() {
        Log.v("TEST", "RegisterFragment- onDisplayView");

        rel_main = (RelativeLayout) view.findViewById(R.id.relMain);
        mainContent = (RelativeLayout) view.findViewById(R.id.mainContent);
        imgAvatar = (CircleImageView) view.findViewById(R.id.imgAvatar);
        edtUsername = (EditText) view.findViewById(R.id.edtUsername);
        edtIdCard = (EditText) view.findViewById(R.id.edtIdCard);
        edtPassword = (EditText) view.findViewById(R.id.edtPassword);
        edtFullname = (EditText) view.findViewById(R.id.edtFullname);
        edtConfirmPassword = (EditText) view.findViewById(R.id.edtConfirmPassword);
        edtPhone = (EditText) view.findViewById(R.id.edtPhone);
        edtCountry = (EditText) view.findViewById(R.id.edtCountry);
        edtCity = (EditText) view.findViewById(R.id.edtCity);
        edtEmail = (EditText) view.findViewById(R.id.edtEmail);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnContinue = (Button) view.findViewById(R.id.btnContinue);

        btnShowPass = (Button) view.findViewById(R.id.btnShowPass);
        btnShowConfirmPass = (Button) view.findViewById(R.id.btnShowConfirmPass);

        spinnerCountry = (Spinner) view.findViewById(R.id.spinnerCountry);
        spinnerCity = (Spinner) view.findViewById(R.id.spinnerCity);

        imgExistedName = (ImageView) view.findViewById(R.id.imgExistedName);
        loading = (ProgressBar) view.findViewById(R.id.loading);

        layoutUsername = (RelativeLayout) view.findViewById(R.id.layoutUsername);
        layoutPassword = (LinearLayout) view.findViewById(R.id.layoutPassword);
        layoutConfirmPassword = (LinearLayout) view.findViewById(R.id.layoutConfirmPassword);
        layoutFullname= (LinearLayout) view.findViewById(R.id.layoutFullname);
        layoutIdcard = (LinearLayout) view.findViewById(R.id.layoutIdcard);
        LinearLayout layoutPhone = (LinearLayout) view.findViewById(R.id.layoutPhone);
        layoutEmail = (LinearLayout) view.findViewById(R.id.layoutEmail);
        layoutCountry = (LinearLayout) view.findViewById(R.id.layoutCountry);
        layoutCity= (LinearLayout) view.findViewById(R.id.layoutCity);

        line1 = (LinearLayout) view.findViewById(R.id.line1);
        line2 = (LinearLayout) view.findViewById(R.id.line2);
        line3 = (LinearLayout) view.findViewById(R.id.line3);
        line4 = (LinearLayout) view.findViewById(R.id.line4);
        line5 = (LinearLayout) view.findViewById(R.id.line5);
        LinearLayout line6 = (LinearLayout) view.findViewById(R.id.line6);
        line7 = (LinearLayout) view.findViewById(R.id.line7);
        line8 = (LinearLayout) view.findViewById(R.id.line8);
        line9 = (LinearLayout) view.findViewById(R.id.line9);

        // The three calls run in order and each moves focus, so focus ends on the username field.
        edtCity.requestFocus();
        edtCountry.requestFocus();
        edtUsername.requestFocus();

        edtPromotionCode = (EditText) view.findViewById(R.id.promotionCode);

        // Each required field gets a hint built from its label string through
        // displayHintFieldsMustHave.
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtUsername, getResources().getString(R.string.
                edt_username_login));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtIdCard, getResources().getString(R.string.
                edt_id_card_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtPassword, getResources().getString(R.string.
                edt_password_login));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtFullname, getResources().getString(R.string.
                edt_fullname_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtConfirmPassword, getResources().getString(R.string.
                edt_confirm_password_login));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtPhone, getResources().getString(R.string.
                edt_phone_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtCountry, getResources().getString(R.string.
                edt_country_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtCity, getResources().getString(R.string.
                edt_city_register));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtEmail, getResources().getString(R.string.
                edt_email_register));

        // Each text field's focus listener highlights its own frame and underline with hasFocus
        // and also forces the country and city highlights off, because those two are driven by
        // spinners rather than by typing focus.
        edtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {

                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutPassword ,hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line2, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        edtConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutConfirmPassword, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line3, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtFullname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutFullname, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line4, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutIdcard, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line5, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutEmail,hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line7, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Losing focus starts the server availability check for the current text; gaining focus
        // hides the old result icon so a stale status is not shown while the name is being edited.
        edtUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.v("TEST", "edtUsername onFocus: "+hasFocus);
                try {
                    if(!hasFocus)
                        onCheckUsername(edtUsername.getText().toString());
                    else
                        imgExistedName.setVisibility(View.GONE);

                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutUsername, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line1, hasFocus);

                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCountry, line8, false);
                    BackgroundStatusSupporter.changeStatusBackgroundLineVer2(layoutCity, line9,false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });

        // Continue handler: validates, then either moves to the next step or shows a toast for the
        // first failing rule.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the username blur listener, so the availability check is
                // started even if the user taps Continue straight from that field.
                edtUsername.clearFocus();

                try {

                    // checkValidData returns EVERYTHING_OK or the id of the first rule that
                    // failed, in the order its checks are written.
                    int error = checkValidData();
                    if(error == ErrorId.EVERYTHING_OK){
                        // The username is trimmed and has every whitespace character removed, so "
                        // jo hn " becomes "john"; the password goes through getMD5Encryption,
                        // country and city are the ids in cCountry and cCity rather than the field
                        // text, and the avatar comes from RootFirstBloodActivity.idUrlAvaUploaded.
                        try {
                            // next step: bank or PayGate account, then the promotion code
                            transferData(edtUsername.getText().toString().trim().replaceAll("\\s",""),
                                    YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()),
                                    edtPhone.getText().toString(), cCountry, cCity, edtEmail.getText().toString(),
                                    edtFullname.getText().toString(), edtIdCard.getText().toString(),
                                    RootFirstBloodActivity.idUrlAvaUploaded);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Turns the error id into a message through ErrorId.returnErrorFromId and
                        // shows it as a toast.
                        YBProcessData.MessageUtils.displayToast(getActivity(),
                                ErrorId.returnErrorFromId(getActivity(), error));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the photo chooser dialog with the activity passed as both context
                    // arguments and an empty string as the third argument.
                    YBProcessData.MessageUtils.displayOpenCropPhoto(getActivity(),
                            getActivity(), "", getActivity().getResources().getString(R.string.txt_title_dialog_choose_photo));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // These three views share one click listener; a tap on rel_main matches none of its cases,
        // so it only resets the scroll position.
        rel_main.setOnClickListener(onClickListenerRegister);

        btnShowConfirmPass.setOnClickListener(onClickListenerRegister);

        btnShowPass.setOnClickListener(onClickListenerRegister);

        // Values saved by an earlier pass through this screen are written back into the fields;
        // any exception is swallowed, so a failed restore leaves the fields it had not reached
        // untouched.
        if(YBGlobalVariables.bundleRegister != null){
            Log.v("TEST", "onInitData in Register with bundleRegister != null");
            try {
                displayDataFromBundle(YBGlobalVariables.bundleRegister);
            } catch (Exception e) {
            }
        }
        else
            Log.v("TEST", "onInitData in Register with bundleRegister is null");

        // Fills the country spinner, which in turn fills the city spinner once a country is
        // selected.
        initListCountry();

        // Stretches rel_main while the soft keyboard is open so the lower fields can still be
        // scrolled into view.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                try {
                    reInitHeightScrollable(isOpen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // Failures in building the top bar are only logged, so the rest of the form stays usable.
        try {
            initMenuTop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the registration DTO from already prepared values and sends it; phone, name, both
     * paygate values, id card, username, bank account number and password pass through encodeUtf8,
     * while email, city, country, social ids, wallet id, bank names and promotion code are set as
     * given.
     */
    private void onPostRegister(String username, String idCard, String password,
                                String phone, String country, String city, String email,
                                String fullname, String urlImg, String accBankName, String accBankKey,
                                String accPaygateKey, String accNumbPaygateKey, String fbId,
                                String ggId, String bankNameOfficial, String paygateWalletId, String promotionCode) throws Exception {
        CarrierWaitActivationDTO carrierWaitActivationDTO = new CarrierWaitActivationDTO();

            carrierWaitActivationDTO.setPhoneNumber(YBProcessData.MessageUtils.encodeUtf8(phone));

        carrierWaitActivationDTO.setName(YBProcessData.MessageUtils.encodeUtf8(fullname));

        carrierWaitActivationDTO.setImages(urlImg);

        carrierWaitActivationDTO.setPayGateAccId(YBProcessData.MessageUtils.encodeUtf8(accNumbPaygateKey));

        carrierWaitActivationDTO.setIdCard(YBProcessData.MessageUtils.encodeUtf8(idCard));

        carrierWaitActivationDTO.setPayGateName(YBProcessData.MessageUtils.encodeUtf8(accPaygateKey));

        carrierWaitActivationDTO.setAccountName(YBProcessData.MessageUtils.encodeUtf8(username));

        carrierWaitActivationDTO.setBankAccNo(YBProcessData.MessageUtils.encodeUtf8(accBankKey));

        carrierWaitActivationDTO.setEmail(email);

        carrierWaitActivationDTO.setCity(city);

        carrierWaitActivationDTO.setCountry(country);

        carrierWaitActivationDTO.setFacebookId(fbId);

        carrierWaitActivationDTO.setGoogleId(ggId);

        carrierWaitActivationDTO.setPayGateWalletId(paygateWalletId);

        carrierWaitActivationDTO.setBankName(bankNameOfficial);

        carrierWaitActivationDTO.setFriendInvitationCode(promotionCode);
        carrierWaitActivationDTO.setBankAccName(accBankName);

        // The DTO is logged as JSON before setPassword is called, which keeps the password out of
        // this log line.
        Log.v("TEST", "onPostRegister: "+new Gson().toJson(carrierWaitActivationDTO));

        // set after logging so the password never reaches the log
        carrierWaitActivationDTO.setPassword(YBProcessData.MessageUtils.encodeUtf8(password));

        // The DTO is handed to RegisterAccountListener.onRegisterAccount, with the activity passed
        // as both of its first two arguments.
        RegisterAccountListener.onRegisterAccount(getActivity(), getActivity(),
                carrierWaitActivationDTO);
    }

    /**
     * Saves the new username and password into the cached user and then shows the activation
     * dialog; when getCachedUserData returns null, nothing is saved and no dialog appears.
     */
    public void doActionAfterRegister(String username, String password){
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if(objUser!=null) {
            objUser.setUserName(username);
            objUser.setPassWord(password);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);

            onCallActivateDialog();
        }
    }

    /**
     * Sends a registration straight from the form with every bank and paygate argument empty; the
     * username is stripped of whitespace and the password passed through getMD5Encryption as in
     * the Continue path, and any exception is swallowed.
     */
    private void onSubmitData() {
        try{
            onPostRegister(edtUsername.getText().toString().trim().replaceAll("\\s",""),
                    edtIdCard.getText().toString(), YBProcessData.MD5Utils.getMD5Encryption(
                            edtPassword.getText().toString()),
                    edtPhone.getText().toString(),
                    cCountry, cCity, edtEmail.getText().toString(),
                    edtFullname.getText().toString(), RootFirstBloodActivity.idUrlAvaUploaded,
                    "", "", "", "", userFbId, userGgId, "", "",
                    edtPromotionCode.getText().toString());
        }
        catch(Exception e){

        }
    }

    /**
     * Sets the top bar background and title, and makes its back item behave like the Cancel
     * button.
     */
    private void initMenuTop() throws Exception{
        LinearLayout layoutMenuTop = (LinearLayout) view.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_register));
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClickCancel();
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure decides the result: with password "abc12"
     * and an empty confirmation, the length rule is checked before the confirmation's emptiness,
     * so PASSWORD_LENGHT_INVALID is returned. isEmpty does not trim, so a field holding only
     * spaces counts as filled, and country and city are checked by their visible text, not by the
     * stored ids.
     */
    private int checkValidData() {
        int error = ErrorId.EVERYTHING_FAIL;

        if (edtUsername.getText().toString().isEmpty()) {
            error = ErrorId.USERNAME_FIELDS_IS_EMPTY;
        } else if (edtPassword.getText().toString().isEmpty()) {
            error = ErrorId.PASSWORD_FIELDS_IS_EMPTY;
        } else if (edtPassword.getText().toString().length() < 6){
            error = ErrorId.PASSWORD_LENGHT_INVALID;
        } else if (edtConfirmPassword.getText().toString().isEmpty()) {
            error = ErrorId.CONFIRM_PASSWORD_FIELDS_IS_EMPTY;
        } else if (edtConfirmPassword.getText().toString().length() < 6){
            error = ErrorId.PASSWORD_LENGHT_INVALID;
        }
        else if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())){
            error = ErrorId.PASSWORD_IS_NOT_EQUALS;
        }

        else if (edtFullname.getText().toString().isEmpty()) {
            error = ErrorId.FULLNAME_FIELDS_IS_EMPTY;
        } else if (edtIdCard.getText().toString().isEmpty()) {
            error = ErrorId.ID_CARD_FIELD_IS_EMPTY;
        }else if (edtPhone.getText().toString().isEmpty()) {
            error = ErrorId.PHONE_FIELD_IS_EMPTY;
        } else if (edtEmail.getText().toString().isEmpty()){
            error = ErrorId.EMAIL_FIELD_IS_EMPTY;
        }

        else if(!YBProcessData.MessageUtils.isValidEmaillId(edtEmail.getText().toString())){
            error = ErrorId.EMAIL_FIELD_IS_INVALID;
        }

        else if (edtCountry.getText().toString().isEmpty()) {
            error = ErrorId.COUNTRY_FIELD_IS_EMPTY;
        } else if (edtCity.getText().toString().isEmpty()) {
            error = ErrorId.CITY_FIELD_IS_EMPTY;
        }
        else if(!edtUsername.getText().toString().isEmpty()
                && !edtIdCard.getText().toString().isEmpty()
                && !edtPassword.getText().toString().isEmpty()
                && !edtConfirmPassword.getText().toString().isEmpty()
                && !edtPhone.getText().toString().isEmpty()
                && !edtCountry.getText().toString().isEmpty()
                && !edtCity.getText().toString().isEmpty()
                && !edtEmail.getText().toString().isEmpty()
                && !edtFullname.getText().toString().isEmpty()
                        && YBProcessData.MessageUtils.isValidEmaillId(edtEmail.getText().toString())

                        //Check password
                        && edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())
                        && edtPassword.getText().toString().length() >= 6
                        && edtConfirmPassword.getText().toString().length() >= 6
        ){
            error = ErrorId.EVERYTHING_OK;
        }

        return error;

        }
    /**
     * Gets the raw field text, so unlike transferData it does not remove whitespace; an empty name
     * sends nothing, and while a check is already in flight the call does nothing.
     */
    private void onCheckUsername(String name) {
        if(!name.isEmpty() ){
            if(!isValidateUsername) {
                // Shows the progress bar and hides the old icon until updateStatusValidateUsername
                // reports back.
                loading.setVisibility(View.VISIBLE);
                imgExistedName.setVisibility(View.GONE);
                isValidateUsername = true;
                AccountNameDTO param = new AccountNameDTO();
                param.setAccountName(name);
                CheckUsernameListener.onCheckUsernameListener(getActivity(), getActivity(), param);
            }

        }
    }

    /**
     * Receives the result of the username check: it clears the in-flight flag so later blurs can
     * check again, picks icon_help when status is true and icon_done_order_in_bag_v2 otherwise,
     * then swaps the progress bar for that icon.
     */
    public void updateStatusValidateUsername(boolean status){
        isValidateUsername = false;
        if(status) {
            imgExistedName.setBackgroundResource(R.drawable.icon_help);
        }
        else
            imgExistedName.setBackgroundResource(R.drawable.icon_done_order_in_bag_v2);

        loading.setVisibility(View.GONE);
        imgExistedName.setVisibility(View.VISIBLE);
    }

    /**
     * While the keyboard is open, rel_main is made a third taller than the screen; with a 1920 px
     * screen the height becomes 1920 + 640 = 2560, and it returns to 1920 when the keyboard
     * closes. Integer division drops the remainder, so 1000 px gives 1333.
     */
    private void reInitHeightScrollable(boolean isOpen) throws Exception{
        int height = DimensionSupporter.returnHeightScreenInPx(getActivity());

        ViewGroup.LayoutParams params1 = rel_main.getLayoutParams();
        if (isOpen) {
            params1.height = height + (height / 3);
        } else {
            params1.height = height;
        }
        Log.v("TEST", "height: "+params1.height);
        rel_main.setLayoutParams(params1);
        rel_main.requestLayout();
    }

    /**
     * Shows the activation dialog only when ActivateDialog reports none already exists, so
     * repeated calls do not stack dialogs; any failure in showing it is only printed.
     */
    public void onCallActivateDialog() {

        try {

            try {
                // Create an instance of the dialog fragment and show it
                if(!ActivateDialog.isExisted()) {
                    ActivateDialog newFragment = ActivateDialog.newInstance();
                    newFragment.show(getFragmentManager(), "ActivateDialog");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
    }

    /**
     * Initialises the Facebook SDK and starts an access-token tracker and a profile tracker that
     * only log a change when both the old and new values are non-null; the callback manager and
     * trackers live in locals, not fields.
     */
    private void initFb() {

        try {
            //init FB
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

            CallbackManager callbackManager = CallbackManager.Factory.create();

            AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                           AccessToken currentAccessToken) {

                    if (oldAccessToken != null && currentAccessToken != null) {
                        Log.v("TESTFB",
                                "FacebookCallback-> onCurrentAccessTokenChanged: oldToken: "
                                        + oldAccessToken.toString()+" newToken: "+currentAccessToken.toString());
                    }

                }
            };

            ProfileTracker profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                    if (oldProfile != null && newProfile != null) {
                        Log.v("TESTFB",
                                "FacebookCallback-> onCurrentProfileChanged: oldProfile: "
                                        + oldProfile.toString()+" newProfile: "+newProfile.toString());
                    }
                }
            };

            accessTokenTracker.startTracking();
            profileTracker.startTracking();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TEST", "register fragment requestCode: "+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Re-runs the username check on every resume so the status icon matches the current text; the
     * null test covers a resume before onDisplayView has bound the field.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if(edtUsername!= null)
                onCheckUsername(edtUsername.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds the Google client with this fragment as both connection listener and failure
     * listener; building alone does not connect it.
     */
    private void initGooglePlus(){
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
    }



    /**
     * Starts the resolution stored by onConnectionFailed, marking it as in progress; if the intent
     * cannot be sent, the flag is reset and the client reconnects to produce a fresh failure
     * result.
     */
    private void resolveSignInError() {
            if (connectionResult != null && connectionResult.hasResolution()) {
                    try {
                        mIntentInProgress = true;
                        connectionResult.startResolutionForResult(getActivity(), RC_SIGN_IN);
                    } catch (IntentSender.SendIntentException e) {
                        mIntentInProgress = false;
                        mGoogleApiClient.connect();
                    }
            }
    }

    /**
     * On connection the pending sign-in request is cleared and, when a current person is
     * available, the Google id is kept for the bundle and DTO, while the decoded display name and
     * the account email fill the form.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.v("GOOGLE", "Google is onConnected");
        mShouldResolve = false;
        try {
            if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
                Log.v("GOOGLE", "You're logged in");
                Person currentPerson = Plus.PeopleApi
                        .getCurrentPerson(mGoogleApiClient);
                String personName = currentPerson.getDisplayName();
                String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
                userGgId = currentPerson.getId();

                edtFullname.setText(YBProcessData.MessageUtils.decodeUtf8(personName));
                edtEmail.setText(email);
            } else {
                Log.v("GOOGLE", "Cannot get person info");
            }
        }
        catch(Exception e){
            Log.v("GOOGLE", "Google is error: "+e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is simply reconnected.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure with no resolution only gets the platform error dialog; the result is not
        // stored, so resolveSignInError has nothing new to act on.
        if (!connectionResult.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), getActivity(), 0).show();
            return;
        }
        // Results that arrive while a resolution is already running are ignored, so the one in
        // progress is not replaced.
        if (!mIntentInProgress) {
            // Store the ConnectionResult for later usage
            this.connectionResult = connectionResult;

            if (mShouldResolve) {
                // The user has already clicked 'sign-in' so we attempt to
                // resolve all
                // errors until the user is signed in, or they cancel.
                resolveSignInError();
            }
        }
    }

    /**
     * Does nothing when the client has not been built or is still connecting; otherwise it flags
     * the sign-in request and tries to resolve the stored failure.
     */
    private void onSignInClicked() {
        // User clicked the sign-in button, so begin the sign-in process and
        // automatically attempt to resolve any
        // errors that occur.
        if(mGoogleApiClient!=null) {
            if (!mGoogleApiClient.isConnecting()) {
                mShouldResolve = true;
                resolveSignInError();
            }
        }
    }

    /**
     * Clearing the default account before disconnecting means the next sign-in asks which account
     * to use.
     */
    private void onSignOutClicked() {
        // Clear the default account in order to allow the user to potentially choose a
        // different account when signing in.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);

            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Applies the same light typeface to all nine text fields.
     */
    private void setTypeFont(){
        edtUsername.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtIdCard.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtPassword.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtFullname.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtConfirmPassword.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtPhone.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtCountry.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtCity.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtEmail.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
    }

    /**
     * Fills the country spinner with names from the shared country list, in list order; when that
     * list is null or empty, the spinner is left without an adapter and nothing else happens.
     */
    public void initListCountry(){
        Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 1");
        try {
            if(YBGlobalVariables.listDataCountry!=null && !YBGlobalVariables.listDataCountry.getCountryOutDTOs().isEmpty()){
                Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 2");
                // The name list is built twice from the same DTO list, once for the contents and
                // once for the array size; both give the same length.
                final String[] arr = returnListStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs()).toArray(
                        new String[returnListStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs()).size()]);

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.layout_item_spinner_region, arr);

                spinnerCountry.setAdapter(dataAdapter);

                Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 3");
                // Selecting a country shows its name, stores its id in cCountry and rebuilds the
                // city spinner for it; a spinner also reports its first selection after its
                // adapter is set, so the first country is applied without a tap.
                spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 4");
                        if(arr.length!=0){
                            Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 5");
                            edtCountry.setText(arr[position]);

                            // Focus moves to city and then country, so it ends on the country
                            // field.
                            edtCity.requestFocus();
                            edtCountry.requestFocus();

                            // The id is found by matching the display name; when no entry has that
                            // name, cCountry becomes null.
                            cCountry = returnIdStateInListDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), arr[position]);
                            Log.v("TEST", "choose country: "+cCountry);
                            initListCities(arr[position]);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        Log.v("TEST", "cCountry onNothingSelected");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("TEST", "RegisterFragment-> initLstOfficialBankName 6");
    }

    /**
     * Rebuilds the city spinner for the named country; selecting a city shows it, stores its id in
     * cCity and leaves focus on the country field, and an empty city list clears the city text
     * instead.
     */
    private void initListCities(final String nameState){
        try {

            final String[] arr = returnListCityInStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameState).toArray(
                    new String[returnListCityInStateFromDTO(YBGlobalVariables.listDataCountry.getCountryOutDTOs(), nameState).size()]);

            ArrayAdapter<String> dataAdapterCities = new ArrayAdapter<String>(getActivity(),
                    R.layout.layout_item_spinner_region, arr);

            spinnerCity.setAdapter(dataAdapterCities);

            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(arr.length!=0){
                        edtCity.setText(arr[position]);

                        edtCity.requestFocus();
                        edtCountry.requestFocus();

                        // The city id is looked up by both country name and city name, so two
                        // cities sharing a name in different countries resolve correctly.
                        cCity = returnIdCityInState(YBGlobalVariables.listDataCountry.getCountryOutDTOs(),
                                nameState, arr[position]);
                        Log.v("TEST", "choose city: "+cCity);
                    }
                    else
                        edtCity.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.v("TEST", "edtCity onNothingSelected");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns country names in list order; a null or empty list gives an empty list rather than
     * null.
     */
    private static List<String> returnListStateFromDTO(List<CountryOutDTO> lstData){
        List<String> listStates = new ArrayList<>();
        if(lstData !=null && !lstData.isEmpty()){
            for(CountryOutDTO item: lstData){
                listStates.add(item.getName());
            }
        }
        return listStates;
    }

    /**
     * Returns the id of the first country whose name matches exactly, so with duplicate names the
     * earlier entry wins; no match or an empty list gives null.
     */
    private static String returnIdStateInListDTO(List<CountryOutDTO> lstData, String nameState){
        if(lstData !=null && !lstData.isEmpty()){
            for(CountryOutDTO item: lstData){
                if(item.getName().equals(nameState))
                    return item.getId();
            }
        }
        return null;
    }

    /**
     * Returns the city names of the first country with a matching name and stops there; an unknown
     * country gives an empty list.
     */
    private static List<String> returnListCityInStateFromDTO(List<CountryOutDTO> lstData, String nameState){
        List<String> listCities = new ArrayList<>();
        if(lstData !=null && !lstData.isEmpty()){
            for(CountryOutDTO item: lstData){
                if(item.getName().equals(nameState)) {
                    List<CityOutDTO> listTmps = item.getCityDTOs();
                    for(CityOutDTO childs: listTmps){
                        listCities.add(childs.getName());
                    }
                    return listCities;
                }
            }
        }
        return listCities;
    }

    /**
     * Searches only the first country with a matching name: if the city is missing there, it
     * returns null without looking at later entries with the same name.
     */
    private static String returnIdCityInState(List<CountryOutDTO> lstData,
                                              String nameState, String nameCity){
        if(lstData !=null && !lstData.isEmpty()){
            for(CountryOutDTO item: lstData){
                if(item.getName().equals(nameState)) {
                    List<CityOutDTO> listTmps = item.getCityDTOs();
                    for(CityOutDTO childs: listTmps){
                        if(childs.getName().equals(nameCity))
                            return childs.getId();
                    }
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Saves this page's values and the current social ids and sign-up type into the shared
     * bundleRegister, then replaces this screen with the banking step, which reads them back by
     * the same keys.
     */
    private void transferData(String usernameValue, String passwordValue, String phoneValue,
                              String countryValue, String cityValue,
                              String emailValue, String fullnameValue, String idcardValue,
                              String avaUrlValue){

        YBGlobalVariables.bundleRegister.putString(usernameKey, usernameValue);
        YBGlobalVariables.bundleRegister.putString(passwordKey, passwordValue);
        YBGlobalVariables.bundleRegister.putString(phoneKey, phoneValue);
        YBGlobalVariables.bundleRegister.putString(countryKey, countryValue);
        YBGlobalVariables.bundleRegister.putString(cityKey, cityValue);
        YBGlobalVariables.bundleRegister.putString(emailKey, emailValue);
        YBGlobalVariables.bundleRegister.putString(fullnameKey, fullnameValue);
        YBGlobalVariables.bundleRegister.putString(idcardKey, idcardValue);
        YBGlobalVariables.bundleRegister.putString(avaUrlKey, avaUrlValue);
        YBGlobalVariables.bundleRegister.putString(fbIdKey, userFbId);
        YBGlobalVariables.bundleRegister.putString(ggIdKey, userGgId);
        YBGlobalVariables.bundleRegister.putInt(typeSignUp, typeUsingSignUp);

        // The log line leaves out the password and email values.
        Log.v("TEST", "transferData: usernameValue: "+usernameValue
        +" phoneValue: "+phoneValue + " countryValue: "+countryValue + " cityValue: "+cityValue
                +" fullnameValue: "+fullnameValue + " idcardValue: "+idcardValue+" avaUrlValue: "
                +avaUrlValue + " userFbId: "+userFbId + " userGgId: "+userGgId + " typeUsingSignUp: "
                +typeUsingSignUp);

        replaceFragmentInLogin(new RegisterBankingFragment());
    }



    /**
     * Scrolls mainContent back to the top, skipped when the view has not been bound yet.
     */
    public void resetLayoutScroll(){
        if(mainContent != null) {
            YBProcessData. KeyBoard.onDynamicScrollView(mainContent ,0);
        }
    }

    /**
     * loginGG and loginFb hand the social sign-in to the host activity through RegisterInterface;
     * the chosen type is recorded by the click handler before either is called.
     */
    private void loginGG(){
        RegisterInterface listener = (RegisterInterface)getActivity();
        listener.onClickGG();
    }

    private void loginFb(){
        RegisterInterface listener = (RegisterInterface)getActivity();
        listener.onClickFb();
    }

    /**
     * Replacing the bundle with an empty one means a later visit to this screen restores empty
     * fields, because bundleRegister is no longer null and each missing key falls back to "".
     */
    private void onClickCancel(){
        YBGlobalVariables.bundleRegister = new Bundle();
        YBBaseManageStatusInterface listener = (YBBaseManageStatusInterface) getActivity();
        listener.onClickBackFromFragment();
    }

    /**
     * Refills the form from a saved bundle, with "" for any missing key; the social ids and
     * sign-up type go back into their fields so transferData writes them out again.
     */
    private void displayDataFromBundle(Bundle bundle)throws Exception{
        userFbId = bundle.getString(fbIdKey,"");
        userGgId = bundle.getString(ggIdKey,"");

        String username = bundle.getString(usernameKey,"");
        String password = bundle.getString(passwordKey,"");
        String phone = bundle.getString(phoneKey,"");
        String country = bundle.getString(countryKey,"");
        String city = bundle.getString(cityKey,"");
        String email = bundle.getString(emailKey,"");
        String fullname = bundle.getString(fullnameKey,"");
        String idcard = bundle.getString(idcardKey,"");
        String avaUrl = bundle.getString(avaUrlKey,"");
        // A missing sign-up type key reads as 0.
        typeUsingSignUp = bundle.getInt(typeSignUp, 0);

        edtUsername.setText(username);
        edtIdCard.setText(idcard);
        edtFullname.setText(fullname);
        edtPhone.setText(phone);
        edtEmail.setText(email);

        // The avatar comes from picturePath on this instance, not from the bundle, so a newly
        // created fragment with no path shows the default icon.
        Bitmap bitmap = picturePath != null
                ? YBProcessData.ManageImageCropping.decodeFile(new File(picturePath)) : null;
        if(bitmap != null) {
            imgAvatar.setImageBitmap(bitmap);
        }
        else
            imgAvatar.setBackgroundResource(R.drawable.default_icon);


        Log.v("TEST", "Register-> displayDataFromBundle with userFbId: "+userFbId+" userGgId: "+userGgId );
    }

    /**
     * Saves the cropped bitmap under avaName, starts its upload from the saved path and shows it
     * at once; when the image view has not been bound or the bitmap is null, nothing happens.
     */
    public void onDisplayBitmapAfterCropped(Bitmap bitmapReturned) throws Exception{

        if(imgAvatar !=null && bitmapReturned!=null) {
            picturePath = YBProcessData.ManageImageCropping.storeImage(bitmapReturned, avaName);
            GetUrlUploadImageListener.onGetUrlUploadImage(getActivity(), YBGlobalVariables.URL_POST_UPLOAD_IMAGE, picturePath);
            imgAvatar.setImageBitmap(bitmapReturned);
        }
    }

    /**
     * Shared click handler: the social items record the sign-up type before handing off to the
     * host, the show/hide buttons toggle the matching password field, and every click ends by
     * scrolling mainContent back to the top.
     */
    private final View.OnClickListener onClickListenerRegister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemGG:
                    typeUsingSignUp = CarrierTypeSignUp.T_GOOGLE;
                    loginGG();
                    break;
                case R.id.itemFb:
                    typeUsingSignUp = CarrierTypeSignUp.T_FACEBOOK;
                    loginFb();
                    break;
                case R.id.btnShowPass:

                try {
                    if (edtPassword != null) {
                        // A null transformation means the password is currently shown in plain
                        // text, so this tap masks it and the button offers "show"; otherwise it
                        // unmasks the field and offers "hide".
                        if (edtPassword.getTransformationMethod() == null) {
                            btnShowPass.setText(getResources().getString(R.string.title_btn_show));
                            //mask pass
                            edtPassword.setTransformationMethod(new PasswordTransformationMethod());

                        } else {
                            btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
                            //show pass as plain text
                            edtPassword.setTransformationMethod(null);
                        }
                        //move cursor to end of text
                        edtPassword.setSelection(edtPassword.getText().length());
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;

                case R.id.btnShowConfirmPass:

                    try {
                        if (edtConfirmPassword != null) {
                            // Same toggle as the password field, applied to the confirmation field
                            // and its own button.
                            if (edtConfirmPassword.getTransformationMethod() == null) {
                                btnShowConfirmPass.setText(getResources().getString(R.string.title_btn_show));
                                //mask pass
                                edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

                            } else {
                                btnShowConfirmPass.setText(getResources().getString(R.string.title_btn_hide));
                                //show pass as plain text
                                edtConfirmPassword.setTransformationMethod(null);
                            }
                            //move cursor to end of text
                            edtConfirmPassword.setSelection(edtConfirmPassword.getText().length());
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            YBProcessData. KeyBoard.onDynamicScrollView(mainContent ,0);
        }
    };

    /**
     * Scrolls mainContent down by a quarter of the root view's height while a field has focus, so
     * with a 1600 px root it scrolls to 400, and back to 0 when focus leaves.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus)
                YBProcessData. KeyBoard.onDynamicScrollView(mainContent ,view.getHeight()/4);
            else
                YBProcessData. KeyBoard.onDynamicScrollView(mainContent ,0);
        }
    };
}
