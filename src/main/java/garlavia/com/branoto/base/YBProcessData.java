package garlavia.com.branoto.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.garlavia.dataCollectorApi.model.AccountNameDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjCachedState;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.network.DeleteStoreUserListener;
import garlavia.com.branoto.network.PushForgotPasswordListener;
import garlavia.com.branoto.ui.customize_dialogs.LoadingDialog;
import garlavia.com.branoto.ui.firstblood.CheckAccountExistedInterface;
import garlavia.com.branoto.ui.firstblood.CheckAccountOverwriteInterface;
import garlavia.com.branoto.ui.firstblood.ChooseCropPhotoInterface;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.intro.IntroActivity;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import branoto.com.contract.Order;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.dto.oauth.TokenDTO;
import branoto.com.contract.constants.TransportType;

/**
 * Helpers shared by every screen: messages and dialogs, the loading overlay, the cached user and
 * state, re-login on refused tokens, the looks of the bag views, and time, currency, distance,
 * GPS, font, keyboard, phone and MD5 utilities.
 */
public class YBProcessData {

    private static final String TAG = "YBProcessData";

    //=============================== MESSAGES ===============================
    public static class MessageUtils {

        public static void displayToast(Activity mActivity, String message) {
            if (mActivity == null || message == null) return;
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Text sent to the server is URL-encoded in UTF-8, so names and addresses with accents
         * travel unchanged. null stays null.
         */
        public static String encodeUtf8(String str) {
            if (str == null) return null;
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return str;
            }
        }

        /**
         * Reverse of encodeUtf8. Text that is not URL-encoded (a lone '%') comes back as it was.
         */
        public static String decodeUtf8(String str) {
            if (str == null) return null;
            try {
                return URLDecoder.decode(str, "UTF-8");
            } catch (Exception e) {
                return str;
            }
        }

        public static boolean isValidEmaillId(String email) {
            return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }

        /**
         * Log.i cuts a message at about 4000 characters, so a long one is logged in pieces.
         */
        public static void largeLog(String tag, String content) {
            if (content == null) {
                Log.i(tag, "null");
                return;
            }
            if (content.length() > 4000) {
                Log.i(tag, content.substring(0, 4000));
                largeLog(tag, content.substring(4000));
            } else {
                Log.i(tag, content);
            }
        }

        public static String returnBoldString(String str) {
            return "<b>" + str + "</b>";
        }

        /**
         * Shows "title value" with the title in bold, e.g. "<b>COD</b> 150K".
         */
        public static void displayHtmlCODString(TextView textView, String title, String value) {
            textView.setText(Html.fromHtml(returnBoldString(title) + " " + value));
        }

        /**
         * Marks a required field: its hint gets a red asterisk.
         */
        public static void displayHintFieldsMustHave(TextView textView, String hint) {
            textView.setHint(Html.fromHtml(hint + " <font color=\"#ff0000\">*</font>"));
        }

        /**
         * Retry dialog. type 0: the button closes the app (the caller has retried already).
         */
        public static void displayDialog(final Activity mActivity, Context mContext, String message, String title,
                                         String txtButton, final byte type) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(txtButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (type == 0) {
                        mActivity.finish();
                    }
                }
            });
            builder.show();
        }

        /**
         * Asks before deleting the store; on OK the store is deleted on the server
         * (DeleteStoreUserListener reports to the activity).
         */
        public static void displayDialogDeleteStore(FragmentManager fragmentManager, final Activity mActivity,
                                                    final Context mContext, String message, String title) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(mContext.getResources().getString(R.string.txt_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DeleteStoreUserListener.onDeleteStoreUser(mActivity, mContext);
                }
            });
            builder.setNegativeButton(mContext.getResources().getString(R.string.title_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        /**
         * Lets the user take the avatar with the camera or choose it from the photos; the choice
         * goes to the activity through ChooseCropPhotoInterface.
         */
        public static void displayOpenCropPhoto(final Activity mActivity, Context mContext, String message, String title) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title);
            if (message != null && !message.isEmpty()) builder.setMessage(message);
            builder.setPositiveButton(mContext.getResources().getString(R.string.txt_title_opt_take_photo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((ChooseCropPhotoInterface) mActivity).onClickCamera();
                }
            });
            builder.setNegativeButton(mContext.getResources().getString(R.string.txt_title_dialog_choose_photo), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((ChooseCropPhotoInterface) mActivity).onClickPhoto();
                }
            });
            builder.show();
        }

        /**
         * The Facebook/Google id is linked to another account already: asks whether to overwrite
         * that link. typeLogin 1 is Facebook, 2 is Google (the activity keeps it).
         */
        public static void displayCheckAccountOverwrite(final Activity mActivity, Context mContext, String message,
                                                        String title, byte typeLogin) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(mContext.getResources().getString(R.string.txt_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((CheckAccountOverwriteInterface) mActivity).callBackOnClickOverwrite(true);
                }
            });
            builder.setNegativeButton(mContext.getResources().getString(R.string.title_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((CheckAccountOverwriteInterface) mActivity).callBackOnClickOverwrite(false);
                }
            });
            builder.show();
        }
    }

    //=============================== LOADING / SMALL DIALOGS ===============================
    public static class ManageDialogLoading {
        private static LoadingDialog loadingDialog = null;
        private static AlertDialog dialogForgotPwd = null;

        /**
         * One loading overlay at a time: a new one replaces any shown before.
         */
        public static void showDialog(Activity mActivity) {
            try {
                if (mActivity == null || mActivity.isFinishing() || !(mActivity instanceof FragmentActivity)) return;
                closeDialog();
                loadingDialog = LoadingDialog.newInstance();
                ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                        .add(loadingDialog, LoadingDialog.TAG).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void closeDialog() {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }

        /**
         * Asks for the account name and sends the forgot-password request; the dialog stays until
         * the answer arrives (closeDialogForgotPwd).
         */
        public static void showDialogForgotPass(final Activity mActivity) {
            final EditText edtAccount = new EditText(mActivity);
            edtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            edtAccount.setHint(mActivity.getResources().getString(R.string.edt_username_login));
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mActivity.getResources().getString(R.string.txt_title_login));
            builder.setView(edtAccount);
            builder.setPositiveButton(mActivity.getResources().getString(R.string.title_btn_submit), null);
            builder.setNegativeButton(mActivity.getResources().getString(R.string.title_btn_cancel), null);
            dialogForgotPwd = builder.create();
            dialogForgotPwd.show();
            dialogForgotPwd.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String accountName = edtAccount.getText().toString().trim().replaceAll("\\s", "");
                    if (accountName.isEmpty()) {
                        MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_nodata_input));
                        return;
                    }
                    AccountNameDTO accountNameDTO = new AccountNameDTO();
                    accountNameDTO.setAccountName(accountName);
                    PushForgotPasswordListener.onPushForgotPassword(mActivity, mActivity, accountNameDTO);
                }
            });
        }

        public static void closeDialogForgotPwd() {
            try {
                if (dialogForgotPwd != null) dialogForgotPwd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogForgotPwd = null;
        }

        /**
         * The Facebook/Google account is not known yet (typeLogin 1 Facebook, 2 Google): sign up
         * with it, or log in to an existing account and link it (the account name and MD5 password
         * typed here go with the link).
         */
        public static void showDialogLoginFbGG(final Activity mActivity, final byte typeLogin) {
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            final EditText edtUsername = new EditText(mActivity);
            edtUsername.setHint(mActivity.getResources().getString(R.string.edt_username_login));
            final EditText edtPassword = new EditText(mActivity);
            edtPassword.setHint(mActivity.getResources().getString(R.string.edt_password_login));
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            layout.addView(edtUsername);
            layout.addView(edtPassword);
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mActivity.getResources().getString(R.string.txt_title_dialog_login));
            builder.setView(layout);
            builder.setPositiveButton(mActivity.getResources().getString(R.string.txt_title_login), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String username = edtUsername.getText().toString().trim().replaceAll("\\s", "");
                    String password = MD5Utils.getMD5Encryption(edtPassword.getText().toString());
                    ((CheckAccountExistedInterface) mActivity).callBackOnClick(1, typeLogin, password, username);
                    if (!username.isEmpty()) {
                        if (typeLogin == 1) {
                            LoginScreenActivity.onPostLoginInWithFb(username, password, LoginScreenActivity.userFbId);
                        } else if (typeLogin == 2) {
                            LoginScreenActivity.onPostLoginInWithGG(username, password, LoginScreenActivity.userGgId);
                        }
                    }
                }
            });
            builder.setNegativeButton(mActivity.getResources().getString(R.string.txt_title_register), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((CheckAccountExistedInterface) mActivity).callBackOnClick(0, typeLogin, "", "");
                }
            });
            builder.show();
        }
    }

    //=============================== CACHED USER AND STATE ===============================
    public static class ManageCachedDataUtils {
        private static final String ID_CACHED_OBJ_USER = "ID_CACHED_OBJ_USER";
        private static final String ID_CACHED_STATE = "ID_CACHED_STATE";

        /**
         * Keeps the user across starts, as JSON in the app preferences.
         */
        public static void cachedObjUserData(Context mContext, ObjUser objUser) {
            if (mContext == null) return;
            MainPreferences.writeString(mContext, ID_CACHED_OBJ_USER, objUser == null ? null : new Gson().toJson(objUser));
        }

        /**
         * The cached user, or null when none was cached (or the context is gone).
         */
        public static ObjUser getCachedUserData(Context mContext) {
            if (mContext == null) return null;
            String json = MainPreferences.readString(mContext, ID_CACHED_OBJ_USER, null);
            if (json == null || json.isEmpty()) return null;
            try {
                return new Gson().fromJson(json, ObjUser.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Keeps the name of the current flow state (e.g. "FOUND_STATE") so the screen can be
         * restored after a restart.
         */
        public static void cachedState(Context mContext, String state) {
            if (mContext == null) return;
            MainPreferences.writeString(mContext, ID_CACHED_STATE, new Gson().toJson(new ObjCachedState(state)));
        }

        public static ObjCachedState getCachedState(Context mContext) {
            if (mContext == null) return null;
            String json = MainPreferences.readString(mContext, ID_CACHED_STATE, null);
            if (json == null || json.isEmpty()) return null;
            try {
                return new Gson().fromJson(json, ObjCachedState.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    //=============================== REFUSED TOKEN (errors 100..112) ===============================
    public static class ManageLastToken {

        /**
         * The server refused the token. Its message carries the last token it holds for this
         * device's user (a TokenDTO): it is cached and the app restarts at the launcher, with the
         * user still logged in. A message without a token means the server no longer knows a user
         * on this device: the user is logged out.
         */
        public static void onStartActivityWithCacheLastToken(String message, Activity mActivity) {
            Log.i("TEST", "onStartActivityWithCacheLastToken: " + message);
            if (mActivity == null) return;
            ManageDialogLoading.closeDialog();
            ObjUser objUser = ManageCachedDataUtils.getCachedUserData(mActivity);
            if (objUser != null) {
                TokenDTO tokenDTO = returnTokenDTO(message);
                objUser.setTokenAuthorization(tokenDTO);
                if (tokenDTO == null) objUser.setIsLogin(false);
                ManageCachedDataUtils.cachedObjUserData(mActivity, objUser);
            }
            restartApp(mActivity);
        }

        /**
         * Used on the login screen (no user is logged in there): the token of the message (if
         * any) replaces the refused one and the app restarts at the launcher, which registers the
         * device again.
         */
        public static void onCallCacheTokenDTO(String message, Activity mActivity) {
            Log.i("TEST", "onCallCacheTokenDTO: " + message);
            if (mActivity == null) return;
            ManageDialogLoading.closeDialog();
            ObjUser objUser = ManageCachedDataUtils.getCachedUserData(mActivity);
            if (objUser != null) {
                objUser.setTokenAuthorization(returnTokenDTO(message));
                ManageCachedDataUtils.cachedObjUserData(mActivity, objUser);
            }
            restartApp(mActivity);
        }

        private static TokenDTO returnTokenDTO(String message) {
            try {
                TokenDTO tokenDTO = new Gson().fromJson(message, TokenDTO.class);
                if (tokenDTO != null && tokenDTO.getAccess_token() != null && !tokenDTO.getAccess_token().isEmpty()) return tokenDTO;
            } catch (Exception e) {
                Log.i("TEST", "returnTokenDTO: " + e.toString());
            }
            return null;
        }

        private static void restartApp(Activity mActivity) {
            YBGlobalVariables.onResetAllData();
            Intent intent = new Intent(mActivity, IntroActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    //=============================== LAST STATE (restored layouts) ===============================
    public static class ManageLastStateUtils {
        /** How long a cancel/finish mark stays on screen before the bags are redrawn, in ms. */
        private static final long COUNT_DOWN_TIMER = 3000;
        private static String lastState = null;
        private static String lastNotify = null;
        private static boolean isDelayState = false;

        public static long returnCountDownTimer() {
            return COUNT_DOWN_TIMER;
        }

        public static String returnLastState() {
            return lastState;
        }

        public static void setLastState(String state) {
            lastState = state;
        }

        public static void setLastNotify(String notify) {
            lastNotify = notify;
        }

        public static boolean isDelayState() {
            return isDelayState;
        }

        public static void setIsDelayState(boolean delayState) {
            isDelayState = delayState;
        }
    }

    //=============================== STATES ===============================
    public static class ManageStatesUtils {
        /**
         * Code of a flow state name, as ControlStateFactory and the fragments switch on it: 0 found,
         * 1 accepted, 3 picked up, 7 OP notified, 9 store home, 11 store picked up, 12 store tracking, 13 buyer home; -1 for anything else.
         */
        public static byte returnStateInFragment(String state) {
            if (state == null) return -1;
            switch (state) {
                case "FOUND_STATE":
                    return 0;
                case "ACCEPTED_STATE":
                    return 1;
                case "PICKED_UP_STATE":
                case "PICKEDUP_STATE":
                    return 3;
                case "OP_NOTIFIED":
                case "OPNOTIFIED_STATE":
                    return 7;
                case "HOME_SCREEN_STORE_STATE":
                    return 9;
                case "PICKUP_SCREEN_STATE":
                    return 11;
                case "STORE_TRACKING_STATE":
                    return 12;
                case "BUYER_HOME_STATE":
                    return 13;
                default:
                    return -1;
            }
        }
    }

    public static class ManageStateOpCarrier {
        public static final int NO_STATE = -1;
        public static final int OP_LAST_N_BAG_FINISH = 1;
        public static final int OP_LAST_N_SIGNAL_FINISH = 2;
    }

    //=============================== LOGIN STATUS ===============================
    public static class ManageLoginStastusLogic {
        /**
         * Accepting a bag needs a logged-in, verified carrier. Then the same confirmation as the
         * accept button is shown: helper bags, bags with COD or transport type 1 ask for a helper,
         * the others get the normal confirmation.
         */
        public static void checkValidatedLoginStatus(Activity mActivity, MainFragment mainFragment, ObjAvailableBags objAvailableBags,
                                                     int type, int typeAction) throws Exception {
            Log.v("TEST", "checkValidatedLoginStatus type: " + type + " typeAction: " + typeAction);
            ObjUser objUser = ManageCachedDataUtils.getCachedUserData(mActivity);
            if (objUser == null || !objUser.isLogin()) {
                MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));
                return;
            }
            if (!objUser.isVerify()) {
                MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_please_verify_account));
                return;
            }
            if (objAvailableBags.isHelper()) {
                MaterialStyledDialogSupporter.callConfirmAcceptNormalBagFromHelper(mActivity,
                        mActivity.getResources().getString(R.string.txt_confirm_acceptance_title),
                        mActivity.getResources().getString(R.string.txt_confirm_acceptance_desc));
            } else if (objAvailableBags.getShortMultiBag().getTotalCod() != 0
                    || objAvailableBags.getShortMultiBag().getTransportType() == TransportType.TWOPERSONS) {
                MaterialStyledDialogSupporter.callConfirmAcceptWithRequestHelper(mActivity, objAvailableBags);
            } else {
                MaterialStyledDialogSupporter.callConfirmAcceptNormalBag(mActivity,
                        mActivity.getResources().getString(R.string.txt_confirm_acceptance_title),
                        mActivity.getResources().getString(R.string.txt_confirm_acceptance_desc));
            }
        }
    }

    //=============================== NOTIFICATIONS ===============================
    public static class ManageNotificationsUtils {
        /**
         * Title of a notification code: the string "STR_" + its OrderNotifier name when the app has
         * one (e.g. STR_N_DELIVERY_REQUEST), otherwise the name itself.
         */
        public static String returnStringWhenReceivedIdNotification(int idNotification, Activity mActivity) {
            String name = null;
            for (Field field : OrderNotifier.class.getFields()) {
                try {
                    if (field.getType() == int.class && field.getInt(null) == idNotification) {
                        name = field.getName();
                        break;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (name == null) return String.valueOf(idNotification);
            if (mActivity != null) {
                int id = mActivity.getResources().getIdentifier("STR_" + name, "string", mActivity.getPackageName());
                if (id != 0) return mActivity.getResources().getString(id);
            }
            return name;
        }
    }

    //=============================== DATA BAGS ===============================
    public static class ManageDataBags {
        private static RequestQueue imageRequestQueue = null;

        private static synchronized RequestQueue returnImageRequestQueue(Context mContext) {
            if (imageRequestQueue == null) {
                imageRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
            }
            return imageRequestQueue;
        }

        /**
         * Index in lstBags of the bag with this transaction bag id (or leader id), -1 if none.
         */
        public static int returnIndexBagInListDataBags(String id) {
            if (id == null) return -1;
            for (int i = 0; i < YBGlobalVariables.lstBags.size(); i++) {
                Object item = YBGlobalVariables.lstBags.get(i);
                if (item instanceof ObjBags && ((ObjBags) item).getBag() != null) {
                    if (id.equals(((ObjBags) item).getBag().getTransactionBagId())
                            || id.equals(((ObjBags) item).getBag().getLeaderId())) return i;
                } else if (item instanceof ObjMultiBag && ((ObjMultiBag) item).getMultiBag() != null) {
                    if (id.equals(((ObjMultiBag) item).getMultiBag().getTotalBagId())) return i;
                }
            }
            return -1;
        }

        /**
         * The picked-up order in lstBags with this transaction id (or order id), null if none.
         */
        public static ObjOrderInfo returnIndexOrderInListOrderPickup(String id) {
            if (id == null) return null;
            for (Object item : YBGlobalVariables.lstBags) {
                if (item instanceof ObjOrderInfo && ((ObjOrderInfo) item).getOrder() != null) {
                    if (id.equals(((ObjOrderInfo) item).getOrder().getTransactionId())
                            || id.equals(((ObjOrderInfo) item).getOrder().getOrderId())) return (ObjOrderInfo) item;
                }
            }
            return null;
        }

        /**
         * The available bag whose leader id (or total bag id) is this id, null if none.
         */
        public static ObjAvailableBags returnIndexAvailableBagsInList(String id, List<ObjAvailableBags> lstAvailableBags) {
            if (id == null || lstAvailableBags == null) return null;
            for (ObjAvailableBags item : lstAvailableBags) {
                if (item != null && item.getShortMultiBag() != null
                        && (id.equals(item.getShortMultiBag().getTotalLeaderId())
                        || id.equals(item.getShortMultiBag().getTotalBagId()))) return item;
            }
            return null;
        }

        /**
         * Index in lstDataStore of the store order with this id, -1 if none.
         */
        public static int returnIndexStoreOrderInfoInListDataStoreOrder(String id) {
            if (id == null) return -1;
            for (int i = 0; i < YBGlobalVariables.lstDataStore.size(); i++) {
                Object item = YBGlobalVariables.lstDataStore.get(i);
                if (item instanceof OBjStoreOrderInfo) {
                    if (id.equals(((OBjStoreOrderInfo) item).getIdOrderInfo())
                            || id.equals(((OBjStoreOrderInfo) item).getTransactionId())) return i;
                }
            }
            return -1;
        }

        /**
         * Keeps the route distance (metres) on the bag, in lstBags too when the same bag is there.
         */
        public static void addTotalDistanceInListData(ObjMultiBag objMultiBag, int totalDistance) {
            if (objMultiBag == null) return;
            objMultiBag.setRealDistance(totalDistance);
            objMultiBag.setIsCalculateDistanceSuccess(true);
            if (objMultiBag.getMultiBag() == null) return;
            int index = returnIndexBagInListDataBags(objMultiBag.getMultiBag().getTotalBagId());
            if (index != -1 && YBGlobalVariables.lstBags.get(index) instanceof ObjMultiBag) {
                ((ObjMultiBag) YBGlobalVariables.lstBags.get(index)).setRealDistance(totalDistance);
                ((ObjMultiBag) YBGlobalVariables.lstBags.get(index)).setIsCalculateDistanceSuccess(true);
            }
        }

        public static void addTotalDistanceInListDataInFoundState(ObjAvailableBags objAvailableBags, int totalDistance) {
            if (objAvailableBags == null) return;
            objAvailableBags.setRealDistance(totalDistance);
            objAvailableBags.setIsCalculateDistanceSuccess(true);
            if (objAvailableBags.getShortMultiBag() == null) return;
            ObjAvailableBags inList = returnIndexAvailableBagsInList(objAvailableBags.getShortMultiBag().getTotalLeaderId(),
                    YBGlobalVariables.lstAvailableBags);
            if (inList != null) {
                inList.setRealDistance(totalDistance);
                inList.setIsCalculateDistanceSuccess(true);
            }
        }

        /**
         * Loads the image at url into the view (Volley); the view keeps its picture on failure.
         */
        public static void requestImage(Activity mActivity, final ImageView imageView, String url) {
            requestImageVisibleAfterLoaded(mActivity, imageView, url, null);
        }

        /**
         * As requestImage; the progress bar shows until the image arrives (or fails).
         */
        public static void requestImageVisibleAfterLoaded(Activity mActivity, final ImageView imageView, String url,
                                                          final ProgressBar progressBar) {
            if (mActivity == null || imageView == null || url == null || url.isEmpty()) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                return;
            }
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            RequestQueue queue = returnImageRequestQueue(mActivity);
            ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TEST", "requestImage error: " + error);
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                }
            });
            queue.add(request);
        }
    }

    //=============================== IMAGES ===============================
    public static class ManageImageLoading {
        /**
         * The image url the server returns after an upload is URL-encoded; this gives the plain
         * url. isFullSize asks the image service for the original size ("=s0").
         */
        public static String returnUrlImageAfterUploadingDecoded(String url, boolean isFullSize) {
            if (url == null) return null;
            String decoded = MessageUtils.decodeUtf8(url);
            if (isFullSize && !decoded.contains("=s")) {
                decoded = decoded + "=s0";
            }
            return decoded;
        }
    }

    public static class ManageImageCropping {
        private static final String TMP_PICTURE_NAME = "tmp_take_picture.jpg";
        private static final int MAX_SIZE = 1024;

        public interface ManageImageCroppingInterface {
            void returnBitmapAfterCropped(Bitmap bitmap);
        }

        private static File returnPictureFolder() {
            File folder = new File(Environment.getExternalStorageDirectory(), "Bagasus");
            if (!folder.exists()) folder.mkdirs();
            return folder;
        }

        /**
         * Where the camera writes the photo it takes.
         */
        public static File tmpTakePicture() {
            return new File(returnPictureFolder(), TMP_PICTURE_NAME);
        }

        /**
         * Decodes the picture scaled down by a power of 2 to at most about 1024 pixels a side.
         */
        public static Bitmap decodeFile(File file) {
            if (file == null || !file.exists()) return null;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int scale = 1;
            while (bounds.outWidth / scale > MAX_SIZE || bounds.outHeight / scale > MAX_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }

        /**
         * Rotation in degrees (0, 90, 180, 270) that turns the photo upright, from its EXIF data.
         */
        public static int getExifRotation(String imagePath) {
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        /**
         * Saves the bitmap as name.jpg in the app's picture folder and returns its path (null on
         * failure).
         */
        public static String storeImage(Bitmap bitmap, String name) {
            File file = new File(returnPictureFolder(), name + ".jpg");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Shows the picture; OK crops the centre square and hands it to the activity
         * (ManageImageCroppingInterface).
         */
        public static void showDialogCroppingImg(final Bitmap bitmap, final Activity mActivity) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setView(imageView);
            builder.setPositiveButton(mActivity.getResources().getString(R.string.txt_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                            (bitmap.getHeight() - size) / 2, size, size);
                    ((ManageImageCroppingInterface) mActivity).returnBitmapAfterCropped(cropped);
                }
            });
            builder.setNegativeButton(mActivity.getResources().getString(R.string.title_btn_cancel), null);
            builder.show();
        }
    }

    //=============================== MAP ===============================
    public static class ManageMapLocationUtils {
        public static String returnUrlServiceDirections(double fromLat, double fromLng, double toLat, double toLng) {
            return YBGlobalVariables.URL_ANDROID_SERVICE_DIRECTIONS
                    + "origin=" + fromLat + "," + fromLng
                    + "&destination=" + toLat + "," + toLng
                    + "&sensor=false&units=metric&mode=driving";
        }
    }

    //=============================== DEVICE ===============================
    public static class ManageDevice {
        /**
         * Logs the key hash of the app signature (the value the Facebook app settings ask for).
         */
        public static void printHashKey(Activity mActivity) {
            try {
                PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                if (info.signatures == null) return;
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
                }
            } catch (Exception e) {
                Log.e("KeyHash:", e.toString());
            }
        }
    }

    //=============================== TIME ===============================
    public static class TimeUtils {
        private static final long SECONDS_OF_DAY = 24 * 3600;

        public static long getCurrentTimeInMillis() {
            return System.currentTimeMillis();
        }

        /**
         * The server sends instants in UTC (epoch). An epoch instant is the same everywhere, so the
         * local time of day comes from formatting it in the device time zone (convertLocal*): the
         * value is returned as it is, ready to count down against getCurrentTimeInMillis().
         */
        public static long converUTCtoLocal(long utcMillis) {
            return utcMillis;
        }

        private static String format(String pattern, long millis) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(new Date(millis));
        }

        /** "HH:mm" in local time. */
        public static String convertLocalTime(long millis) {
            return format("HH:mm", millis);
        }

        /** "HH:mm dd/MM": used where the time may be on another day (returns, past the day). */
        public static String convertLocalTimeReturn(long millis) {
            return format("HH:mm dd/MM", millis);
        }

        /** "MM/dd": month first, then day. */
        public static String convertLocalDateOnly(long millis) {
            return format("MM/dd", millis);
        }

        /** "MM/dd/yyyy", the date part that convertStrDateToSecond reads back. */
        public static String convertLocalTimeDateOnly(long millis) {
            return format("MM/dd/yyyy", millis);
        }

        /** "dd/MM/yyyy". */
        public static String convertLocalFullDateOnly(long millis) {
            return format("dd/MM/yyyy", millis);
        }

        /** "dd/MM/yyyy HH:mm". */
        public static String convertMilisToData(long millis) {
            return format("dd/MM/yyyy HH:mm", millis);
        }

        /** "dd/MM/yyyy HH:mm:ss". */
        public static String convertMilisToDataWithSecond(long millis) {
            return format("dd/MM/yyyy HH:mm:ss", millis);
        }

        /** "dd/MM". */
        public static String convertMilisToMonthDay(long millis) {
            return format("dd/MM", millis);
        }

        /**
         * Local "MM/dd/yyyy HH:mm" to epoch milliseconds.
         */
        public static long convertStrDateToSecond(String strDate) throws ParseException {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.parse(strDate).getTime();
        }

        /**
         * True when the two instants fall on different local days.
         */
        public static boolean checkOverDay(long currentMillis, long otherMillis) {
            return !format("yyyyMMdd", currentMillis).equals(format("yyyyMMdd", otherMillis));
        }

        /** Short English month name of 1..12, e.g. 3 gives "Mar". */
        public static String returnStrFromMonth(int month) {
            String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            if (month < 1 || month > 12) return String.valueOf(month);
            return months[month - 1];
        }

        /** Two digits, e.g. 5 gives "05". */
        public static String returnFormatTime(int value) {
            return (value < 10) ? ("0" + String.valueOf(value)) : String.valueOf(value);
        }

        /**
         * Seconds since midnight of a 12-hour time: 2:30 pm gives (2+12)*3600 + 30*60 = 52200.
         */
        public static long calculateTimeInSecond(boolean isAM, int hours, int minutes) {
            if (isAM) {
                return hours * 3600L + minutes * 60L;
            } else {
                return (hours + 12) * 3600L + minutes * 60L;
            }
        }

        /** Seconds of a 24-hour time (or of a signed zone offset). */
        public static long calculateTimeInSecond24Format(int hours, int minutes) {
            return hours * 3600L + minutes * 60L;
        }

        public static int returnTotalHoursFromTotalSecond(long totalSecond) {
            return (int) (totalSecond / 3600);
        }

        public static int returnTotalMinutesFromTotalSecond(long totalSecond) {
            return (int) ((totalSecond % 3600) / 60);
        }

        /** Device time zone as "GMT+07:00" (or "GMT-03:30"). */
        public static String timeZone() {
            int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
            String sign = offsetMinutes < 0 ? "-" : "+";
            offsetMinutes = Math.abs(offsetMinutes);
            return "GMT" + sign + returnFormatTime(offsetMinutes / 60) + ":" + returnFormatTime(offsetMinutes % 60);
        }

        /** Signed hours of "GMT+07:00": 7; of "GMT-03:30": -3. */
        public static int returnHourOffsetFromTimeZone(String timeZone) {
            String s = timeZone.replace("GMT", "").replace("UTC", "");
            if (s.isEmpty()) return 0;
            int sign = s.startsWith("-") ? -1 : 1;
            String[] parts = s.substring(1).split(":");
            return sign * Integer.parseInt(parts[0]);
        }

        /** Signed minutes of "GMT-03:30": -30. */
        public static int returnMinutesOffsetFromTimeZone(String timeZone) {
            String s = timeZone.replace("GMT", "").replace("UTC", "");
            if (s.isEmpty()) return 0;
            int sign = s.startsWith("-") ? -1 : 1;
            String[] parts = s.substring(1).split(":");
            return parts.length > 1 ? sign * Integer.parseInt(parts[1]) : 0;
        }

        private static long normalizeDay(long sec) {
            return ((sec % SECONDS_OF_DAY) + SECONDS_OF_DAY) % SECONDS_OF_DAY;
        }

        /** Local seconds of the day to UTC seconds of the day (offsetSec = zone offset). */
        public static long returnSecConvertedFromLocalToUTC(long localSec, long offsetSec) {
            return normalizeDay(localSec - offsetSec);
        }

        public static long returnSecConvertedFromUTCToLocal(long utcSec, long offsetSec) {
            return normalizeDay(utcSec + offsetSec);
        }

        /**
         * "-1" when the shift to UTC moves the time into the day before, "1" into the day after,
         * "0" for the same day.
         */
        public static String returnTypeOffsetConvertedFromLocalToUTC(long localSec, long offsetSec) {
            long sec = localSec - offsetSec;
            if (sec < 0) return "-1";
            if (sec >= SECONDS_OF_DAY) return "1";
            return "0";
        }

        public static String returnTypeOffsetConvertedFromUTCtoLocal(long utcSec, long offsetSec) {
            long sec = utcSec + offsetSec;
            if (sec < 0) return "-1";
            if (sec >= SECONDS_OF_DAY) return "1";
            return "0";
        }

        /** The week day (1 Monday .. 7 Sunday) moved by the type above, wrapping round the week. */
        public static int returnDayAfterConvert(String typeOffset, int day) {
            int shift = 0;
            try {
                shift = Integer.parseInt(typeOffset);
            } catch (Exception ignored) {
            }
            return ((day - 1 + shift) % 7 + 7) % 7 + 1;
        }
    }

    //=============================== CURRENCY ===============================
    public static class CurrencyUtils {
        /**
         * Grouped by thousands with "," and no decimals, e.g. 1500000 gives "1,500,000" (the input
         * fields strip "$,." to read the amount back).
         */
        public static String returnCurrencyPattern(double value) {
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        }

        public static String returnCurrencyPattern(Double value) {
            return returnCurrencyPattern(value == null ? 0.0 : value.doubleValue());
        }

        /** Thousands rounded to a whole K, e.g. 15600 gives "16K", 800 gives "800". */
        public static String returnShortCurrency(double value) {
            if (Math.abs(value) >= 1000) {
                return String.valueOf(Math.round(value / 1000)) + "K";
            }
            return String.valueOf(Math.round(value));
        }

        public static String returnShortCurrency(float value) {
            return returnShortCurrency((double) value);
        }

        /** Thousands with one decimal kept, e.g. 15600 gives "15.6K". */
        public static String returnShortCurrencyNotRound(double value) {
            DecimalFormat df = new DecimalFormat("#.#");
            if (Math.abs(value) >= 1000) {
                return df.format(value / 1000) + "K";
            }
            return df.format(value);
        }
    }

    //=============================== DISTANCES ===============================
    public static class DistancesUtils {
        /** Metres as km from 1000 m on, else metres (see convertSymbolMeterToKm). */
        public static double convertMeterToKm(double meters) {
            return meters >= 1000 ? meters / 1000 : meters;
        }

        public static String convertSymbolMeterToKm(double meters) {
            return meters >= 1000 ? "km" : "m";
        }

        /** At most one decimal, e.g. 2.345 gives "2.3". */
        public static String returnFormatValues(double value) {
            return new DecimalFormat("#.#").format(value);
        }
    }

    //=============================== GPS ===============================
    public static class GpsUtils {
        /**
         * The last known position of the device, else the one cached with the user; (0, 0) when
         * there is none.
         */
        public static LatLng returnCurrentGPS(Context mContext) {
            try {
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                if (locationManager != null) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location == null) location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (location != null) return new LatLng(location.getLatitude(), location.getLongitude());
            } catch (SecurityException e) {
                Log.e("TEST", "returnCurrentGPS: " + e.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObjUser objUser = ManageCachedDataUtils.getCachedUserData(mContext);
            if (objUser != null) return new LatLng(objUser.getUserLat(), objUser.getUserLong());
            return new LatLng(0, 0);
        }

        private static List<String> returnAddressLines(Address address) {
            List<String> lst = new ArrayList<>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (address.getAddressLine(i) != null) lst.add(address.getAddressLine(i));
            }
            return lst;
        }

        /** Address lines of the place at (lat, lng); null when the geocoder finds nothing. */
        public static List<String> getLstCompleteAddress(Context mContext, double lat, double lng) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) return returnAddressLines(addresses.get(0));
            } catch (Exception e) {
                Log.e("TEST", "getLstCompleteAddress: " + e.toString());
            }
            return null;
        }

        /** The address of (lat, lng) as one line; null when none was found. */
        public static String getCompleteAddressString(Context mContext, double lat, double lng) {
            List<String> lst = getLstCompleteAddress(mContext, lat, lng);
            if (lst == null || lst.isEmpty()) return null;
            StringBuilder sb = new StringBuilder();
            for (String line : lst) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(line);
            }
            return sb.toString();
        }

        /** Address lines of the first place matching the text; null when none. */
        public static List<String> getLstCompleteAddressFromStr(Context mContext, String strAddress) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocationName(strAddress, 1);
                if (addresses != null && !addresses.isEmpty()) return returnAddressLines(addresses.get(0));
            } catch (Exception e) {
                Log.e("TEST", "getLstCompleteAddressFromStr: " + e.toString());
            }
            return null;
        }

        /** Position of the first place matching the text; null when none. */
        public static LatLng getLocationFromStr(Context mContext, String strAddress) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocationName(strAddress, 1);
                if (addresses != null && !addresses.isEmpty())
                    return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            } catch (Exception e) {
                Log.e("TEST", "getLocationFromStr: " + e.toString());
            }
            return null;
        }
    }

    //=============================== FONTS ===============================
    public static class FontUtils {
        /** Roboto Light, the system "sans-serif-light" family. */
        public static Typeface getFontRobotoLight(Activity mActivity) {
            return Typeface.create("sans-serif-light", Typeface.NORMAL);
        }

        /** Roboto Regular, the system "sans-serif" family. */
        public static Typeface getFontRobotoRegular(Activity mActivity) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    //=============================== KEYBOARD ===============================
    public static class KeyBoard {
        public static void hide(Activity mActivity) {
            if (mActivity == null) return;
            View view = mActivity.getCurrentFocus();
            if (view == null) view = mActivity.getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Scrolls the content up by the given pixels so the focused field stays above the
         * keyboard; 0 puts it back.
         */
        public static void onDynamicScrollView(RelativeLayout mainContent, int scrollY) {
            mainContent.scrollTo(0, scrollY);
        }
    }

    //=============================== PHONE ===============================
    public static class PhoneUtils {
        /** Opens the dialer with the number. */
        public static void callFromPhone(Activity mActivity, String phone) {
            if (mActivity == null || phone == null || phone.isEmpty()) return;
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("TEST", "callFromPhone: " + e.toString());
            }
        }

        public static void playSoundNotification(Activity mActivity) {
            try {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone ringtone = RingtoneManager.getRingtone(mActivity, uri);
                if (ringtone != null) ringtone.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void viratePhone(Activity mActivity) {
            try {
                Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) vibrator.vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //=============================== MD5 ===============================
    public static class MD5Utils {
        /** Lower-case hex MD5 of the UTF-8 text, as login and registration send the password. */
        public static String getMD5Encryption(String str) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(str.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    //=============================== BAG VIEWS ===============================
    /**
     * Paints the bag views of the flow states (img_left_bag, img_mid_bag, img_right_bag and their
     * temporary twins). Each bag is a LinearLayout holding three text lines (txt_first_line_bag,
     * txt_second_line_bag, txt_third_line_bag) and a status icon (img_icon_mid_bag). A look sets
     * the bag's background and its icon; displayVisibleInDisplayStore chooses which of them show;
     * the displayData* methods write the data of the list entry the bag stands for.
     */
    public static class ManageMenuBag {

        private static void look(View bag, int background, int icon) {
            if (bag == null) return;
            bag.setBackgroundResource(background);
            ImageView imgIcon = (ImageView) bag.findViewById(R.id.img_icon_mid_bag);
            if (imgIcon != null) {
                if (icon != 0) {
                    imgIcon.setBackgroundResource(icon);
                    imgIcon.setVisibility(View.VISIBLE);
                } else {
                    imgIcon.setVisibility(View.GONE);
                }
            }
        }

        private static void setLines(View bag, String first, String second, String third) {
            if (bag == null) return;
            setText(bag, R.id.txt_first_line_bag, first);
            setText(bag, R.id.txt_second_line_bag, second);
            setText(bag, R.id.txt_third_line_bag, third);
        }

        private static void setText(View bag, int id, String text) {
            TextView textView = (TextView) bag.findViewById(id);
            if (textView != null) textView.setText(text == null ? "" : text);
        }

        private static void setVisible(View bag, int id, boolean visible) {
            View view = bag.findViewById(id);
            if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private static String distance(double meters) {
            return DistancesUtils.returnFormatValues(DistancesUtils.convertMeterToKm(meters))
                    + DistancesUtils.convertSymbolMeterToKm(meters);
        }

        /**
         * What shows inside the bag: -1 nothing (a mark only), 0 the three lines, 1 the three lines
         * and the status icon, 2 the first two lines, 3 the first line only (special bags), 4 the
         * status icon only.
         */
        public static void displayVisibleInDisplayStore(LinearLayout bag, byte type) {
            if (bag == null) return;
            boolean first = type == 0 || type == 1 || type == 2 || type == 3;
            boolean second = type == 0 || type == 1 || type == 2;
            boolean third = type == 0 || type == 1;
            setVisible(bag, R.id.txt_first_line_bag, first);
            setVisible(bag, R.id.txt_second_line_bag, second);
            setVisible(bag, R.id.txt_third_line_bag, third);
            if (type == -1 || type == 0 || type == 2 || type == 3) {
                setVisible(bag, R.id.img_icon_mid_bag, false);
            }
        }

        /**
         * The same choice for a notification row: 1 shows its three lines, -1 hides them.
         */
        public static void displayVisibleInDisplayStoreInNotification(View item, byte type) {
            if (item == null) return;
            boolean visible = type != -1;
            setVisible(item, R.id.txt_first_line_notification, visible);
            setVisible(item, R.id.txt_second_line_notification, visible);
            setVisible(item, R.id.txt_third_line_notification, visible);
        }

        //---------------- data ----------------

        /** Available bag at index in lstAvailableBags: bag count, fee, distance. */
        public static void displayDataOnViewInFoundState(LinearLayout bag, byte index, boolean isMid) {
            if (bag == null || index < 0 || index >= YBGlobalVariables.lstAvailableBags.size()) return;
            ObjAvailableBags item = YBGlobalVariables.lstAvailableBags.get(index);
            if (item == null || item.getShortMultiBag() == null) {
                setLines(bag, "", "", "");
                return;
            }
            double meters = item.isCalculateDistanceSuccess() ? item.getRealDistance() : item.getShortMultiBag().getTotalDistance();
            setLines(bag, String.valueOf(item.getShortMultiBag().getBags() == null ? 0 : item.getShortMultiBag().getBags().size()),
                    CurrencyUtils.returnShortCurrency(item.getShortMultiBag().getTotalFee()),
                    (isMid || meters > 0) ? distance(meters) : "");
        }

        /** Entry at index in lstBags: multi bag, bag or order. */
        private static void displayDataOfListBags(LinearLayout bag, int index) {
            if (bag == null || index < 0 || index >= YBGlobalVariables.lstBags.size()) return;
            Object item = YBGlobalVariables.lstBags.get(index);
            if (item instanceof ObjMultiBag && ((ObjMultiBag) item).getMultiBag() != null) {
                ObjMultiBag multiBag = (ObjMultiBag) item;
                setLines(bag, "", CurrencyUtils.returnShortCurrency(multiBag.getMultiBag().getTotalFee()),
                        distance(multiBag.isCalculateDistanceSuccess() ? multiBag.getRealDistance() : multiBag.getMultiBag().getTotalDistance()));
            } else if (item instanceof ObjBags && ((ObjBags) item).getBag() != null) {
                ObjBags objBags = (ObjBags) item;
                double totalFee = 0;
                int count = 0;
                if (objBags.getBag().getOrders() != null) {
                    for (Order order : objBags.getBag().getOrders()) {
                        totalFee += order.getFee();
                    }
                    count = objBags.getBag().getOrders().size();
                }
                String storeName = objBags.getBag().getStoreInfo() != null
                        ? MessageUtils.decodeUtf8(objBags.getBag().getStoreInfo().getStoreName()) : "";
                setLines(bag, String.valueOf(count), CurrencyUtils.returnShortCurrency(totalFee), storeName);
            } else if (item instanceof ObjOrderInfo && ((ObjOrderInfo) item).getOrder() != null) {
                Order order = ((ObjOrderInfo) item).getOrder();
                setLines(bag, order.getBuyerInfo() != null ? MessageUtils.decodeUtf8(order.getBuyerInfo().getBuyerName()) : "",
                        CurrencyUtils.returnShortCurrency(order.getFee()), "");
            } else {
                setLines(bag, "", "", "");
            }
        }

        public static void displayDataOnOtherState(LinearLayout bag, byte index, boolean isMid) {
            displayDataOfListBags(bag, index);
        }

        public static void displayDataOnPickedUpState(LinearLayout bag, byte index, boolean isMid) {
            displayDataOfListBags(bag, index);
        }

        /** Buyer orders in lstBags: buyer code and the order note. */
        public static void displayDataOnBuyerHomeState(LinearLayout bag, int index, boolean isMid) {
            if (bag == null || index < 0 || index >= YBGlobalVariables.lstBags.size()) return;
            Object item = YBGlobalVariables.lstBags.get(index);
            if (item instanceof OBjBuyerOrderInfo) {
                OBjBuyerOrderInfo info = (OBjBuyerOrderInfo) item;
                setLines(bag, info.getBuyerCode(),
                        info.getBasicInfo() != null ? MessageUtils.decodeUtf8(info.getBasicInfo().getNote()) : "", "");
            } else {
                displayDataOfListBags(bag, index);
            }
        }

        /** Store entries in lstDataStore: a store card or one of its orders. */
        private static void displayDataOfListStore(LinearLayout bag, int index) {
            if (bag == null || index < 0 || index >= YBGlobalVariables.lstDataStore.size()) return;
            Object item = YBGlobalVariables.lstDataStore.get(index);
            if (item instanceof OBjStoreOrderInfo) {
                OBjStoreOrderInfo info = (OBjStoreOrderInfo) item;
                setLines(bag, info.getBuyerInfo() != null ? MessageUtils.decodeUtf8(info.getBuyerInfo().getBuyerName()) : "",
                        CurrencyUtils.returnShortCurrency(info.getFee()),
                        info.getCod() != 0 ? "COD " + CurrencyUtils.returnShortCurrency(info.getCod()) : "");
            } else if (item instanceof ObjStores) {
                ObjStores store = (ObjStores) item;
                int count = store.getLstObjStoreOrderInfo() == null ? 0 : store.getLstObjStoreOrderInfo().size();
                setLines(bag, count > 0 ? String.valueOf(count) : "",
                        store.getTotalCod() != 0 ? "COD " + CurrencyUtils.returnShortCurrency(store.getTotalCod()) : "", "");
            } else {
                setLines(bag, "", "", "");
            }
        }

        public static void displayDataOnOtherState_Store(LinearLayout bag, byte index, boolean isMid) {
            displayDataOfListStore(bag, index);
        }

        public static void displayDataOnPickedUpState_Store(LinearLayout bag, byte index, boolean isMid) {
            displayDataOfListStore(bag, index);
        }

        /**
         * Writes the data of the three visible bags of the screen, from index on, as the state
         * (returnStateInFragment code) shows them.
         */
        public static void displayDataOnView(View mainView, byte state, byte index) {
            if (mainView == null) return;
            LinearLayout[] bags = {
                    (LinearLayout) mainView.findViewById(R.id.img_left_bag),
                    (LinearLayout) mainView.findViewById(R.id.img_mid_bag),
                    (LinearLayout) mainView.findViewById(R.id.img_right_bag)};
            for (int i = 0; i < bags.length; i++) {
                byte cIndex = (byte) (index + i);
                switch (state) {
                    case 0:
                    case 7:
                        displayDataOnViewInFoundState(bags[i], cIndex, i == 1);
                        break;
                    case 9:
                    case 10:
                        displayDataOnOtherState_Store(bags[i], cIndex, i == 1);
                        break;
                    case 11:
                    case 12:
                        displayDataOnPickedUpState_Store(bags[i], cIndex, i == 1);
                        break;
                    case 13:
                        displayDataOnBuyerHomeState(bags[i], cIndex, i == 1);
                        break;
                    default:
                        displayDataOnOtherState(bags[i], cIndex, i == 1);
                        break;
                }
            }
        }

        /**
         * Opens the circle menu of the chosen bag with the buttons its type allows: 0 details only;
         * 2 details, call, delay, cancel; 4 details, call, delay, remove; 6 details, remove;
         * 7 details, cancel; 9 details, call, delay; 10 details, call.
         */
        public static void displayMenuCicle(View view, byte typeBag) {
            if (view == null) return;
            boolean call = typeBag == 2 || typeBag == 4 || typeBag == 9 || typeBag == 10;
            boolean delay = typeBag == 2 || typeBag == 4 || typeBag == 9;
            boolean cancel = typeBag == 2 || typeBag == 7;
            boolean trash = typeBag == 4 || typeBag == 6;
            setVisible(view, R.id.icon_detail, true);
            setVisible(view, R.id.icon_call_buyer, call);
            setVisible(view, R.id.icon_delay, delay);
            setVisible(view, R.id.icon_cancel_order, cancel);
            setVisible(view, R.id.icon_trash, trash);
            setVisible(view, R.id.menuCircle, true);
        }

        //---------------- looks ----------------

        public static void displayBigBag(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, 0);
        }

        public static void displaySmallBag(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, 0);
        }

        public static void displaySpecialBag(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_help);
        }

        public static void displayAdsBags(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.image_order_default);
        }

        public static void displayLockBags(LinearLayout bag) {
            look(bag, R.drawable.shape_lock_bags, 0);
        }

        public static void displayLockBigBags(LinearLayout bag) {
            look(bag, R.drawable.shape_lock_bags, 0);
        }

        public static void displayIsAcceptedFromOther(LinearLayout bag) {
            look(bag, R.drawable.shape_lock_bags, R.drawable.icon_cancel_bag_v2);
        }

        public static void displayIsAcceptedFromOther_Small(LinearLayout bag) {
            look(bag, R.drawable.shape_lock_bags, R.drawable.icon_cancel_bag_notify_v2);
        }

        public static void displayIsCancelFromOP(LinearLayout bag) {
            look(bag, R.drawable.icon_cancel_bag_v2, 0);
        }

        public static void displayIsCancelFromOP_Small(LinearLayout bag) {
            look(bag, R.drawable.icon_cancel_bag_notify_v2, 0);
        }

        public static void displayIsCancelOrderInBag(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_cancel_bag_v2);
        }

        public static void displayIsCancelOrderInBag_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_cancel_bag_notify_v2);
        }

        public static void displayBagPickup(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_bagging);
        }

        public static void displayBeforePickup(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_carrier_ontheway);
        }

        public static void displayStoreCheckedCode(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_checked_code_notify_v2);
        }

        public static void displayStoreCheckedCode_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_checked_code_notify_v2);
        }

        public static void displayStoreDelayContinue(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_delay_continue_notify_v2);
        }

        public static void displayStoreDelayContinue_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_delay_continue_notify_v2);
        }

        public static void displayStoreWaitingBag(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_wait_for_bag_store);
        }

        public static void displayStoreWaitingBag_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_wait_for_bag_store);
        }

        public static void displayFinishedOrder(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_finish_order_notify_v2);
        }

        public static void displayFinishedOrder_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_finish_order_notify_v2);
        }

        public static void displayReturnOrder(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_return_order_state);
        }

        public static void displayReturnOrder_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_return_order_state);
        }

        //---------------- store cards ----------------

        public static void displayStoreOrders(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_bagging);
        }

        public static void displayStoreOrders_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_bagging);
        }

        public static void displayStoreDelivery(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_delivery_tracking);
        }

        public static void displayStoreDelivery_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_delivery_tracking);
        }

        public static void displayStoreAddOrder(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_good_add_order_select);
        }

        public static void displayStoreAddOrder_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_good_add_order_select);
        }

        public static void displayListOrderBig(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.image_order_default);
        }

        public static void displayListOrderSmall(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.image_order_default);
        }

        public static void displayListSchedulingOrderBig(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_delay_time_v2);
        }

        public static void displayListSchedulingOrderSmall(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_delay_time_v2);
        }

        public static void displayDelayOrder(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_delay_continue_notify_v2);
        }

        public static void displayDelayOrder_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_delay_continue_notify_v2);
        }

        public static void displayReportSent(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_checked_code_notify_v2);
        }

        public static void displayReportSent_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_checked_code_notify_v2);
        }

        public static void displayStoreCancelOrder(LinearLayout bag) {
            look(bag, R.drawable.icon_cancel_bag_v2, 0);
        }

        public static void displayStoreCancelOrder_Small(LinearLayout bag) {
            look(bag, R.drawable.icon_cancel_bag_notify_v2, 0);
        }

        /** The carrier who has the order: his name on the first line. */
        public static void displayCarrierInfo(LinearLayout bag, String carrierName) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_carrier_ontheway);
            if (bag != null) setText(bag, R.id.txt_first_line_bag, MessageUtils.decodeUtf8(carrierName));
        }

        public static void displayCarrierInfoDefault(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, 0);
        }

        //---------------- buyer cards ----------------

        public static void displayOrderBuyerAtStore(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_wait_for_bag_store);
        }

        public static void displayOrderBuyerAtStore_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_wait_for_bag_store);
        }

        public static void displayOrderBuyerOnGoing(LinearLayout bag) {
            look(bag, R.drawable.shap_big_bags, R.drawable.icon_carrier_ontheway);
        }

        public static void displayOrderBuyerOnGoing_Small(LinearLayout bag) {
            look(bag, R.drawable.shap_small_bags, R.drawable.icon_carrier_ontheway);
        }
    }
}
