package garlavia.com.branoto.ui.working;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.network.PushCarrierCheckStorePinListener;
import garlavia.com.branoto.network.PushCheckBuyerCodeListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import branoto.com.contract.notification.N_CARRIER_CODE_CHECKED;

public class  MainFragment extends YBBaseFragment implements OnLocationChangedListener  {
    private static int cTag = 1;
    public static Object cObjBags = null;

    //Pickup

    private static byte indexPressKey = 0;
    /**
     * Holds key layout ids in press order, and the entered code is rebuilt from their labels. It
     * is static together with indexPressKey, so every instance shares one entry state.
     */
    private static final List<Integer> listKeyPressed = new ArrayList<Integer>();
    private static View mainView = null;
    //CheckCode
    private LinearLayout layoutKeyboardCheckCode = null;
    private LinearLayout imgCheckCode = null;
    private String leaderId_Checkcode = "";
    private String transactionBagId_Checkcode = "";


    /**
     * Clears the entry, redraws all twelve keys and sets new listeners. isCheckStoreCode picks the
     * four-digit store entry or the six-key buyer entry, and LeaderId and TransactionBagId are
     * captured only for the store request.
     */
    private void resetKeyboard(String LeaderId, String TransactionBagId, boolean isCheckStoreCode){
        byte i;
        indexPressKey = 0;
        listKeyPressed.clear();

        imgCheckCode.setVisibility(View.INVISIBLE);

        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));

        // Keys are found by name as key_1 to key_12, so the layout must declare all twelve ids
        // inside layoutKeyboardCheckCode.
        for (i=1; i<13; i++) {
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
            final LinearLayout layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(resID);
            if (isCheckStoreCode) {
                onDisplayKeyPressedCheckCode(layout, (byte) 0,i);
            } else {
                onDisplayKeyPressed(layout, (byte) 0,(byte)0);
            }
            // A copy of the loop counter so the listener knows which key it sits on. In store
            // mode, key 8 clears the entry and key 11 deletes the last digit.
            final byte finalI = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCheckStoreCode) {
                        // Store code is four digits. Once four are entered, every press is ignored
                        // until resetKeyboard runs again after the reply.
                        if (indexPressKey < 4) {
                            if (finalI == 8) {
                                indexPressKey = 0;
                                listKeyPressed.clear();
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
                                Log.v("TEST","checkIsKeyPressed clear All ");
                            } else if (finalI == 11) {
                                if (indexPressKey>0){
                                    indexPressKey--;
                                    // Removes the last entry by index. This is reached only when
                                    // indexPressKey > 0, so the list is not empty.
                                    listKeyPressed.remove(listKeyPressed.size() - 1);
                                    String txtCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                        txtCode = txtCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    Log.v("TEST","checkIsKeyPressed Del: txtCode: "+txtCode);
                                    ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(txtCode);
                                }
                            } else {
                                // Store mode does not check for repeats, so the same key can
                                // supply more than one digit.
                                indexPressKey++;
                                onDisplayKeyPressedCheckCode(v, (byte) 1,indexPressKey);
                                listKeyPressed.add(v.getId());
                                String textCode = "";
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                    textCode = textCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST","checkIsKeyPressed Continue: indexPressKey:"+indexPressKey+", textCode: "+textCode+", v.getId(): "+v.getId());
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(textCode);
                                if (indexPressKey == 4) {
                                    Log.i("TEST","textCode: "+textCode+" - leaderId: "+LeaderId+" - transactionBagId: "+TransactionBagId);
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostCheckStoreCode(textCode,LeaderId,TransactionBagId);
                                }
                            }
                        }
                    }else{
                        // Buyer mode toggles keys. A press on an unselected key adds it, and a
                        // press on a selected key removes it. The six digits must therefore come
                        // from six different keys, in press order.
                        if (!checkIsKeyPressed(v.getId())) {
                            Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                            if (indexPressKey < 6) {
                                indexPressKey++;
                                onDisplayKeyPressed(v, (byte) 1,indexPressKey);
                                listKeyPressed.add(v.getId());
                                // The code is sent only when the sixth distinct key is added.
                                if (indexPressKey == 6) {
                                    String textCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                        textCode = textCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    onPostCheckBuyerCode(textCode);
                                }
                            }
                        } else {
                            Log.v("TEST", "checkIsKeyPressed true + indexPressKey: " + indexPressKey);
                            if (indexPressKey>0){
                                indexPressKey--;
                                int i = returnIndexOfPressedKey(v.getId());
                                if (i!= -1) {
                                    // The argument is an int, so this removes by position, not by
                                    // value; i comes from returnIndexOfPressedKey and is -1 when
                                    // the id is absent, which the check above keeps out.
                                    listKeyPressed.remove(i);
                                    onDisplayKeyPressed(v, (byte) 0, (byte)0);
                                }
                            }
                         }
                    }

                }
            });

        }


    }
    public void onBuyerCodeCheck(APIResponse apiResponse) throws Exception{

        if (apiResponse.getError() == 0) {
            Log.v("TEST", "right key");
            // A success reply for any other kind of cObjBags changes nothing.
            if (cObjBags instanceof ObjOrderInfo) {
                onPostSignalBuyerCheckedCodeSuccess();
            }
        } else if (apiResponse.getError() >= 100 && apiResponse.getError() <= 112 ) {
            YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(),getActivity());
        } else {
            Log.v("TEST", "wrong key");
            displayWrongKeys();
            // Only onFinish matters. The wrong keys stay on screen for five seconds, then the
            // buyer keyboard is reset and the loading dialog closes.
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    resetKeyboard(null,null,false);
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }.start();
        }
    }
    /**
     * With no cached user, nothing is sent.
     */
    private void onPostCheckStoreCode(String textCode,String LeaderId, String TransactionBagId){
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser!=null) {
            StoreCodeDTO myObj = new StoreCodeDTO();
            myObj.setLeaderId(LeaderId);
            myObj.setStoreCode(textCode);
            myObj.setTransactionBagId(TransactionBagId);
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            PushCarrierCheckStorePinListener.PushCarrierCheckStorePin(getActivity(),getActivity(),myObj);
        }
    }
    public void onCarrierCheckStorePin(APIResponse apiResponse)throws Exception {
        Log.i("TEST", "onCarrierCheckStorePin error: " + apiResponse.getError()+ " - message: " + apiResponse.getMessage());
        if (apiResponse.getError() == 0) {
            // Hides the code text and the keypad before updating the bag.
            Log.v("TEST", "right key");

            onDisplayTextViewCheckCode(View.GONE);
            CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
            //--Update Item order
            Gson gson = new Gson();
            // On success the message holds N_CARRIER_CODE_CHECKED JSON, whose id names the bag to
            // update.
            N_CARRIER_CODE_CHECKED carrier_code_checked = gson.fromJson(apiResponse.getMessage(), N_CARRIER_CODE_CHECKED.class);
            int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(carrier_code_checked.getId());
            // When the bag is not in lstBags, no flags are set, but the dialog still closes.
            if (indexOfbag != -1){
                if (YBGlobalVariables.lstBags.get(indexOfbag) instanceof ObjBags) {
                    ((ObjBags)YBGlobalVariables.lstBags.get(indexOfbag)).setIsCarrierCheckedCode(true);
                    ((ObjBags)YBGlobalVariables.lstBags.get(indexOfbag)).setReceiveCOD(true);
                    // Runs only after both flags are set on the bag.
                    MainActivity.callGoAcceptedStateWithRefresh();
                }
            }
            YBProcessData.ManageDialogLoading.closeDialog();
        } else if (apiResponse.getError() >= 100 && apiResponse.getError() <= 112 ) {
            YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(),getActivity());
        } else {
            Log.v("TEST", "wrong key");
            displayWrongKeysCheckCode();
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    // Reuses the stored leader and bag ids, so the next four digits go to the same
                    // bag.
                    resetKeyboard(leaderId_Checkcode,transactionBagId_Checkcode,true);
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }.start();
        }
    }
    private void onPostCheckBuyerCode(String textCode){
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // With no cached user, nothing is sent and no loading dialog is shown.
        if (objUser!=null){
            BuyerCheckCodeDTO mObj = new BuyerCheckCodeDTO();
            mObj.setBuyercode(textCode);
            // Expects cObjBags to be an ObjOrderInfo; this cast fails for any other type.
            mObj.setTransactionId(((ObjOrderInfo) cObjBags).getOrder().getTransactionId());
            mObj.setTransactionBagId(((ObjOrderInfo) cObjBags).getTransactionBagId());
            Log.i("TEST","BuyerCode: "+textCode+", TransactionId: "+((ObjOrderInfo) cObjBags).getOrder().getTransactionId()+", TransactionIdBag: "+((ObjOrderInfo) cObjBags).getTransactionBagId()+", CarrierId: "+objUser.getCarrierId());
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            PushCheckBuyerCodeListener.PushCheckBuyerCode(getActivity(), getActivity(), mObj);
        }
    }
    /**
     * Marks the current order as buyer-checked, then hides and resets the keypad. Exceptions are
     * only printed, not rethrown.
     */
    private void onPostSignalBuyerCheckedCodeSuccess(){
        Log.i("TEST", "Pickup => onPostSignalBuyerCheckedCodeSuccess");
        if (cObjBags!=null) {
            if (cObjBags instanceof ObjOrderInfo) {
                updateCheckedBuyerCodeOrderInList(true, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
            }
        }
        try {
            // When the whole bag is finished, the bag and store map data are cleared as well.
            // Otherwise the choose-bag check runs after the refresh.
            if (checkIsFinishedBag()) {
                Log.i("TEST", "Pickup Finish Bag");

                CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
                resetKeyboard(null,null,false);
                checkReturnMidPositionAfterSwipe(cTag);

                updateClearMapBag();
                updateClearMapStore();

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
            } else {
                Log.i("TEST", "Pickup Finish Order");
                CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
                resetKeyboard(null,null,false);
                checkReturnMidPositionAfterSwipe(cTag);

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
                checkDisplayChooseBag();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Same flow as onPostSignalBuyerCheckedCodeSuccess, but it leaves the keypad as it is.
     */
    private void onPostSignalBuyerCheckedCodeWithPhotoSuccess(){
        Log.i("TEST", "Pickup => onPostSignalBuyerCheckedCodeSuccess");
        if (cObjBags!=null) {
            if (cObjBags instanceof ObjOrderInfo) {
                updateCheckedBuyerCodeOrderInList(true, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
            }
        }
        try {
            if (checkIsFinishedBag()) {
                Log.i("TEST", "Pickup Finish Bag");

                checkReturnMidPositionAfterSwipe(cTag);

                updateClearMapBag();
                updateClearMapStore();

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
            } else {
                Log.i("TEST", "Pickup Finish Order");
                checkReturnMidPositionAfterSwipe(cTag);

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
                checkDisplayChooseBag();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    //--Display FrameKey Wrong And Check Code
    private int returnIndexOfPressedKey(int idKeyLayout){
        // Returns the position of the id in the press list, or -1 when it is absent. The list
        // holds at most six ids, so a byte index is enough.
        if (listKeyPressed.size()!=0) {
            byte i;
            for (i = 0; i < listKeyPressed.size(); i++) {
                // The Integer from the list is unboxed and compared by value with the int id, so
                // ids outside the small-integer cache still match.
                if (listKeyPressed.get(i) == idKeyLayout) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Clears the code text, sets its visibility and restores the normal colour.
     */
    private void onDisplayTextViewCheckCode(int indexDisplay){
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setVisibility(indexDisplay);
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));
    }
    /**
     * Four x's, one for each store-code digit, in the wrong-key colour.
     */
    private void displayWrongKeysCheckCode(){
        layoutKeyboardCheckCode.setVisibility(View.VISIBLE);
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("xxxx");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_txt_check_code_wrong_key));
    }
    /**
     * Draws each pressed key with state 2 and its 1-based press position.
     */
    private void displayWrongKeys(){
        imgCheckCode.setVisibility(View.VISIBLE);
        if (listKeyPressed.size()!=0) {
            byte i;
            LinearLayout layout;
            for (i = 0; i < listKeyPressed.size(); i++) {
                layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(listKeyPressed.get(i));
                onDisplayKeyPressed(layout, (byte) 2,(byte)(i+1));
            }
        }
    }
    private boolean checkIsKeyPressed(int idKeyLayout){
        if (listKeyPressed.size()!=0) {
            byte i;
            for (i = 0; i < listKeyPressed.size(); i++) {
                if (listKeyPressed.get(i) == idKeyLayout) {
                    return true;
                }
            }
        }
        return false;
    }
    private void randomKey(String carrierCodeHide){
        try{
            byte i;
            char[] arr = carrierCodeHide.toCharArray();
            // Needs at least 12 characters. A shorter string throws here, before any key is
            // relabelled, and the catch below only logs it, so the keys keep their old labels.
            Log.i("TEST","carrierCodeHide: "+carrierCodeHide+" - arr: "+arr[0]+" , "+arr[1]+" , "+arr[2]+" , "+arr[3]+" , "+arr[4]+" , "+arr[5]+" , "+arr[6]+" , "+arr[7]+" , "+arr[8]+" , "+arr[9]+" , "+arr[10]+" , "+arr[11]);
            for (i=1; i<13; i++) {
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                final LinearLayout layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(resID);
                TextView txt = (TextView)layout.findViewById(R.id.txt_item_key);
                // Key key_i shows character i-1, so the typed code is made from these labels. For
                // example, the fifth character labels key_5.
                String Code = String.valueOf(arr[i-1]);
                txt.setText(Code);
            }
        }catch (Exception ex){
            Log.i("TEST","Random Key error: "+ex.toString());
        }

    }
    /**
     * tDisplay 0 draws the plain key and 1 draws it as selected. With 1, cIndex 1 to 6 picks the
     * numbered background and other values keep the current one.
     */
    private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {
        final ImageView bgItemKey = (ImageView)mView.findViewById(R.id.bg_item_key);
        final TextView txtItemKey = (TextView)mView.findViewById(R.id.txt_item_key);
        switch (tDisplay){
            case 0:
                //default
                bgItemKey.setBackgroundResource(R.drawable.icon_none_selected_keyboard);
                txtItemKey.setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_none_selected));
                break;
            case 1:
                //selected
                txtItemKey.setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));
                switch (cIndex){
                    case 1:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_1);
                        break;
                    case 2:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_2);
                        break;
                    case 3:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_3);
                        break;
                    case 4:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_4);
                        break;
                    case 5:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_5);
                        break;
                    case 6:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_6);
                        break;
                }

                break;
        }
    }
    /**
     * cIndex is the key number when called from resetKeyboard, so keys 8 and 11 get the clear and
     * delete backgrounds. Key presses pass the digit count of 1 to 4, which always gets the
     * default background.
     */
    private void onDisplayKeyPressedCheckCode(View mView, byte tDisplay, byte cIndex) {
        switch (tDisplay){
            case 0:
                //default
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code   );
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 1:
                //selected
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 2:
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 3:
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
        }
        switch (cIndex){
            case 8:
                //Case CLEAR
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_clear);
                break;
            case 11:
                //Case DEL
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_del);
                break;
            default:
                //Case Other
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code);
        }
    }
}
