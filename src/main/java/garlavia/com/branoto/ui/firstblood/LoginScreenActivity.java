/*
 * Runs the login screen with three sign-in paths: a username with an MD5-hashed password, a
 * Facebook LoginButton, and a Google Plus API client. Each path posts a DTO through a network
 * listener, and the reply comes back to one of this activity's callbacks. Replies with error 0 go
 * to doAfterLoginSuccess, which refreshes the cached ObjUser and opens a screen chosen by the
 * default app; carrier users first pass through zone, config and current-state loading. Dialog
 * answers set typeUserLogin and the overwrite credentials, so a later Login press links a Facebook
 * or Google id instead of doing a plain login. Static fields carry state between the callbacks and
 * the static helpers.
 */
package garlavia.com.branoto.ui.firstblood;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierFBDTO;
import com.garlavia.dataCollectorApi.model.CarrierGoogleDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInFBDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInGoogleDTO;
import com.garlavia.dataCollectorApi.model.OverwrittenDTO;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetListConfigUserListener;
import garlavia.com.branoto.network.GetListZoneListener;
import garlavia.com.branoto.network.LoginUserListener;
import garlavia.com.branoto.network.LoginUserUsingFbListener;
import garlavia.com.branoto.network.LoginUserUsingGGListener;
import garlavia.com.branoto.network.OverwriteDataUserUsingFbGGListener;
import garlavia.com.branoto.network.PushCheckActivateListener;
import garlavia.com.branoto.network.PushForgotPasswordListener;
import garlavia.com.branoto.network.SignUpUsingFbListener;
import garlavia.com.branoto.network.SignUpUsingGGListener;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.ocr_demo.OCRDemo;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.DimensionSupporter;
import garlavia.com.branoto.utils.GetCurrentStateSP;
import garlavia.com.branoto.utils.ListConfigDataSP;
import garlavia.com.branoto.utils.ListZoneDataSp;
import garlavia.com.branoto.utils.MessageErrorServer;
import garlavia.com.branoto.utils.ProgressGenerator;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import branoto.com.contract.ShortMultiBag;
import branoto.com.contract.constants.CarrierTypeSignUp;
import branoto.com.contract.dto.CarrierSignInResultDTO;
import branoto.com.contract.dto.CurrentStateInfoDTO;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.BagasusApp;
import branoto.com.contract.constants.OrderErrorMessage;

public class LoginScreenActivity extends YBBaseActivity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		LoginUserListener.LoginUserInterface,
		LoginUserUsingFbListener.LoginUserUsingFbInterface,
		CheckAccountExistedInterface, SignUpUsingFbListener.SignUpUsingFbInterface,
		CheckAccountOverwriteInterface,
		OverwriteDataUserUsingFbGGListener.OverwriteDataUserUsingFbGGInterface,
		LoginUserUsingGGListener.LoginUserUsingGGInterface,
		SignUpUsingGGListener.SignUpUserUsingGGInterface, YBBaseManageStatusInterface,
		PushCheckActivateListener.PushCheckActivateInterface,
		GetListZoneListener.GetListZoneInterface,
		PushForgotPasswordListener.PushForgotPasswordInterface,
		GetListConfigUserListener.GetListConfigUserInterface,
		ListZoneDataSp.ListZoneDataSpInterface, GetCurrentStateSP.GetCurrentStateSPInterface, ProgressGenerator.OnCompleteListener {

	/**
	 * Int extra passed to RootFirstBloodActivity: sign-up and a check-activate reply of 0 put 0,
	 * and a check-activate reply of 37 puts 1.
	 */
	public static final String ID_LOGIN_KEY = "ID_LOGIN_KEY";
	/**
	 * Bundle key for the byte default-app value handed to MainActivity after login; the carrier
	 * path does not put it.
	 */
	public static final String KEY_AFTER_LOGIN = "KEY_AFTER_LOGIN";
	/**
	 * Set in initData. The static sign-up helpers and several callbacks call get() on it, so they
	 * need initData to have run and the activity to still be reachable.
	 */
	private static WeakReference<Activity> mActivity;

	private String picturePath = null;
	private EditText edtUsername = null;
	private EditText edtPassword = null;
	private Button btnShowPass = null;
	private Button btnLogin = null;
	/**
	 * Chooses what the Login button does: 0 is a plain login, 1 links using userFbId, 2 links
	 * using userGgId. onLoginWithAccFbGG and onGoSignUpWithData set it, and
	 * callBackOnClickOverwrite reads it to choose the id type.
	 */
	private int typeUserLogin = 0;

	/**
	 * Credentials reused when the user agrees to overwrite. On the Login button path the password
	 * is stored already MD5-hashed.
	 */
	private String usernameOverwrite = "";
	private String passwordOverwrite = "";
	/**
	 * Static, so the static onPostLoginInWithFb callers and later dialogs reach the id captured in
	 * the Facebook callback; onConnected fills userGgId the same way.
	 */
	public static String userFbId = "";
	public static String userGgId = "";
	/**
	 * Current state from the last login reply. It is kept until onGetListConfigUserSuccess
	 * restores it.
	 */
	public static CurrentStateInfoDTO currentStateInfoDTO = null;
	private RelativeLayout layoutScrollable;
	private View viewLine1;
	private View viewLine2;
	private ProgressGenerator progressGenerator;

	//=====================LOGIN USING FB===================
	private Profile profile;
	/**
	 * Created in initFb. onActivityResult forwards every result to it so the Facebook LoginButton
	 * can deliver its outcome to callback.
	 */
	private CallbackManager callbackManager = null;
	private AccessTokenTracker accessTokenTracker = null;
	private ProfileTracker profileTracker = null;
	/**
	 * Receives the Facebook LoginButton result. On success the Facebook user id goes into userFbId
	 * and is sent with the access token to the server login; cancel and error are only logged.
	 */
	private final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
		@Override
		public void onSuccess(LoginResult loginResult) {
			if (loginResult != null) {
				Log.v("LoginActFB", "FacebookCallback-> onSuccess: " + loginResult.toString());
				AccessToken accessToken = loginResult.getAccessToken();
				// Stored so onResume can refresh it later.
				profile = Profile.getCurrentProfile();
				Log.v("LoginAct", "userId: " + loginResult.getAccessToken().getUserId());
				userFbId = loginResult.getAccessToken().getUserId();
				onPostLoginInUsingFb(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken());
			}
		}

		@Override
		public void onCancel() {
			Log.v("LoginActFB", "FacebookCallback-> onCancel: ");
		}

		@Override
		public void onError(FacebookException error) {
			Log.v("LoginActFB", "FacebookCallback-> onError: " + error.toString());
		}

	};
	//======================LOGIN USING FB===================

	//======================LOGIN USING GOOGLE===================
	/* RequestCode for resolutions involving sign-in */
	private static final int RC_SIGN_IN = 0;

	/* Google client to communicate with Google */
	private GoogleApiClient mGoogleApiClient;

	/* A flag indicating that a PendingIntent is in progress and prevents
	 * us from starting further intents.*/
	private boolean mIntentInProgress;
	/**
	 * Set when the user presses the Google sign-in button. It is cleared on connect or on a non-OK
	 * resolution result, so onConnectionFailed starts a resolution only after an explicit request.
	 */
	private boolean mShouldResolve;
	/* Store the connection result from onConnectionFailed callbacks so that we can
	 * resolve them when the user clicks sign-in.*/
	private ConnectionResult connectionResult;

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	@Override
	protected void initData() {
		// Fills the static reference that onPostLoginInWithGG, onPostLoginInWithFb and
		// doAfterLoginSuccess read through get().
		mActivity = new WeakReference<>(getYBActivity());
		YBProcessData.ManageDevice.printHashKey(getYBActivity());
	}

	/**
	 * Locks (false) or unlocks (true) the Login button and both text fields together; onFail
	 * passes true.
	 */
	private void checkEnableWhenLogin(boolean isLoginComplete) {
		btnLogin.setEnabled(isLoginComplete);
		edtUsername.setEnabled(isLoginComplete);
		edtPassword.setEnabled(isLoginComplete);
	}

	@Override
	protected void initLayout() {
		Log.v("LoginAct", "LoginScreenActivity-> initLayout");
		layoutScrollable = (RelativeLayout) findViewById(R.id.layoutScrollable);
		edtUsername = (EditText) findViewById(R.id.edtUsername);
		edtPassword = (EditText) findViewById(R.id.edtPassword);
		btnShowPass = (Button) findViewById(R.id.btnShowPass);
		TextView btnForgotPass = (TextView) findViewById(R.id.btnForgotPass);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		LinearLayout layoutUsername = (LinearLayout) findViewById(R.id.layoutUsername);
		LinearLayout layoutPass = (LinearLayout) findViewById(R.id.layoutPass);
		View line1 = (LinearLayout) findViewById(R.id.line1);
		View line2 = (LinearLayout) findViewById(R.id.line2);
		try {
			// Wires focus styling for each field with its underline and container. A failure here
			// is printed and does not stop the listener setup that follows.
			BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtUsername, line1,
					layoutUsername);
			BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtPassword, line2,
					layoutPass);
		} catch (Exception e) {
			e.printStackTrace();
		}

		btnLogin = (Button) findViewById(R.id.btnLogin);
		Button btnSignup = (Button) findViewById(R.id.btnSignup);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					int error = checkValidInput();
					// Only EVERYTHING_OK proceeds; any other code becomes a toast through ErrorId.
					if (error == ErrorId.EVERYTHING_OK) {
						// kept for the overwrite dialog that a Facebook/Google login (typeUserLogin 1, 2) can answer
						usernameOverwrite = edtUsername.getText().toString().trim().replaceAll("\\s", "");
						passwordOverwrite = YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString());
						// The username is trimmed and stripped of all whitespace, so " a b "
						// becomes "ab". The password is hashed exactly as typed, without trimming.
						// A typeUserLogin outside 0 to 2 sends nothing.
						switch (typeUserLogin) {
							case 0:
								//default login
								onPostLogin(edtUsername.getText().toString().trim().replaceAll("\\s", ""),
										YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()));
								break;
							case 1:
								//login with fb
								onPostLoginInWithFb(edtUsername.getText().toString().trim().replaceAll("\\s", ""),
										YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()), userFbId);
								break;
							case 2:
								//login with gg
								onPostLoginInWithGG(edtUsername.getText().toString().trim().replaceAll("\\s", ""),
										YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()), userGgId);
								break;
							default:
								break;
						}
					} else
						YBProcessData.MessageUtils.displayToast(getYBActivity(), ErrorId.returnErrorFromId(getYBActivity(), error));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickCancel();
			}
		});
		btnForgotPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					onClickForgotPassword();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnShowPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					onDisplayPassword();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnSignup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDisplayRegisterPage();
			}
		});

		LoginButton loginButton = (LoginButton) findViewById(R.id.item_login_facebook);
		loginButton.setReadPermissions("public_profile");
		// registerCallback uses the callbackManager built in initFb, so initFb must have run
		// before this point.
		loginButton.registerCallback(callbackManager, callback);

		SignInButton signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		// Starts the Google resolution flow through onSignInClicked.
		signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onSignInClicked();
			}
		});
		// A failure in the top menu setup is printed and does not undo the listeners set above.
		try {
			initMenuTop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The username is checked first, so with both fields empty the result is
	 * USERNAME_FIELDS_IS_EMPTY. EVERYTHING_OK is returned only when both fields are non-empty, and
	 * whitespace counts as content here.
	 */
	private int checkValidInput() throws Exception {
		int error = ErrorId.EVERYTHING_FAIL;
		if (edtUsername.getText().toString().isEmpty())
			error = ErrorId.USERNAME_FIELDS_IS_EMPTY;
		else if (edtPassword.getText().toString().isEmpty()) {
			error = ErrorId.PASSWORD_FIELDS_IS_EMPTY;
		} else if (!edtUsername.getText().toString().isEmpty() && !edtPassword.getText().toString().isEmpty())
			error = ErrorId.EVERYTHING_OK;
		return error;
	}

	/**
	 * Styles the shared top bar and makes its back item behave like Cancel, which returns to
	 * MainActivity.
	 */
	private void initMenuTop() throws Exception {
		LinearLayout layoutMenuTop = (LinearLayout) findViewById(R.id.layoutMenuTop);
		RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
		layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
		TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
		txtTitleOptions.setText(getResources().getString(R.string.txt_title_login));
		LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
		itemBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickCancel();
			}
		});
	}

	/**
	 * Sets the scrollable container to one and a half screen heights while the keyboard is open,
	 * using integer division. A 1920 px screen gives 960 + 1920 = 2880, and a 1921 px screen gives
	 * 960 + 1921 = 2881. With the keyboard closed it is one screen height.
	 */
	public void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
		int height = DimensionSupporter.returnHeightScreenInPx(getYBActivity());
		ViewGroup.LayoutParams params = layoutScrollable.getLayoutParams();

		if (isOpenKeyboard) {
			params.height = (height / 2) + height;
		} else params.height = height;
		Log.v("TEST", "height: " + params.height);
		layoutScrollable.setLayoutParams(params);
		layoutScrollable.requestLayout();
	}

	/**
	 * Static, and works through mActivity, so initData must have run. It builds a
	 * CarrierSignInGoogleDTO with the hashed password and userGgId and sends it through
	 * SignUpUsingGGListener; the reply arrives in onSignUpUserUsingGGSuccess.
	 */
	public static void onPostLoginInWithGG(String username, String password, String userGgId) {
		CarrierSignInGoogleDTO carrierSignInDTO = new CarrierSignInGoogleDTO();
		carrierSignInDTO.setUserName(username);
		carrierSignInDTO.setPassWord(password);
		carrierSignInDTO.setGoogleId(userGgId);
		SignUpUsingGGListener.SignUpUserUsingGG(mActivity.get(), mActivity.get(), carrierSignInDTO);
	}


	/**
	 * Sign-up first asks the server through PushCheckActivateListener; onPushCheckActivateSuccess
	 * picks the screen to open.
	 */
	private void onDisplayRegisterPage() {
		//go register
		PushCheckActivateListener.onPushCheckActivate(getYBActivity(), getYBActivity());

	}

	/**
	 * A null transformation method means the password is visible. In that case it is masked again
	 * and the button offers Show; otherwise it is unmasked and the button offers Hide. The cursor
	 * is put at the end so typing continues after the last character.
	 */
	private void onDisplayPassword() throws Exception {
		if (edtPassword != null) {
			if (edtPassword.getTransformationMethod() == null) {
				btnShowPass.setText(getResources().getString(R.string.title_btn_show));
				edtPassword.setTransformationMethod(new PasswordTransformationMethod());
			} else {
				btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
				edtPassword.setTransformationMethod(null);
			}
			edtPassword.setSelection(edtPassword.getText().length());
		}
	}

	private void onClickForgotPassword() throws Exception {
		YBProcessData.ManageDialogLoading.showDialogForgotPass(getYBActivity());
	}

	/**
	 * Leaves the login screen for MainActivity; the top bar's back item uses the same path.
	 */
	private void onClickCancel() {
		startYBActivity(MainActivity.class, false, true);
	}

	/**
	 * Plain login with the stripped username and hashed password; the reply reaches
	 * onLoginUserSuccess.
	 */
	private void onPostLogin(String username, String password) {
		//default login
		CarrierSignInDTO carrierSignInDTO = new CarrierSignInDTO();
		carrierSignInDTO.setUserName(username);
		carrierSignInDTO.setPassWord(password);
		LoginUserListener.onLoginUser(getYBActivity(), getYBActivity(), carrierSignInDTO);
	}

	@Override
	protected void initCreate() {
		initFb();
		initGooglePlus();
		setContentView(R.layout.fragment_login);
	}

	//===========================================LOGIN USING FB================================================
	private void onPostLoginInUsingFb(String fbId, String token) {
		Log.v("LoginAct", "onPostLoginInUsingFb");
		CarrierFBDTO carrierFBDTO = new CarrierFBDTO();
		carrierFBDTO.setFid(fbId);
		carrierFBDTO.setFirstName("");
		carrierFBDTO.setLastName("");
		carrierFBDTO.setMiddleName("");
		carrierFBDTO.setUserName("");
		LoginUserUsingFbListener.LoginUserUsingFb(getYBActivity(), getYBContext(), carrierFBDTO, fbId, token);
	}

	/**
	 * Initializes the Facebook SDK and creates the callbackManager that initLayout registers with.
	 * It also starts two trackers that only log, and only when both the old and new values are
	 * non-null; onStop stops them.
	 */
	private void initFb() {
		FacebookSdk.sdkInitialize(getYBActivity().getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		accessTokenTracker = new AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
				if (oldAccessToken != null && currentAccessToken != null) {
					Log.v("LoginActFB", "FacebookCallback-> onCurrentAccessTokenChanged: oldToken: " + oldAccessToken.toString() + " newToken: " + currentAccessToken.toString());
				}
			}
		};
		profileTracker = new ProfileTracker() {
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
				if (oldProfile != null && currentProfile != null) {
					Log.v("LoginActFB", "FacebookCallback-> onCurrentProfileChanged: oldProfile: " + oldProfile.toString() + " newProfile: " + currentProfile.toString());
				}
			}
		};
		accessTokenTracker.startTracking();
		profileTracker.startTracking();
	}

	//=============================================END LOGIN USING FB================================================

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		Log.v("LoginAct", "requestCode: " + requestCode);
		// Every result first goes to the Facebook callbackManager, whatever its request code.
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, responseCode, data);
		}
		// A Google resolution has returned. A non-OK result cancels the pending sign-in request so
		// onConnectionFailed will not relaunch it. The in-progress flag is then cleared and the
		// client reconnects unless it is already connecting.
		if (requestCode == RC_SIGN_IN) {
			if (responseCode != Activity.RESULT_OK) {
				mShouldResolve = false;
			}
			mIntentInProgress = false;
			if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting()) {
				mGoogleApiClient.connect();
			}
		}
		super.onActivityResult(requestCode, responseCode, data);
	}

	@Override
	protected void onStart() {
		Log.v("LoginAct", "onStart - LoginScreenActivity");
		super.onStart();
		// Connects the Google client each time the screen starts. A failure arrives in
		// onConnectionFailed and a success in onConnected.
		if (mGoogleApiClient != null)
			mGoogleApiClient.connect();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the Facebook profile only once the login callback has stored one.
		if (profile != null) {
			profile = Profile.getCurrentProfile();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.v("LoginAct", "onStop - LoginScreenActivity");
		// Each stop stops the Facebook trackers, clears the Google default account and
		// disconnects, and logs out of Facebook, so returning to this screen starts both sign-ins
		// anew. A logout failure is ignored.
		if (accessTokenTracker != null) {
			accessTokenTracker.stopTracking();
		}
		if (profileTracker != null) {
			profileTracker.stopTracking();
		}
		if (mGoogleApiClient != null) {
			Log.v("LoginAct", "onStop - LoginScreenActivity - mGoogleApiClient != null");
			if (mGoogleApiClient.isConnected()) {
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
				Log.v("LoginAct", "onStop - LoginScreenActivity - mGoogleApiClient isConnected");
				mGoogleApiClient.disconnect();
				Log.v("LoginAct", "onStop - LoginScreenActivity - mGoogleApiClient disconnect");
			}
		}
		try { //Log out of Facebook
			LoginManager.getInstance().logOut();
		} catch (Exception e) {

		}
	}

	//=====================LOGIN USING GOOGLE===================

	private void initGooglePlus() {
		// Client for the Plus API with the login scope; this activity receives both kinds of
		// connection callback.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN)
				.build();
	}

	/**
	 * Launches the stored failure's resolution with RC_SIGN_IN. mIntentInProgress is set first, so
	 * further failures are not stored while it runs. Without a stored result that has a
	 * resolution, nothing happens. If the intent cannot be sent, the flag is cleared and the
	 * client reconnects, which can report a fresh failure.
	 */
	private void resolveSignInError() {
		if (connectionResult != null) {
			if (connectionResult.hasResolution()) {
				try {
					mIntentInProgress = true;
					connectionResult.startResolutionForResult(this, RC_SIGN_IN);
				} catch (IntentSender.SendIntentException e) {
					mIntentInProgress = false;
					mGoogleApiClient.connect();
				}
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.v("GOOGLE", "Google is onConnected");
		mShouldResolve = false;

		try {
			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
				Log.v("GOOGLE", "You're logged in");
				// Get user's information
				Person person = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
				String personName = person.getDisplayName();
				String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
				userGgId = person.getId();
				CarrierGoogleDTO carrierGoogleDTO = new CarrierGoogleDTO();
				carrierGoogleDTO.setEmail(email);
				carrierGoogleDTO.setName(personName);
				carrierGoogleDTO.setGid(userGgId);

				LoginUserUsingGGListener.LoginUserUsingGG(getYBActivity(), getYBContext(), carrierGoogleDTO);
			} else {
				Log.v("GOOGLE", "Cannot get person info");
			}
		} catch (Exception e) {
			Log.v("GOOGLE", "Google is error: " + e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
		// Reconnects straight away after a suspension.
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A failure without a resolution shows the Play services error dialog and is not stored.
		if (!result.hasResolution()) {
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0).show();
			return;
		}

		// While a resolution is running, new failures are ignored. Otherwise the latest failure is
		// kept and launched at once if the user has already asked to sign in.
		if (!mIntentInProgress) {
			connectionResult = result;
			if (mShouldResolve) {
				resolveSignInError();
			}
		}
	}

	/**
	 * Ignored while the client is connecting. Otherwise it marks the request; with a stored
	 * failure the resolution starts now, and without one the next onConnectionFailed starts it.
	 */
	private void onSignInClicked() {
		if (mGoogleApiClient != null) {
			if (!mGoogleApiClient.isConnecting()) {
				mShouldResolve = true;
				resolveSignInError();
			}
		}
	}

	/**
	 * Signs out of Google only when connected; onStop runs the same steps.
	 */
	private void onSignOutClicked() {
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}
	//===========END LOGIN USING GOOGLE===================

	@Override
	public void onLoginUserSuccess(APIResponse apiResponse, String userName, String passWord) {
		try {
			Log.i("LoginAct", "LoginScreenActivity onLoginUserSuccess");
			// On OK the session is stored and the next screen opened. Any other code is shown as a
			// toast through MessageErrorServer.
			if (apiResponse.getError() == OrderErrorMessage.OK) {
				doAfterLoginSuccess(apiResponse);
			} else {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Updates the cached user from the reply, then reads it back to choose a route. The account
	 * name ocr_demouser opens OCRDemo; otherwise the default app decides. NONE, STORE and BUYER
	 * open MainActivity with that byte under KEY_AFTER_LOGIN, and CARRIER starts the zone, config
	 * and state chain. Other values, or a cached user without carrier info, open nothing. Any
	 * exception is printed.
	 */
	private void doAfterLoginSuccess(APIResponse apiResponse) {
		try {
			onUpdateInfoAfterLogin(mActivity.get(), apiResponse);
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity.get());
			if (objUser != null && objUser.getCarrierInfoDTO() != null) {
				if (objUser.getCarrierInfoDTO().getAccountName().equals("ocr_demouser")) {
					startYBActivity(OCRDemo.class, false, true);
				} else {
					Bundle bundle = new Bundle();
					switch (objUser.getDefaultApp()) {
						case BagasusApp.NONE_APP:
							bundle.putByte(KEY_AFTER_LOGIN, (byte) BagasusApp.NONE_APP);
							startYBActivityWithBundle(MainActivity.class, false, true, bundle);
							break;
						case BagasusApp.CARRIER_APP:
							// zones, then the settings (onGetListConfigUserSuccess restores the current state and opens the main screen)
							ListZoneDataSp.checkCallGetListZoneListener(getYBActivity());
							break;
						case BagasusApp.STORE_APP:
							bundle.putByte(KEY_AFTER_LOGIN, (byte) BagasusApp.STORE_APP);
							startYBActivityWithBundle(MainActivity.class, false, true, bundle);
							break;
						case BagasusApp.BUYER_APP:
							bundle.putByte(KEY_AFTER_LOGIN, (byte) BagasusApp.BUYER_APP);
							startYBActivityWithBundle(MainActivity.class, false, true, bundle);
							break;
						default:
							break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pads the global bag list with locked empty bags up to three entries. With 1 bag, 3 - 1 = 2
	 * locked bags are added; with 3 or more, the count is zero or negative and nothing is added.
	 */
	public static void addNullBagIfNotFound() {
		int countBag = 3 - YBGlobalVariables.lstAvailableBags.size();
		for (byte i = 0; i < countBag; i++) {
			ObjAvailableBags objAvailableBags = new ObjAvailableBags();
			ShortMultiBag shortMultiBag = new ShortMultiBag();
			shortMultiBag.setLock(true);
			objAvailableBags.setShortMultiBag(shortMultiBag);
			YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
		}
	}

	/**
	 * Acts only when a cached user exists. The reply message must be a JSON object; it is turned
	 * back into text and mapped by Gson to CarrierSignInResultDTO. firstLogin becomes true only
	 * for NONE_APP, and the global bag list is emptied for ROLE_OP_CARRIER. The current state goes
	 * to the static currentStateInfoDTO, the store position goes to
	 * YBGlobalVariables.storeLocation, and the user is cached again. A parse error propagates to
	 * the caller.
	 */
	public static void onUpdateInfoAfterLogin(Activity mActivity, APIResponse apiResponse) throws Exception {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
		if (objUser != null) {
			JSONObject obj = new JSONObject(apiResponse.getMessage());
			Gson gson = new Gson();
			CarrierSignInResultDTO carrierSignInOutDTO = gson.fromJson(obj.toString(), CarrierSignInResultDTO.class);
			YBProcessData.MessageUtils.largeLog("LoginAct", "onUpdateInfoAfterLogin: " + carrierSignInOutDTO.getCarrierInfo().toString());
			objUser.setTokenAuthorization(carrierSignInOutDTO.getTokenDTO());
			objUser.setCarrierInfoDTO(carrierSignInOutDTO.getCarrierInfo());
			objUser.setIsLogin(true);
			if (carrierSignInOutDTO.getDefaultApp() == BagasusApp.NONE_APP)
				objUser.setFirstLogin(true);
			else objUser.setFirstLogin(false);
			if (carrierSignInOutDTO.getCarrierInfo().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
				YBGlobalVariables.lstAvailableBags.clear();
			}
			objUser.setDefaultApp(carrierSignInOutDTO.getDefaultApp());
			objUser.setVerify(carrierSignInOutDTO.isCarrierVerify());
			objUser.setRegisterBank(carrierSignInOutDTO.isBankRegister());
			objUser.setCategoryShop(carrierSignInOutDTO.getCategory());
			currentStateInfoDTO = new CurrentStateInfoDTO();
			currentStateInfoDTO = carrierSignInOutDTO.getCurrentState();
			objUser.setStoreLat(carrierSignInOutDTO.getCarrierInfo().getLatStore());
			objUser.setStoreLong(carrierSignInOutDTO.getCarrierInfo().getLngStore());
			YBGlobalVariables.storeLocation = new LatLng(carrierSignInOutDTO.getCarrierInfo().getLatStore(), carrierSignInOutDTO.getCarrierInfo().getLngStore());
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(mActivity, objUser);
		}
	}

	@Override
	public void onLoginUserUsingFbSuccess(APIResponse apiResponse, String userId, String accessToken) {
		Log.v("LoginAct", "onLoginUserUsingFbSuccess with userId = " + userId);
		try {
			// Code 41 shows the server message and opens the Facebook/Google dialog with type 1,
			// and 0 completes the login. Codes 37, 9 and 36 show the bare code. Codes from
			// E_AUTHORIZATION to E_AUTHORIZATION_END inclusive hand the message to
			// ManageLastToken, and any other code does nothing.
			if (apiResponse.getError().equals(41)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
				YBProcessData.ManageDialogLoading.showDialogLoginFbGG(getYBActivity(), (byte) 1);
			} else if (apiResponse.getError().equals(0)) {
				doAfterLoginSuccess(apiResponse);
			} else if (apiResponse.getError().equals(37)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if (apiResponse.getError().equals(9)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if (apiResponse.getError().equals(36)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
				YBProcessData.ManageLastToken.onCallCacheTokenDTO(apiResponse.getMessage(), mActivity.get());
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Only records the login type, so the next Login press sends the entered credentials as a
	 * Facebook (1) or Google (2) link.
	 */
	private void onLoginWithAccFbGG(int typeLogin) {
		Log.v("LoginAct", "onLoginWithAccFbGG with isFb = " + typeLogin);
		typeUserLogin = typeLogin;
	}

	/**
	 * Static, and uses mActivity as both context and listener. It sends the username, hashed
	 * password and Facebook id through SignUpUsingFbListener; the reply reaches
	 * onSignUpUsingFbSuccess.
	 */
	public static void onPostLoginInWithFb(String username, String password, String userFbId) {
		Log.v("LoginAct", "username: " + username + " userId: " + userFbId);
		CarrierSignInFBDTO carrierSignInFBDTO = new CarrierSignInFBDTO();
		carrierSignInFBDTO.setUserName(username);
		carrierSignInFBDTO.setPassWord(password);
		carrierSignInFBDTO.setFId(userFbId);
		SignUpUsingFbListener.SignUpUsingFb(mActivity.get(), mActivity.get(), carrierSignInFBDTO);
	}

	/**
	 * Prefills the shared registration bundle, then opens RootFirstBloodActivity with ID_LOGIN_KEY
	 * 0. Type 0 blanks all three keys. Types 1 and 2 set only their own id key, so the other id
	 * keeps whatever the shared bundle already held.
	 */
	private void onGoSignUpWithData(int typeLogin) {
		Log.v("LoginAct", "onGoSignUpWithData with isFb = " + typeLogin);
		typeUserLogin = typeLogin;
		switch (typeLogin) {
			case 0:
				YBGlobalVariables.bundleRegister.putString("usernameKey", "");
				YBGlobalVariables.bundleRegister.putString("fbIdKey", "");
				YBGlobalVariables.bundleRegister.putString("ggIdKey", "");
				break;
			case 1:
				YBGlobalVariables.bundleRegister.putString("usernameKey", "");
				YBGlobalVariables.bundleRegister.putString("fbIdKey", userFbId);
				break;
			case 2:
				YBGlobalVariables.bundleRegister.putString("usernameKey", "");
				YBGlobalVariables.bundleRegister.putString("ggIdKey", userGgId);
				break;
			default:
				break;
		}
		Bundle b = new Bundle();
		b.putInt(ID_LOGIN_KEY, 0);
		startYBActivityWithBundle(RootFirstBloodActivity.class, false, true, b);
	}

	@Override
	public void callBackOnClick(int type, int typeLogin, String password, String username) {
		Log.v("LoginAct", "callBackOnClick type: " + type + " typeLogin: " + typeLogin);
		switch (type) {
			case 0:
				//go signup
				onGoSignUpWithData(typeLogin);
				break;
			case 1:
				onLoginWithAccFbGG(typeLogin);
				break;
			default:
				break;
		}
		usernameOverwrite = username;
		passwordOverwrite = password;
	}

	/**
	 * Handles codes like onLoginUserUsingFbSuccess, and adds code 44, which opens the overwrite
	 * question with type 1. Nothing happens without a cached user.
	 */
	@Override
	public void onSignUpUsingFbSuccess(APIResponse apiResponse) {
		YBProcessData.MessageUtils.largeLog("LoginAct", "onSignUpUsingFbSuccess with data = " + apiResponse);
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity.get());
		try {
			if (objUser != null) {
				if (apiResponse.getError().equals(41)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
					YBProcessData.ManageDialogLoading.showDialogLoginFbGG(getYBActivity(), (byte) 1);
				} else if (apiResponse.getError().equals(0)) {
					doAfterLoginSuccess(apiResponse);
				} else if (apiResponse.getError().equals(37)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if (apiResponse.getError().equals(9)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if (apiResponse.getError().equals(36)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if (apiResponse.getError().equals(44)) {
					YBProcessData.MessageUtils.displayCheckAccountOverwrite(getYBActivity(), getYBContext(), getYBActivity().getResources().getString(R.string.txt_check_account_overwrite),
							getYBActivity().getResources().getString(R.string.txt_title_dialog_login), (byte) 1);
				} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
					YBProcessData.ManageLastToken.onCallCacheTokenDTO(apiResponse.getMessage(), mActivity.get());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Acts only on a yes. It sends the stored credentials with the Facebook or Google type and id
	 * chosen by typeUserLogin; any other typeUserLogin leaves type and id unset. The reply reaches
	 * onOverwriteDataUserUsingFbGGSuccess.
	 */
	@Override
	public void callBackOnClickOverwrite(boolean isOverwrite) {
		try {
			Log.v("LoginAct", "callBackOnClickOverwrite");
			if (isOverwrite) {
				OverwrittenDTO objDTOOverwrite = new OverwrittenDTO();
				objDTOOverwrite.setUserName(usernameOverwrite);
				objDTOOverwrite.setPassWord(passwordOverwrite);
				Log.v("LoginAct", "callBackOnClickOverwrite-> username: " + usernameOverwrite);
				Log.v("LoginAct", "callBackOnClickOverwrite-> : typeUserLogin" + typeUserLogin);
				switch (typeUserLogin) {
					case 1:
						objDTOOverwrite.setType(CarrierTypeSignUp.T_FACEBOOK);
						objDTOOverwrite.setId(userFbId);
						break;
					case 2:
						objDTOOverwrite.setType(CarrierTypeSignUp.T_GOOGLE);
						objDTOOverwrite.setId(userGgId);
						break;
					default:
						break;
				}
				OverwriteDataUserUsingFbGGListener.OverwriteDataUserUsingFbGG(getYBActivity(), getYBContext(), objDTOOverwrite);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Needs a cached user. Code 0 completes the login, and 37, 9 and 36 toast the code. The
	 * authorization range goes to onStartActivityWithCacheLastToken rather than
	 * onCallCacheTokenDTO.
	 */
	@Override
	public void onOverwriteDataUserUsingFbGGSuccess(APIResponse apiResponse) {
		YBProcessData.MessageUtils.largeLog("LoginAct", "onOverwriteDataUserUsingFbGGSuccess Response: " + apiResponse.toString());
		ObjUser objObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity.get());
		try {
			if (objObjUser != null) {
				if (apiResponse.getError().equals(0)) {
					doAfterLoginSuccess(apiResponse);
				} else if (apiResponse.getError().equals(37)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if (apiResponse.getError().equals(9)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if (apiResponse.getError().equals(36)) {
					YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
				} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
					YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity.get());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Mirrors the Facebook login reply, but uses dialog type 2 for code 41.
	 */
	@Override
	public void onLoginUserUsingGGSuccess(APIResponse apiResponse) {
		Log.v("LoginAct", "onLoginUserUsingGGSuccess with userId = " + userGgId);
		try {
			if (apiResponse.getError().equals(41)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
				YBProcessData.ManageDialogLoading.showDialogLoginFbGG(getYBActivity(), (byte) 2);
			} else if (apiResponse.getError().equals(0)) {
				doAfterLoginSuccess(apiResponse);
			} else if (apiResponse.getError().equals(37)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if (apiResponse.getError().equals(9)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if (apiResponse.getError().equals(36)) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
				YBProcessData.ManageLastToken.onCallCacheTokenDTO(apiResponse.getMessage(), mActivity.get());
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Mirrors onSignUpUsingFbSuccess with type 2 for codes 41 and 44; nothing happens without a
	 * cached user.
	 */
	@Override
	public void onSignUpUserUsingGGSuccess(APIResponse apiResponse) {
		YBProcessData.MessageUtils.largeLog("LoginAct", "onSignUpUsingGGSuccess with data = " + apiResponse);
		try {
			ObjUser objObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity.get());
			if (objObjUser != null) {
				try {
					if (apiResponse.getError().equals(41)) {
						YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
						YBProcessData.ManageDialogLoading.showDialogLoginFbGG(getYBActivity(), (byte) 2);
					} else if (apiResponse.getError().equals(0)) {
						doAfterLoginSuccess(apiResponse);
					} else if (apiResponse.getError().equals(37)) {
						YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
					} else if (apiResponse.getError().equals(9)) {
						YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
					} else if (apiResponse.getError().equals(36)) {
						YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
					} else if (apiResponse.getError().equals(44)) {
						YBProcessData.MessageUtils.displayCheckAccountOverwrite(getYBActivity(), getYBContext(), getYBActivity().getResources().getString(R.string.txt_check_account_overwrite),
								getYBActivity().getResources().getString(R.string.txt_title_dialog_login), (byte) 2);
					} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
						YBProcessData.ManageLastToken.onCallCacheTokenDTO(apiResponse.getMessage(), mActivity.get());
					}
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onForceUserLogin() {

	}

	/**
	 * Restarts this login activity.
	 */
	@Override
	public void onClickBackFromFragment() {
		startYBActivity(LoginScreenActivity.class, true, true);
	}

	/**
	 * Opens registration with a fresh registration bundle and no current fragment: ID_LOGIN_KEY 0
	 * for code 0 and 1 for code 37. The authorization range goes to ManageLastToken. Other codes
	 * and a null reply do nothing.
	 */
	@Override
	public void onPushCheckActivateSuccess(APIResponse apiResponse) {
		Log.v("LoginAct", "onPushCheckActivateSuccess");
		try {
			if (apiResponse != null) {
				Bundle b = new Bundle();
				if (apiResponse.getError().equals(0)) {
					b.putInt(ID_LOGIN_KEY, 0);
					RootFirstBloodActivity.curFragment = null;
					YBGlobalVariables.bundleRegister = new Bundle();
					startYBActivityWithBundle(RootFirstBloodActivity.class, false, true, b);
				} else if (apiResponse.getError().equals(37)) {
					b.putInt(ID_LOGIN_KEY, 1);
					RootFirstBloodActivity.curFragment = null;
					YBGlobalVariables.bundleRegister = new Bundle();
					startYBActivityWithBundle(RootFirstBloodActivity.class, false, true, b);
				} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
					YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity.get());
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * One step of the carrier chain: on OK the zone data is handed to ListZoneDataSp, and
	 * E_INVALID_DATA shows the code.
	 */
	@Override
	public void onGetListZoneSuccess(APIResponse apiResponse) {
		Log.v("LoginAct", "onGetListZoneSuccess");
		try {
			if (apiResponse.getError() == OrderErrorMessage.OK) {
				ListZoneDataSp.getListZoneData(getYBActivity(), apiResponse.getMessage());
			} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
				YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity.get());
			} else if (apiResponse.getError() == OrderErrorMessage.E_INVALID_DATA) {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), String.valueOf(apiResponse.getError()));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Last network step of the carrier chain. On OK it stores the config and, if the login reply
	 * held a current state, restores it on the UI thread from its Gson JSON form. It then opens
	 * MainActivity. A failure in the restore is ignored, and MainActivity still opens.
	 */
	@Override
	public void onGetListConfigUserSuccess(APIResponse apiResponse) {
		Log.v("LoginAct", "onGetListConfiUserSuccess");
		if (apiResponse.getError() == OrderErrorMessage.OK) {
			ListConfigDataSP.getLstConfigData(getYBActivity(), apiResponse.getMessage());
			//------------CURRENT STATE------------------------------------
			try {
				if (currentStateInfoDTO != null) {
					Log.v("LoginAct", "onGetListConfiUserSuccess restoreCurrentStateAfterLogin: " + new Gson().toJson(currentStateInfoDTO));
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							GetCurrentStateSP.restoreCurrentState(getYBActivity(), new Gson().toJson(currentStateInfoDTO));
						}
					});
				}
			} catch (Exception e) {
			}
			Log.v("LoginAct", "onGetListConfigUserSuccess");
			startYBActivity(MainActivity.class, false, true);
		} else if ((apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
			YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity.get());
		}
	}

	@Override
	public void onPushForgotPasswordSuccess(APIResponse apiResponse) {
		Log.v("LoginAct", "onPushForgotPasswordSuccess");
		try {
			if (apiResponse.getError().equals(0)) {
				YBProcessData.ManageDialogLoading.closeDialogForgotPwd();
				YBProcessData.MessageUtils.displayToast(getYBActivity(), getResources().getString(R.string.txt_send_forgot_password));
			} else {
				YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError()));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * When zones come from local storage, continues the carrier chain by requesting the config
	 * list; its reply reaches onGetListConfigUserSuccess.
	 */
	@Override
	public void doAfterGetLstZoneFromLocal() {
		ListConfigDataSP.onCallGetLstConfigListener(getYBActivity(), true);
	}

	@Override
	public void onGetCurrentStateSPSuccess() {
		// onGetListConfigUserSuccess opens the main screen right after the restore
		Log.v("LoginAct", "onGetCurrentStateSPSuccess");
	}

	/**
	 * Runs when ProgressGenerator finishes and opens MainActivity.
	 */
	@Override
	public void onComplete() {
		Log.v("LoginAct", "onComplete");
		startYBActivity(MainActivity.class, false, true);
	}

	@Override
	public void onFail() {
		Log.v("LoginAct", "onFail");
		progressGenerator.setStatus(0);
		checkEnableWhenLogin(true);
	}
}
