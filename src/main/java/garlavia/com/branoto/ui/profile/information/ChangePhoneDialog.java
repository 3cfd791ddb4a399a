/*
 * Shows a full-screen, non-cancelable dialog for entering a new phone number together with the
 * current password, whose masking can be toggled. Submit only calls PushCheckActivateListener. The
 * static onPostChangePhone validates the fields and sends an MD5 hash of the password to
 * PushCheckPasswordListener, and the static onPostSubmidChangePhone sends the new number with that
 * hash to PushChangePhoneListener. Both static methods read the two input fields through static
 * references that exist only between onActivityCreated and onDestroyView. One dialog is shared
 * through a static field, and a keyboard listener stretches the form while the soft keyboard is
 * open.
 */
package garlavia.com.branoto.ui.profile.information;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;
import com.garlavia.dataCollectorApi.model.CarrierPhoneDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushChangePhoneListener;
import garlavia.com.branoto.network.PushCheckActivateListener;
import garlavia.com.branoto.network.PushCheckPasswordListener;
import garlavia.com.branoto.utils.DimensionSupporter;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ChangePhoneDialog extends DialogFragment {
    public static final String TAG = "ChangePassDialog";
    /**
     * Shared dialog returned by newInstance; it is cleared on dismiss, onDismiss and onDestroy.
     */
    private static ChangePhoneDialog instance;
    /**
     * Static so the static post methods can read them; they are set in onActivityCreated and
     * cleared in onDestroyView, which is why those methods check for null.
     */
    private static EditText edtNewPhone = null;
    private static EditText edtCurPasChangePhone = null;
    private RelativeLayout layoutChangePhone;
    private Button btnShowCurPasChangePhone = null;
    private View rootView;
    private Unregistrar keyboardUnregistrar;

    /**
     * Holds the number last sent by onPostSubmidChangePhone; it starts empty.
     */
    private static String newPhone = "";

    /**
     * Reuses the open dialog until it is dismissed or destroyed.
     */
    public static ChangePhoneDialog newInstance() {
        if(instance == null) {
            instance = new ChangePhoneDialog();
        }
        return instance;
    }

    private static ChangePhoneDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared reference only if it still points at this dialog, so an older dialog
        // cannot drop a newer one.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With retain instance on, clearing the dismiss message keeps the dialog's teardown during
        // a configuration change from counting as a dismissal.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        if(keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        // Cleared together with the view, so the static post methods see null once the view is
        // gone.
        edtNewPhone = null;
        edtCurPasChangePhone = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Back presses and outside touches do not close the dialog; only the cancel button and the
        // back item do.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_information_change_phone_v2,
                container);

        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutChangePhone = (RelativeLayout) rootView.findViewById(R.id.layoutChangePhone);
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        ((RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop)).setBackgroundResource(R.color.color_profile_info);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_change_phone_dialog));
        ((LinearLayout) layoutMenuTop.findViewById(R.id.btnShare)).setVisibility(View.GONE);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        edtNewPhone = (EditText) rootView.findViewById(R.id.edtNewPhone);
        edtCurPasChangePhone = (EditText) rootView.findViewById(R.id.edtCurPasChangePhone);
        btnShowCurPasChangePhone = (Button) rootView.findViewById(R.id.btnShowCurPasChangePhone);
        Button btnSubmitChangePhone = (Button) rootView.findViewById(R.id.btnSubmitChangePhone);
        Button btnCancelChangePhone = (Button) rootView.findViewById(R.id.btnCancelChangePhone);

        btnSubmitChangePhone.setOnClickListener(onClickListenerProfile);
        btnCancelChangePhone.setOnClickListener(onClickListenerProfile);
        btnShowCurPasChangePhone.setOnClickListener(onClickListenerProfile);
        itemBack.setOnClickListener(onClickListenerProfile);

        // Each keyboard open or close resizes layoutChangePhone; exceptions are printed and
        // ignored. The listener is unregistered in onDestroyView.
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

    private void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        int heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());
        ViewGroup.LayoutParams params = layoutChangePhone.getLayoutParams();
        if(isOpenKeyboard) {
            // For a 2400 px screen this gives 2400 + 400 = 2800 px; with the keyboard closed the
            // height is 2400 px.
            params.height = heightPx + heightPx / 6;
        } else {
            params.height = heightPx;
        }
        Log.v("TEST", "height: " + params.height);
        layoutChangePhone.setLayoutParams(params);
        layoutChangePhone.requestLayout();
    }

    /**
     * Routes clicks by view id: the masking toggle, submit, and two ways to close.
     */
    private final View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnShowCurPasChangePhone:
                    if(edtCurPasChangePhone != null) {
                        // A null transformation method means the password is visible. Clicking
                        // masks it and shows the show label; otherwise it unmasks the password and
                        // shows the hide label.
                        if(edtCurPasChangePhone.getTransformationMethod() == null) {
                            btnShowCurPasChangePhone.setText(getResources().getString(R.string.title_btn_show));
                            edtCurPasChangePhone.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowCurPasChangePhone.setText(getResources().getString(R.string.title_btn_hide));
                            edtCurPasChangePhone.setTransformationMethod(null);
                        }
                        // Puts the cursor after the last character after the transformation
                        // changes.
                        edtCurPasChangePhone.setSelection(edtCurPasChangePhone.getText().length());
                    }
                    break;
                case R.id.btnCancelChangePhone:
                    closeDialog();
                    break;
                case R.id.btnSubmitChangePhone:
                    // Submit reads no fields here; it only starts the activation check, passing
                    // the activity as both arguments.
                    PushCheckActivateListener.onPushCheckActivate(getActivity(), getActivity());
                    break;
                case R.id.itemBack:
                    closeDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Call post check pass
     *
     * @param mActivity
     */
    public static void onPostChangePhone(Activity mActivity) throws Exception {
        // Both fields must exist and be non-empty, or a no-data toast is shown. The phone number
        // is not checked for format here.
        if(edtNewPhone != null && !edtNewPhone.getText().toString().isEmpty()
                && edtCurPasChangePhone != null && !edtCurPasChangePhone.getText().toString().isEmpty()) {
            // Without cached user data, nothing is sent and no message is shown.
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            if(objUser != null) {
                CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
                carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurPasChangePhone.getText().toString()));
                // Sends only the MD5 hash of the password, with 1 as the final byte argument where
                // the password dialog passes 2.
                PushCheckPasswordListener.onPushCheckPassword(mActivity, mActivity, carrierPassWordDTO, (byte) 1);
            }
        } else { // Chưa nhập dữ liệu cần
            YBProcessData.MessageUtils.displayToast(mActivity,
                    mActivity.getResources().getString(R.string.txt_nodata_input));
        }
    }

    /***
     * Call post update new info
     *
     * @param mActivity
     * @throws Exception
     */
    public static void onPostSubmidChangePhone(Activity mActivity) throws Exception {
        // Only edtNewPhone is checked; edtCurPasChangePhone is set and cleared at the same points,
        // so the two are present together.
        if (edtNewPhone != null) {
            CarrierPhoneDTO carrierPassWordDTO = new CarrierPhoneDTO();
            // The phone number is sent as typed while the password is sent as its MD5 hash, and
            // the same number text is kept in newPhone.
            carrierPassWordDTO.setPhone(edtNewPhone.getText().toString());
            newPhone = edtNewPhone.getText().toString();
            carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurPasChangePhone.getText().toString()));
            PushChangePhoneListener.onPushChangePhone(mActivity, mActivity, carrierPassWordDTO);
        }
    }
}
