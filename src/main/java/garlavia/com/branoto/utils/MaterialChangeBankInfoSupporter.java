/*
 * Shows a dialog where the user edits the bank name, account number and account name, confirms
 * with the current password, and submits the change. callDialogChangeBankInfo inflates the views
 * into static fields, fills them from the AgentResultDTO, and sets up focus styling and the
 * show/hide toggle. The submit handler then reads those same fields through checkValidPost and
 * checkPostUpdateBankInfo, so those methods only work after a dialog has been built. Banks are
 * matched against YBGlobalVariables.lstBankOfficial in both directions: the stored getName value
 * becomes an official name for display, and the typed official name becomes a getName value again
 * for the request.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlavia.dataCollectorApi.model.CarrierBIDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.network.UpdateBankSP;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;

import java.util.List;

import branoto.com.contract.dto.BankByCountryResultDTO;
import branoto.com.contract.dto.payment.AgentResultDTO;

public class MaterialChangeBankInfoSupporter {

    /**
     * Views of the most recently built dialog. Each call to callDialogChangeBankInfo replaces
     * them, and the validation and submit methods read them from here.
     */
    private static LinearLayout line0,line2,line3;
    private static Button btnShowCurrentPass;
    private static EditText  edtCurrentPassword;
    /**
     * Held so that a new call can dismiss the previous dialog and the cancel handler can close
     * this one.
     */
    public static MaterialDialog dialog;
    private static AutoCompleteTextView edtBankName;
    private static EditText edtAccountNumber,edtAccountName;
    private static LinearLayout layoutBankName, layoutAccountNumber, layoutAccountName;

    public static void callDialogChangeBankInfo(final Activity refAct, final Context mContext, String message, String title, final AgentResultDTO agentResultDTO, List<BankByCountryResultDTO> lstBankName) throws Exception {
        // Closes any dialog still open from an earlier call before the static view fields are
        // pointed at the new layout.
        if (dialog!=null){
            dialog.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(refAct);
        View rootView = inflater.inflate(R.layout.layout_dialog_change_bank_info_new,null);


        edtCurrentPassword = rootView.findViewById(R.id.edtCurrentPassword);
        btnShowCurrentPass = rootView.findViewById(R.id.btnShowCurrentPass);


        LinearLayout layoutCurrentPass = rootView.findViewById(R.id.layoutCurrentPass);

        LinearLayout line1 = rootView.findViewById(R.id.line1);
        BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtCurrentPassword, line1, layoutCurrentPass);
        btnShowCurrentPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (edtCurrentPassword != null) {
                        // A null transformation method means the text is visible. In that case a
                        // press masks it and labels the button to show; otherwise the press
                        // unmasks the text and labels the button to hide.
                        if (edtCurrentPassword.getTransformationMethod() == null) {
                            btnShowCurrentPass.setText(refAct.getResources().getString(R.string.title_btn_show));
                            edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            btnShowCurrentPass.setText(refAct.getResources().getString(R.string.title_btn_hide));
                            edtCurrentPassword.setTransformationMethod(null);
                        }
                        // Puts the cursor back at the end of the text after the transformation
                        // change.
                        edtCurrentPassword.setSelection(edtCurrentPassword.getText().length());
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        layoutBankName = rootView.findViewById(R.id.layoutBankName);
        edtBankName = rootView.findViewById(R.id.edtBankName);
        line0 = rootView.findViewById(R.id.line0);

        layoutAccountNumber = rootView.findViewById(R.id.layoutAccountNumber);
        edtAccountNumber = rootView.findViewById(R.id.edtAccountNumber);
        line2 = rootView.findViewById(R.id.line2);

        layoutAccountName = rootView.findViewById(R.id.layoutAccountName);
        edtAccountName = rootView.findViewById(R.id.edtAccountName);
        line3 = rootView.findViewById(R.id.line3);

        edtAccountName.setText(agentResultDTO.getBankAccName());
        edtAccountNumber.setText(agentResultDTO.getBankAccNo());
        // The agent record holds the bank's getName value, and the matching official name is
        // displayed. When nothing matches, the lookup returns null and the field is left blank.
        edtBankName.setText(returnBankOfficialNameInListDTO(YBGlobalVariables.lstBankOfficial, agentResultDTO.getBankName()));


        // A failure while filling suggestions or setting up focus styling is only logged, so the
        // dialog still opens with the filled-in values.
        try {
            initListCountry(refAct,lstBankName);
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtBankName, line0, layoutBankName);
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtAccountNumber, line2, layoutAccountNumber);
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtAccountName, line3, layoutAccountName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setPositiveButton(refAct.getResources().getString(R.string.title_btn_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If a check fails, this shows a toast for the first failed check.
                            // Only a passing form sends the update request, and this handler does
                            // not close the dialog in either case.
                            int error = checkValidPost();
                            if (error == ErrorId.EVERYTHING_OK) {
                                checkPostUpdateBankInfo(refAct, agentResultDTO);
                            } else {
                                YBProcessData.MessageUtils.displayToast(refAct, ErrorId.returnErrorFromId(refAct, error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setNegativeButton(refAct.getResources().getString(R.string.title_btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the static field, which refers to this dialog unless a later call
                        // has replaced it.
                        dialog.dismiss();
                    }
                }).setContentView(rootView);

        dialog.show();
    }

    /**
     * Sets the bank name field's dropdown suggestions to the names from
     * RegisterBankingFragment.returnListBankNameFromDTO, one layout_item_spinner_region item per
     * name. An empty list or empty result leaves the field without an adapter. Any exception here,
     * including one from a null list, is printed and not passed to the caller.
     */
    public static void initListCountry(final Activity refActivity,List<BankByCountryResultDTO> lstBankName) throws Exception {
        try {

        	if (!lstBankName.isEmpty()) {
        		String[] arr = RegisterBankingFragment
						.returnListBankNameFromDTO(lstBankName).toArray(
								new String[RegisterBankingFragment
										.returnListBankNameFromDTO(lstBankName)
										.size()]);

        		if (arr != null && arr.length != 0) {
        			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
        					refActivity,
							R.layout.layout_item_spinner_region,
        					arr);
					edtBankName.setAdapter(dataAdapter);
        		}
        	}
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * True only when the text exactly equals the official name of some entry in the global
     * official list; the comparison is case-sensitive. An empty list always gives false. With an
     * entry named "Bank A", both "bank a" and "Bank A " fail.
     */
    private static boolean checkValidBankAccountName(String curBankName){
    	if (!YBGlobalVariables.lstBankOfficial.isEmpty()){
    		for (BankByCountryResultDTO bankByCountryResultDTO : YBGlobalVariables.lstBankOfficial){
    			if (bankByCountryResultDTO.getOfficialName().equals(curBankName)){
    				return true;
    			}
    		}
    	}
    	return false;
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure: empty bank name, empty
     * account number, empty account name, empty password, then a bank name that is not an official
     * name.
     */
    private static int checkValidPost() {

        int error = ErrorId.EVERYTHING_FAIL;

        if (edtBankName.getText().toString().isEmpty()) {
            error = ErrorId.BANK_NAME_IS_EMPTY;
        } else if (edtAccountNumber.getText().toString().isEmpty()) {
            error = ErrorId.ACCOUNT_NUMBER_IS_EMPTY;
        } else if (edtAccountName.getText().toString().isEmpty()) {
            error = ErrorId.ACCOUNT_NAME_IS_EMPTY;
        } else if (edtCurrentPassword.getText().toString().isEmpty()) {
            error = ErrorId.PASSWORD_FIELDS_IS_EMPTY;
        } else if (!checkValidBankAccountName(edtBankName.getText().toString())){
        	error = ErrorId.ERROR_BANK_OFFICIAL_NAME;
        } else if (!edtBankName.getText().toString().isEmpty()
        		&& !edtAccountNumber.getText().toString().isEmpty()
        		&& !edtAccountName.getText().toString().isEmpty()
        		&& !edtCurrentPassword.getText().toString().isEmpty()
        		&& checkValidBankAccountName(edtBankName.getText().toString())) {
            // Reached only when every check above passed, so the combined condition holds and
            // EVERYTHING_OK replaces the initial EVERYTHING_FAIL.
            error = ErrorId.EVERYTHING_OK;
        }

        return error;
    }

    /**
     * Builds the update request from the current field values and hands it, with the activity, to
     * UpdateBankSP.onUpdateBankInformation. The password is sent as its MD5 hash from MD5Utils,
     * not as typed.
     */
    private static void checkPostUpdateBankInfo(final Activity refAct, final AgentResultDTO agentResultDTO) throws Exception {
        CarrierBIDTO param = new CarrierBIDTO();
        param.setBankAccName(edtAccountName.getText().toString());
        // Maps the typed official name back to its getName value. checkValidPost has already
        // matched this text in the same list with the same comparison, so a value is found.
        param.setBankName(returnIdBankNameInListDTO(YBGlobalVariables.lstBankOfficial,edtBankName.getText().toString()));
        param.setBankAccNo(edtAccountNumber.getText().toString());
        param.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));

        UpdateBankSP.onUpdateBankInformation(refAct,refAct,param);
    }

    /**
     * Returns getName of the first entry whose official name equals the text, or null when the
     * list is empty or nothing matches. For example, an entry with official name "Bank A" and name
     * "BA" maps "Bank A" to "BA".
     */
    private static String returnIdBankNameInListDTO(List<BankByCountryResultDTO> lstData, String bankOfficialName){
    	if (!lstData.isEmpty()){
    		for (BankByCountryResultDTO bankByCountryResultDTO : lstData){
    			if (bankByCountryResultDTO.getOfficialName().equals(bankOfficialName)){
    				return bankByCountryResultDTO.getName();
    			}
    		}
    	}
    	return null;
    }
    /**
     * Does the reverse lookup: returns the official name of the first entry whose getName equals
     * the id, or null when none does, so "BA" maps back to "Bank A".
     */
    private static String returnBankOfficialNameInListDTO(List<BankByCountryResultDTO> lstData, String id){
    	if (!lstData.isEmpty()){
    		for (BankByCountryResultDTO bankByCountryResultDTO : lstData){
    			if (bankByCountryResultDTO.getName().equals(id)){
    				return bankByCountryResultDTO.getOfficialName();
    			}
    		}
    	}
    	return null;
    }
}
