/*
 * Shows a full-screen, non-cancelable dialog where the user enters the current password, a new
 * password and its confirmation. Each field has a button that toggles masking. Submit runs
 * checkPostUpdatePassword, which validates the fields locally and then sends an MD5 hash of the
 * current password to PushCheckPasswordListener. The static onSubmitPostChangePass builds the
 * change request from both hashed passwords, reading the current and new password fields through
 * static references so that it needs no dialog object. One dialog is shared through a static
 * field, and a keyboard listener stretches the form's height while the soft keyboard is open.
 */
package garlavia.com.branoto.ui.profile.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierChangePassDTO;
import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.ChangePasswordUserListener;
import garlavia.com.branoto.network.PushCheckPasswordListener;
import garlavia.com.branoto.utils.DimensionSupporter;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ChangePassDialog extends DialogFragment {
    // ================== Initial parameter
    public static final String TAG = "ChangePassDialog";
    /**
     * Shared dialog handed out by newInstance; it is cleared on dismiss, onDismiss and onDestroy,
     * so the next newInstance call builds a fresh dialog.
     */
    private static ChangePassDialog instance;
    /**
     * Static so that onSubmitPostChangePass can read it; it is set in onActivityCreated and set
     * back to null in onDestroy, and edtNewPassword follows the same lifetime.
     */
    private static EditText edtCurrentPassword;
    private static EditText edtNewPassword;
    private EditText edtConfirmNewPassword;
    private RelativeLayout layoutChangePassword;
    private Button btnShowCurrentPass, btnShowNewPass, btnShowConfirmNewPass;
    private View rootView;
    /**
     * Handle for the keyboard visibility listener registered in onActivityCreated; it is released
     * in onDestroyView.
     */
    private Unregistrar keyboardUnregistrar;

    /**
     * Returns the existing dialog until that dialog is dismissed or destroyed, so repeated calls
     * while it is open give the same object.
     */
    public static ChangePassDialog newInstance() {
        if(instance == null) {
            instance = new ChangePassDialog();
        }
        return instance;
    }

    private static ChangePassDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the shared reference here makes the next newInstance create a new dialog.
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared reference only if it still points at this dialog, so dismissing an
        // older dialog cannot drop a newer one.
        if (instance == this) instance = null;
    }

    /**
     * Dismisses any open dialog and returns false in every case.
     */
    public static boolean isExisted() {
        if(getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // With retain instance on, clearing the dismiss message stops the dialog's teardown during
        // a configuration change from being reported as a dismissal, so the retained fragment
        // stays alive.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        if (keyboardUnregistrar != null) {
            // Unregistering here stops keyboard events from resizing layoutChangePassword after
            // its view is gone.
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
        // Releases the static references so they no longer point at this dialog's views once it is
        // destroyed.
        edtCurrentPassword = null;
        edtNewPassword = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, which the dismiss-message
        // handling in onDestroyView relies on.
        this.setRetainInstance(true);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Back presses and outside touches do not close the dialog; only the cancel button and the
        // back item reach closeDialog.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_information_change_pass_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutChangePassword = (RelativeLayout) rootView.findViewById(R.id.layoutChangePassword);
        TextView txtTitleOptions;
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        ((RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop)).setBackgroundResource(R.color.color_profile_info);
        LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_change_pass_dialog));
        btnShare.setVisibility(View.GONE);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        edtCurrentPassword = (EditText) rootView.findViewById(R.id.edtCurrentPassword);
        edtNewPassword = (EditText) rootView.findViewById(R.id.edtNewPassword);
        edtConfirmNewPassword = (EditText) rootView.findViewById(R.id.edtConfirmNewPassword);
        btnShowCurrentPass = (Button) rootView.findViewById(R.id.btnShowCurrentPass);
        btnShowNewPass = (Button) rootView.findViewById(R.id.btnShowNewPass);
        btnShowConfirmNewPass = (Button) rootView.findViewById(R.id.btnShowConfirmNewPass);
        Button btnSubmitChangePass = (Button) rootView.findViewById(R.id.btnSubmitChangePass);
        Button btnCancelChangePass = (Button) rootView.findViewById(R.id.btnCancelChangePass);

        btnShowCurrentPass.setOnClickListener(onClickListenerProfile);
        btnSubmitChangePass.setOnClickListener(onClickListenerProfile);
        btnCancelChangePass.setOnClickListener(onClickListenerProfile);
        btnShowNewPass.setOnClickListener(onClickListenerProfile);
        itemBack.setOnClickListener(onClickListenerProfile);
        btnShowConfirmNewPass.setOnClickListener(onClickListenerProfile);
        // The listener is bound to the hosting activity, and each keyboard open or close resizes
        // the form; any exception from the resize is printed and ignored.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        try {
                            reInitHeightScrollable(isOpen);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets layoutChangePassword's height to the screen height in pixels, or to that height plus
     * one sixth of it while the keyboard is open.
     */
    private void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        int heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());
        ViewGroup.LayoutParams params = layoutChangePassword.getLayoutParams();
        if(isOpenKeyboard) {
            // Uses integer division: a 1920 px screen gives 1920 + 320 = 2240 px, and a 1000 px
            // screen gives 1000 + 166 = 1166 px.
            params.height = heightPx + heightPx / 6;
        } else {
            params.height = heightPx;
        }
        Log.v("TEST", "height: " + params.height);
        layoutChangePassword.setLayoutParams(params);
        layoutChangePassword.requestLayout();
    }

    /**
     * Routes every click in the dialog by view id: three masking toggles, submit, and two ways to
     * close.
     */
    private final View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnShowCurrentPass:
                    try {
                        if(edtCurrentPassword != null) {
                            // A null transformation method means the text is shown in clear. This
                            // branch masks it again and labels the button with the show text; the
                            // else branch unmasks it and shows the hide text.
                            if(edtCurrentPassword.getTransformationMethod() == null) {
                                btnShowCurrentPass.setText(getResources().getString(R.string.title_btn_show));
                                edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
                            } else {
                                btnShowCurrentPass.setText(getResources().getString(R.string.title_btn_hide));
                                edtCurrentPassword.setTransformationMethod(null);
                            }
                            // Puts the cursor after the last character once the transformation
                            // changes.
                            edtCurrentPassword.setSelection(edtCurrentPassword.getText().length());
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btnShowNewPass:
                    if(edtNewPassword != null) {
                        if(edtNewPassword.getTransformationMethod() == null) {
                            btnShowNewPass.setText(getResources().getString(R.string.title_btn_show));
                            edtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowNewPass.setText(getResources().getString(R.string.title_btn_hide));
                            edtNewPassword.setTransformationMethod(null);
                        }
                        edtNewPassword.setSelection(edtNewPassword.getText().length());
                    }
                    break;
                case R.id.btnShowConfirmNewPass:
                    try {
                        if(edtConfirmNewPassword != null) {
                            if(edtConfirmNewPassword.getTransformationMethod() == null) {
                                btnShowConfirmNewPass.setText(getResources().getString(R.string.title_btn_show));
                                edtConfirmNewPassword.setTransformationMethod(new PasswordTransformationMethod());
                            } else {
                                btnShowConfirmNewPass.setText(getResources().getString(R.string.title_btn_hide));
                                edtConfirmNewPassword.setTransformationMethod(null);
                            }
                            edtConfirmNewPassword.setSelection(edtConfirmNewPassword.getText().length());
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btnCancelChangePass:
                    closeDialog();
                    break;
                case R.id.btnSubmitChangePass:
                    try {
                        // Any exception during validation or sending is printed, and the dialog
                        // stays open.
                        checkPostUpdatePassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.itemBack:
                    closeDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * Check before post
     *
     * @throws Exception
     */
    private void checkPostUpdatePassword() throws Exception {
        // All three fields must be non-empty before any other check; otherwise a no-data toast is
        // shown and nothing is sent.
        if(!edtConfirmNewPassword.getText().toString().isEmpty()
                    && !edtNewPassword.getText().toString().isEmpty()
                    && !edtCurrentPassword.getText().toString().isEmpty()) { // Có dữ liệu
            // Check length
            if(edtNewPassword.getText().toString().length() < 6) {
                YBProcessData.MessageUtils.displayToast(getActivity(),
                        getActivity().getResources().getString(R.string.txt_password_length));
                return;
            }
            // Check temp same
            if(edtNewPassword.getText().toString()
                    .equals(edtConfirmNewPassword.getText().toString())) {
                onPostChangePassword();
            } else { // Không giống nhau
                YBProcessData.MessageUtils.displayToast(getActivity(),
                        getActivity().getResources().getString(R.string.txt_wrong_password_input));
            }
        } else { // Không có dữ liệu
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    getActivity().getResources().getString(R.string.txt_nodata_input));
        }
    }

    /**
     * Post the current password check before the change
     */
    private void onPostChangePassword() throws Exception {
        // Without cached user data, nothing is sent and no message is shown.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if(objUser != null) {
            CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
            // Only the MD5 hash of the current password goes into the request, not the plain text.
            carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));
            // The final byte argument is 2 here and 1 in ChangePhoneDialog, which otherwise makes
            // the same call.
            PushCheckPasswordListener.onPushCheckPassword(getActivity(), getActivity(), carrierPassWordDTO, (byte) 2);
        }
    }

    /**
     * Call on submit change password => process change
     */
    public static void onSubmitPostChangePass(Activity mActivity) throws Exception {
        // Reads the static password fields without a null check, so it must run while this
        // dialog's view exists, after onActivityCreated and before onDestroy. It sends both the
        // new and the old password as MD5 hashes.
        CarrierChangePassDTO carrierChangePassDTO = new CarrierChangePassDTO();
        carrierChangePassDTO.setNewPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtNewPassword.getText().toString()));
        carrierChangePassDTO.setOldPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));
        ChangePasswordUserListener.onChangePasswordUser(mActivity, mActivity, carrierChangePassDTO);
    }
}
