/*
 * Lets the buyer pick a delay with two circular seek bars, hours and minutes in 15-minute steps,
 * and on OK sends a buyer-delay signal for the current order. onActivityCreated wires the buttons
 * and both bars to one listener class, then resets both values to zero. Each bar change stores its
 * value in the static delayHours or delayMins and refreshes the labels and summary text.
 * Confirming converts the pair to seconds and, if the result is non-zero and a cached user exists,
 * builds a TransactionSignalDTO from the order in BuyerFragment.cObjBuyer, shows the loading
 * dialog and pushes the signal. As with the other dialogs, newInstance dismisses any previous
 * instance.
 */
package garlavia.com.branoto.ui.customize_dialogs.buyer;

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
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.store.circleProgress.CircularSeekBar;

import branoto.com.contract.constants.OrderSignal;

public class DelayBuyerDialog extends DialogFragment {
    public final static String TAG = "DelayBuyerDialog";

    /**
     * Holds the latest dialog. newInstance dismisses it before making a new one, and the lifecycle
     * callbacks set it to null so it does not point at a finished fragment.
     */
    private static DelayBuyerDialog instance;

    public static DelayBuyerDialog newInstance() {
        if (!isExisted()) {
            instance = new DelayBuyerDialog();
        }
        return instance;
    }

    private static DelayBuyerDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.instance = null;
    }

    public static boolean isExisted() {
        if (getInstance() != null) {
            // Any live dialog is dismissed and false is returned in every case, so newInstance
            // always builds a new one.
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) this.instance = null;
    }

    @Override
    public void onDestroyView() {
        // Keeps a retained dialog from being dismissed when its view is torn down on a
        // configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) this.instance = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    private View rootView;
    private CircularSeekBar seekMins, seekHours;
    private TextView txt_store_delay_time, txtStoreDelayHour, txtStoreDelayMin;
    /**
     * These are static, so every instance shares the chosen values; resetBuyerDelayTime zeroes
     * them each time a dialog's views are set up. Hours hold the raw bar progress, while minutes
     * are already multiplied out.
     */
    private static int delayHours = 0, delayMins = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_store_delay_time_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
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
            public void onClick(View v) {
                closeDialog();
            }
        });
        btnStoreDelayOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation runs before closing so it reads the values the user last set.
                onConfirmTimeBuyerDelay();
                closeDialog();
            }
        });

        seekHours.setOnSeekBarChangeListener(new CircleSeekBarListener());
        seekMins.setOnSeekBarChangeListener(new CircleSeekBarListener());

        // Every showing starts at 0 hours and 0 minutes, with the labels and summary text filled
        // in.
        resetBuyerDelayTime();
    }

    private void onConfirmTimeBuyerDelay() {
        // For example, 2 hours and 45 minutes give 2*3600 + 45*60 = 9900 seconds.
        int secondDelay = delayHours * 3600 + delayMins * 60;
        if (secondDelay != 0) {
            Log.i(TAG, "BuyerDelayTime Hours: " + delayHours + ", Mins: " + delayMins);
            // The signal, and the loading overlay with it, goes out only when the current buyer
            // object is an OBjBuyerOrderInfo.
            if (BuyerFragment.cObjBuyer != null && BuyerFragment.cObjBuyer instanceof OBjBuyerOrderInfo) {
                onPostSignalOrderDelay((OBjBuyerOrderInfo) BuyerFragment.cObjBuyer, (long) secondDelay);
            }
        } else {
            // A zero total sends no signal and only shows a toast; the OK handler still closes the
            // dialog afterwards.
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.can_not_delay_with_value_0));
        }
    }

    private void onPostSignalOrderDelay(OBjBuyerOrderInfo oBjBuyerOrderInfo, long delayTime) {
        // Without a cached user, nothing is sent and no loading overlay appears.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(delayTime);
            // The DTO carries the delay in seconds together with the order's transaction id and
            // bag id.
            transactionSignalDTO.setSignalCode(OrderSignal.BUYER_DELAY);
            transactionSignalDTO.setTransactionId(oBjBuyerOrderInfo.getTransactionId());
            transactionSignalDTO.setTransactionBagId(oBjBuyerOrderInfo.getTransactionBagId());
            Log.v(TAG, "carrierId: "+objUser.getCarrierId()+" leaderId: "+oBjBuyerOrderInfo.getTransactionId()+" transactionBagId: "+oBjBuyerOrderInfo.getTransactionBagId()+", delayTime: "+delayTime);
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            YBDataNetworkListener.PushSignalListener.
                    onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }

    private void updateBuyerDelayHour(int h) {
        delayHours = h;
        seekHours.setTextProgress(String.valueOf(h));
        txtStoreDelayHour.setText(String.valueOf(h));
        updateTimeDelay();
    }

    /**
     * Fills the store_delay_des template by replacing its hhh and mmm placeholders with the
     * current hours and minutes. Both update methods call it, so the summary follows each change
     * to either value.
     */
    private void updateTimeDelay() {
        String time = getActivity().getResources().getString(R.string.store_delay_des);
        txt_store_delay_time.setText(time.replace("hhh", String.valueOf(delayHours)).replace("mmm", String.valueOf(delayMins)));
    }

    private void updateBuyerDelayMin(int min) {
        delayMins = min;
        seekMins.setTextProgress(String.valueOf(min));
        txtStoreDelayMin.setText(String.valueOf(min));
        updateTimeDelay();
    }

    private void resetBuyerDelayTime() {
        delayHours = seekHours.getProgress();
        delayHours = 0;
        seekHours.setProgress(delayHours);
        seekHours.setTextProgress(String.valueOf(delayHours));
        seekHours.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        delayMins = seekMins.getProgress();
        delayMins = 0;
        seekMins.setProgress(delayMins);
        seekMins.setTextProgress(String.valueOf(delayMins));
        // Going through the update methods also sets the labels and the summary text, not only the
        // bars.
        updateBuyerDelayHour(0);
        updateBuyerDelayMin(0);
    }

    /**
     * One listener class serves both bars, attached as a separate instance to each.
     */
    public class CircleSeekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
            // The listener tells the bars apart by view id.
            switch (circularSeekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    // Hours use the raw progress, so the hours bar's maximum sets the largest
                    // selectable delay.
                    updateBuyerDelayHour(circularSeekBar.getProgress());
                    break;
                case R.id.seekMins:
                    // each step is 15 minutes; a full turn wraps back to 0
                    int valueProgress = circularSeekBar.getProgress() * 15;
                    // For example, progress 3 shows 45 minutes, while progress 4 gives 60 and
                    // shows 0.
                    if (valueProgress == 60) {
                        valueProgress = 0;
                    }
                    Log.i("Seekbar", "circularSeekBar2 progress: " + String.valueOf(valueProgress));
                    updateBuyerDelayMin(valueProgress);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {
            // Start and stop events are only logged; the values are taken in onProgressChanged.
            switch (seekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    break;
                case R.id.seekMins:
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    break;
                default:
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
                default:
                    break;
            }
        }
    }
}
