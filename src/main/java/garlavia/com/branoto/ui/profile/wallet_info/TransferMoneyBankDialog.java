/*
 * Shows a full-screen, non-cancelable dialog where a carrier enters an amount, a note and a
 * password to withdraw money to a bank, and can change the bank account on file. At most one
 * dialog is tracked at a time through the static instance: newInstance, dismiss, onDismiss and
 * onDestroy all read or clear it. The agent's data arrives as a JSON string and the available
 * balance as a double, both read from the arguments in onCreate. Views are bound in
 * onActivityCreated, where a text watcher turns the typed amount into the amount field. Submit
 * runs checkValidPost before onPostTransferMoney builds and sends the withdraw request.
 */
package garlavia.com.branoto.ui.profile.wallet_info;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierWithDrawRequestDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.CarrierWithdrawMoneyListener;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.utils.MaterialChangeBankInfoSupporter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import branoto.com.contract.dto.BankByCountryResultDTO;
import branoto.com.contract.dto.payment.AgentResultDTO;

public class TransferMoneyBankDialog extends DialogFragment {
    private View rootView;
    /**
     * JSON form of an AgentResultDTO from the "agentResultDTO" argument; the change-bank click
     * does nothing while it is null.
     */
    private String data;
    /**
     * Upper limit for a withdrawal, from the "virtualAmount" argument; it defaults to 0, so any
     * positive amount then fails validation.
     */
    private double virtualAmount;
    private EditText edtTransferAmount, edtNote, edtBankName, edtPassword;
    private TextView txtChangeBank;
    private Spinner spinnerBankName;
    /**
     * Numeric amount kept in step with the amount field by its text watcher; onPostTransferMoney
     * sends this value, not the field's text.
     */
    public double amount = 0;
    private Button btnShowPass;

    public TransferMoneyBankDialog() {
    }

    public static final String TAG = "TransferMoneyBankDialog";

    /**
     * The one dialog currently tracked; it is cleared on dismiss, and on dismiss or destroy only
     * when it is still this object.
     */
    private static TransferMoneyBankDialog instance;

    /**
     * isExisted dismisses any tracked dialog and returns false, so each call builds a fresh dialog
     * with new arguments and replaces the old one.
     */
    public static TransferMoneyBankDialog newInstance(String agentResultDTO, double virtualAmount) {
        if (!isExisted()) {
            instance = new TransferMoneyBankDialog();

            //pass value to this class
            Bundle bundle = new Bundle();
            bundle.putString("agentResultDTO", agentResultDTO);
            bundle.putDouble("virtualAmount", virtualAmount);
            instance.setArguments(bundle);
        }
        return instance;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference here lets the next newInstance call build a new dialog
        // instead of reusing one that is gone.
        instance = null;
    }


    public static TransferMoneyBankDialog getInstance() {
        return instance;
    }

    /**
     * Despite the name, this returns false on every path; its real work is dismissing the current
     * instance, if there is one.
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
        // The check keeps a stale callback from an older dialog from clearing a newer instance.
        if (instance == this) instance = null;
    }


    @Override
    public void onDestroyView() {
        // A retained dialog would otherwise be dismissed when its view is torn down during
        // recreation; clearing the dismiss message keeps it open.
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
        // Keeping the fragment across configuration changes preserves fields such as amount and
        // virtualAmount; onDestroyView depends on this flag.
        setRetainInstance(true);

        this.setCancelable(false);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        //getValue dialog fragment
        this.data = getArguments().getString("agentResultDTO", null);
        this.virtualAmount = getArguments().getDouble("virtualAmount", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.transfer_money_bank_dialog, container);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up on rootView, which onCreateView inflated, so this has to run after
        // onCreateView.
        final Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        final Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        edtTransferAmount = (EditText) rootView.findViewById(R.id.edtTransferAmount);
        edtNote = (EditText) rootView.findViewById(R.id.edtNote);
        edtBankName = (EditText) rootView.findViewById(R.id.edtBankName);
        txtChangeBank = (TextView) rootView.findViewById(R.id.txtChangeBank);
        spinnerBankName = (Spinner) rootView.findViewById(R.id.spinnerBankName);
        edtPassword = (EditText) rootView.findViewById(R.id.edtPassword);
        btnShowPass = (Button) rootView.findViewById(R.id.btnShowPass);
        //hide views
        spinnerBankName.setVisibility(View.GONE);

        /**
         * 1.listen to submit button
         */
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //===== check valid post
                try {
                    try {
                        int errorId = checkValidPost();
                        // The request is posted only when every check passes; any other code
                        // becomes a toast through ErrorId.returnErrorFromId.
                        if (errorId == ErrorId.EVERYTHING_OK) {
                            //do post
                            onPostTransferMoney();

                            dismiss();

                        } else {
                            YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), errorId));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * listen to txtChangeBank from user
         */
        txtChangeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (TransferMoneyBankDialog.this.data != null) {
                        //display dialog
                        if (YBGlobalVariables.lstBankOfficial.isEmpty()) {
                            getLstOfficialBankName();
                        } else {
                            // The stored JSON is parsed again here, so the change-bank dialog gets
                            // the AgentResultDTO passed in newInstance together with the shared
                            // bank list.
                            MaterialChangeBankInfoSupporter.callDialogChangeBankInfo(getActivity(), getActivity(), "", getResources().getString(R.string.txt_title_change_bank_info),
                                    new Gson().fromJson(data, AgentResultDTO.class), YBGlobalVariables.lstBankOfficial);

                        }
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

        try {
            //===================== init menu top
            initMenuTop();
            //===================== data content
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
            // The bank name field gets its fixed label only when the cached user exists and has
            // carrier info; otherwise it stays as the layout left it.
            if (objUser != null) {
                if (objUser.getCarrierInfoDTO() != null) {
                    AgentResultDTO agentResultDTO = new Gson().fromJson(data, AgentResultDTO.class);

                    //=== bank name
                    edtBankName.setText(getResources().getString(R.string.txt_title_transfer_money_to));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        edtTransferAmount.addTextChangedListener(new TextWatcher() {

            // current holds the last formatted string so the watcher can skip text it set itself;
            // parsed holds the last numeric value.
            private String current = "";
            private double parsed = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The listener is removed while the text is rewritten, so setText below does
                    // not call onTextChanged again, and it is re-added at the end.
                    edtTransferAmount.removeTextChangedListener(this);

                    // Dollar signs, commas and dots are all removed before parsing, so "$1,234"
                    // gives 1234 and "1.5" gives 15; the field holds whole amounts only.
                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    Log.v("TEST", "edtTransferAmount.addTextChangedListener- cleanString: " + cleanString);

                    if (!cleanString.isEmpty()
                            && cleanString.length() > 0) {
                        parsed = Double.parseDouble(cleanString);
                        Log.v("TEST", "edtTransferAmount.addTextChangedListener- parsed: " + parsed);

                        // US currency format with no fraction digits: 12345 gives current
                        // "$12,345", which the next call's equality check compares against.
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                        formatter.setMaximumFractionDigits(0);
                        current = formatter.format((parsed));

                    } else {
                        parsed = 0;
                        current = cleanString;
                    }

                    Log.v("TEST", "edtTransferAmount.addTextChangedListener- current: " + current);
                    try {
                        // The field is rewritten only for a nonzero value; when cleared or zero
                        // the text is left alone, and amount becomes 0 below.
                        if (parsed != 0) {
                            edtTransferAmount.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(parsed));
                            // The cursor goes to the end of the reformatted text, because setText
                            // would otherwise leave it where the new text makes it land.
                            edtTransferAmount.setSelection(YBProcessData.CurrencyUtils.returnCurrencyPattern(parsed).length());
                        }
                        amount = parsed;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    edtTransferAmount.addTextChangedListener(this);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


    }

    private void onDisplayPassword() throws Exception {
        if (edtPassword != null) {
            // A null transformation means the password is shown, so this branch masks it again and
            // relabels the button.
            if (edtPassword.getTransformationMethod() == null) {
                //if user is visible, hide it
                btnShowPass.setText(getResources().getString(R.string.title_btn_show));
                edtPassword.setTransformationMethod(new PasswordTransformationMethod());

            } else {
                btnShowPass.setText(getResources().getString(R.string.title_btn_hide));
                edtPassword.setTransformationMethod(null);

            }
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            edtPassword.setSelection(edtPassword.getText().length());

        }


    }

    private void onPostTransferMoney() {
        CarrierWithDrawRequestDTO carrierWithDrawRequestDTO = new CarrierWithDrawRequestDTO();
        // The amount comes from the watcher's parsed value, so validation and the request both use
        // the same number.
        carrierWithDrawRequestDTO.setAmount(amount);
        carrierWithDrawRequestDTO.setNote(edtNote.getText().toString());
        carrierWithDrawRequestDTO.setType(0);
        // logged before the password hash is set so it never reaches the log
        Log.v("TEST", "onPostTransferMoney: " + new Gson().toJson(carrierWithDrawRequestDTO));
        // The password field's text goes into the request as the result of getMD5Encryption.
        carrierWithDrawRequestDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtPassword.getText().toString()));

        CarrierWithdrawMoneyListener.onCarrierWithdrawMoneyListener(getActivity(), getActivity(), carrierWithDrawRequestDTO);
    }


    /**
     * Does nothing unless the cached user has carrier info; the request is a StringDTO that
     * carries only the carrier's country.
     */
    private void getLstOfficialBankName() {
        //check cached data
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.getCarrierInfoDTO() != null) {
                StringDTO listBankCountryRequestDTO = new StringDTO();
                listBankCountryRequestDTO.setString(objUser.getCarrierInfoDTO().getCountry());
                Log.v("TEST", "StringDTO: " + new Gson().toJson(listBankCountryRequestDTO));

                GetListBankNameListener.onGetListBankName(getActivity(), getActivity(), listBankCountryRequestDTO);

            }
        }

    }

    /**
     * Fills the bank spinner from a server list; an empty list, or one that gives no names, leaves
     * the spinner unchanged.
     */
    public void initLstOfficialBankName(Activity refActivity, List<BankByCountryResultDTO> lstBankName) throws Exception {
        try {
            if (!lstBankName.isEmpty()) {
                // The name list is built twice, once for the array contents and once for its size;
                // arr is final so the selection listener can index it.
                final String[] arr = RegisterBankingFragment.returnListBankNameFromDTO(lstBankName).toArray(
                        new String[RegisterBankingFragment.returnListBankNameFromDTO(lstBankName).size()]);

                if (arr != null) {

                    if (arr.length != 0) {
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(refActivity,
                                R.layout.layout_item_spinner_region, arr);
                        spinnerBankName.setAdapter(dataAdapter);
                        spinnerBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Choosing a spinner entry copies that bank name into the bank
                                // name field by position.
                                edtBankName.setText(arr[i]);

                                Log.v("TEST", "choose bank official name: " + arr[i]);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * check valid post
     */
    private int checkValidPost() {
        // Checks run in order and the first failure wins: password, note, empty amount, "0", over
        // the balance, over one billion.
        int errorId = ErrorId.EVERYTHING_FAIL;
        if (edtPassword.getText().toString().isEmpty()) {
            errorId = ErrorId.PASSWORD_FIELDS_IS_EMPTY;

        } else if (edtNote.getText().toString().isEmpty()) {
            errorId = ErrorId.NOTE_FIELD_IS_EMPTY;

        } else if (edtTransferAmount.getText().toString().isEmpty()) {
            errorId = ErrorId.TRANSFER_FIELD_IS_EMPTY;

        } else if (edtTransferAmount.getText().toString().equals("0")) {
            // This compares the displayed text, which the watcher may have reformatted, while the
            // two limit checks below use the numeric amount.
            errorId = ErrorId.TRANSFER_MONEY_IS_NOT_ZERO;

        } else if (amount > virtualAmount) {
            errorId = ErrorId.AMOUNT_LESS_THAN_VIRUAL;

        } else if (amount > 1E09) {
            errorId = ErrorId.AMOUNT_LESS_THAN_1B;

        } else if (!edtNote.getText().toString().isEmpty()
                && !edtTransferAmount.getText().toString().isEmpty()
                && !edtTransferAmount.getText().toString().equals("0")
                && amount <= virtualAmount && amount <= 1E09
                ) {
            if (!edtPassword.getText().toString().isEmpty()) {
                errorId = ErrorId.EVERYTHING_OK;
            }
        }

        return errorId;
    }


    /******************************
     * init view to display all menus on top of this activity
     */
    private void initMenuTop() throws Exception {
        // The header is found in the dialog's own layout; it gets the wallet color and the
        // transfer title.
        final LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        final RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_wallet_header);

        final TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_transfer_dialog));

        final LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        /**==== listen for user's event */
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back item acts the same as Cancel, dismissing through the override that
                // clears the static instance.
                dismiss();
            }
        });
    }


}
