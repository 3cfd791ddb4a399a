/*
 * Full-screen dialog in which the user types a four-digit wallet PIN on an on-screen keypad, then
 * types it again to confirm; on a match it sends the PIN in a CarrierWalletDTO through
 * PushCarrierWalletPINListener. Twelve key layouts, key_1 to key_12, carry fixed digit labels, and
 * the typed code is rebuilt from the ids of the pressed keys. The digit count, the pressed-key
 * list and the code text view are static, so every instance shares them and the static
 * clearWrongKey can reset them. The fourth digit triggers the same check as the Continue button.
 */
package garlavia.com.branoto.ui.profile.wallet_info;

import android.content.DialogInterface;
import android.graphics.Color;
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

import com.garlavia.dataCollectorApi.model.CarrierWalletDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.PushCarrierWalletPINListener;

import java.util.ArrayList;
import java.util.List;

public class CreateNewPINDialog extends DialogFragment {

    public static final String TAG = "CreateNewPINDialog";

    private View rootView = null;
    private Button btnContinue = null;
    private LinearLayout
            layoutKeyboardInCreateWalletPin = null,
            imgWrongCode = null;

    private TextView txtDesWalletPin2 = null;

    /**
     * True while the first entry is being typed, false on the confirmation step.
     */
    private boolean isCreateWallPin = true;
    /**
     * The first four-digit entry, compared against the confirmation and sent on submit.
     */
    private String oldWalletPin = null;
    /**
     * Key ids of the first entry, kept so stepping back from confirmation can restore them.
     */
    private final List<Integer> oldKeysPressed = new ArrayList<>();

    /**
     * The instance last returned by newInstance; cleared on dismiss and destroy.
     */
    private static CreateNewPINDialog instance;

    /**
     * isExisted dismisses any earlier instance and returns false, so a new dialog is created on
     * every call.
     */
    public static CreateNewPINDialog newInstance() {

        if (!isExisted()) {

            instance = new CreateNewPINDialog();

        }

        return instance;
    }

    /**
     * Clearing the static reference lets the dismissed dialog be collected and keeps newInstance
     * from dismissing it again.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        instance = null;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Cleared only when it still points here, so a newer dialog's reference survives this
        // one's dismissal.
        if (instance == this) instance = null;

    }

    @Override
    public void onDestroyView() {
        // With a retained instance, dropping the dismiss message keeps the dialog's teardown on a
        // configuration change from being reported as a dismiss.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (instance == this) instance = null;

        // The shared text view is nulled only if it belongs to this dialog's keypad, so a newer
        // dialog that already replaced it keeps working.
        if (layoutKeyboardInCreateWalletPin != null
                && txtValidationCodeInCreateWalletPin == layoutKeyboardInCreateWalletPin.findViewById(R.id.txtValidationCode)) {
            txtValidationCodeInCreateWalletPin = null;
        }

    }

    private static CreateNewPINDialog getInstance() {
        return instance;
    }

    /**
     * Always returns false; its real effect is dismissing the current instance, which resets it to
     * null.
     */
    public static boolean isExisted() {

        if (getInstance() != null) {
            getInstance().dismiss();
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained so the typed state survives configuration changes; not cancelable, so leaving
        // goes through the back item or Cancel.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_create_new_wallet_pin, container);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnContinue = (Button) rootView.findViewById(R.id.btnContinue);

        layoutKeyboardInCreateWalletPin = (LinearLayout) rootView.findViewById(R.id.layout_keyboar_check_code);

        txtDesWalletPin2 = (TextView) rootView.findViewById(R.id.txtDesWalletPin2);

        // Stored in the static field that the key listeners and clearWrongKey write to.
        txtValidationCodeInCreateWalletPin = (TextView) layoutKeyboardInCreateWalletPin.findViewById(R.id.txtValidationCode);
        txtValidationCodeInCreateWalletPin.setVisibility(View.VISIBLE);

        imgWrongCode = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(R.id.img_wrong_code);

        TextView txtResendValidateCode = (TextView) layoutKeyboardInCreateWalletPin.findViewById(R.id.txtResendValidateCode);
        txtResendValidateCode.setVisibility(View.GONE);

        // Must follow the lookups above, because resetKeyboard uses the keypad layout, the code
        // text view and the wrong-code mark.
        initKeyCheckCode();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCheckBackClickBaseOnStatus();

            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCheckClickBaseOnStatus();

            }
        });

        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_wallet_info);

        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.title_create_new_wallet_pin_1));

        LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnShare.setVisibility(View.GONE);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(onClickListenerProfile);


    }

    private final View.OnClickListener onClickListenerProfile = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.itemBack:
                    dismiss();
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * On the confirmation step, Cancel returns to the first step with the first PIN and its keys
     * restored.
     */
    private void onCheckBackClickBaseOnStatus(){

        if(isCreateWallPin){
            onBackWalletInfo();
        } else {

            // The reset and step change both clear the code text, so the old PIN is written back
            // only after them.
            resetKeyboard();

            isCreateWallPin = true;
            changeStatusPageCreateWallPin(isCreateWallPin);

            if(oldWalletPin != null){
                txtValidationCodeInCreateWalletPin.setText(oldWalletPin);
                listKeyPressedInCreateWalletPin.addAll(oldKeysPressed);
                // The count becomes 4, so the keypad then accepts only clear and delete until the
                // restored code is shortened.
                indexPressKey = (byte) listKeyPressedInCreateWalletPin.size();
            }

        }

    }

    /**
     * Reached from Continue and automatically on the fourth digit. On the first step, anything but
     * four characters is silently ignored; on confirmation, a mismatch or a short entry shows a
     * toast.
     */
    private void onCheckClickBaseOnStatus() {

        if(isCreateWallPin){
            if(!txtValidationCodeInCreateWalletPin.getText().toString().isEmpty() && txtValidationCodeInCreateWalletPin.getText().toString().length() == 4){

                oldWalletPin = txtValidationCodeInCreateWalletPin.getText().toString();

                onNextConfirmWalletPin();
            }
        } else {

            if(!txtValidationCodeInCreateWalletPin.getText().toString().isEmpty() && txtValidationCodeInCreateWalletPin.getText().toString().length() == 4){
                if(txtValidationCodeInCreateWalletPin.getText().toString().equals(oldWalletPin)){

                    oldWalletPin = txtValidationCodeInCreateWalletPin.getText().toString();

                    onSubmitNewWalletPin();

                } else {
                    YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_wrong_wallet_pin_input));

                    // Only the typed digits are wiped; the step and the first PIN stay, so the
                    // user retries the confirmation.
                    clearWrongKey();
                }
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_nodata_input));
            }
        }

    }

    /**
     * oldWalletPin here equals the confirmed entry, set just before this call.
     */
    private void onSubmitNewWalletPin(){
        CarrierWalletDTO carrierWalletDTO = new CarrierWalletDTO();
        carrierWalletDTO.setCodePin(oldWalletPin);
        PushCarrierWalletPINListener.onPushCarrierWalletPIN(getActivity(), getActivity(), carrierWalletDTO);
    }

    /**
     * Both steps clear the code and hide the wrong-code mark; only the button label and the
     * description text differ.
     */
    private void changeStatusPageCreateWallPin(boolean isCreateWallPin) {
        if(isCreateWallPin){

            txtValidationCodeInCreateWalletPin.setText("");
            imgWrongCode.setVisibility(View.INVISIBLE);
            btnContinue.setText(getActivity().getString(R.string.txt_btn_continue));
            txtDesWalletPin2.setText(getActivity().getString(R.string.title_create_new_wallet_pin_2));
        } else {

            txtValidationCodeInCreateWalletPin.setText("");
            imgWrongCode.setVisibility(View.INVISIBLE);
            btnContinue.setText(getActivity().getString(R.string.title_btn_submit));
            txtDesWalletPin2.setText(getActivity().getString(R.string.title_create_new_wallet_pin_3));
        }
    }

    private void onNextConfirmWalletPin() {
        // The key list is copied before resetKeyboard empties the shared list it lives in.
        oldKeysPressed.clear();
        oldKeysPressed.addAll(listKeyPressedInCreateWalletPin);
        resetKeyboard();

        isCreateWallPin = false;
        changeStatusPageCreateWallPin(isCreateWallPin);
    }

    private void onBackWalletInfo() {

    }

    /**
     * Number of digits typed, 0 to 4; at 4, digit keys are ignored.
     */
    private static byte indexPressKey = 0;
    /**
     * View ids of the pressed keys in order; the shown code is rebuilt by concatenating their
     * labels.
     */
    private static final List<Integer> listKeyPressedInCreateWalletPin = new ArrayList<>();
    /**
     * Static so clearWrongKey can reach it without an instance; onDestroy nulls it.
     */
    private static TextView txtValidationCodeInCreateWalletPin = null;

    /**
     * Labels first, then reset, which also overrides the white text colour with the keypad colour
     * state list.
     */
    private void initKeyCheckCode() {

        randomKey();

        resetKeyboard();

    }

    /**
     * The labels are fixed, not random: each of the ten digits appears once, for example key_1
     * shows 5 and key_6 shows 0.
     */
    private void randomKey() {

        String Code = null;

        for (byte i = 1; i < 13; i++) {
            try {

                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());

                LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(resID);

                TextView txt = (TextView) layout.findViewById(R.id.txt_item_key);
                txt.setTextColor(Color.WHITE);

                // keys 8 and 11 are the clear and delete keys, they carry no digit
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
                    default:
                        break;
                }

                txt.setText(Code);

            } catch (Exception ex) {
                // Any failure, such as a key layout missing from the layout, stops labelling the
                // remaining keys.
                Log.i("TEST", "Random Key error: " + ex.toString());
                break;
            }
        }

    }

    /**
     * Linear scan of the pressed-key list; returns the first position holding the id, or -1 when
     * absent or empty.
     */
    private int returnIndexOfPressedKey(int idKeyLayout) {

        int returnIdex = -1;

        if (listKeyPressedInCreateWalletPin.size() != 0) {

            for (byte i = 0; i < listKeyPressedInCreateWalletPin.size(); i++) {

                if (listKeyPressedInCreateWalletPin.get(i) == idKeyLayout) {

                    returnIdex = i;
                    break;
                }
            }
        }

        return returnIdex;

    }

    /**
     * Same scan as above, reduced to whether the id was found.
     */
    private boolean checkIsKeyPressed(int idKeyLayout) {

        boolean isPressedKey = false;

        if (listKeyPressedInCreateWalletPin.size() != 0) {

            for (byte i = 0; i < listKeyPressedInCreateWalletPin.size(); i++) {

                if (listKeyPressedInCreateWalletPin.get(i) == idKeyLayout) {
                    isPressedKey = true;
                    break;
                }
            }
        }

        return isPressedKey;

    }

    /**
     * Empties the shared count, list and text, then restores every key's look and re-attaches its
     * tag and click listener.
     */
    private void resetKeyboard() {

        indexPressKey = 0;
        listKeyPressedInCreateWalletPin.clear();
        imgWrongCode.setVisibility(View.INVISIBLE);
        txtValidationCodeInCreateWalletPin.setText("");
        for (byte i = 1; i < 13; i++) {
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());

            LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(resID);

            onDisplayKeyPressed(layout, (byte) 0, i);

            // The key number is kept as a tag, compared as text against "8" and "11" once four
            // digits are entered.
            layout.setTag(Byte.valueOf(i));

            final int finalI = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);

                    // Below four digits, key 8 clears everything, key 11 removes the last digit,
                    // and any other key appends its digit.
                    if (indexPressKey < 4) {

                        if (finalI == 8) {

                            indexPressKey = 0;
                            listKeyPressedInCreateWalletPin.clear();
                            txtValidationCodeInCreateWalletPin.setText("");
                            Log.v("TEST", "checkIsKeyPressed clear All ");
                        } else if (finalI == 11) {

                            // Delete on an empty entry does nothing; otherwise the text is rebuilt
                            // from the shortened list.
                            if (indexPressKey > 0) {
                                indexPressKey--;
                                listKeyPressedInCreateWalletPin.remove(listKeyPressedInCreateWalletPin.size() - 1);

                                String txtCode = "";

                                for (int row : listKeyPressedInCreateWalletPin) {

                                    LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(row);

                                    txtCode = txtCode + ((TextView) layout.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del: txtCode length: " + txtCode.length());
                                txtValidationCodeInCreateWalletPin.setText(txtCode);
                            }

                        } else {
                            // The count rises before the list grows; both stay equal after this
                            // branch.
                            indexPressKey++;
                            onDisplayKeyPressed(v, (byte) 1, indexPressKey);
                            listKeyPressedInCreateWalletPin.add(v.getId());

                            // Example: key_2 then key_6 gives labels "1" and "0", so the shown
                            // code is "10".
                            String textCode = "";
                            for (int row : listKeyPressedInCreateWalletPin) {
                                LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(row);
                                textCode = textCode + ((TextView) layout.findViewById(R.id.txt_item_key)).getText().toString();
                            }

                            Log.v("TEST", "checkIsKeyPressed Continue: indexPressKey:" + indexPressKey + ", v.getId(): " + v.getId());
                            txtValidationCodeInCreateWalletPin.setText(textCode);

                            // Reaching four digits checks the entry at once, without pressing
                            // Continue.
                            if (indexPressKey == 4) {

                                onCheckClickBaseOnStatus();

                            }

                        }
                    } else {

                        // With four digits entered, digit keys fall through with no effect; only
                        // clear and delete act.
                        if (v.getTag().toString().equals(String.valueOf(8))) {
                            clearWrongKey();

                        } else if (v.getTag().toString().equals(String.valueOf(11))) {

                            if (indexPressKey > 0) {
                                indexPressKey--;
                                listKeyPressedInCreateWalletPin.remove(listKeyPressedInCreateWalletPin.size() - 1);

                                String txtCode = "";

                                for (int row : listKeyPressedInCreateWalletPin) {

                                    LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(row);

                                    txtCode = txtCode + ((TextView) layout.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del: txtCode length: " + txtCode.length());
                                txtValidationCodeInCreateWalletPin.setText(txtCode);
                            }
                        }

                    }

                }
            });

        }

    }

    /**
     * Resets only the count, the key list and the text; it leaves the step, the first PIN and the
     * key looks unchanged.
     */
    public static void clearWrongKey() {

        indexPressKey = 0;
        listKeyPressedInCreateWalletPin.clear();

        // The text view may already be nulled by onDestroy when this runs.
        if (txtValidationCodeInCreateWalletPin != null) {
            txtValidationCodeInCreateWalletPin.setText("");
        }
        Log.v("TEST", "checkIsKeyPressed clear All ");

    }

    /**
     * tDisplay 0 restores the normal key background and text colour, and 1 to 3 set only the text
     * colour; cIndex then chooses the final background.
     */
    private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {

        ImageView imgBg = (ImageView) mView.findViewById(R.id.bg_item_key);
        TextView txtView = (TextView) mView.findViewById(R.id.txt_item_key);

        switch (tDisplay) {
            case 0:
                imgBg.setBackgroundResource(R.drawable.bg_btn_key_code);
                txtView.setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 1:

                txtView.setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));

                break;
            case 2:

                txtView.setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));

                break;
            case 3:

                txtView.setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));

                break;
            default:
                break;
        }

        // In resetKeyboard cIndex is the key number, so keys 8 and 11 get their clear and delete
        // backgrounds and every other key the plain one.
        switch (cIndex) {
            case 8:
                imgBg.setBackgroundResource(R.drawable.bg_btn_key_code_clear);
                break;
            case 11:
                imgBg.setBackgroundResource(R.drawable.bg_btn_key_code_del);
                break;

            default:
                imgBg.setBackgroundResource(R.drawable.bg_btn_key_code);
                break;
        }


    }

}
