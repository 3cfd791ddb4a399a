/*
 * Shows a full-screen, non-cancelable dialog where the user enters a bank name, account number,
 * account name and password, then submits them as a bank-information update. A static field holds
 * one live dialog: newInstance dismisses whatever it holds and stores a fresh dialog, and dismiss,
 * onDismiss and onDestroy clear it. Once the activity is created, the views are bound and the
 * bank-name autocomplete is filled from the shared official bank list in YBGlobalVariables. If
 * that list is empty, a request keyed on the cached user's country is sent instead, and
 * initLstOfficialBankName is public so other code can pass a list in. On submit, checkValidPost
 * must return EVERYTHING_OK before the typed official name is mapped to the bank's name, the
 * password is hashed with MD5 and the update is sent.
 */
package garlavia.com.branoto.ui.firstblood.banking;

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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierBIDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.network.UpdateBankSP;

import java.util.Iterator;
import java.util.List;

import branoto.com.contract.dto.BankByCountryResultDTO;

public class RegisterBankingSingleDialog extends DialogFragment {
    public static final String TAG = RegisterBankingSingleDialog.class.getSimpleName();
    private View rootView;
    /**
     * Set by newInstance and reset to null by dismiss, onDismiss and onDestroy.
     */
    private static RegisterBankingSingleDialog instance;
    private EditText edtAccountName = null;
    private EditText edtAccountNumber = null;
    private EditText edtCurrentPassword = null;
    private AutoCompleteTextView edtBankName = null;
    private Spinner spinnerBankName = null;
    private Button btnShowPass = null;

    /**
     * Dismisses any existing dialog and creates a new instance.
     */
    public static RegisterBankingSingleDialog newInstance() {
        // isExisted dismisses any held dialog and always returns false, so this branch always runs
        // and each call returns a new dialog.
        if (!isExisted()) {
            instance = new RegisterBankingSingleDialog();
        }

        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    /**
     * Gets the instance.
     *
     * @return the current instance, or null
     */
    public static RegisterBankingSingleDialog getInstance() {
        return instance;
    }

    /**
     * Dismisses the current instance if there is one.
     *
     * @return always false
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }

        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The field is cleared only while it still refers to this dialog, so tearing down a
        // replaced dialog leaves a newer instance in place.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // The fragment is retained (see onCreate), so the dismiss message is cleared first;
        // otherwise destroying the view on a configuration change would dismiss the retained
        // dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes and not cancelable, so back presses and outside
        // touches do not close it; it closes through Cancel or the top menu's back item.
        setRetainInstance(true);
        this.setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register_banking_single, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        edtAccountName = (EditText) rootView.findViewById(R.id.edtAccountName);
        edtAccountNumber = (EditText) rootView.findViewById(R.id.edtAccountNumber);
        edtCurrentPassword = (EditText) rootView.findViewById(R.id.edtPassword);
        edtBankName = (AutoCompleteTextView) rootView.findViewById(R.id.edtBankName);
        spinnerBankName = (Spinner) rootView.findViewById(R.id.spinnerBankName);
        btnShowPass = (Button) rootView.findViewById(R.id.btnShowPass);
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

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //Check post info
                    try {
                        int error = checkValidPost();
                        // Only EVERYTHING_OK sends the update. Any other id is turned into text by
                        // ErrorId and shown as a toast, and the dialog stays open for correction.
                        if (error == ErrorId.EVERYTHING_OK) {
                            checkPostUpdateBankInfo(getActivity());
                        } else {
                            YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            initMenuTop();
            // An empty shared list triggers a fetch; otherwise the cached list fills the
            // autocomplete at once. An exception here, including one from initMenuTop, is printed
            // and the dialog stays up.
            if (YBGlobalVariables.lstBankOfficial.isEmpty()) {
                getLstOfficialBankName();
            } else {
                initLstOfficialBankName(getActivity(), YBGlobalVariables.lstBankOfficial);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLstOfficialBankName() {
        //Get list bank name by region
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // Without a cached user or carrier info, nothing is requested and the bank-name field gets
        // no suggestions.
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            StringDTO listBankCountryRequestDTO = new StringDTO();
            // The request carries only the user's country, wrapped in a StringDTO.
            listBankCountryRequestDTO.setString(objUser.getCarrierInfoDTO().getCountry());
            Log.v("TEST", "StringDTO: " + new Gson().toJson(listBankCountryRequestDTO));
            GetListBankNameListener.onGetListBankName(getActivity(), getActivity(), listBankCountryRequestDTO);
        }

    }

    /**
     * Hide/Show password user
     *
     * @throws Exception
     */
    private void onDisplayPassword() throws Exception {
        if (edtCurrentPassword != null) {
            // A null transformation means the password is currently visible, so this branch masks
            // it and relabels the button to show. The else branch unmasks it and relabels the
            // button to hide.
            if (edtCurrentPassword.getTransformationMethod() == null) {
                btnShowPass.setText(getResources().getString(R.string.title_btn_show));
                edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
                edtCurrentPassword.setTransformationMethod(null);
            }

            // Puts the cursor back at the end of the text after the transformation changes.
            edtCurrentPassword.setSelection(edtCurrentPassword.getText().length());
        }
    }

    /**
     * Init top menu
     *
     * @throws Exception
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);

        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_register_banking_promotion_code));

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Validates the input; returns 0 if valid, otherwise an error id for ErrorId.
     */
    private int checkValidPost() {
        // Checks run in a fixed order and the first failure wins: bank name, account number,
        // account name, password, then an exact match against an official name. For example, with
        // both the bank name and the password empty, BANK_NAME_IS_EMPTY is returned.
        if (edtBankName.getText().toString().isEmpty()) {
            return ErrorId.BANK_NAME_IS_EMPTY;
        } else if (edtAccountNumber.getText().toString().isEmpty()) {
            return ErrorId.ACCOUNT_NUMBER_IS_EMPTY;
        } else if (edtAccountName.getText().toString().isEmpty()) {
            return ErrorId.ACCOUNT_NAME_IS_EMPTY;
        } else if (edtCurrentPassword.getText().toString().isEmpty()) {
            return ErrorId.PASSWORD_FIELDS_IS_EMPTY;
        } else if (!checkValidBankAccountName(edtBankName.getText().toString())) {
            return ErrorId.ERROR_BANK_OFFICIAL_NAME;
        } else if (edtBankName.getText().toString().isEmpty() == false
                && edtAccountNumber.getText().toString().isEmpty() == false
                && edtAccountName.getText().toString().isEmpty() == false
                && edtCurrentPassword.getText().toString().isEmpty() == false
                && checkValidBankAccountName(edtBankName.getText().toString())) {
            // Every condition tested here has already passed once execution gets this far, so this
            // branch returns the success id.
            return ErrorId.EVERYTHING_OK;
        }

        return ErrorId.EVERYTHING_FAIL;
    }

    /**
     * Check official bank name
     *
     * @return true if the name is in the official bank list
     */
    private boolean checkValidBankAccountName(String curBankName) {
        // With an empty list, every name is rejected, so submission cannot pass until the official
        // list has been loaded.
        if (!YBGlobalVariables.lstBankOfficial.isEmpty()) {
            for (BankByCountryResultDTO item : YBGlobalVariables.lstBankOfficial) {
                // String.equals makes the match exact and case-sensitive, so "abc bank" does not
                // match "ABC Bank".
                if (item.getOfficialName().equals(curBankName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Check update bank banking
     *
     * @throws Exception
     */
    private void checkPostUpdateBankInfo(Activity refAct) throws Exception {
        CarrierBIDTO param = new CarrierBIDTO();
        param.setBankAccName(edtAccountName.getText().toString());
        // The typed official name is replaced by the name field of the first matching entry in the
        // shared list.
        param.setBankName(returnIdBankNameInListDTO(YBGlobalVariables.lstBankOfficial, edtBankName.getText().toString()));
        param.setBankAccNo(edtAccountNumber.getText().toString());
        // Only the MD5 hash of the password is put in the request.
        param.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));

        UpdateBankSP.onUpdateBankInformation(refAct, refAct, param);
    }

    /**
     * Return id bank name
     *
     * @return the bank's name for the given official name, or null
     */
    private static String returnIdBankNameInListDTO(List<BankByCountryResultDTO> lstData, String bankOfficialName) {
        // An empty list or no match yields null.
        if (!lstData.isEmpty()) {
            for (BankByCountryResultDTO item : lstData) {
                // The first match wins, so duplicate official names resolve to the earliest entry.
                if (item.getOfficialName().equals(bankOfficialName)) {
                    return item.getName();
                }
            }
        }

        return null;
    }

    public void initLstOfficialBankName(Activity refActivity, List<BankByCountryResultDTO> lstBankName) throws Exception {
        try {
            // An empty list leaves any adapter already set on the field in place.
            if (!lstBankName.isEmpty()) {
                // The name list is built through
                // RegisterBankingFragment.returnListBankNameFromDTO, which is called twice: once
                // for the contents and once for the array size.
                final String[] arr = RegisterBankingFragment.returnListBankNameFromDTO(lstBankName).toArray(new String[RegisterBankingFragment.returnListBankNameFromDTO(lstBankName).size()]);
                if (arr != null && arr.length != 0) {
                    // The names become drop-down suggestions for the bank-name field, with each
                    // row drawn from the spinner item layout.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(refActivity, R.layout.layout_item_spinner_region, arr);
                    edtBankName.setAdapter(dataAdapter);
                }
            }
        } catch (Exception e) {
            // Any exception is printed here and not passed on to the caller.
            e.printStackTrace();
        }
    }
}
