/*
 * Shows a full-screen activation dialog that cannot be cancelled by back press or outside touch,
 * with a 12-key on-screen pad for entering a six-digit code. onActivityCreated wires the buttons
 * and top menu, and initKeyCheckCode labels the keys. It then has resetKeyboard attach one click
 * handler per key. Each digit press appends that key's view id to listKeyPressed and rebuilds the
 * code text from the stored ids. The sixth digit calls onClickSubmit, which sends the code in a
 * CarrierActivationDTO through CarrierActivateAccountListener. One static instance is tracked:
 * newInstance dismisses any held dialog before creating a new one, and dismiss and onDismiss clear
 * the reference. The entry count, pressed ids and code text view are static, so clearWrongKey can
 * reset entry without a dialog reference.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierActivationDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.CancelRegistrationListener;
import garlavia.com.branoto.network.CarrierActivateAccountListener;
import garlavia.com.branoto.network.GetRefreshActivateCodeListener;

import java.util.ArrayList;
import java.util.List;

public class ActivateDialog extends DialogFragment {
    public static final String TAG = ActivateDialog.class.getSimpleName();
    private static ActivateDialog instance;

    /**
     * Because isExisted returns false after dismissing any held dialog, every call builds a fresh
     * dialog and replaces the static reference.
     */
    public static ActivateDialog newInstance() {
        if (!isExisted()) {
            instance = new ActivateDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference lets the next newInstance start from nothing; onDismiss
        // does the same for other close paths, but only while the reference still points at this
        // object.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        // With setRetainInstance(true) the fragment outlives its view; nulling the dismiss message
        // keeps the teardown of the old dialog view from dismissing the retained fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    private static ActivateDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Dismisses the currently held dialog, if there is one, and returns false in every case.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    /**
     * These three are static, so the typed count, pressed key ids and code view are shared by
     * every instance until resetKeyboard or clearWrongKey resets them; the view reference is
     * replaced each time a dialog view is set up.
     */
    private static TextView txtValidationCode = null;
    private static byte indexPressKey = 0;
    private static final List<Integer> listKeyPressed = new ArrayList<>();
    /**
     * imgWrongCode is only hidden in resetKeyboard; nothing shown here makes it visible.
     */
    private LinearLayout layoutKeyboardCheckCode = null, imgWrongCode = null;
    private View rootView = null;
    private String newPhone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes and not cancelable, so only the cancel button, the
        // back item or a call to dismiss closes it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_activation, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutKeyboardCheckCode = rootView.findViewById(R.id.layout_keyboar_check_code);
        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
        txtValidationCode = layoutKeyboardCheckCode.findViewById(R.id.txtValidationCode);
        txtValidationCode.setVisibility(View.VISIBLE);
        imgWrongCode = layoutKeyboardCheckCode.findViewById(R.id.img_wrong_code);
        TextView txtResendValidateCode = layoutKeyboardCheckCode.findViewById(R.id.txtResendValidateCode);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onClickCancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The submit button does not send the typed code; it passes the activity, as
                    // both arguments, to GetRefreshActivateCodeListener. The code itself is sent
                    // automatically when the sixth digit is entered.
                    GetRefreshActivateCodeListener.onGetRefreshActivateCode(getActivity(), getActivity());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Any exception during key setup or top-menu setup is printed and swallowed, leaving the
        // remaining setup steps undone.
        try {
            initKeyCheckCode();
            initMenuTop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_new_version);
        LinearLayout itemBack = layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_activation));
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels registration through the listener and dismisses, but unlike
                // onClickCancel it does not call ActivationInterface.onCancelRegistration on the
                // activity.
                CancelRegistrationListener.onCancelRegistrationListener(getActivity(),getActivity());
                ActivateDialog.this.dismiss();
            }
        });
    }

    private void onClickSubmit() throws Exception {
        // An empty code shows a toast instead of calling the network listener.
        if (!txtValidationCode.getText().toString().isEmpty()) {
            CarrierActivationDTO carrierActivationDTO = new CarrierActivationDTO();
            carrierActivationDTO.setCode(txtValidationCode.getText().toString());
            CarrierActivateAccountListener.onCarrierActivateAccount(getActivity(), getActivity(), carrierActivationDTO);
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_nodata_input));
        }
    }

    private void onClickCancel() throws Exception {
        CancelRegistrationListener.onCancelRegistrationListener(getActivity(), getActivity());
        // The host activity must implement ActivationInterface; otherwise this cast throws
        // ClassCastException, which the cancel button's handler catches and prints, and
        // closeDialog is never reached.
        ActivationInterface listener = (ActivationInterface) getActivity();
        listener.onCancelRegistration();
        closeDialog();
    }

    public interface ActivationInterface extends YBBaseManageStatusInterface {
        void onCancelRegistration();
    }

    private void initKeyCheckCode() throws Exception {
        // Labels must be set before resetKeyboard, because the click handlers build the code from
        // each key's current label text.
        randomKey();
        resetKeyboard();
    }

    public void onBackToInformationFragment() {
        closeDialog();
    }

    /**
     * Gives each of key_1 to key_12, looked up by resource name, a fixed label: 5, 1, 9, 6, 2, 0,
     * 3, empty, 7, 4, empty, 8. Keys 8 and 11 are the clear and delete keys, so they get no digit
     * and take their look from onDisplayKeyPressed.
     */
    private void randomKey() throws Exception {
        String Code = null;
        for (byte i = 1; i < 13; i++) {
            try {
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                LinearLayout layoutNumber = layoutKeyboardCheckCode.findViewById(resID);
                TextView txt = layoutNumber.findViewById(R.id.txt_item_key);
                switch (i) {
                    case 1:
                        Code = String.valueOf(5);
                        break;
                    case 2:
                        Code = String.valueOf(1);
                        break;
                    case 3:
                        Code = String.valueOf(9);
                        break;
                    case 4:
                        Code = String.valueOf(6);
                        break;
                    case 5:
                        Code = String.valueOf(2);
                        break;
                    case 6:
                        Code = String.valueOf(0);
                        break;
                    case 7:
                        Code = String.valueOf(3);
                        break;
                    case 8:
                        Code = String.valueOf("");
                        break;
                    case 9:
                        Code = String.valueOf(7);
                        break;
                    case 10:
                        Code = String.valueOf(4);
                        break;
                    case 11:
                        Code = String.valueOf("");
                        break;
                    case 12:
                        Code = String.valueOf(8);
                        break;
                }
                txt.setText(Code);
            } catch (Exception ex) {
                // If a key cannot be found, getIdentifier yields 0 and the lookup chain throws;
                // the error is logged and the loop stops, leaving later keys unlabeled.
                Log.i("TEST", "Random Key error: " + ex.toString());
                break;
            }
        }
    }

    private void resetKeyboard() throws Exception {
        // Starts every setup with no typed digits, an empty code and the wrong-code image hidden.
        indexPressKey = 0;
        listKeyPressed.clear();
        imgWrongCode.setVisibility(View.INVISIBLE);
        txtValidationCode.setText("");
        for (byte i = 1; i < 13; i++) {
            // The anonymous listener can only capture an effectively final copy of the loop
            // counter.
            final int finalI = i;
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
            LinearLayout layout = layoutKeyboardCheckCode.findViewById(resID);
            // Passing the key number as cIndex gives keys 8 and 11 their clear and delete
            // backgrounds, and every other key the default one.
            onDisplayKeyPressed(layout, (byte) 0, i);
            // The tag is the boxed byte key number; the full-entry branch compares its toString
            // value with "8" and "11".
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                    // Below six digits every key acts; once six are typed, only the clear and
                    // delete keys respond until the count drops.
                    if (indexPressKey < 6) {
                        // Key 8 wipes the whole entry: count, stored ids and shown text.
                        if (finalI == 8) {
                            indexPressKey = 0;
                            listKeyPressed.clear();
                            txtValidationCode.setText("");
                            Log.v("TEST", "checkIsKeyPressed clear All ");
                        } else if (finalI == 11) {
                            //Xóa số
                            if (indexPressKey > 0) {
                                // Deleting with nothing typed is ignored, so the count never goes
                                // below zero and remove is never called on an empty list.
                                indexPressKey -= 1;
                                // remove(int) drops the element at that position, so this removes
                                // the most recently pressed id rather than a matching value.
                                listKeyPressed.remove(listKeyPressed.size() - 1);
                                String txtCode = "";
                                // Rebuilds the code from the remaining ids; for example, after
                                // pressing key_2 and key_5, then a third key and delete, the ids
                                // of key_2 and key_5 remain and the text becomes "12".
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = layoutKeyboardCheckCode.findViewById(row);
                                    txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del: txtCode: " + txtCode);
                                txtValidationCode.setText(txtCode);
                            }
                        } else {
                            indexPressKey += 1;
                            try {
                                // The cIndex passed here is the typed count, 1 to 6, never 8 or
                                // 11, so the pressed key keeps the default background.
                                onDisplayKeyPressed(v, (byte) 1, indexPressKey);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Storing the view id, not the digit, means the code is rebuilt from
                            // the key labels each time.
                            listKeyPressed.add(v.getId());
                            String textCode = "";
                            for (Integer row : listKeyPressed) {
                                LinearLayout layoutCode = layoutKeyboardCheckCode.findViewById(row);
                                textCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                            }
                            Log.v("TEST", "checkIsKeyPressed Continue: indexPressKey:" + indexPressKey + ", textCode: " + textCode + ", v.getId(): " + v.getId());
                            txtValidationCode.setText(textCode);
                            //call api active phone
                            if (indexPressKey == 6) {
                                Log.i("TEST", "textCode: " + textCode);
                                try {
                                    onClickSubmit();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } else {
                        if (v.getTag().toString().equals(String.valueOf(8))) {
                            try {
                                // Clear at full entry goes through clearWrongKey, which resets the
                                // count, ids and text just as the clear key does below six digits.
                                clearWrongKey();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (v.getTag().toString().equals(String.valueOf(11))) {
                            // Same delete step as below six digits: it drops the last id and
                            // rebuilds the shown code, bringing the count back under six.
                            if (indexPressKey > 0) {
                                indexPressKey -= 1;
                                listKeyPressed.remove(listKeyPressed.size() - 1);
                                String txtCode = "";
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = layoutKeyboardCheckCode.findViewById(row);
                                    txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del: txtCode: " + txtCode);
                                txtValidationCode.setText(txtCode);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Static so it can be called without a dialog reference; the null check covers the case where
     * no dialog view has been set up. It does not touch key visuals or the wrong-code image.
     */
    public static void clearWrongKey() throws Exception {
        indexPressKey = 0;
        listKeyPressed.clear();
        if (txtValidationCode != null) txtValidationCode.setText("");
        Log.v("TEST", "checkIsKeyPressed clear All ");
    }

    /**
     * tDisplay 0 restores both the default background and the text colour, while 1 to 3 only set
     * the text colour. cIndex then picks the background: 8 gets the clear drawable, 11 gets the
     * delete drawable, and any other value gets the default.
     */
    private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) throws Exception {
        switch (tDisplay) {
            case 0://init key
                ((ImageView) mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code);
                ((TextView) mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 1://clicked key
                ((TextView) mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 2:
                ((TextView) mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 3:
                ((TextView) mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
        }
        switch (cIndex) {//Clear key
            case 8:
                ((ImageView) mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_clear);
                break;
            case 11:
                ((ImageView) mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_del);
                break;
            default:
                ((ImageView) mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code);
                break;
        }
    }
}
