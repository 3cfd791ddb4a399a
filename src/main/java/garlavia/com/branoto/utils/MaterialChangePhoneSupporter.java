/*
 * Shows a dialog for entering a new phone number and the current password, then carries out the
 * two requests that change the phone. The dialog, both input fields and the show/hide button are
 * static, so every method reads the views of the most recently built dialog. Submitting runs
 * onPostChangePhone, which needs both fields filled, closes the dialog and sends an MD5 hash of
 * the password for checking with type 1. onPostSubmidChangePhone, a separate public step, sends
 * the new number with the same hash and records it in newPhone. It reads the fields left by
 * callMaterialStyledDialogChangePhone, so that call must come first.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;
import com.garlavia.dataCollectorApi.model.CarrierPhoneDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushChangePhoneListener;
import garlavia.com.branoto.network.PushCheckPasswordListener;

/**
 * MaterialDialog used for changing cellphone number
 * Default button: On Button Negative (cancel) --> Auto close Dialog
 * On Positive : Need implicit when need support action
 */
public class MaterialChangePhoneSupporter {

    /**
     * Reference MaterialDialog Class
     */
    private static MaterialDialog dialog;
    /**
     * Input fields of the dialog
     */
    private static EditText edtNewPhone, edtCurPasChangePhone;
    /**
     * Static so the toggle listener and later calls use the button of the latest dialog.
     */
    private static Button btnShowCurPasChangePhone;
    /**
     * Object for Capture and handler new Cell phone number
     */
    public static String newPhone="";

    public static void callMaterialStyledDialogChangePhone(final Activity refAct, Context mContext,
                                                          String message, String title) throws Exception {
        // Closes any dialog still open from an earlier call, because the static field is about to
        // be overwritten and the old dialog would otherwise be left showing with no reference to
        // dismiss it.
        if (dialog != null) {
            dialog.dismiss();
        }


        View rootView = LayoutInflater.from(refAct).inflate(R.layout.layout_dialog_change_phone_new, null);
        edtNewPhone = (EditText) rootView.findViewById(R.id.edtNewPhone);
        edtCurPasChangePhone = (EditText) rootView.findViewById(R.id.edtCurPasChangePhone);
        LinearLayout layoutNewphone = (LinearLayout) rootView.findViewById(R.id.layoutNewphone);
        LinearLayout layoutCurpass = (LinearLayout) rootView.findViewById(R.id.layoutCurpass);
        LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line1);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.line2);
        LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.line2);
        LinearLayout line2 = (LinearLayout) rootView.findViewById(R.id.line2);
        btnShowCurPasChangePhone = (Button) rootView.findViewById(R.id.btnShowCurPasChangePhone);

        // Pairs each field with its line and container for BackgroundStatusSupporter. The password
        // field uses the view found under the line2 id.
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtNewPhone, line1, layoutNewphone);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtCurPasChangePhone, line2, layoutCurpass);
        btnShowCurPasChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (edtCurPasChangePhone != null) {
                        // A null transformation means the password is currently visible, so the
                        // click masks it and sets the show label. Otherwise the masking is removed
                        // and the label becomes hide. Afterwards the caret is put back at the end
                        // of the text.
                        if (edtCurPasChangePhone.getTransformationMethod() == null) {
                            btnShowCurPasChangePhone.setText(refAct.getResources().getString(R.string.title_btn_show));
                            edtCurPasChangePhone.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowCurPasChangePhone.setText(refAct.getResources().getString(R.string.title_btn_hide));
                            edtCurPasChangePhone.setTransformationMethod(null);
                        }
                        // reset position
                        edtCurPasChangePhone.setSelection(edtCurPasChangePhone.getText().length());
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // Touching outside does not cancel this dialog, unlike the password and review dialogs.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(false)
                .setTitle(title)
                .setPositiveButton(refAct.getResources()
                        .getString(R.string.title_btn_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Validation and dismissal happen inside onPostChangePhone, so with an
                            // empty field the dialog stays open. Any exception is only printed.
                            onPostChangePhone(refAct);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(refAct.getResources().getString(R.string.title_btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setContentView(rootView);
        dialog.show();
    }

    /**
     * Post Method to Check input Data.
     * Action with Postive Button when Dialog Change Phone Number
     */
    public static void onPostChangePhone(Activity mActivity) throws Exception {
        // Both fields must hold at least one character, and spaces count. Otherwise a toast asks
        // for input and the dialog remains open for correction.
        if (edtNewPhone != null && !edtNewPhone.getText().toString().isEmpty()
                && (edtCurPasChangePhone != null && !edtCurPasChangePhone.getText().toString().isEmpty())) {
            // Dismissing leaves the static field references in place, so onPostSubmidChangePhone
            // can still read the typed values afterwards.
            dialog.dismiss();
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            // Without a cached user nothing is sent, even though the dialog has already closed.
            if (objUser != null) {
                CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
                carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurPasChangePhone.getText().toString()));
                // This flow passes type byte 1, while the verify-password dialog passes its
                // caller's typeStart instead.
                PushCheckPasswordListener.onPushCheckPassword(mActivity, mActivity, carrierPassWordDTO, (byte) 1);
            }
        } else {
            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_nodata_input));
        }
    }

    /**
     * Submit the new phone number together with the current password
     */
    public static void onPostSubmidChangePhone(Activity mActivity) throws Exception {
        // Reads both static fields of the most recent change-phone dialog. The password is hashed
        // with the same MD5 helper as in onPostChangePhone, so both requests carry the same value.
        if (edtNewPhone != null) {
            CarrierPhoneDTO carrierPassWordDTO = new CarrierPhoneDTO();
            carrierPassWordDTO.setPhone(edtNewPhone.getText().toString());
            // Keeps the submitted number in public static newPhone so it stays readable after the
            // dialog is gone.
            newPhone = edtNewPhone.getText().toString();
            carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurPasChangePhone.getText().toString()));
            PushChangePhoneListener.onPushChangePhone(mActivity, mActivity, carrierPassWordDTO);
        }

    }

}
