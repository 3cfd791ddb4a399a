/*
 * A full-screen dialog that cannot be cancelled collects a four-digit wallet PIN on a twelve-key
 * on-screen keypad and passes the finished code to CheckWalletPinListener.onCheckWalletPin.
 * onActivityCreated finds the views, then initKeyCheckCode puts a fixed label on each key and
 * gives each key a click listener. Each listener adds, deletes or clears entries in a static list
 * of pressed keys, then rebuilds the shown code from the keys' labels. The entry state and the
 * code TextView are static and shared with clearWrongKey. One static instance is tracked, so
 * newInstance first dismisses any dialog already showing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.WalletPinDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.network.CheckWalletPinListener;

import java.util.ArrayList;
import java.util.List;

public class InputPINDialog extends DialogFragment {
    public static final String TAG = "InputPINDialog";
    // Variables Check Code
    private static InputPINDialog instance;
    /**
     * Static so the static clearWrongKey can blank the entry without a dialog reference. It may be
     * null before the view is built or after it is destroyed, hence the null check there.
     */
    private static TextView txtValidationCodeInCreateWalletPin = null;
    /**
     * Number of digits entered so far, from 0 to 4. It is static, so it outlives a single dialog
     * and is shared with clearWrongKey. It is kept equal to the size of the pressed-key list.
     */
    private static int indexPressKey = 0;
    /**
     * Holds the view IDs of the pressed key layouts, not the digits. The shown code is rebuilt by
     * finding each ID's txt_item_key label. The listeners add only while fewer than four digits
     * are entered, so the list never holds more than four IDs.
     */
    private final static List<Integer> listKeyPressedInCreateWalletPin = new ArrayList<Integer>();
    private View rootView;
    private LinearLayout layoutKeyboardInCreateWalletPin = null;
    private LinearLayout imgWrongCode = null;
    /**
     * Display states passed to onDisplayKeyPressed. In the shown code, resetKeyboard passes only
     * IS_NONE.
     */
    private final byte IS_NONE = 0;
    private final byte IS_PRESSED = 1;
    private final byte IS_WRONG_CODE = 2;
    private final byte IS_RIGHT_CODE = 3;
    /**
     * Handles taps on the top menu. Only the itemBack control reacts, by closing the dialog.
     */
    private final View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemBack:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * isExisted dismisses any current instance and always returns false, so every call here builds
     * a new dialog.
     */
    public static InputPINDialog newInstance() {
        if (!isExisted()) {
            instance = new InputPINDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the static reference so later calls to getInstance no longer return a dialog that
        // has been dismissed.
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The identity check makes sure a late callback from an old dialog does not clear the
        // reference to a newer one.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // The dialog is retained across configuration changes. Clearing its dismiss message stops
        // teardown of the view from sending a dismiss through onDismiss, which would reset
        // instance.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Drops the static view reference, so a later clearWrongKey call skips the TextView
        // instead of touching a detached view.
        txtValidationCodeInCreateWalletPin = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    public static InputPINDialog getInstance() {
        return instance;
    }

    /**
     * Despite its name, this method has a side effect: it dismisses any live instance, and it
     * returns false in every case.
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
        setRetainInstance(true);
        // Back presses and outside touches do not close the dialog. The itemBack control is how
        // the shown code closes it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_input_wallet_pin, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RelativeLayout layoutRoot = (RelativeLayout) rootView.findViewById(R.id.layoutRoot);
        layoutRoot.setVisibility(View.VISIBLE);

        TextView txtResendValidateCode = (TextView) rootView.findViewById(R.id.txtResendValidateCode);
        TextView txtForgotPin = (TextView) rootView.findViewById(R.id.txtForgotPin);

        txtResendValidateCode.setVisibility(View.GONE);

        layoutKeyboardInCreateWalletPin = (LinearLayout) rootView.findViewById(R.id.layout_keyboar_check_code);
        txtValidationCodeInCreateWalletPin = (TextView) layoutKeyboardInCreateWalletPin.findViewById(R.id.txtValidationCode);
        txtValidationCodeInCreateWalletPin.setVisibility(View.VISIBLE);
        imgWrongCode = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(R.id.img_wrong_code);

        txtForgotPin.setText(getResources().getString(R.string.title_dialog_forgot_your_wallet_pin));
        txtForgotPin.setVisibility(View.VISIBLE);
        txtForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement WalletInputPINInterface; otherwise this cast
                // throws ClassCastException when the text is tapped.
                WalletInputPINInterface listener = (WalletInputPINInterface) getActivity();
                listener.onCallDialogForgotWalletPin();
            }
        });

        // Any failure while setting up the keypad or the menu is only printed, so the dialog still
        // shows, possibly with a keypad or header that is only partly set up.
        try {
            initKeyCheckCode();
            initMenuTop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initMenuTop() throws Exception {
        final LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_wallet_info);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.title_create_new_wallet_pin_1));
        LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnShare.setVisibility(View.GONE);
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(onClickListenerProfile);
    }

    /**
     * Resets the entry from outside the dialog with no reference to it. It clears the counter and
     * the list, and blanks the code text if the view is alive.
     */
    public static void clearWrongKey() {
        indexPressKey = 0;
        listKeyPressedInCreateWalletPin.clear();
        if (txtValidationCodeInCreateWalletPin != null) {
            txtValidationCodeInCreateWalletPin.setText("");
        }
        Log.v("TEST", "checkIsKeyPressed clear All ");
    }

    private void initKeyCheckCode() {
        randomKey();
        resetKeyboard();
    }

    private void randomKey() {
        String code = null;
        // Resource IDs key_1 to key_12 are looked up by name, so the layout must define all
        // twelve.
        for (byte i = 1; i < 13; i++) {
            try {
                // getIdentifier returns 0 when no ID has that name. findViewById then returns
                // null, and the cast-and-call throws into the catch below.
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(resID);
                TextView txt = (TextView) layout.findViewById(R.id.txt_item_key);
                txt.setTextColor(Color.WHITE);
                switch (i) {
                    case 1:
                        code = String.valueOf(5);
                        break;
                    case 2:
                        code = String.valueOf(1);
                        break;
                    case 3:
                        code = String.valueOf(9);
                        break;
                    case 4:
                        code = String.valueOf(6);
                        break;
                    case 5:
                        code = String.valueOf(2);
                        break;
                    case 6:
                        code = String.valueOf(0);
                        break;
                    case 7:
                        code = String.valueOf(3);
                        break;
                    case 8:
                        // Keys 8 and 11 get empty labels because they act as clear and delete.
                        // Their look comes from the background set in onDisplayKeyPressed.
                        code = String.valueOf("");
                        break;
                    case 9:
                        code = String.valueOf(7);
                        break;
                    case 10:
                        code = String.valueOf(4);
                        break;
                    case 11:
                        code = String.valueOf("");
                        break;
                    case 12:
                        code = String.valueOf(8);
                        break;
                    default:
                        break;
                }
                // Each slot gets the same label every time. For example, key_2 always shows 1 and
                // key_12 always shows 8.
                txt.setText(code);
            } catch (Exception ex) {
                Log.i("TEST", "Random Key error: " + ex.toString());
                // Labelling stops at the first failure, so the keys after it keep whatever text
                // the layout gave them.
                break;
            }
        }
    }

    /**
     * Searches the pressed-key list for a key layout ID and returns its position, or -1 when the
     * ID is absent or the list is empty. The byte counter is enough because the list holds at most
     * four IDs.
     */
    private int returnIndexOfPressedKey(int idKeyLayout) {
        if (listKeyPressedInCreateWalletPin.size() != 0) {
            for (byte i = 0; i < listKeyPressedInCreateWalletPin.size(); i++) {
                if (listKeyPressedInCreateWalletPin.get(i).intValue() == idKeyLayout) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same linear search as returnIndexOfPressedKey, but it only reports whether the key layout ID
     * is present.
     */
    private boolean checkIsKeyPressed(int idKeyLayout) {
        if (listKeyPressedInCreateWalletPin.size() != 0) {
            for (byte i = 0; i < listKeyPressedInCreateWalletPin.size(); i++) {
                if (listKeyPressedInCreateWalletPin.get(i).intValue() == idKeyLayout) {
                    return true;
                }
            }
        }
        return false;
    }

    private void resetKeyboard() {
        // Starts every keyboard build with an empty entry. This matters because the counter and
        // list are static and may hold values left by an earlier dialog.
        indexPressKey = 0;
        listKeyPressedInCreateWalletPin.clear();
        imgWrongCode.setVisibility(View.INVISIBLE);
        txtValidationCodeInCreateWalletPin.setText("");

        for (byte i = 1; i < 13; i++) {
            final byte keyIndex = i;
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
            LinearLayout layout = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(resID);
            onDisplayKeyPressed(layout, IS_NONE, i);
            layout.setTag(i);
            // Each listener keeps its own keyIndex for the first branch, and the tag set above is
            // used when four digits are already entered.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                    // Below four digits, every key works. Once four are entered, only clear and
                    // delete respond, so no fifth digit can be added while the entered PIN is
                    // being checked.
                    if (indexPressKey < 4) {
                        if (keyIndex == 8) {
                            indexPressKey = 0;
                            listKeyPressedInCreateWalletPin.clear();
                            txtValidationCodeInCreateWalletPin.setText("");
                            Log.v("TEST", "checkIsKeyPressed clear All ");
                        } else if (keyIndex == 11) {
                            // Delete does nothing on an empty entry, which keeps the counter from
                            // going negative and avoids removing from an empty list.
                            if (indexPressKey > 0) {
                                indexPressKey -= 1;
                                listKeyPressedInCreateWalletPin.remove(listKeyPressedInCreateWalletPin.size() - 1);
                                String txtCode = "";
                                // The code string is rebuilt from the labels of the remaining IDs.
                                // For example, deleting from 1, 2, 5 leaves the text "12".
                                for (Integer integer : listKeyPressedInCreateWalletPin) {
                                    LinearLayout layoutCode = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(integer);
                                    txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del");
                                txtValidationCodeInCreateWalletPin.setText(txtCode);
                            }
                        } else {
                            indexPressKey += 1;
                            // Stores the tapped layout's ID. A key may be tapped more than once,
                            // so the same ID can appear twice.
                            listKeyPressedInCreateWalletPin.add(v.getId());
                            String textCode = "";
                            for (Integer integer : listKeyPressedInCreateWalletPin) {
                                LinearLayout layoutCode = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(integer);
                                textCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                            }
                            Log.v("TEST", "checkIsKeyPressed Continue: indexPressKey:" + indexPressKey);
                            txtValidationCodeInCreateWalletPin.setText(textCode);
                            // The fourth digit submits the PIN. For example, tapping key_2, key_5,
                            // key_1 and key_9 shows "1257", sets the counter to 4 and sends "1257"
                            // as the codePin.
                            if (indexPressKey == 4) {
                                Log.v("TEST", "checkIsKeyPressed with indexPressKey == 4");

                                WalletPinDTO walletPinDTO = new WalletPinDTO();
                                walletPinDTO.setCodePin(textCode);
                                CheckWalletPinListener.onCheckWalletPin(getActivity(), getActivity(), walletPinDTO);
                            }
                        }
                    } else {
                        // The tag was stored as a Byte, so its toString gives "8" or "11" for the
                        // clear and delete keys.
                        if (v.getTag().toString().equals(String.valueOf(8))) {
                            // Key 8 clears the whole code
                            clearWrongKey();
                        } else if (v.getTag().toString().equals(String.valueOf(11))) {
                            // Key 11 deletes the last digit
                            if (indexPressKey > 0) {
                                // After a delete the counter drops to 3, so the next digit tapped
                                // completes four digits again and sends a new check.
                                indexPressKey -= 1;
                                listKeyPressedInCreateWalletPin.remove(listKeyPressedInCreateWalletPin.size() - 1);
                                String txtCode = "";
                                for (Integer integer : listKeyPressedInCreateWalletPin) {
                                    LinearLayout layoutCode = (LinearLayout) layoutKeyboardInCreateWalletPin.findViewById(integer);
                                    txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Del");
                                txtValidationCodeInCreateWalletPin.setText(txtCode);
                            }
                        }
                    }
                }
            });
        }
    }

    private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {
        ImageView imgBg = (ImageView) mView.findViewById(R.id.bg_item_key);
        TextView txtView = (TextView) mView.findViewById(R.id.txt_item_key);
        // Every display state gives the text the same colour state list, and only IS_NONE sets a
        // background here.
        switch (tDisplay) {
            case IS_NONE:
                imgBg.setBackgroundResource(R.drawable.bg_btn_key_code);
                txtView.setTextColor((getActivity().getResources().getColorStateList(R.color.color_txt_check_code)));
                break;
            case IS_PRESSED:
                txtView.setTextColor((getActivity().getResources().getColorStateList(R.color.color_txt_check_code)));
                break;
            case IS_WRONG_CODE:
                txtView.setTextColor((getActivity().getResources().getColorStateList(R.color.color_txt_check_code)));
                break;
            case IS_RIGHT_CODE:
                txtView.setTextColor((getActivity().getResources().getColorStateList(R.color.color_txt_check_code)));
                break;
        }
        // This switch runs after the state switch, so a key's final background always depends on
        // its position: clear art for key 8, delete art for key 11, and the plain key art for all
        // others.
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

    /**
     * The host activity implements this to open its forgot-PIN flow when the "forgot your wallet
     * PIN" text is tapped.
     */
    public interface WalletInputPINInterface {
        void onCallDialogForgotWalletPin();
    }
}
