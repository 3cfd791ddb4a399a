/*
 * Shows a dialog for changing the password, with current, new and confirm fields, each with its
 * own show/hide toggle. On submit, the fields are validated, only the MD5 hash of the current
 * password is sent to PushCheckPasswordListener.onPushCheckPassword, and the dialog closes.
 * onSubmitPostChangePass then builds the actual change request from the same static fields, which
 * keep their views and text after the dialog closes. It therefore needs
 * callMaterialStyledDialogChangePassword to have run first, and each new call replaces those
 * fields.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierChangePassDTO;
import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.ChangePasswordUserListener;
import garlavia.com.branoto.network.PushCheckPasswordListener;

public class MaterialChangePasswordSupporter {

	/**
	 * Shared by the dialog builder, the validator and both request methods; they always hold the
	 * views of the latest dialog.
	 */
	private static EditText edtCurrentPassword, edtNewPassword, edtConfirmNewPassword;
	private static MaterialDialog dialog;
	private static Button btnShowCurrentPass, btnShowNewPass, btnShowConfirmNewPass;

	public static void callMaterialStyledDialogChangePassword(final Activity refAct, final Context mContext, String message, String title) throws Exception {
		// Closes a dialog left open by an earlier call before the static fields are pointed at the
		// new layout.
		if (dialog!=null){
			dialog.dismiss();
		}

		LayoutInflater inflater = LayoutInflater.from(refAct);
		View rootView = inflater.inflate(R.layout.layout_dialog_change_password_new,null);


		final TextView view = rootView.findViewById(R.id.txtTitle);
		edtCurrentPassword = rootView.findViewById(R.id.edtCurrentPassword);
		edtNewPassword = rootView.findViewById(R.id.edtNewPassword);
		edtConfirmNewPassword = rootView.findViewById(R.id.edtConfirmNewPassword);

		btnShowCurrentPass = rootView.findViewById(R.id.btnShowCurrentPass);
		btnShowNewPass = rootView.findViewById(R.id.btnShowNewPass);
		btnShowConfirmNewPass = rootView.findViewById(R.id.btnShowConfirmNewPass);

		Button btnSubmit = rootView.findViewById(R.id.btnSubmitChangePass);
		Button btnCancel = rootView.findViewById(R.id.btnCancelChangePass);


		LinearLayout layoutCurrentPass = rootView.findViewById(R.id.layoutCurrentPass);
		LinearLayout layoutNewPass = rootView.findViewById(R.id.layoutNewPass);
		LinearLayout layoutConfirmNewPass = rootView.findViewById(R.id.layoutConfirmNewPass);

		LinearLayout line1 = rootView.findViewById(R.id.line1);
		LinearLayout line2 = rootView.findViewById(R.id.line2);
		LinearLayout line3 = rootView.findViewById(R.id.line3);

		BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtCurrentPassword, line1, layoutCurrentPass);
		BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtNewPassword, line2, layoutNewPass);
		BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtConfirmNewPassword, line3, layoutConfirmNewPass);

		btnShowCurrentPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (edtCurrentPassword != null) {
						// A null transformation method means the text is visible. In that case a
						// press masks it and labels the button to show; otherwise the press
						// unmasks it and labels the button to hide. The cursor is then moved to
						// the end.
						if (edtCurrentPassword.getTransformationMethod() == null) {
							btnShowCurrentPass.setText(refAct.getResources().getString(R.string.title_btn_show));
							edtCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
						} else {
							btnShowCurrentPass.setText(refAct.getResources().getString(R.string.title_btn_hide));
							edtCurrentPassword.setTransformationMethod(null);
						}
						edtCurrentPassword.setSelection(edtCurrentPassword.getText().length());
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		btnShowNewPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (edtNewPassword != null) {
						if (edtNewPassword.getTransformationMethod() == null) {
							btnShowNewPass.setText(refAct.getResources().getString(R.string.title_btn_show));
							edtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
						} else {
							btnShowNewPass.setText(refAct.getResources().getString(R.string.title_btn_hide));
							edtNewPassword.setTransformationMethod(null);
						}
						edtNewPassword.setSelection(edtNewPassword.getText().length());
					}
				} catch (Throwable e){
					throw e;}
			}
		});

		btnShowConfirmNewPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (edtConfirmNewPassword != null) {
						if (edtConfirmNewPassword.getTransformationMethod() == null) {
							btnShowConfirmNewPass.setText(refAct.getResources().getString(R.string.title_btn_show));
							edtConfirmNewPassword.setTransformationMethod(new PasswordTransformationMethod());
						} else {
							btnShowConfirmNewPass.setText(refAct.getResources().getString(R.string.title_btn_hide));
							edtConfirmNewPassword.setTransformationMethod(null);
						}
						edtConfirmNewPassword.setSelection(edtConfirmNewPassword.getText().length());
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}
		});


		// Tapping outside does not cancel this dialog, so it closes through its buttons.
		dialog = new MaterialDialog(refAct)
				.setCanceledOnTouchOutside(false)
				.setTitle(title)
				.setPositiveButton(refAct.getResources().getString(R.string.title_btn_submit), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							int error = checkValidPost();
							if (error == ErrorId.EVERYTHING_OK) {
								// The check request is sent before the dismiss, and the fields
								// keep their text for onSubmitPostChangePass. A failing form shows
								// a toast instead and leaves the dialog open.
								checkPostUpdatePassword(refAct);
								dialog.dismiss();
							} else {
								YBProcessData.MessageUtils.displayToast(refAct,ErrorId.returnErrorFromId(refAct,error));
							}
						} catch(Exception e){
							e.printStackTrace();
						}
					}
				})
				.setNegativeButton(refAct.getResources().getString(R.string.title_btn_cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}).setContentView(rootView);

		dialog.show();
	}

	/**
	 * Returns the first failure in this order: empty current, empty new, new shorter than 6, empty
	 * confirmation, confirmation shorter than 6, new and confirmation differ, new equal to
	 * current. For example, a new password of "abc12" gives PASSWORD_LENGHT_INVALID. New "abcdef"
	 * with confirmation "abcdeg" gives PASSWORD_IS_NOT_EQUALS. If new, confirmation and current
	 * are all "abcdef", the result is PASSWORD_NOT_SAME_WITH_CURRENT.
	 */
	private static int checkValidPost() {

		int error = ErrorId.EVERYTHING_FAIL;

		if (edtCurrentPassword.getText().toString().isEmpty()) {
			error = ErrorId.PASSWORD_FIELDS_IS_EMPTY;
		} else if (edtNewPassword.getText().toString().isEmpty()) {
			error = ErrorId.NEW_PASSWORD_FIELDS_IS_EMPTY;
		} else if (edtNewPassword.getText().toString().length() < 6) {
			error = ErrorId.PASSWORD_LENGHT_INVALID;
		} else if (edtConfirmNewPassword.getText().toString().isEmpty()) {
			error = ErrorId.CONFIRM_PASSWORD_FIELDS_IS_EMPTY;
		} else if (edtConfirmNewPassword.getText().toString().length() < 6) {
			error = ErrorId.PASSWORD_LENGHT_INVALID;
		} else if (!edtNewPassword.getText().toString().equals(edtConfirmNewPassword.getText().toString())) {
			error = ErrorId.PASSWORD_IS_NOT_EQUALS;
		} else if (edtNewPassword.getText().toString().equals(edtCurrentPassword.getText().toString())
				|| edtConfirmNewPassword.getText().toString().equals(edtCurrentPassword.getText().toString())) {
			error = ErrorId.PASSWORD_NOT_SAME_WITH_CURRENT;
		} else if (!edtConfirmNewPassword.getText().toString().isEmpty()
				&& !edtNewPassword.getText().toString().isEmpty()
				&& !edtCurrentPassword.getText().toString().isEmpty()
				&& edtNewPassword.getText().toString().length() >= 6
				&& edtConfirmNewPassword.getText().toString().length() >= 6
				&& edtNewPassword.getText().toString().equals(edtConfirmNewPassword.getText().toString())
				&& !edtNewPassword.getText().toString().equals(edtCurrentPassword.getText().toString())
				&& !edtNewPassword.getText().toString().equals(edtCurrentPassword.getText().toString())) {
			// Reached only when every check above passed, so the combined condition holds and
			// EVERYTHING_OK is returned.
			error = ErrorId.EVERYTHING_OK;
		}

		return error;
	}

	/**
	 * Only forwards to onPostChangePassword.
	 */
	private static void checkPostUpdatePassword(final Activity refAct) throws Exception {
		onPostChangePassword(refAct);
	}

	/**
	 * Sends the hashed current password for checking, passing the byte value 2 as given. Without
	 * cached user data nothing is sent or logged, and the caller still dismisses the dialog.
	 */
	private static void onPostChangePassword(final Activity refAct) throws Exception {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refAct);
		if (objUser!=null) {
			CarrierPassWordDTO carrierPassWordDTO = new CarrierPassWordDTO();
			carrierPassWordDTO.setPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));

			Log.v("TEST", "onPostChangePassword");
			PushCheckPasswordListener.onPushCheckPassword(refAct,refAct,carrierPassWordDTO,(byte) 2);
		}
	}

	/**
	 * Builds the change request with MD5 hashes of the new and current passwords, read from the
	 * static fields, and passes it to ChangePasswordUserListener.onChangePasswordUser. If no
	 * dialog has been built in this class, the fields are null and reading them throws
	 * NullPointerException.
	 */
	public static void onSubmitPostChangePass(final Activity mActivity) throws Exception {

		CarrierChangePassDTO carrierChangePassDTO = new CarrierChangePassDTO();
		carrierChangePassDTO.setNewPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtNewPassword.getText().toString()));
		carrierChangePassDTO.setOldPassWord(YBProcessData.MD5Utils.getMD5Encryption(edtCurrentPassword.getText().toString()));

		Log.v("TEST", "onSubmitPostChangePass");
		ChangePasswordUserListener.onChangePasswordUser(mActivity,mActivity,carrierChangePassDTO);
	}
}
