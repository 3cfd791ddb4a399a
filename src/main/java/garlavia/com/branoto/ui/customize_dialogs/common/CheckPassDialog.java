/*
 * Shows a full-screen dialog that cannot be cancelled by back press or outside touch and asks for
 * the user's password only; the username row is hidden and the login button is relabelled. On
 * login, if a cached user exists and the password field is not empty, the MD5 hash of the password
 * is sent through PushCheckPasswordListener together with typeStart, and the dialog then closes.
 * typeStart travels from newInstance to onCreate in the fragment arguments. As in the sibling
 * dialogs, one static instance is tracked and cleared on dismiss, dismissal or destroy.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushCheckPasswordListener;

public class CheckPassDialog extends DialogFragment {
    public static final String TAG = CheckPassDialog.class.getSimpleName();
    private View rootView;
    private static CheckPassDialog instance;
    private byte typeStart;

    /**
     * The arguments bundle survives fragment recreation, which is why typeStart is read back from
     * it in onCreate instead of being set on the field directly.
     */
    public static CheckPassDialog newInstance(byte typeStart) {
        if (!isExisted()) {
            instance = new CheckPassDialog();
            Bundle bundle = new Bundle();
            bundle.putByte("typeStart", typeStart);
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing on destroy as well covers teardown that happens without a dismiss call; the
        // identity check keeps a newer dialog's reference from being wiped.
        if (instance == this) instance = null;
    }

    private static CheckPassDialog getInstance() {
        return instance;
    }

    /**
     * Dismisses any held dialog and always returns false, so newInstance always creates a new
     * dialog.
     */
    private static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        try {
            // If there are no arguments, the exception is printed and typeStart stays at its
            // default of 0.
            typeStart = getArguments().getByte("typeStart");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_login_after_signin, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout layoutUsername = rootView.findViewById(R.id.layoutUsername);
        final EditText edtUsername = rootView.findViewById(R.id.edtUsername);
        final EditText edtPassword = rootView.findViewById(R.id.edtPassword);
        layoutUsername.setVisibility(View.GONE);
        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        Button btnLogin = rootView.findViewById(R.id.btnLogin);
        final Button btnShowPass = rootView.findViewById(R.id.btnShowPass);
        btnLogin.setText(getActivity().getResources().getString(R.string.txt_check_pass));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckPassDialog.this.dismiss();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                // With no cached user the press does nothing: there is no toast and no dismiss.
                if (objUser != null) {
                    if (!edtPassword.getText().toString().isEmpty()) {
                        CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
                        // Only the MD5 hash of the typed password is placed in the DTO.
                        carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()));
                        PushCheckPasswordListener.onPushCheckPassword(getActivity(), getActivity(), carrierPassWordDTO, typeStart);
                        // Dismisses immediately after handing off to the listener, without waiting
                        // for a result.
                        CheckPassDialog.this.dismiss();
                    } else {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_wrong_pass_or_username));
                    }
                }
            }
        });
        btnShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (edtPassword != null) {
                        // A null transformation method means the password is shown in plain text,
                        // so this branch masks it again and sets the button label to the show
                        // text; otherwise it unmasks and sets the label to the hide text.
                        if (edtPassword.getTransformationMethod() == null) {
                            btnShowPass.setText(getResources().getString(R.string.title_btn_show));
                            edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
                            edtPassword.setTransformationMethod(null);
                        }
                        // Changing the transformation method moves the cursor, so it is put back
                        // at the end of the text.
                        edtPassword.setSelection(edtPassword.getText().length());
                    }
                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
