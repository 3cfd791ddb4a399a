/*
 * Shows a password-only dialog, reusing the sign-in layout with its username row hidden, and sends
 * an MD5 hash of the entered password for checking. The caller's typeStart is cast to a byte and
 * handed to PushCheckPasswordListener, so values outside -128..127 wrap: 300 becomes 44. The
 * static field keeps one dialog, and each call dismisses the previous one.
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

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushCheckPasswordListener;

/**
 * MaterialDialog used for verifying the current password
 * Default button: On Button Negative (cancel) --> Auto close Dialog
 * On Positive : Sends the password to the server for checking
 */
public class MaterialVerifyPassSupporter {

    /**
     * Reference MaterialDialog Class
     */
    private static MaterialDialog dialog;

    public static void callMaterialStyledDialogVerifyPassword(final Activity refAct, Context mContext,
                                                             String message, String title, final int typeStart) throws Exception {
        // Dismisses the earlier dialog before the static field is overwritten, so it is not left
        // on screen without a reference.
        if (dialog != null) {
            dialog.dismiss();
        }

        View rootView = LayoutInflater.from(refAct).inflate(R.layout.dialog_login_after_signin_new, null);
        LinearLayout layoutUsername = (LinearLayout) rootView.findViewById(R.id.layoutUsername);
        final EditText edtUsername = (EditText) rootView.findViewById(R.id.edtUsername);
        final EditText edtPassword = (EditText) rootView.findViewById(R.id.edtPassword);
        // Hiding the username row leaves only the password input visible, though the username
        // field is still wired for focus styling.
        layoutUsername.setVisibility(View.GONE);
        final Button btnShowPass = (Button) rootView.findViewById(R.id.btnShowPass);
        LinearLayout layoutPwd = (LinearLayout) rootView.findViewById(R.id.layoutPwd);
        LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line1);
        LinearLayout line2 = (LinearLayout) rootView.findViewById(R.id.line2);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtUsername, line1, layoutUsername);

        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtPassword, line2, layoutPwd);


        // Toggle password visibility
        btnShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (edtPassword != null) {
                        // A null transformation means the password is currently visible, so the
                        // click masks it and sets the show label. Otherwise it unmasks the
                        // password and sets hide. The caret is then put back at the end of the
                        // text.
                        if (edtPassword.getTransformationMethod() == null) {
                            btnShowPass.setText(refAct.getResources().getString(R.string.title_btn_show));
                            edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowPass.setText(refAct.getResources().getString(R.string.title_btn_hide));
                            edtPassword.setTransformationMethod(null);
                        }
                        // reset position
                        edtPassword.setSelection(edtPassword.getText().length());
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // Touching outside cancels this dialog without sending anything.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setPositiveButton(refAct.getResources().getString(R.string.txt_check_pass), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refAct);
                            // With no cached user the password is not sent and the dialog simply
                            // closes.
                            if (objUser != null) {
                                // Empty input shows a toast and returns before any dismiss,
                                // leaving the dialog open for another try. Any non-empty text,
                                // even spaces, is hashed and sent.
                                if (!edtPassword.getText().toString().isEmpty()) {
                                    CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
                                    carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()));
                                    PushCheckPasswordListener.onPushCheckPassword(refAct, refAct, carrierPassWordDTO, (byte)typeStart);
                                    dialog.dismiss();
                                } else {
                                    YBProcessData.MessageUtils.displayToast(refAct, refAct.getResources().getString(R.string.txt_wrong_pass_or_username));
                                    return;
                                }
                            }
                            dialog.dismiss();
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


}
