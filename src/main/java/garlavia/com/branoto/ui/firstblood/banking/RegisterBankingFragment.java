/*
 * Collects optional bank or payment-gateway account details during account registration, then
 * builds a CarrierWaitActivationDTO and hands it to RegisterAccountListener. Two pieces of global
 * state are shared. YBGlobalVariables.bundleRegister holds the fields from earlier registration
 * steps; it is read to fill the request and written back so the form can be restored later.
 * YBGlobalVariables.lstBankOfficial supplies the bank list used for autocomplete, for validation
 * and for mapping between a bank's id and its official name. The Skip and Submit buttons open a
 * promotion-code dialog, and the public onSubmitRegister takes the same skip-or-submit choice and
 * either sends empty bank fields or validates and sends the form. The public doActionAfterRegister
 * then updates the cached user and shows the activation dialog.
 */
package garlavia.com.branoto.ui.firstblood.banking;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.network.RegisterAccountListener;
import garlavia.com.branoto.ui.customize_dialogs.common.ActivateDialog;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.register.RegisterFragment;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.BankByCountryResultDTO;

/**
 * Banking and payment-gateway tabs share one form; checkStatusItemClick shows one tab's panel and
 * hides the other, and submission reads the fields of both panels whichever is visible.
 */
public class RegisterBankingFragment extends YBBaseFragment {
    /**
     * This instance's inflated layout. Each onCreateView replaces it,
     * and all findViewById calls below go through it.
     */
    private View view = null;
    private String[] arr;
    private ArrayAdapter<String> dataAdapter;
    private LinearLayout layoutAccNamePaygate;
    private LinearLayout layoutAccNumberPaygate;
    private LinearLayout layoutAccountName;
    private LinearLayout layoutAccountNumber;
    private LinearLayout layoutPaygateWalletId;
    private EditText promotionCode;
    private EditText edtAccountName = null;
    private EditText edtAccountNumber = null;
    private EditText edtAccountNamePaygate = null;
    private EditText edtAccountNumberPaygate = null;
    private LinearLayout itemBanking = null;
    private LinearLayout itemPayGate = null;
    private LinearLayout layoutAccBanking = null;
    private LinearLayout layoutAccPaygate = null;
    private AutoCompleteTextView edtBankName = null;
    private EditText edtPaygateWalletId = null;
    /**
     * Holds the bank id (the DTO's name) looked up from the typed official name, not the text
     * shown in edtBankName; it is what gets stored under "accBankName" and sent as the bank name.
     */
    private String bankName = "";
    /**
     * One listener serves every clickable view wired in onDisplayView and dispatches on the view
     * id; ids not handled here fall through to the default case and are ignored.
     */
    private final View.OnClickListener onClickListenerRegisterBanking = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnCancel:
                    RegisterBankingFragment.this.goBackFragment();
                    return;
                // Skip and Submit both open the same promotion-code dialog and differ only in the
                // boolean passed: true for skip, false for submit. That is the same flag
                // onSubmitRegister branches on. An exception from the dialog is printed and the
                // click does nothing else.
                case R.id.btnSkipThisStep:
                    try {
                        MaterialStyledDialogSupporter.callPromotionCodeDialog(RegisterBankingFragment.this.getActivity(), true);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case R.id.btnSubmit:
                    try {
                        MaterialStyledDialogSupporter.callPromotionCodeDialog(RegisterBankingFragment.this.getActivity(), false);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                case R.id.itemBanking:
                    RegisterBankingFragment.this.checkStatusItemClick(true);
                    return;
                case R.id.itemPayGate:
                    RegisterBankingFragment.this.checkStatusItemClick(false);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Exact, case-sensitive match against each official name in the global list, so "bank a" does
     * not match "Bank A". An empty list rejects every name, which makes validation fail until the
     * list has been loaded.
     */
    private boolean checkValidBankAccountName(String curBankName) {
        if (YBGlobalVariables.lstBankOfficial.isEmpty()) {
            return false;
        }
        for (BankByCountryResultDTO dto : YBGlobalVariables.lstBankOfficial) {
            if (dto.getOfficialName().equals(curBankName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; storing it in the field lets onDisplayView and initMenuTop look up
        // children later.
        view = inflater.inflate(R.layout.fragment_register_banking, container, false);
        return view;
    }

    @Override
    protected void onInitData() {
    }

    private void initAdapterSpinnerLstBank() {
    }

    private void updateAdapterLstBank() {
        this.dataAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDisplayView() {
        // Every view is looked up before any listener is set or checkStatusItemClick runs, because
        // those steps dereference the fields assigned here.
        Button btnPrivacyPolicy = (Button) view.findViewById(R.id.btnPrivacyPolicy);
        Button btnTermOfUse = (Button) view.findViewById(R.id.btnTermofUse);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSkipThisStep = (Button) view.findViewById(R.id.btnSkipThisStep);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        this.edtAccountName = (EditText) view.findViewById(R.id.edtAccountName);
        this.edtAccountNumber = (EditText) view.findViewById(R.id.edtAccountNumber);
        this.edtAccountNamePaygate = (EditText) view.findViewById(R.id.edtAccountNamePaygate);
        this.edtAccountNumberPaygate = (EditText) view.findViewById(R.id.edtAccountNumberPaygate);
        this.itemBanking = (LinearLayout) view.findViewById(R.id.itemBanking);
        this.itemPayGate = (LinearLayout) view.findViewById(R.id.itemPayGate);
        this.layoutAccBanking = (LinearLayout) view.findViewById(R.id.layoutAccBanking);
        this.layoutAccPaygate = (LinearLayout) view.findViewById(R.id.layoutAccPaygate);
        this.edtBankName = (AutoCompleteTextView) view.findViewById(R.id.edtBankName);
        this.edtPaygateWalletId = (EditText) view.findViewById(R.id.edtPaygateWalletId);
        this.promotionCode = (EditText) view.findViewById(R.id.promotionCode);
        btnSubmit.setOnClickListener(this.onClickListenerRegisterBanking);
        btnCancel.setOnClickListener(this.onClickListenerRegisterBanking);
        btnSkipThisStep.setOnClickListener(this.onClickListenerRegisterBanking);
        this.itemBanking.setOnClickListener(this.onClickListenerRegisterBanking);
        this.itemPayGate.setOnClickListener(this.onClickListenerRegisterBanking);
        this.layoutAccountName = (LinearLayout) view.findViewById(R.id.layoutAccountName);
        this.layoutAccountNumber = (LinearLayout) view.findViewById(R.id.layoutAccountNumber);
        this.layoutAccNamePaygate = (LinearLayout) view.findViewById(R.id.layoutAccNamePaygate);
        this.layoutAccNumberPaygate = (LinearLayout) view.findViewById(R.id.layoutAccNumberPaygate);
        this.layoutPaygateWalletId = (LinearLayout) view.findViewById(R.id.layoutPaygateWalletId);
        // Each of these five inputs toggles the background of its surrounding layout when focus
        // changes; a failure in the helper is printed so a styling error cannot break input.
        this.edtAccountNamePaygate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(RegisterBankingFragment.this.layoutAccNamePaygate, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.edtAccountNumberPaygate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(RegisterBankingFragment.this.layoutAccNumberPaygate, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.edtPaygateWalletId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(RegisterBankingFragment.this.layoutPaygateWalletId, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.edtAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(RegisterBankingFragment.this.layoutAccountNumber, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.edtAccountName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(RegisterBankingFragment.this.layoutAccountName, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts on the banking tab every time the view is displayed, even if the restored data
        // below came from the payment-gateway fields.
        checkStatusItemClick(true);
        // Restores values saved by an earlier onSubmitData, so returning to this step shows what
        // was typed; with no bundle the fields stay empty and no bank list is requested.
        if (YBGlobalVariables.bundleRegister != null) {
            String accNameBanking = YBGlobalVariables.bundleRegister.getString("accBankKey", "");
            String accNumberBanking = YBGlobalVariables.bundleRegister.getString("accNumbBankKey", "");
            String accNamePaygate = YBGlobalVariables.bundleRegister.getString("accPaygateKey", "");
            String accNumberPaygate = YBGlobalVariables.bundleRegister.getString("accNumbPaygateKey", "");
            String accBankName = YBGlobalVariables.bundleRegister.getString("accBankName", "");
            String accPaygateWalletId = YBGlobalVariables.bundleRegister.getString("accPaygateWalletId", "");
            // When the earlier step stored no country, the request falls back to the fixed default
            // code.
            String countryCode = YBGlobalVariables.bundleRegister.getString("countryKey", "VNM");
            this.edtAccountName.setText(accNameBanking);
            this.edtAccountNamePaygate.setText(accNamePaygate);
            this.edtAccountNumber.setText(accNumberBanking);
            this.edtAccountNumberPaygate.setText(accNumberPaygate);
            // The bundle stores the bank id, so it is mapped back to the official name for
            // display. For example, with a list entry whose name is "b1" and official name is
            // "Bank A", a saved "b1" shows "Bank A". An id not in the list, or an empty list,
            // yields "" and clears the field.
            String curBankName = returnOfficialBankNameInListDTO(YBGlobalVariables.lstBankOfficial, accBankName);
            this.edtBankName.setText(curBankName);
            this.edtPaygateWalletId.setText(accPaygateWalletId);
            // Requests the bank list for the country, wrapped in a StringDTO; the activity is
            // passed twice, in both of the listener's first two parameters.
            StringDTO listBankCountryRequestDTO = new StringDTO();
            listBankCountryRequestDTO.setString(countryCode);
            Log.v("TEST", "StringDTO: " + new Gson().toJson(listBankCountryRequestDTO));
            GetListBankNameListener.onGetListBankName(getActivity(), getActivity(), listBankCountryRequestDTO);
        }
        try {
            // The top menu is built last and inside a try, so a missing menu view only prints a
            // trace instead of aborting the rest of the display setup.
            initMenuTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any missing view here throws a NullPointerException, which the caller in onDisplayView
     * catches.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) view.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_register_banking_promotion_code));
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterBankingFragment.this.goBackFragment();
            }
        });
    }

    /**
     * Rebuilds the official-name array from the current global list each time it is called, so
     * calling it again after the list changes refreshes the suggestions. Any exception is printed
     * and leaves the existing adapter in place.
     */
    public void initLstBankOfficialName() {
        try {
            this.arr = returnListBankNameFromDTO(YBGlobalVariables.lstBankOfficial).toArray(new String[returnListBankNameFromDTO(YBGlobalVariables.lstBankOfficial).size()]);
            // The adapter is replaced only when the list has names; with an empty list, the field
            // keeps whatever suggestions it had before.
            if (!YBGlobalVariables.lstBankOfficial.isEmpty()) {
                String[] bankNames = returnListBankNameFromDTO(YBGlobalVariables.lstBankOfficial).toArray(new String[returnListBankNameFromDTO(YBGlobalVariables.lstBankOfficial).size()]);
                if (bankNames != null && bankNames.length != 0) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.layout_item_spinner_region, bankNames);
                    this.edtBankName.setAdapter(arrayAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the list's order and any duplicate names, and returns an empty list for an empty
     * input. A null input throws when isEmpty is called.
     */
    public static List<String> returnListBankNameFromDTO(List<BankByCountryResultDTO> lstData) {
        List<String> listStates = new ArrayList<>();
        if (!lstData.isEmpty()) {
            for (BankByCountryResultDTO item : lstData) {
                listStates.add(item.getOfficialName());
            }
        }
        return listStates;
    }

    /**
     * Reverse of returnOfficialBankNameInListDTO: returns the name (id) of the first entry whose
     * official name matches exactly, or null when none does. With the earlier example, "Bank A"
     * gives "b1".
     */
    private static String returnIdBankNameInListDTO(List<BankByCountryResultDTO> lstData, String bankOfficialName) {
        if (lstData.isEmpty()) {
            return null;
        }
        for (BankByCountryResultDTO item : lstData) {
            if (item.getOfficialName().equals(bankOfficialName)) {
                return item.getName();
            }
        }
        return null;
    }

    /**
     * Returns "" rather than null on no match, so the result can go straight into setText.
     */
    private static String returnOfficialBankNameInListDTO(List<BankByCountryResultDTO> lstData, String idBank) {
        if (lstData.isEmpty()) {
            return "";
        }
        for (BankByCountryResultDTO item : lstData) {
            if (item.getName().equals(idBank)) {
                return item.getOfficialName();
            }
        }
        return "";
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * true selects the banking tab and false selects the payment-gateway tab; the selected header
     * gets the shadow drawable and the other gets the plain header color.
     */
    private void checkStatusItemClick(boolean isClickBanking) {
        if (isClickBanking) {
            this.itemBanking.setBackgroundResource(R.drawable.bg_shape_shadow_banking_header);
            this.itemPayGate.setBackgroundResource(R.color.color_bank_header);
            // 0 and 8 are View.VISIBLE and View.GONE, so the hidden panel takes no layout space.
            this.layoutAccBanking.setVisibility(0);
            this.layoutAccPaygate.setVisibility(8);
            return;
        }
        this.itemPayGate.setBackgroundResource(R.drawable.bg_shape_shadow_banking_header);
        this.itemBanking.setBackgroundResource(R.color.color_bank_header);
        this.layoutAccPaygate.setVisibility(0);
        this.layoutAccBanking.setVisibility(8);
    }

    /**
     * Sends the full form and saves it back into the bundle. It is reached only from
     * onSubmitRegister after checkBankInfoRegister passes, so the bank name is known to be in the
     * list and the id lookup returns non-null.
     */
    private void onSubmitData(String promotionCode) {
        // This repeats part of the earlier validation and shows a fixed ErrorId message instead of
        // the specific per-field error.
        if (this.edtBankName.getText().toString().isEmpty() || this.edtAccountNumber.getText().toString().isEmpty()) {
            YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), 29));
        } else if (YBGlobalVariables.bundleRegister != null) {
            String accountUserName = YBGlobalVariables.bundleRegister.getString("usernameKey", "");
            String idCard = YBGlobalVariables.bundleRegister.getString("idcardKey", "");
            String password = YBGlobalVariables.bundleRegister.getString("passwordKey", "");
            String phone = YBGlobalVariables.bundleRegister.getString("phoneKey", "");
            // Country and city have no default, so they are null when absent and are passed to the
            // DTO unencoded.
            String country = YBGlobalVariables.bundleRegister.getString("countryKey");
            String city = YBGlobalVariables.bundleRegister.getString("cityKey");
            String email = YBGlobalVariables.bundleRegister.getString("emailKey", "");
            String fullname = YBGlobalVariables.bundleRegister.getString("fullnameKey", "");
            String idUrlAvaUploader = RootFirstBloodActivity.idUrlAvaUploaded;
            String fbId = YBGlobalVariables.bundleRegister.getString("fbIdKey", "");
            String ggId = YBGlobalVariables.bundleRegister.getString("ggIdKey", "");
            // the bank's id (item name) of the official name typed or picked
            this.bankName = returnIdBankNameInListDTO(YBGlobalVariables.lstBankOfficial, this.edtBankName.getText().toString());
            // Writing these values back lets onDisplayView restore them if the user returns to
            // this screen. The bank is stored as an id, which onDisplayView maps back to the
            // official name.
            YBGlobalVariables.bundleRegister.putString("accBankKey", this.edtAccountName.getText().toString());
            YBGlobalVariables.bundleRegister.putString("accPaygateKey", this.edtAccountNamePaygate.getText().toString());
            YBGlobalVariables.bundleRegister.putString("accNumbBankKey", this.edtAccountNumber.getText().toString());
            YBGlobalVariables.bundleRegister.putString("accNumbPaygateKey", this.edtAccountNumberPaygate.getText().toString());
            YBGlobalVariables.bundleRegister.putString("accBankName", this.bankName);
            YBGlobalVariables.bundleRegister.putString("accPaygateWalletId", this.edtPaygateWalletId.getText().toString());
            try {
                // Any exception from building or sending the request is caught here, so the user
                // gets no message when it fails.
                onPostRegister(accountUserName, idCard, password, phone, country, city, email, fullname, idUrlAvaUploader, this.edtAccountName.getText().toString(), this.edtAccountNumber.getText().toString(), this.edtAccountNamePaygate.getText().toString(), this.edtAccountNumberPaygate.getText().toString(), fbId, ggId, this.bankName, this.edtPaygateWalletId.getText().toString(), promotionCode);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Going back always creates a new RegisterFragment; the typed values persist only through the
     * global bundle.
     */
    private void goBackFragment() {
        replaceFragmentInLogin(new RegisterFragment());
    }

    /**
     * Skip path: registers with every bank and payment-gateway field sent as "", keeping only the
     * promotion code from this step. Like onSubmitData, it does nothing when the bundle is null.
     */
    private void goActivationPage(String promotionCode) {
        if (YBGlobalVariables.bundleRegister != null) {
            String accountUserName = YBGlobalVariables.bundleRegister.getString("usernameKey", "");
            String idCard = YBGlobalVariables.bundleRegister.getString("idcardKey", "");
            String password = YBGlobalVariables.bundleRegister.getString("passwordKey", "");
            String phone = YBGlobalVariables.bundleRegister.getString("phoneKey", "");
            String country = YBGlobalVariables.bundleRegister.getString("countryKey");
            String city = YBGlobalVariables.bundleRegister.getString("cityKey");
            String email = YBGlobalVariables.bundleRegister.getString("emailKey", "");
            String fullname = YBGlobalVariables.bundleRegister.getString("fullnameKey", "");
            String idUrlAvaUploader = RootFirstBloodActivity.idUrlAvaUploaded;
            String fbId = YBGlobalVariables.bundleRegister.getString("fbIdKey", "");
            String ggId = YBGlobalVariables.bundleRegister.getString("ggIdKey", "");
            // Only the four name and number keys are cleared; "accBankName" and
            // "accPaygateWalletId" keep any earlier values in the bundle.
            YBGlobalVariables.bundleRegister.putString("accBankKey", "");
            YBGlobalVariables.bundleRegister.putString("accPaygateKey", "");
            YBGlobalVariables.bundleRegister.putString("accNumbBankKey", "");
            YBGlobalVariables.bundleRegister.putString("accNumbPaygateKey", "");
            try {
                onPostRegister(accountUserName, idCard, password, phone, country, city, email, fullname, idUrlAvaUploader, "", "", "", "", fbId, ggId, "", "", promotionCode);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps the arguments onto the DTO and sends it through RegisterAccountListener, with the
     * activity passed as both of its first two arguments. Callers catch any exception thrown here.
     */
    private void onPostRegister(String username, String idCard, String password, String phone, String country, String city, String email, String fullname, String avatarUrl, String accountNameBanking, String accountNumberBanking, String accountNamePaygate, String accountNumberPaygate, String fbId, String ggId, String bankNameOfficial, String paygateWalletId, String promotionCode) throws Exception {
        CarrierWaitActivationDTO carrierWaitActivationDTO = new CarrierWaitActivationDTO();
        // Phone, full name, payment-gateway account number and name, id card, username, bank
        // account number and password go through encodeUtf8. Email, city, country, social ids,
        // wallet id, bank name, promotion code, bank account name and avatar are set as given.
        carrierWaitActivationDTO.setPhoneNumber(YBProcessData.MessageUtils.encodeUtf8(phone));
        carrierWaitActivationDTO.setName(YBProcessData.MessageUtils.encodeUtf8(fullname));
        carrierWaitActivationDTO.setImages(avatarUrl);
        carrierWaitActivationDTO.setPayGateAccId(YBProcessData.MessageUtils.encodeUtf8(accountNumberPaygate));
        carrierWaitActivationDTO.setIdCard(YBProcessData.MessageUtils.encodeUtf8(idCard));
        carrierWaitActivationDTO.setPayGateName(YBProcessData.MessageUtils.encodeUtf8(accountNamePaygate));
        // The login username goes to setAccountName, while the bank account holder's name goes to
        // setBankAccName further down; keep the two separate when editing.
        carrierWaitActivationDTO.setAccountName(YBProcessData.MessageUtils.encodeUtf8(username));
        carrierWaitActivationDTO.setBankAccNo(YBProcessData.MessageUtils.encodeUtf8(accountNumberBanking));
        carrierWaitActivationDTO.setPassword(YBProcessData.MessageUtils.encodeUtf8(password));
        carrierWaitActivationDTO.setEmail(email);
        carrierWaitActivationDTO.setCity(city);
        carrierWaitActivationDTO.setCountry(country);
        carrierWaitActivationDTO.setFacebookId(fbId);
        carrierWaitActivationDTO.setGoogleId(ggId);
        carrierWaitActivationDTO.setPayGateWalletId(paygateWalletId);
        carrierWaitActivationDTO.setBankName(bankNameOfficial);
        carrierWaitActivationDTO.setFriendInvitationCode(promotionCode);
        carrierWaitActivationDTO.setBankAccName(accountNameBanking);
        Log.v("TEST", "onPostRegister");
        RegisterAccountListener.onRegisterAccount(getActivity(), getActivity(), carrierWaitActivationDTO);
    }

    /**
     * Stores the new credentials on the cached user and opens the activation dialog. When no user
     * is cached, neither the cache nor the dialog is touched.
     */
    public void doActionAfterRegister(String accName, String passWord) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            objUser.setUserName(accName);
            objUser.setPassWord(passWord);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
            onCallActivateDialog();
        }
    }

    /**
     * isSkip true registers without bank data. false validates first and, on failure, shows the
     * error for the specific field instead of submitting.
     */
    public void onSubmitRegister(boolean isSkip, String promotionCode) throws Exception {
        Log.v("TEST", "onSubmitRegister isSkip: " + isSkip + " promotionCode: " + promotionCode);
        if (isSkip) {
            goActivationPage(promotionCode);
        } else {
            int error = checkBankInfoRegister();
            if (error == ErrorId.EVERYTHING_OK) {
                onSubmitData(promotionCode);
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), ErrorId.returnErrorFromId(getActivity(), error));
            }
        }
    }

    // Returns an ErrorId code for the first invalid bank field, or 0 when all are valid.
    private int checkBankInfoRegister() {
        // Checks run in a fixed order: account name, then bank name, then account number, then
        // list membership. For example, with the account name and bank name both empty,
        // ACCOUNT_NAME_IS_EMPTY is returned. A name typed in different case from the list passes
        // the emptiness checks but gets ERROR_BANK_OFFICIAL_NAME.
        return this.edtAccountName.getText().toString().isEmpty() ? ErrorId.ACCOUNT_NAME_IS_EMPTY : this.edtBankName.getText().toString().isEmpty() ? ErrorId.BANK_NAME_IS_EMPTY : this.edtAccountNumber.getText().toString().isEmpty() ? ErrorId.ACCOUNT_NUMBER_IS_EMPTY : !checkValidBankAccountName(this.edtBankName.getText().toString()) ? ErrorId.ERROR_BANK_OFFICIAL_NAME : (this.edtAccountNumber.getText().toString().isEmpty() || this.edtBankName.getText().toString().isEmpty() || this.edtAccountName.getText().toString().isEmpty() || !checkValidBankAccountName(this.edtBankName.getText().toString())) ? ErrorId.EVERYTHING_FAIL : ErrorId.EVERYTHING_OK;
    }

    /**
     * The isExisted check stops a second copy from opening when this method is called again while
     * the dialog is showing; any failure to show it is printed.
     */
    private void onCallActivateDialog() {
        try {
            if (!ActivateDialog.isExisted()) {
                ActivateDialog newFragment = ActivateDialog.newInstance();
                newFragment.show(getFragmentManager(), "ActivateDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
