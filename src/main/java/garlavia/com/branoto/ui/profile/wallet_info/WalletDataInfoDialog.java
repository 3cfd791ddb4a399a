/*
 * Shows a full-screen wallet dialog with two modes: a main-wallet view with the balance, e-coupons
 * and promotions, and a transaction view with a paged history filtered by date range and account
 * type. Requests go out through network listener classes, and the results come back as JSON
 * strings through the public update methods, which parse them and refill the shared lists.
 * isChooseMainWallet picks which mode the shared list lstDataTransactionInfo shows, and pageNo,
 * isNextable and isStartLoading control paging. A single static instance is kept; newInstance
 * replaces any instance that is already showing.
 */
package garlavia.com.branoto.ui.profile.wallet_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.PaymentHistoryRequestDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.DataTransactionInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetCarrierBalanceBankListener;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.network.GetListCachedBankHistoryListener;
import garlavia.com.branoto.ui.listviewCustom.NestedListView;
import garlavia.com.branoto.ui.profile.wallet_info.adapter_transaction_data_info.AdapterTransactionDataInfo;
import garlavia.com.branoto.ui.qr_scanner.QRCodeScanner;
import garlavia.com.branoto.utils.MaterialChangeBankInfoSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import branoto.com.contract.constants.MoneyPaymentType;
import branoto.com.contract.dto.BalanceResultDTO;
import branoto.com.contract.dto.VirtualAccountTransactionInfoDTO;
import branoto.com.contract.dto.payment.AccPromotionResultDTO;
import branoto.com.contract.dto.payment.AgentResultDTO;
import branoto.com.contract.dto.payment.TimePromotionResultDTO;
import branoto.com.contract.dto.payment.VirtualAccountTransactionPagingResultDTO;

public class WalletDataInfoDialog extends DialogFragment {

    public static final String TAG = "WalletDataInfoDialog";
    /**
     * Holds the single live dialog; it is cleared on dismiss, on onDismiss and on onDestroy so
     * that a later newInstance starts fresh.
     */
    private static WalletDataInfoDialog instance;
    private View rootView;
    /**
     * Display-type codes passed to AdapterTransactionDataInfo: coupon rows for the main wallet,
     * transaction rows for history, and promotion rows for the promotion list.
     */
    public static int typeCoupon = 1, typeTransaction = 2, typePromotion = 3;

    private String data;
    private TextView txtMoney = null;

    /**
     * lstTransactionInfo shows either coupons or transactions, depending on isChooseMainWallet;
     * lstPromotionInfo shows only promotions.
     */
    private NestedListView lstTransactionInfo = null, lstPromotionInfo = null;
    /**
     * These lists are given to the adapters, so clearing or adding items here changes what the
     * adapters display once they are notified or rebuilt.
     */
    private List<DataTransactionInfo> lstDataTransactionInfo = new ArrayList<>(), lstDataPromotionInfo = new ArrayList<>();
    private AdapterTransactionDataInfo adapterTransactionInfo = null, adapterPromotionInfo = null;
    /**
     * isStartLoading blocks a second page request while one is running; isNextable turns false
     * after an empty or null page, which stops further paging.
     */
    private boolean isStartLoading, isNextable = true;

    private BalanceResultDTO balanceResultDTO;
    private TextView txtTitleEcoupon;
    private TextView txtWalletNumber;
    private AgentResultDTO agentResultDTO;
    /**
     * pageNo starts at 1 and is reset by resetParam; pageSize is sent with each request and also
     * caps how far pageNo can grow in the scroll listener.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * True while the main-wallet view is shown; it decides the adapter type and whether
     * displayMoney writes the balance.
     */
    private boolean isChooseMainWallet;

    private LinearLayout layoutMainAccount, layoutPromoAccount;
    private TextView titleMainAccount, titlePromoAccount;
    private LinearLayout layoutMoneyBank;
    private RelativeLayout layoutPromoInfo;
    private View line;
    private LinearLayout layoutFilter;
    private LinearLayout chooseDate, chooseType;
    private TextView txtFilterScheduling, txtFilterType;
    private Button btnTransferMoney;

    private String[] valuesChooseDate, valuesChooseType;
    private TextView txtTitlePromotion;

    /**
     * Holds a MoneyPaymentType value sent with each history request; it stays the same when the
     * user switches modes, so the chosen account-type filter carries over.
     */
    private Integer typePaymentType;
    private QuickAction quickAction;
    private ListView lstValidTime;
    /**
     * Bounds of the history query, scaled by / 1000L from millisecond sources; resetTime sets them
     * to today, and the date filter sets them to the last 7 or 30 days.
     */
    private long timeEnd, timeStart;

    /**
     * isExisted dismisses any existing instance and returns false, so each call builds a new
     * dialog with the JSON string stored under "data".
     */
    public static WalletDataInfoDialog newInstance(String data) {
        if (!isExisted()) {
            instance = new WalletDataInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // Clears the static instance as soon as the dialog is dismissed in code, before the
        // framework callbacks run.
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Checks the identity first so that a newer instance created in the meantime is not
        // cleared by an older one being dismissed.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the dialog from dismissing
        // itself when its view is torn down during a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    public static WalletDataInfoDialog getInstance() {
        return instance;
    }

    /**
     * Dismisses the current instance if there is one, then always returns false.
     */
    public static boolean isExisted() {
        if (getInstance() != null)
            getInstance().dismiss();
        return false;
    }

    //final Constants
    private final int MAIN_ACCOUNT = 0;
    /**
     * Mode codes for checkVisibilityLstWallet: ACCOUNT_WALLET selects the main-wallet layout, and
     * every other code selects the transaction layout.
     */
    private final int PROMO_ACCOUNT = 1;
    private final int ECOUPON_ACCOUNT = 2;
    private final int ACCOUNT_WALLET = 3;
    private final int ALL_ACCOUNT = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, which is why onDestroyView clears
        // the dismiss message.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        isStartLoading = false;
        isChooseMainWallet = true;
        // getArguments() must be non-null, which newInstance ensures; when "data" is null,
        // agentResultDTO stays null and is later sent to the transfer dialog as such.
        this.data = getArguments().getString("data");
        if(data!= null) {
            this.agentResultDTO = new Gson().fromJson(data, AgentResultDTO.class);
        }

        // Order matters: positions 0, 1 and 2 match the switch cases in initLstChooseTimeFilter
        // (today, last 7 days, last 30 days).
        valuesChooseDate = new String[]{getResources().getString(R.string.txt_choose_today_filter_service),
                getResources().getString(R.string.txt_choose_lastweek_filter_service),
                getResources().getString(R.string.txt_choose_lastmonth_filter_service)};

        // Positions 0 to 3 match initLstChooseArrangeFilter, mapping to ALL, VIRTUAL_ACCOUNT,
        // ACCUMULATIVE_ACCOUNT and E_COUPON.
        valuesChooseType = new String[]{getResources().getString(R.string.txt_title_type_all_account),
                getResources().getString(R.string.txt_title_type_main_account),
                getResources().getString(R.string.txt_title_type_promo_account),
                getResources().getString(R.string.txt_title_type_ecoupon_account)};

        // Starts the date range at today, and the account-type filter at ALL.
        resetTime();

        typePaymentType = MoneyPaymentType.ALL;
    }

    /**
     * Builds today's range by formatting the current date and parsing it again with " 00:00" and "
     * 23:59"; if parsing fails, the earlier values are kept (0 on first use).
     */
    private void resetTime() {
        long timeDay = YBProcessData.TimeUtils.getCurrentTimeInMillis();
        String tmpTimeDay = YBProcessData.TimeUtils.convertLocalTimeDateOnly(timeDay);

        try {
            // Dividing by 1000L puts the bounds on the same scale as the filter's
            // getCurrentTimeInMillis() / 1000L, so every range value uses one unit.
            timeEnd = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 23:59") / 1000L;
            timeStart = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 00:00") / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.v("TEST", "resetTime: timeEnd: " + timeEnd + " timeStart: " + timeStart);
        Log.v("TEST", "resetTime: tmpTimeDay: " + tmpTimeDay);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_data_info_v2, container);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up from rootView, which onCreateView sets, so this must run after
        // onCreateView.
        lstTransactionInfo = (NestedListView) rootView.findViewById(R.id.lstTransactionInfo);
        lstPromotionInfo = (NestedListView) rootView.findViewById(R.id.lstPromotionInfo);
        txtMoney = (TextView) rootView.findViewById(R.id.txtMoney);

        txtTitleEcoupon = (TextView) rootView.findViewById(R.id.txtTitleEcoupon);
        txtWalletNumber = (TextView) rootView.findViewById(R.id.txtWalletNumber);

        layoutMainAccount = (LinearLayout) rootView.findViewById(R.id.layoutMainAccount);
        layoutPromoAccount = (LinearLayout) rootView.findViewById(R.id.layoutPromoAccount);

        titleMainAccount = (TextView) rootView.findViewById(R.id.titleMainAccount);
        titlePromoAccount = (TextView) rootView.findViewById(R.id.titlePromoAccount);

        layoutMoneyBank = (LinearLayout) rootView.findViewById(R.id.layoutMoneyBank);
        layoutPromoInfo = (RelativeLayout) rootView.findViewById(R.id.layoutPromoInfo);
        line = rootView.findViewById(R.id.line);

        layoutFilter = (LinearLayout) rootView.findViewById(R.id.layoutFilter);
        chooseDate = (LinearLayout) rootView.findViewById(R.id.chooseDate);
        chooseType = (LinearLayout) rootView.findViewById(R.id.chooseType);
        txtFilterScheduling = (TextView) rootView.findViewById(R.id.txtFilterScheduling);
        txtFilterType = (TextView) rootView.findViewById(R.id.txtFilterType);

        btnTransferMoney = (Button) rootView.findViewById(R.id.btnTransferMoney);
        txtTitlePromotion = (TextView) rootView.findViewById(R.id.txtTitlePromotion);

        // A failure here is logged and setup continues; quickAction then stays null, and filter
        // clicks throw inside their own try blocks.
        try {
            initMenuTop();
            initQuickAction();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the balance request, then lays out the main-wallet mode; the balance and the lists
        // fill in later through updateBalanceUser.
        getBalanceUser();
        initEvents();

        try {
            checkVisibilityLstWallet(ACCOUNT_WALLET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnTransferMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Falls back to 0 when the balance has not arrived yet, so the transfer dialog
                    // can still open.
                    double money = 0;
                    if (balanceResultDTO != null) {
                        money = balanceResultDTO.getBalance();
                    }

                    callTransferMoneyDialog(new Gson().toJson(agentResultDTO), money);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Opens the QR scanner as a separate activity on top of the host.
     */
    public void startQrScanner() {
        final Intent mIntent = new Intent(getActivity(), QRCodeScanner.class);
        startActivity(mIntent);
    }

    /**
     * Asks for bank names for the country of the cached user's carrier; sends nothing if there is
     * no cached user or no carrier info.
     */
    private void getLstBankName() {
        final ObjUser data = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (data != null && data.getCarrierInfoDTO() != null) {
            StringDTO listBankCountryRequestDTO = new StringDTO();
            listBankCountryRequestDTO.setString(data.getCarrierInfoDTO().getCountry());

            Log.v("TEST", "StringDTO: " + new Gson().toJson(listBankCountryRequestDTO));
            GetListBankNameListener.onGetListBankName(getActivity(), getActivity(), listBankCountryRequestDTO);
        }
    }

    /**
     * The flag is inverted relative to the list: passing true stops the parent from intercepting
     * touches and disables clicks and focus on the list, while false enables them again.
     */
    private void checkScrollListView(boolean isScrollable) {
        if (!isScrollable) {
            lstTransactionInfo.requestDisallowInterceptTouchEvent(false);

            lstTransactionInfo.setClickable(true);
            lstTransactionInfo.setEnabled(true);

            lstTransactionInfo.setFocusableInTouchMode(true);
            lstTransactionInfo.setFocusable(true);
        } else {
            lstTransactionInfo.requestDisallowInterceptTouchEvent(true);

            lstTransactionInfo.setClickable(false);
            lstTransactionInfo.setEnabled(false);

            lstTransactionInfo.setFocusableInTouchMode(false);
            lstTransactionInfo.setFocusable(false);
        }
    }


    /**
     * Opens the bank-info edit dialog for agentResultDTO, using the global list of official banks.
     */
    private void onCallChangeInfoBank() throws Exception {
        MaterialChangeBankInfoSupporter.callDialogChangeBankInfo(getActivity(), getActivity(), "",
                getResources().getString(R.string.txt_title_change_bank_info), agentResultDTO, YBGlobalVariables.lstBankOfficial);
    }

    /**
     * Shared click handler for the top menu; only the back item does anything, and it closes this
     * dialog.
     */
    private View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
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
     * Sets up the reused top bar: wallet background colour, hidden share button, back button and
     * title.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_wallet_info);

        //Setup share button
        LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnShare.setVisibility(View.GONE);

        //Setup button
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(onClickListenerProfile);

        //Init title menu
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_detail_profile_home_wallet));
    }


    private void initEvents() {
        // chooseDate opens the account-type list, and its choice is shown in txtFilterScheduling;
        // chooseType below opens the date-range list, shown in txtFilterType.
        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initLstChooseArrangeFilter();
                    quickAction.show(v);
                    checkVisibilityBackgroundWhenChoose(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        chooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initLstChooseTimeFilter();
                    quickAction.show(v);
                    checkVisibilityBackgroundWhenChoose(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Switches to the main-wallet view and refills it from the balance already loaded, with no
        // network call; the date range and paging are reset first.
        layoutMainAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    lstDataTransactionInfo.clear();
                    lstDataPromotionInfo.clear();
                    resetTime();
                    resetParam();

                    checkVisibilityLstWallet(ACCOUNT_WALLET);
                    convertDataTrasactionFromCouponData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Switches to the transaction view and loads page 1 of the history with today's range and
        // the current account type.
        layoutPromoAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    lstDataTransactionInfo.clear();
                    lstDataPromotionInfo.clear();

                    resetTime();
                    resetParam();

                    checkVisibilityLstWallet(PROMO_ACCOUNT);
                    getListMoneyUser(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkVisibilityBackgroundWhenChoose(int index) throws Exception {
    }

    private void initQuickAction() throws Exception {
        // A single popup and list are shared by both filters; each filter click puts its own
        // adapter and item listener on lstValidTime before the popup is shown.
        final RelativeLayout customLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_servicetype_version2, null);
        lstValidTime = (ListView) customLayout.findViewById(R.id.lstValidTime);

        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout, customLayout);
    }


    /**
     * Each pick reloads the first page of history; position 0 goes back to today's calendar range,
     * while 1 and 2 end at the current moment rather than at the end of the day.
     */
    private void initLstChooseTimeFilter() throws Exception {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseDate);
        lstValidTime.setAdapter(adapter);

        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        resetTime();
                        break;
                    case 1: {
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                        // 7 * 24 * 60 * 60 = 604800 seconds, so the range starts exactly seven
                        // days before now.
                        timeStart = timeEnd - (7 * 24 * 60 * 60);
                    }
                    break;
                    case 2: {
                        // The 30-day span below is 2592000 seconds, which fits in an int without
                        // overflow.
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                        //30 days => 1 month
                        timeStart = timeEnd - (30 * 24 * 60 * 60);
                    }
                    break;
                    default:
                        break;
                }

                // The label shows the string at the same position that set the range.
                txtFilterType.setText(valuesChooseDate[position]);
                quickAction.dismiss();

                getListMoneyUser(true);
            }
        });
    }

    /**
     * Maps the chosen position to a MoneyPaymentType and reloads page 1 with it; positions outside
     * 0 to 3 leave the type unchanged.
     */
    private void initLstChooseArrangeFilter() throws Exception {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseType);
        lstValidTime.setAdapter(adapter);

        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        typePaymentType = MoneyPaymentType.ALL;
                        break;
                    case 1:
                        typePaymentType = MoneyPaymentType.VIRTUAL_ACCOUNT;
                        break;
                    case 2:
                        typePaymentType = MoneyPaymentType.ACCUMULATIVE_ACCOUNT;
                        break;
                    case 3:
                        typePaymentType = MoneyPaymentType.E_COUPON;
                        break;
                    default:
                        break;
                }
                txtFilterScheduling.setText(valuesChooseType[position]);
                quickAction.dismiss();

                getListMoneyUser(true);
            }
        });
    }

    /**
     * Appends time-promotion items as coupon rows to the shared transaction list, and accumulative
     * promotions to the promotion list, then rebuilds both adapters. When the balance is null,
     * nothing is added, but the adapters are still rebuilt.
     */
    private void convertDataTrasactionFromCouponData() throws Exception {
        if (balanceResultDTO != null) {
            for (TimePromotionResultDTO item : balanceResultDTO.getTimePromotionDTOs()) {
                DataTransactionInfo data = new DataTransactionInfo();
                // Each row gets its own Random draw, from 0 to 999999998; the draws are
                // independent of each other.
                data.setIndex(new Random().nextInt(999999999));
                data.setEcoupon(item);

                lstDataTransactionInfo.add(data);
            }

            for (AccPromotionResultDTO item : balanceResultDTO.getAccPromotionDTOs()) {
                DataTransactionInfo data = new DataTransactionInfo();
                data.setIndex(new Random().nextInt(999999999));
                data.setPromotion(item);

                lstDataPromotionInfo.add(data);
            }
        }

        initNotifiedDataTransaction();
        initPromotionDataWallet();
    }

    /**
     * Lays out one of the two modes; any code other than ACCOUNT_WALLET gets the transaction
     * layout with the filter bar shown.
     */
    private void checkVisibilityLstWallet(int index) throws Exception {
        // Runs before the switch changes isChooseMainWallet, so it uses the mode that was active
        // before this call.
        displayMoney(typePaymentType);

        switch (index) {
            case MAIN_ACCOUNT:
            case PROMO_ACCOUNT:
            case ECOUPON_ACCOUNT:
            case ALL_ACCOUNT:
                // In transaction mode the list can be clicked, and the balance and promotion
                // panels are hidden.
                isChooseMainWallet = false;
                checkScrollListView(false);

                txtTitleEcoupon.setText(getResources().getString(R.string.txt_title_lastest_transactions));
                layoutMoneyBank.setVisibility(View.GONE);
                layoutPromoInfo.setVisibility(View.GONE);
                txtTitlePromotion.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                layoutFilter.setVisibility(View.VISIBLE);

                layoutMainAccount.setBackgroundResource(R.drawable.bg_shape_shadow_b_wallet_inactive);
                layoutPromoAccount.setBackgroundResource(R.drawable.bg_shape_shadow_b_wallet_active);

                titleMainAccount.setTextColor(getResources().getColor(R.color.color_white));
                titlePromoAccount.setTextColor(getResources().getColor(R.color.color_txt_wallet_header_sub));

                break;
            case ACCOUNT_WALLET:

                // In main-wallet mode the list cannot be clicked, the balance and promotion panels
                // are shown, and the filters are hidden.
                txtTitleEcoupon.setText(getResources().getString(R.string.txt_title_ecoupon_wallet));
                isChooseMainWallet = true;
                checkScrollListView(true);

                layoutMoneyBank.setVisibility(View.VISIBLE);
                layoutPromoInfo.setVisibility(View.VISIBLE);
                txtTitlePromotion.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                layoutFilter.setVisibility(View.GONE);

                layoutMainAccount.setBackgroundResource(R.drawable.bg_shape_shadow_b_wallet_active);
                layoutPromoAccount.setBackgroundResource(R.drawable.bg_shape_shadow_b_wallet_inactive);

                titlePromoAccount.setTextColor(getResources().getColor(R.color.color_white));
                titleMainAccount.setTextColor(getResources().getColor(R.color.color_txt_wallet_header_sub));

                break;

            default:
                break;
        }
    }

    //API
    private void getBalanceUser() {
        // Result handling takes place outside this class; the JSON balance reaches this dialog
        // through updateBalanceUser.
        GetCarrierBalanceBankListener.onGetCarrierBalanceBank
                (
                        getActivity(),
                        getActivity()
                );
    }

    /**
     * With firstLoadData set, paging starts again at page 1; the flag is passed on with the
     * request so that the reply can replace the list rather than append to it.
     */
    private void getListMoneyUser(boolean firstLoadData) {
        if(firstLoadData) {
            resetParam();
        }

        // Example: when the last-7-days filter is applied at now = 1000000, this sends timeStart
        // 395200, timeEnd 1000000, pageNo 1, pageSize 20.
        PaymentHistoryRequestDTO param = new PaymentHistoryRequestDTO();
        param.setTimeEnd(timeEnd);
        param.setTimeStart(timeStart);
        param.setPageNo(pageNo);
        param.setPageSize(pageSize);
        param.setMoneyPaymentType(typePaymentType);

        Log.v("TEST", "postListMoney-param: " + new Gson().toJson(param));

        GetListCachedBankHistoryListener.onGetListCachedBankHistory(getActivity(), getActivity(), param, firstLoadData);
    }

    /**
     * Returns paging to its first state: page 1, more pages allowed, no request running.
     */
    private void resetParam() {
        pageNo = 1;
        isNextable = true;
        isStartLoading = false;
    }

    private void doActionWhenClickTitleEditBanking(View buttonview) {
    }

    private void reInitHeightScrollable() throws Exception {
    }


    private void reInitHeightScrollableInTransactions() throws Exception {

    }

    /**
     * Creates a new adapter over the shared promotion list each time, instead of notifying the
     * existing one.
     */
    private void initPromotionDataWallet() throws Exception {
        adapterPromotionInfo = new AdapterTransactionDataInfo(getActivity(), getActivity(), lstDataPromotionInfo, null, typePromotion);
        lstPromotionInfo.setAdapter(adapterPromotionInfo);
    }

    /**
     * Replaces the adapter and the scroll listener; the adapter type comes from
     * isChooseMainWallet, so the same list is drawn as coupons or as transactions.
     */
    private void initNotifiedDataTransaction() throws Exception {
        if (isChooseMainWallet) {
            adapterTransactionInfo = new AdapterTransactionDataInfo(getActivity(), getActivity(), lstDataTransactionInfo, null, typeCoupon);
        } else {
            adapterTransactionInfo = new AdapterTransactionDataInfo(getActivity(), getActivity(), lstDataTransactionInfo, null, typeTransaction);
        }
        lstTransactionInfo.setAdapter(adapterTransactionInfo);

        if (isChooseMainWallet)
            reInitHeightScrollable();
        else
            reInitHeightScrollableInTransactions();


        // The scroll listener triggers loading of the next page when the last row is fully
        // visible.
        lstTransactionInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Paging starts only once the list holds at least 10 rows; shorter lists never ask
                // for more.
                if (lstDataTransactionInfo.size() >= 10) {
                    if (lstTransactionInfo.getLastVisiblePosition() == lstTransactionInfo.getAdapter().getCount() - 1 &&
                            lstTransactionInfo.getChildAt(lstTransactionInfo.getChildCount() - 1).getBottom() <= lstTransactionInfo.getHeight()) {
                        Log.v("TEST", "lstTransactionInfo end bottom");

                        // The guards make sure only one request runs at a time and stop paging
                        // after an empty page; updateListMoneyTransaction clears isStartLoading
                        // when the reply arrives.
                        if (!isStartLoading) {
                            if (isNextable) {
                                Log.v("TEST", "lstTransactionInfo end bottom");
                                isStartLoading = true;

                                // pageNo is compared with pageSize (20), so the increment stops
                                // once pageNo reaches 21.
                                if (pageNo <= pageSize) {
                                    pageNo++;
                                    getListMoneyUser(false);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Used for later pages: refreshes the existing adapter rather than rebuilding it; does nothing
     * when no adapter exists yet.
     */
    public void updateNotifiedDataTransactionInfoChange() throws Exception {
        if (adapterTransactionInfo != null) {
            adapterTransactionInfo.notifyDataSetChanged();

            if (isChooseMainWallet)
                reInitHeightScrollable();
        }
    }

    //UPDATE DATA
    public void callTransferMoneyDialog(final String agentResultDTO, final double moneyTotal) {
        try {
            // The dialog is shown only when isExisted() returns false; any exception from show is
            // logged without crashing this dialog.
            if (!TransferMoneyBankDialog.isExisted()) {
                final TransferMoneyBankDialog newFragment = TransferMoneyBankDialog.newInstance(agentResultDTO, moneyTotal);
                try {
                    newFragment.show(getFragmentManager(), "TransferMoneyBankDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Display money
     */
    private void displayMoney(int typeMoney) throws Exception {
        // Needs both a cached user with carrier info and a loaded balance; otherwise nothing is
        // displayed.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        Log.v("TEST", "displayMoney objUser: " + objUser);
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {

            Log.v("TEST", "displayMoney balanceResultDTO: " +  balanceResultDTO);
            if (balanceResultDTO != null) {

                Log.v("TEST", "displayMoney isChooseMainWallet: " + isChooseMainWallet + " , " +  balanceResultDTO.getBalance());
                // The balance and the wallet label are written only in main-wallet mode; in
                // transaction mode the lists are left alone.
                if (isChooseMainWallet) {

                    Log.v("TEST", "displayMoney txtMoney: " + YBProcessData.CurrencyUtils.returnCurrencyPattern(balanceResultDTO.getBalance()));
                    txtMoney.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(balanceResultDTO.getBalance()));

                    txtWalletNumber.setText(getResources().getString(R.string.txt_title_wallet_balance) + " " + objUser.getCarrierInfoDTO().getBankAgentId());

                    // Rebuilds both adapters, so updateBalanceUser ends up rebuilding them twice:
                    // once in convertDataTrasactionFromCouponData and once here.
                    initNotifiedDataTransaction();
                    initPromotionDataWallet();
                }
            }
        }
    }

    /**
     * Update balance
     */
    public void updateBalanceUser(final String result) {
        // A null result is ignored, and the previous balance and lists are kept.
        if (result != null) {
            Log.v("TEST", "updateBalanceUser: " + result);
            // Replaces the stored balance; the transfer button and the main-wallet refill read
            // this field afterwards.
            balanceResultDTO = new Gson().fromJson(result, BalanceResultDTO.class);
            try {
                // Clears the coupon and promotion lists before refilling them.
                lstDataTransactionInfo.clear();
                lstDataPromotionInfo.clear();
                convertDataTrasactionFromCouponData();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // Has its own try block so that a failure while building the lists does not stop
                // the balance from being shown.
                displayMoney(typePaymentType);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Handles a page of transaction history as a JSON string. On the first page the list is
     * cleared and the adapter rebuilt; later pages are appended and the adapter is notified.
     */
    public void updateListMoneyTransaction(final String result, final boolean firstLoadData) throws Exception {
        // The list is cleared before the null check, so a failed first-page load leaves the list
        // empty.
        if (firstLoadData) {
            lstDataTransactionInfo.clear();
        }

        if (result != null) {
            DataTransactionInfo data;
            Log.v("TEST", "updateListMoneyTransaction: " + result);
            VirtualAccountTransactionPagingResultDTO resultDTO = new Gson().fromJson(result, VirtualAccountTransactionPagingResultDTO.class);
            // A non-empty page allows more paging; an empty page or a null result sets isNextable
            // to false, and the scroll listener then stops asking.
            if (!resultDTO.getData().isEmpty()) {
                isNextable = true;
                for (VirtualAccountTransactionInfoDTO item : resultDTO.getData()) {
                    data = new DataTransactionInfo();
                    data.setData(item);

                    lstDataTransactionInfo.add(data);
                }
            } else {
                isNextable = false;
            }
        } else {
            isNextable = false;
        }

        // The first page rebuilds the adapter and its scroll listener; later pages refresh the
        // existing adapter so the current scroll position stays.
        if (firstLoadData)
            initNotifiedDataTransaction();
        else
            updateNotifiedDataTransactionInfoChange();

        // Clearing this flag last lets the scroll listener request the next page.
        isStartLoading = false;
    }
}
