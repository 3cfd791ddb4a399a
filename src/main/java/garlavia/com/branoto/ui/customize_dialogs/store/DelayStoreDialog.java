/*
 * Lets a store pick a delay on two circular seek bars, one for hours and one for quarter hours,
 * shows the choice as a sentence and, on OK, sends a STORE_DELAY signal for the order selected in
 * StoreFragment. onActivityCreated binds the views, gives each bar a CircleSeekBarListener and
 * resets both to zero. Each bar move goes through updateBuyerDelayHour or updateBuyerDelayMin into
 * the static delayHours and delayMins, which updateTimeDelay turns into text. OK converts those
 * two values to seconds in onConfirmTimeBuyerDelay, and onPostSignalOrderDelay builds and pushes
 * the signal.
 */
package garlavia.com.branoto.ui.customize_dialogs.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.store.circleProgress.CircularSeekBar;

import branoto.com.contract.constants.OrderSignal;

public class DelayStoreDialog extends DialogFragment {
    public static final String TAG = "DelayBuyerDialog";
    private View rootView;
    /**
     * dismiss always clears this, while onDismiss and onDestroy clear it only while it still names
     * their own dialog, so a replacement made by newInstance stays tracked.
     */
    private static DelayStoreDialog instance;
    private CircularSeekBar seekHours, seekMins;
    /**
     * These are static, so the selection is shared by all instances; resetBuyerDelayTime sets both
     * back to zero on each setup.
     */
    private static int delayHours = 0;
    private static int delayMins = 0;

    private TextView txtStoreDelayHour, txtStoreDelayMin, txt_store_delay_time;

    public static DelayStoreDialog newInstance() {
        if (!isExisted()) {
            instance = new DelayStoreDialog();
        }
        return instance;
    }

    private static DelayStoreDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    /**
     * Dismisses the tracked dialog if there is one and returns false in every case, so newInstance
     * always builds a new dialog.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the retained fragment from being dismissed when its
        // dialog is torn down with the view on a configuration change.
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
        // Unlike the rating dialog this one stays cancelable, so back press can close it;
        // onDismiss then clears the tracked instance.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_store_delay_time_v2, container);
        return rootView;
    }

    /**
     * The class is inner rather than static so it can call this dialog's update methods; the same
     * class serves both bars by switching on the bar's view id.
     */
    public class CircleSeekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
            switch (circularSeekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    try {
                        // Hour progress is used as it stands; for example, progress 3 sets
                        // delayHours to 3.
                        updateBuyerDelayHour(circularSeekBar.getProgress());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    break;
                case R.id.seekMins:
                    // Minute progress counts quarter hours: progress 2 gives 30 and 3 gives 45,
                    // while 4 gives 60, which is shown and stored as 0.
                    int valueProgress = circularSeekBar.getProgress() * 15;
                    if (valueProgress == 60) {
                        valueProgress = 0;
                    }
                    Log.i("Seekbar", "circularSeekBar2 progress: " + String.valueOf(valueProgress));
                    try {
                        updateBuyerDelayMin(valueProgress);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * The start and stop tracking callbacks only write to the log.
         */
        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    break;
                case R.id.seekMins:
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 start");
                    break;
                case R.id.seekMins:
                    Log.i("Seekbar", "circularSeekBar2 start");
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        seekMins = (CircularSeekBar) rootView.findViewById(R.id.seekMins);
        seekHours = (CircularSeekBar) rootView.findViewById(R.id.seekHours);
        txtStoreDelayHour = (TextView) rootView.findViewById(R.id.txtStoreDelayHour);
        txtStoreDelayMin = (TextView) rootView.findViewById(R.id.txtStoreDelayMin);
        TextView btnStoreDelayCancel = (TextView) rootView.findViewById(R.id.btnStoreDelayCancel);
        TextView btnStoreDelayOk = (TextView) rootView.findViewById(R.id.btnStoreDelayOk);
        txt_store_delay_time = (TextView) rootView.findViewById(R.id.txt_store_delay_time);

        btnStoreDelayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        btnStoreDelayOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onConfirmTimeBuyerDelay();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // This runs even after the zero-delay toast or an exception, so OK always closes
                // the dialog.
                closeDialog();
            }
        });
        seekHours.setOnSeekBarChangeListener(new CircleSeekBarListener());
        seekMins.setOnSeekBarChangeListener(new CircleSeekBarListener());

        try {
            // Initialize Default Layout
            resetBuyerDelayTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirms the chosen delay and sends it for the current store order
     */
    private void onConfirmTimeBuyerDelay() throws Exception {
        // Example: 1 hour and 45 minutes gives 3600 + 2700 = 6300 seconds. Zero hours with minutes
        // at 0, or wrapped from 60, gives 0, which shows a toast instead of sending.
        int secondDelay = (delayHours * 3600) + (delayMins * 60);

        if (secondDelay != 0) {
            Log.i(TAG, "StoreDelay Hours: " + delayHours + ", Mins: " + delayMins);
            // Nothing is sent, and no loading dialog shown, unless the selected store object is an
            // OBjStoreOrderInfo.
            if (StoreFragment.cObjStore != null && StoreFragment.cObjStore instanceof OBjStoreOrderInfo) {
                onPostSignalOrderDelay((OBjStoreOrderInfo) StoreFragment.cObjStore, secondDelay);
            }
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.can_not_delay_with_value_0));
        }
    }

    private void onPostSignalOrderDelay(OBjStoreOrderInfo cObjStore, long delayTime) throws Exception {
        // With no cached user nothing is sent and no loading dialog appears.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            YBGlobalVariables.STORE_LAST_TYPE_MENU = 1;
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            // delayTime is the seconds value from onConfirmTimeBuyerDelay, widened to long.
            transactionSignalDTO.setDelayTime(delayTime);
            transactionSignalDTO.setSignalCode(OrderSignal.STORE_DELAY);
            transactionSignalDTO.setTransactionId(cObjStore.getTransactionId());
            // The transaction id comes from the order passed in, but the bag id is read from
            // YBGlobalVariables.currentObjStore; if that is null the call throws, and the OK
            // handler prints the exception and closes the dialog.
            transactionSignalDTO.setTransactionBagId(YBGlobalVariables.currentObjStore.getTransactionIdBag());
            Log.v(TAG, " leaderId: " + cObjStore.getTransactionId() + " transactionBagId: " + YBGlobalVariables.currentObjStore.getTransactionIdBag() + ", delayTime: " + delayTime);
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }

    /**
     * Each update stores the value, refreshes the bar's centre text and its label, then rebuilds
     * the sentence from both static values.
     */
    private void updateBuyerDelayHour(int hour) throws Exception {
        delayHours = hour;
        seekHours.setTextProgress(String.valueOf(hour));
        txtStoreDelayHour.setText(String.valueOf(hour));
        updateTimeDelay();
    }

    /**
     * Fills the store_delay_des template by replacing its hour and minute placeholder tokens with
     * the number and a unit word, using the plural string above 1 and the singular for 0 and 1.
     * Example: 2 hours and 0 minutes uses R.string.hours and R.string.minute. If the template
     * lacks a token, that part stays unchanged.
     */
    private void updateTimeDelay() throws Exception {
        String time = getActivity().getResources().getString(R.string.store_delay_des);
        if (delayHours > 1) {
            time = time.replace("hhhh" + "our", String.valueOf(delayHours) + " " + getActivity().getResources().getString(R.string.hours));
        } else {
            time = time.replace("hhhh" + "our", String.valueOf(delayHours) + " " + getActivity().getResources().getString(R.string.hour));
        }

        if (delayMins > 1) {
            time = time.replace("mmmm" + "inute", String.valueOf(delayMins) + " " + getActivity().getResources().getString(R.string.minutes));
        } else {
            time = time.replace("mmmm" + "inute", String.valueOf(delayMins) + " " + getActivity().getResources().getString(R.string.minute));
        }
        txt_store_delay_time.setText(time);
    }

    private void updateBuyerDelayMin(int min) throws Exception {
        delayMins = min;
        seekMins.setTextProgress(String.valueOf(min));
        txtStoreDelayMin.setText(String.valueOf(min));
        updateTimeDelay();
    }


    /**
     * Sets both bars and their centre text to zero, sizes only the hour text, then runs both
     * update methods so the labels and the sentence show 0.
     */
    private void resetBuyerDelayTime() throws Exception {
        // Reset Hours Tracking Seekbar
        seekHours.getProgress();
        delayHours = 0;
        seekHours.setProgress(delayHours);
        seekHours.setTextProgress(String.valueOf(delayHours));
        seekHours.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));

        // Reset Minutes Tracking Seekbar
        seekMins.getProgress();
        delayMins = 0;
        seekMins.setProgress(delayMins);
        seekMins.setTextProgress(String.valueOf(delayMins));

        updateBuyerDelayHour(0);
        updateBuyerDelayMin(0);
    }
}
