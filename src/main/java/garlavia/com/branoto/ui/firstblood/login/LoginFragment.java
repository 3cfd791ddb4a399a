/*
 * Shows the login screen: onDisplayView binds the username and password fields and wires each
 * button and social item to its action. A plain login sends the username with all whitespace
 * removed and an MD5 hash of the password through LoginUserListener; if either field is empty, a
 * toast is shown instead. Cancel, Google and Facebook cast the host activity to LoginInterface and
 * call it, so the host must implement that interface. onDisplayView reads the view stored by
 * onCreateView, so it relies on that view already being inflated.
 */
package garlavia.com.branoto.ui.firstblood.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlavia.dataCollectorApi.model.CarrierSignInDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.LoginUserListener;
import garlavia.com.branoto.network.PushCheckActivateListener;

/**
 * Overrides two YBBaseFragment hooks: onInitData, left empty, and onDisplayView, where all view
 * setup happens.
 */
public class LoginFragment extends YBBaseFragment {
    private View view;
    private EditText edtUsername = null;
    private EditText edtPassword = null;
    private Button btnShowPass = null;

    @Override
    protected void onInitData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached.
        view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    protected void onDisplayView() {
        edtUsername = (EditText) view.findViewById(R.id.edtUsername);
        edtPassword = (EditText) view.findViewById(R.id.edtPassword);
        btnShowPass = (Button) view.findViewById(R.id.btnShowPass);

        Button btnForgotPass = (Button) view.findViewById(R.id.btnForgotPass);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnLogin = (Button) view.findViewById(R.id.btnLogin);
        Button btnSignup = (Button) view.findViewById(R.id.btnSignup);

        LinearLayout itemGG = (LinearLayout) view.findViewById(R.id.itemGG);
        LinearLayout itemFb = (LinearLayout) view.findViewById(R.id.itemFb);

        //Set type font
        setTypeFont();

        //Login
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before any trimming. The username is then trimmed
                // and all inner whitespace removed, so "a b " becomes "ab". The password is hashed
                // exactly as typed, spaces included.
                if (!edtPassword.getText().toString().isEmpty() && !edtUsername.getText().toString().isEmpty()) {
                    Log.v("TEST", "onClickLogin with username: " + edtUsername.getText().toString());
                    onPostLogin(edtUsername.getText().toString().trim().replaceAll("\\s", ""), YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()));
                } else {
                    YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_nodata_input));
                }
            }
        });

        //Cancel
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });

        //Forgot password
        btnForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickForgotPassword();
            }
        });

        //Show password
        btnShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onDisplayPassword();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Sign up
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDisplayRegisterPage();
            }
        });

        //Google login
        itemGG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement LoginInterface, or this cast throws
                // ClassCastException; the same holds for the Facebook and Cancel actions.
                LoginInterface listener = (LoginInterface) getActivity();
                listener.onCallBackLoginGG();
            }
        });

        //Facebook login
        itemFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInterface listener = (LoginInterface) getActivity();
                listener.onCallBackLoginFb();
            }
        });

    }

    /**
     * Set type font
     */
    private void setTypeFont() {
        edtUsername.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
        edtPassword.setTypeface(YBProcessData.FontUtils.getFontRobotoLight(getActivity()));
    }

    /**
     * Display Register page
     */
    private void onDisplayRegisterPage() {
        // Sign-up acts only when a cached user exists. It then sends an activation check through
        // PushCheckActivateListener rather than opening a page itself, and it does nothing when no
        // user is cached.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            //Check user activation
            PushCheckActivateListener.onPushCheckActivate(getActivity(), getActivity());
        }
    }

    /**
     * Hide/Show password user
     *
     * @throws Exception
     */
    private void onDisplayPassword() throws Exception {
        // A null transformation means the password is visible, so this branch masks it and labels
        // the button show. The else branch unmasks it and labels the button hide.
        if (edtPassword.getTransformationMethod() == null) {
            btnShowPass.setText(getResources().getString(R.string.title_btn_show));
            edtPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
            edtPassword.setTransformationMethod(null);
        }
    }

    /**
     * Forgot password click
     */
    private void onClickForgotPassword() {

    }

    /**
     * Cancel from Login view
     */
    private void onClickCancel() {
        // Back navigation is left to the host activity.
        LoginInterface listener = (LoginInterface) getActivity();
        listener.onClickBackFromFragment();
    }

    /**
     * Login to Branoto
     */
    private void onPostLogin(final String username, final String password) {
        // The password arrives already hashed by the login click handler, so it is stored as
        // given.
        CarrierSignInDTO carrierSignInDTO = new CarrierSignInDTO();
        carrierSignInDTO.setUserName(username);
        carrierSignInDTO.setPassWord(password);
        LoginUserListener.onLoginUser(getActivity(), getActivity(), carrierSignInDTO);
    }


    /**
     * onClickBackFromFragment, used by Cancel, comes from YBBaseManageStatusInterface; this
     * interface adds the two social-login callbacks that the host activity provides.
     */
    public interface LoginInterface extends YBBaseManageStatusInterface {
        //Login Fb
        void onCallBackLoginFb();

        //Login GG
        void onCallBackLoginGG();
    }
}
