/*
 * Builds one wallet row whose layout and content depend on the wallet type given at construction.
 * The constructor inflates the e-coupon layout for the coupon and promotion types and the banking
 * layout for the transaction type, then looks up the child views by id. addData then dispatches on
 * the same type to a display routine that reads the matching part of DataTransactionInfo
 * (e-coupon, promotion or plain transaction data). Each routine formats the amount with
 * YBProcessData.CurrencyUtils and turns a timestamp in seconds into a date with
 * YBProcessData.TimeUtils.
 */
package garlavia.com.branoto.ui.profile.wallet_info.adapter_transaction_data_info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.DataTransactionInfo;
import garlavia.com.branoto.ui.profile.wallet_info.WalletDataInfoDialog;

import java.lang.ref.WeakReference;

public class ItemTransactionDataInfo extends LinearLayout {

    private final TextView txtTranscationDetail;
    private final TextView txtTranscationMoney;
    private final TextView txtTranscationTime;
    private final TextView txtTitleCoupon;
    private final TextView txtAppId;
    /**
     * Weak so the row does not pin the activity; displayNotCoupon and convertReasonFromServer read
     * their string resources through it.
     */
    private WeakReference<Activity> refAcitivity = null;
    private WeakReference<Context> refContext = null;
    private final ImageView imgHeaderTransactionInfo;
    /**
     * Fixed at construction; it selects both the inflated layout and the display routine, so the
     * two always match.
     */
    private final int typeWallet;

    public ItemTransactionDataInfo(Context context, Activity mActivity, Typeface tf, int typeWallet) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        refAcitivity = new WeakReference<>(mActivity);
        refContext = new WeakReference<>(context);
        this.typeWallet = typeWallet;

        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout.
        // For a type value outside these three, nothing is inflated and every findViewById below
        // returns null.
        if (typeWallet == WalletDataInfoDialog.typeCoupon || typeWallet == WalletDataInfoDialog.typePromotion) {
            inflater.inflate(R.layout.item_transaction_ecoupon_banking_info, this, true);
        } else if (typeWallet == WalletDataInfoDialog.typeTransaction) {
            inflater.inflate(R.layout.item_transaction_banking_info, this, true);
        }

        txtTranscationDetail = (TextView) findViewById(R.id.txtTranscationDetail);

        txtTranscationMoney = (TextView)findViewById(R.id.txtTranscationMoney);

        txtTranscationTime = (TextView)findViewById(R.id.txtTranscationTime);

        txtTitleCoupon = (TextView)findViewById(R.id.txtTitleCoupon);

        txtAppId = (TextView)findViewById(R.id.txtAppId);

        imgHeaderTransactionInfo = (ImageView)findViewById(R.id.imgHeaderTransactionInfo);
    }

    /**
     * Any exception thrown by a display routine, for example from a null nested object, is caught
     * and printed. Filling stops at the failing step, and the views set before it keep their new
     * values. For an unmatched type nothing is filled.
     */
    public void addData(DataTransactionInfo data) {
        try {
            if(typeWallet == WalletDataInfoDialog.typeCoupon) {
                displayDataCoupon(data);
            }
            else if(typeWallet == WalletDataInfoDialog.typeTransaction){
                displayNotCoupon(data);
            }
            else if(typeWallet == WalletDataInfoDialog.typePromotion){
                displayDataPromotion(data);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coupon rows show the title line in place of the header icon. The detail line holds the
     * campaign, and the date shown is the coupon's getTo value.
     */
    private void displayDataCoupon(DataTransactionInfo data) throws Exception {
        imgHeaderTransactionInfo.setVisibility(View.GONE);
        txtTitleCoupon.setVisibility(View.VISIBLE);
        String tmpTransactionType = data.getEcoupon().getCampaign();
        txtTranscationDetail.setText(tmpTransactionType);
        String balance = YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getEcoupon().getBalance());
        txtTranscationMoney.setText(balance);
        // The L suffix keeps the multiplication in long arithmetic, so a seconds value such as
        // 1700000000 becomes 1700000000000 milliseconds even if the getter returns int.
        long timeCoupon = data.getEcoupon().getTo()*1000L;
        txtTranscationTime.setText(YBProcessData.TimeUtils.convertLocalFullDateOnly(timeCoupon));
        txtTitleCoupon.setText(data.getEcoupon().getPromotionName());
        txtAppId.setText(data.getEcoupon().getAppId().toString());
    }

    /**
     * Promotion rows hide both the header icon and the title and clear the detail text, leaving
     * only the amount, the date and the app id.
     */
    private void displayDataPromotion(DataTransactionInfo data) throws Exception{
        imgHeaderTransactionInfo.setVisibility(View.GONE);
        txtTitleCoupon.setVisibility(View.GONE);
        txtTranscationDetail.setText("");
        String balance = YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getPromotion().getBalancePromotion());
        txtTranscationMoney.setText(balance);
        long timeCoupon = data.getPromotion().getTimeToPromotion()*1000L;
        txtTranscationTime.setText(YBProcessData.TimeUtils.convertLocalFullDateOnly(timeCoupon));
        txtAppId.setText(data.getPromotion().getAppId().toString());
    }

    /**
     * The sign of the amount picks the label and icon. A negative amount such as -50000 gets the
     * sent string and sent image, while zero or a positive amount gets the from string and image.
     * The detail line is that label, a space, then the reason text.
     */
    private void displayNotCoupon(DataTransactionInfo data) throws Exception{
        txtTitleCoupon.setVisibility(View.GONE);
        imgHeaderTransactionInfo.setVisibility(View.VISIBLE);
        String tmpTransactionType = "";
        if (data.getData().getAmount() < 0) {
            tmpTransactionType = refAcitivity.get().getResources().getString(R.string.txt_sent_transaction_info);
            imgHeaderTransactionInfo.setBackgroundResource(R.drawable.img_sent_transaction_info);
        } else {
            tmpTransactionType = refAcitivity.get().getResources().getString(R.string.txt_from_transaction_info);
            imgHeaderTransactionInfo.setBackgroundResource(R.drawable.img_from_transaction_info);
        }
        txtTranscationDetail.setText(tmpTransactionType + " " + data.getData().getReason());
        // Wrapped on its own so that a currency formatting failure leaves only the amount unset;
        // the time below is still filled.
        try {
            String balance = YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getData().getAmount());
            txtTranscationMoney.setText(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtTranscationTime.setText(YBProcessData.TimeUtils.convertLocalFullDateOnly(data.getData().getTime()*1000L));
    }

    /**
     * Maps a server reason code from 1 to 8 to its localized string resource; any other code
     * yields an empty string.
     */
    private String convertReasonFromServer(int reason) {
        String result = "";
        switch (reason) {
            case 1:
                // finish order
                result = refAcitivity.get().getResources().getString(R.string.FINISH_ORDER);
                break;
            case 2:
                // deposit
                result = refAcitivity.get().getResources().getString(R.string.DEPOSIT);
                break;
            case 3:
                // withdraw
                result = refAcitivity.get().getResources().getString(R.string.WITHDRAW);
                break;
            case 4:
                // order request
                result = refAcitivity.get().getResources().getString(R.string.ORDER_REQUEST);
                break;
            case 5:
                // reimburse
                result = refAcitivity.get().getResources().getString(R.string.ORDER_REIMBURSE);
                break;
            case 6:
                // bagged discount
                result = refAcitivity.get().getResources().getString(R.string.BAGGED_DISCOUNT);
                break;
            case 7:
                // repush order if error
                result = refAcitivity.get().getResources().getString(R.string.ORDER_REPUSH_ERROR);
                break;
            case 8:
                // customer cancel
                result = refAcitivity.get().getResources().getString(R.string.CANCEL_CUSTOMER_BAGGING);
                break;
        }
        return result;
    }
}
