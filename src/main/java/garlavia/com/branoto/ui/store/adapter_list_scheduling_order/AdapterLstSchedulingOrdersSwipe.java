/*
 * Binds a mixed list of scheduled, finished and current delivery orders to swipeable list rows and
 * passes row taps on to the hosting Activity. generateView inflates a row and wires its swipe
 * behaviour and delete button once, while fillValues runs on every bind, resets the row's optional
 * parts and fills them according to the runtime class of the list element. Taps on status icons go
 * through onDisplayDialog, which, depending on the tracking state, shows a dialog, starts an
 * image-URL request or calls onCallTrackingOrder. Title and finish-image taps call
 * AdapterLstSchedulingOrdersSwipeInterface methods, so the Activity passed in must implement that
 * interface. Public static fields hold the carrier name, estimate time and finished-order id last
 * chosen here, plus a flag that gates image loading, and every instance shares them.
 */
package garlavia.com.branoto.ui.store.adapter_list_scheduling_order;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.ManageDataBags;
import garlavia.com.branoto.base.YBProcessData.ManageImageLoading;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.base.YBProcessData.TimeUtils;
import garlavia.com.branoto.data.retail.ObjCurrentOrder;
import garlavia.com.branoto.data.retail.ObjFinishOrder;
import garlavia.com.branoto.data.retail.ObjSchedulingOrder;
import garlavia.com.branoto.network.CancelOrderScheduleUserListener;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.lang.ref.WeakReference;
import java.util.List;

import branoto.com.contract.LatLng;
import branoto.com.contract.constants.OrderFinishState;
import branoto.com.contract.constants.OrderTrackingCurrentState;
import branoto.com.contract.dto.OrderItemResultDTO;
import branoto.com.contract.dto.retailer.TransactionTrackingCurrentResultDTO;

public class AdapterLstSchedulingOrdersSwipe extends BaseSwipeAdapter {
    /**
     * Elements are expected to be ObjSchedulingOrder, ObjFinishOrder or ObjCurrentOrder; an
     * element of any other class matches no branch in fillValues and leaves the row with whatever
     * text it last held. The caller's list is kept by reference, so changes the caller makes to it
     * show up on the next refresh.
     */
    private final List<Object> data;
    /**
     * Both the Context and the Activity are held weakly, so the adapter does not keep them in
     * memory; the Context is used only to inflate rows, and the Activity supplies resources,
     * dialogs and the callback interface.
     */
    private final WeakReference<Context> refContext;
    private final WeakReference<Activity> refActivity;
    /**
     * When false, generateView disables swiping on every row and fillValues never re-enables it;
     * when true, swiping depends on the row's order (see the check in fillValues).
     */
    private final boolean isScheduling;
    /**
     * Set from the title click just before the image URL of a finished order is requested,
     * recording which order that request was made for.
     */
    public static String curOrderFinishId;
    /**
     * Defaults to empty; onDisplayDialog overwrites it for the carrier-on-the-way state before any
     * dialog or image request.
     */
    public static String carrierName = "";
    /**
     * Default estimate, replaced together with carrierName in onDisplayDialog.
     */
    public static long estimateTime = 300l;
    /**
     * Read as a guard in the title click: while true, tapping a finished order's title starts no
     * image load or URL request.
     */
    public static boolean isStartLoadImg = false;

    public AdapterLstSchedulingOrdersSwipe(
            Activity mActivity,
            Context mContext,
            List<Object> data,
            boolean isScheduling) {
        this.data = data;
        this.refContext = new WeakReference<>(mContext);
        this.refActivity = new WeakReference<>(mActivity);
        this.isScheduling = isScheduling;
    }

    /**
     * Every row uses the same swipe container id, whatever the position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflating with a null parent means layout attributes on the XML root are not applied
        // against a parent; the row takes its size from the list.
        View v = LayoutInflater.from(refContext.get()).inflate(R.layout.item_customer_bagging, null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Swipe setup here happens once per created view, but views are reused for other
        // positions, so fillValues repeats the enable check on each bind.
        if (isScheduling) {
            if (data.get(position) instanceof ObjSchedulingOrder) {
                // A scheduled order that may still be cancelled keeps swiping enabled and gets a
                // listener that plays a 500 ms Tada shake on the trash icon, 100 ms after the
                // swipe opens.
                if (((ObjSchedulingOrder) data.get(position)).getData().isCancel()) {
                    swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                        @Override
                        public void onOpen(SwipeLayout layout) {
                            YoYo.with(Techniques.Tada)
                                    .duration(500)
                                    .delay(100)
                                    .playOn(layout.findViewById(R.id.trash));
                        }
                    });
                } else {
                    // A scheduled order that cannot be cancelled gets no swipe in either
                    // direction, which hides the delete action.
                    swipeLayout.setRightSwipeEnabled(false);
                    swipeLayout.setLeftSwipeEnabled(false);
                }
            }
        } else {
            // Outside scheduling mode no row can be swiped. In scheduling mode, rows that are not
            // ObjSchedulingOrder skip both branches and keep the library's default swipe settings.
            swipeLayout.setRightSwipeEnabled(false);
            swipeLayout.setLeftSwipeEnabled(false);
        }
        // The position lives in the view tag rather than in the listener, because the listener is
        // attached only once at creation; fillValues rewrites the tag on each bind, so a reused
        // row cancels the order it currently shows.
        v.findViewById(R.id.delete).setTag(position);
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) view.getTag();
                if (data.get(pos) instanceof ObjSchedulingOrder) {
                    // The row is closed with animation before the cancel flow starts, so it does
                    // not stay open over the next content.
                    swipeLayout.close(true);
                    // Cancelling is handed over whole to CancelOrderScheduleUserListener, with the
                    // Activity, the Context and the scheduled order under the tapped position.
                    CancelOrderScheduleUserListener.onCancelOderScheduleListener(
                            refActivity.get(),
                            refContext.get(),
                            (ObjSchedulingOrder) data.get(pos));
                } else if (data.get(pos) instanceof ObjCurrentOrder) {
                }
            }
        });
        return v;
    }

    @Override
    public int getCount() {
        // One row per list element, including elements of classes that fillValues does not
        // recognise.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift when elements are inserted or removed.
        return position;
    }

    /**
     * Maps a tracking state to its icon. The view is made visible first, so a state other than the
     * four listed still shows the view but leaves its background as it was.
     */
    private void setDrawableStatus(ImageView view, int state) {
        view.setVisibility(View.VISIBLE);
        if (state == OrderTrackingCurrentState.ORDER_BAGGING) {
            view.setBackgroundResource(R.drawable.icon_bagging);
        } else if (state == OrderTrackingCurrentState.ORDER_CARRIER_ON_THE_WAY) {
            view.setBackgroundResource(R.drawable.icon_carrier_ontheway);
        } else if (state == OrderTrackingCurrentState.ORDER_DELIVERY) {
            view.setBackgroundResource(R.drawable.icon_delivery_tracking);
        } else if (state == OrderTrackingCurrentState.ORDER_RETURN) {
            view.setBackgroundResource(R.drawable.icon_return_order_state);
        }
    }

    /**
     * Runs on every bind. It first hides and detaches all optional parts, then fills the row from
     * the element's class, and finally attaches the title and finish-image click handlers, which
     * read the list again at tap time.
     */
    @Override
    public void fillValues(final int position, View convertView) {
        TextView txtBuyertitle = (TextView) convertView.findViewById(R.id.txtBuyertitle);
        final TextView titleEcom = (TextView) convertView.findViewById(R.id.titleEcom);
        TextView txtAddress = (TextView) convertView.findViewById(R.id.txtAddress);
        TextView timeOrderStart = (TextView) convertView.findViewById(R.id.timeOrderStart);
        TextView txtServiceType = (TextView) convertView.findViewById(R.id.txtServiceType);
        TextView txtMoney = (TextView) convertView.findViewById(R.id.txtMoney);
        TextView txtBuyername = (TextView) convertView.findViewById(R.id.txtBuyername);
        TextView txtBuyerphone = (TextView) convertView.findViewById(R.id.txtBuyerphone);
        TextView txtBuyercode = (TextView) convertView.findViewById(R.id.txtBuyercode);
        TextView txtFullAddress = (TextView) convertView.findViewById(R.id.txtFullAddress);

        TextView txtReportCreator = (TextView) convertView.findViewById(R.id.txtReportCreator);
        TextView txtReportCarrier = (TextView) convertView.findViewById(R.id.txtReportCarrier);
        TextView txtReportStatus = (TextView) convertView.findViewById(R.id.txtReportStatus);

        ImageView imgStatus1 = (ImageView) convertView.findViewById(R.id.imgStatus1);
        ImageView imgStatus2 = (ImageView) convertView.findViewById(R.id.imgStatus2);
        final ImageView imgFinish = (ImageView) convertView.findViewById(R.id.imgFinish);
        // Status icons, their click handlers and the finish image are cleared before binding,
        // because a reused row may still carry them from a current or finished order shown
        // earlier.
        imgStatus1.setVisibility(View.GONE);
        imgStatus1.setOnClickListener(null);
        imgStatus2.setVisibility(View.GONE);
        imgStatus2.setOnClickListener(null);
        imgFinish.setVisibility(View.GONE);
        // Refreshes the position that the delete button's listener, attached once in generateView,
        // will read on tap.
        convertView.findViewById(R.id.delete).setTag(position);

        final RelativeLayout layoutDetail = (RelativeLayout) convertView.findViewById(R.id.layoutDetail);
        // Details start collapsed on each bind; only a finished order with its isOpen flag set
        // expands them again below.
        layoutDetail.setVisibility(View.GONE);

        LinearLayout layoutBuyerCode = (LinearLayout) convertView.findViewById(R.id.layoutBuyerCode);
        LinearLayout layoutCarrier = (LinearLayout) convertView.findViewById(R.id.layoutCarrier);
        LinearLayout layoutStatus = (LinearLayout) convertView.findViewById(R.id.layoutStatus);

        // An exception anywhere in the type-specific binding is printed and stops that binding
        // partway, but the click handlers after the try block are still attached.
        try {
            if (isScheduling) {
                SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
                // Worked cases: an element that is not a scheduled order gives true; a scheduled
                // order with isCancel true gives true; one with isCancel false gives false. Rows
                // created for one order and reused for another get the right setting this way.
                boolean swipeEnabled = !(data.get(position) instanceof ObjSchedulingOrder)
                        || ((ObjSchedulingOrder) data.get(position)).getData().isCancel();
                swipeLayout.setRightSwipeEnabled(swipeEnabled);
                swipeLayout.setLeftSwipeEnabled(swipeEnabled);
            }
            if (data.get(position) instanceof ObjSchedulingOrder) {
                // Title text is built by returnTitleOrder from the item titles, then UTF-8
                // decoded.
                txtBuyertitle.setText(MessageUtils.decodeUtf8(returnTitleOrder(data.get(position))));
                // The ecom label is wrapped by returnBoldString and parsed as HTML, so only the
                // label is bold and the decoded ecom number follows it as plain text.
                titleEcom.setText(Html.fromHtml(MessageUtils.returnBoldString(refActivity.get().getResources().getString(R.string.txt_ecom_number)) + " " +
                        MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getEcomNumber())));
                txtAddress.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getNote()));
                // The stored time is in seconds and is multiplied by 1000 into milliseconds before
                // formatting; a value of 60 becomes 60000.
                timeOrderStart.setText(TimeUtils.convertLocalTimeReturn(((ObjSchedulingOrder) data.get(position)).getData().getTimePushScheduleFirst() * 1000l));
                // The whole concatenation is decoded: a service name "X" with hour value 2 becomes
                // "X 2h".
                txtServiceType.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getServiceTypeName() + " " +
                        String.valueOf(((ObjSchedulingOrder) data.get(position)).getData().getServiceTypeHour()) + "h"));
                txtMoney.setText(CurrencyUtils.returnCurrencyPattern(((ObjSchedulingOrder) data.get(position)).getData().getFee()));

                txtBuyername.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getBuyerName()));
                txtBuyerphone.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getBuyerPhone()));
                txtFullAddress.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getReceiverFullAddress()));
                txtReportCreator.setText(MessageUtils.decodeUtf8(((ObjSchedulingOrder) data.get(position)).getData().getCarrierPushOrderName()));
                // Scheduled orders show no buyer code, report status or take-over carrier, so both
                // the text views and their layouts are hidden.
                txtBuyercode.setVisibility(View.GONE);

                txtReportStatus.setVisibility(View.GONE);
                txtReportCarrier.setVisibility(View.GONE);

                layoutBuyerCode.setVisibility(View.GONE);
                layoutCarrier.setVisibility(View.GONE);
                layoutStatus.setVisibility(View.GONE);

            } else if (data.get(position) instanceof ObjFinishOrder) {
                // Finished orders read their fields straight from getData(), unlike current
                // orders, which go through getOrderEcomDTO().
                txtBuyertitle.setText(MessageUtils.decodeUtf8(returnTitleOrder(data.get(position))));
                titleEcom.setText(Html.fromHtml(MessageUtils.returnBoldString(refActivity.get().getResources().getString(R.string.txt_ecom_number)) + " " +
                        MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getEcomNumber())));
                txtAddress.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getNote()));
                timeOrderStart.setText(TimeUtils.convertLocalTimeReturn(((ObjFinishOrder) data.get(position)).getData().getTimeOrderStart() * 1000l));
                txtMoney.setText(CurrencyUtils.returnCurrencyPattern(((ObjFinishOrder) data.get(position)).getData().getFee()));

                // The finish image is visible only when the buyer code was not used and the finish
                // state is ORDER_FINISH; every other combination hides it.
                if (((ObjFinishOrder) data.get(position)).getData().isUserBuyerCode()) {
                    imgFinish.setVisibility(View.GONE);
                } else {
                    if (((ObjFinishOrder) data.get(position)).getData().getStateFinish() == OrderFinishState.ORDER_FINISH) {
                        imgFinish.setVisibility(View.VISIBLE);
                    } else {
                        imgFinish.setVisibility(View.GONE);
                    }
                }
                // isOpen restores the expanded state across rebinds; expand and collapse taps are
                // reported to the Activity through onValidateOpenOrderFinish.
                if (((ObjFinishOrder) data.get(position)).isOpen()) {
                    layoutDetail.setVisibility(View.VISIBLE);
                } else {
                    layoutDetail.setVisibility(View.GONE);
                }
                // When an image URL is already known, it is decoded and loaded into the finish
                // image right away. Failures are caught here so the remaining fields still get
                // filled.
                if (((ObjFinishOrder) data.get(position)).getUrlImg() != null &&
                        !((ObjFinishOrder) data.get(position)).getUrlImg().isEmpty()) {
                    try {
                        String imgPath = ManageImageLoading.returnUrlImageAfterUploadingDecoded(((ObjFinishOrder) data.get(position)).getUrlImg(), true);
                        ManageDataBags.requestImage(refActivity.get(), imgFinish, imgPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                txtBuyername.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getBuyerName()));
                txtBuyerphone.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getBuyerPhone()));
                txtFullAddress.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getReceiverFullAddress()));
                txtReportCreator.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getCarrierPushOrderName()));

                // Picks the status text for the four finish states; any other value leaves the
                // text from the row's previous binding.
                if (((ObjFinishOrder) data.get(position)).getData().getStateFinish() == OrderFinishState.ORDER_FINISH) {
                    txtReportStatus.setText(refActivity.get().getResources().getString(R.string.txt_report_status_finish));
                } else if (((ObjFinishOrder) data.get(position)).getData().getStateFinish() == OrderFinishState.ORDER_FINISH_CANCEL) {
                    txtReportStatus.setText(refActivity.get().getResources().getString(R.string.txt_report_status_cancel));
                } else if (((ObjFinishOrder) data.get(position)).getData().getStateFinish() == OrderFinishState.ORDER_FINISH_REIMBURSE) {
                    txtReportStatus.setText(refActivity.get().getResources().getString(R.string.txt_report_status_reimburse));
                } else if (((ObjFinishOrder) data.get(position)).getData().getStateFinish() == OrderFinishState.ORDER_FINISH_RETURN) {
                    txtReportStatus.setText(refActivity.get().getResources().getString(R.string.txt_report_status_return));
                }
                txtReportCarrier.setText(MessageUtils.decodeUtf8(((ObjFinishOrder) data.get(position)).getData().getTakeOverCarrierName()));

                txtBuyercode.setVisibility(View.GONE);
                // Only finished orders show the status and take-over carrier lines together with
                // their layouts.
                txtReportStatus.setVisibility(View.VISIBLE);
                txtReportCarrier.setVisibility(View.VISIBLE);

                layoutBuyerCode.setVisibility(View.GONE);
                layoutCarrier.setVisibility(View.VISIBLE);
                layoutStatus.setVisibility(View.VISIBLE);

            } else if (data.get(position) instanceof ObjCurrentOrder) {
                // With no tracking entries, one icon (imgStatus2) reflects the order-level state,
                // and its tap opens the dialog for index 0 with an empty carrier name and the
                // order's own time estimate.
                if (((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().isEmpty()) {
                    final int state = ((ObjCurrentOrder) data.get(position)).getData().getStateTrackingCurrent();
                    setDrawableStatus(imgStatus2, state);
                    // The state is captured at bind time, but the receiver location is read from
                    // the list again when the icon is tapped.
                    imgStatus2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Log.v("TEST", "click on item ObjCurrentOrder 1");
                                // The receiver coordinates are serialized to JSON with Gson and
                                // travel through onDisplayDialog as the location argument, which
                                // onCallTrackingOrder passes to the Activity as locationBuyer.
                                onDisplayDialog(
                                        state,
                                        position,
                                        0,
                                        new Gson().toJson(new LatLng(
                                                ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLong(),
                                                ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLat())),
                                        "",
                                        ((ObjCurrentOrder) data.get(position)).getData().getTimeEstimate());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Only the first two tracking entries are shown: entry 0 drives imgStatus2
                    // with dialog index 0, and entry 1 drives imgStatus1 with index 1; further
                    // entries are skipped. For two entries in the bagging and carrier-on-the-way
                    // states, imgStatus2 gets the bagging icon and imgStatus1 the carrier icon.
                    for (int i = 0; i < ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().size(); i++) {
                        switch (i) {
                            case 0:
                                setDrawableStatus(
                                        imgStatus2,
                                        ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getStateTrackingCurrent());
                                // State, carrier name and estimate are copied into final locals so
                                // the click handler uses the values from this bind, not from a
                                // later one.
                                final int state1 = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getStateTrackingCurrent();
                                final String name1 = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getCarrierName();
                                Log.v("TEST", "name1: " + name1);
                                final long timeCountDown = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getTimeEstimate();

                                imgStatus2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Log.v("TEST", "click on item ObjCurrentOrder 2 - state1: " +
                                                    state1 + " name1: " + name1 + " timeCountDown: " + timeCountDown);
                                            onDisplayDialog(
                                                    state1,
                                                    position,
                                                    0,
                                                    new Gson().toJson(new LatLng(
                                                            ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLong(),
                                                            ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLat())),
                                                    name1,
                                                    timeCountDown);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                break;
                            case 1:
                                setDrawableStatus(
                                        imgStatus1,
                                        ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getStateTrackingCurrent());
                                // Same capture for the second entry; index 1 is only used when at
                                // least two entries exist, so trackingAt can fetch it.
                                final int state2 = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getStateTrackingCurrent();
                                final String name2 = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getCarrierName();
                                Log.v("TEST", "name2: " + name2);
                                final long timeCountDown2 = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent().get(i).getTimeEstimate();
                                imgStatus1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Log.v("TEST", "click on item ObjCurrentOrder 3 - state2: " +
                                                    state2 + " name2: " + name2 + " timeCountDown2: " + timeCountDown2);
                                            onDisplayDialog(
                                                    state2,
                                                    position,
                                                    1,
                                                    new Gson().toJson(new LatLng(
                                                            ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLong(),
                                                            ((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverLocationLat())),
                                                    name2,
                                                    timeCountDown2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }
                // The shared text fields of a current order are read through getOrderEcomDTO(),
                // while the service type comes from getData() itself.
                txtBuyertitle.setText(MessageUtils.decodeUtf8(returnTitleOrder(data.get(position))));
                titleEcom.setText(Html.fromHtml(MessageUtils.returnBoldString(refActivity.get().getResources().getString(R.string.txt_ecom_number)) + " " +
                        MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getEcomNumber())));
                txtAddress.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getNote()));
                timeOrderStart.setText(TimeUtils.convertLocalTimeReturn(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getTimeOrderStart() * 1000l));
                txtServiceType.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getServiceTypeName() + " " +
                        String.valueOf(((ObjCurrentOrder) data.get(position)).getData().getServiceTypeHour()) + "h"));
                txtMoney.setText(CurrencyUtils.returnCurrencyPattern(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getFee()));

                txtBuyername.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getBuyerName()));
                txtBuyerphone.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getBuyerPhone()));
                txtFullAddress.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getReceiverFullAddress()));
                // Only current orders fill and show the buyer code text; the report status and
                // carrier lines stay hidden.
                txtBuyercode.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getBuyerCode()));
                txtReportCreator.setText(MessageUtils.decodeUtf8(((ObjCurrentOrder) data.get(position)).getData().getOrderEcomDTO().getCarrierPushOrderName()));

                txtReportStatus.setVisibility(View.GONE);
                txtReportCarrier.setVisibility(View.GONE);
                txtBuyercode.setVisibility(View.VISIBLE);

                layoutBuyerCode.setVisibility(View.GONE);
                layoutCarrier.setVisibility(View.GONE);
                layoutStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached on every bind. It acts only when the tapped element is a finished order with a
        // non-empty URL, and it passes the raw, undecoded URL to the Activity for zooming.
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.get(position) instanceof ObjFinishOrder) {
                    if (((ObjFinishOrder) data.get(position)).getUrlImg() != null &&
                            !((ObjFinishOrder) data.get(position)).getUrlImg().isEmpty()) {
                        // The cast needs the Activity to implement
                        // AdapterLstSchedulingOrdersSwipeInterface; any other Activity throws
                        // ClassCastException on this tap.
                        AdapterLstSchedulingOrdersSwipeInterface iUser = (AdapterLstSchedulingOrdersSwipeInterface) refActivity.get();
                        iUser.onClickToZoomImage(((ObjFinishOrder) data.get(position)).getUrlImg());
                    }
                }
            }
        });
        titleEcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the detail section from its current visibility and, for finished orders
                // only, tells the Activity the order id and whether it is now open.
                if (layoutDetail.getVisibility() == View.GONE) {
                    layoutDetail.setVisibility(View.VISIBLE);
                    if (data.get(position) instanceof ObjFinishOrder) {
                        AdapterLstSchedulingOrdersSwipeInterface iUser = (AdapterLstSchedulingOrdersSwipeInterface) refActivity.get();
                        iUser.onValidateOpenOrderFinish(((ObjFinishOrder) data.get(position)).getData().getOrderId(), true);
                    }
                } else {
                    layoutDetail.setVisibility(View.GONE);
                    if (data.get(position) instanceof ObjFinishOrder) {
                        AdapterLstSchedulingOrdersSwipeInterface iUser = (AdapterLstSchedulingOrdersSwipeInterface) refActivity.get();
                        iUser.onValidateOpenOrderFinish(((ObjFinishOrder) data.get(position)).getData().getOrderId(), false);
                    }
                }
                // Lazy image load for finished orders, checked on every title tap. If the flag is
                // set, the buyer code was used or the URL is null, nothing happens. An empty URL
                // sends a URL request; a filled one loads the image directly.
                if (data.get(position) instanceof ObjFinishOrder && !isStartLoadImg) {
                    if (!((ObjFinishOrder) data.get(position)).getData().isUserBuyerCode() &&
                            ((ObjFinishOrder) data.get(position)).getUrlImg() != null) {
                        if (((ObjFinishOrder) data.get(position)).getUrlImg().isEmpty()) {
                            // The order id is stored before the request goes out, because the
                            // request only carries the image id.
                            curOrderFinishId = ((ObjFinishOrder) data.get(position)).getData().getOrderId();
                            ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
                            imageUrlRequestDTO.setId(((ObjFinishOrder) data.get(position)).getData().getBuyCodeImageId());
                            imageUrlRequestDTO.setCrop(false);
                            // Finished-order images are requested uncropped at size 300 with
                            // trailing argument 8, while the carrier image in onDisplayDialog uses
                            // size 200 and argument 6.
                            imageUrlRequestDTO.setSize(300);
                            Log.v("TEST", "getUrlImageFinishOrder: " + new Gson().toJson(imageUrlRequestDTO));
                            GetUrlImagePathListener.onGetUrlImagePath(
                                    refActivity.get(),
                                    refContext.get(),
                                    imageUrlRequestDTO,
                                    8);
                        } else {
                            try {
                                String imgPath = ManageImageLoading.returnUrlImageAfterUploadingDecoded(((ObjFinishOrder) data.get(position)).getUrlImg(), true);
                                ManageDataBags.requestImage(refActivity.get(), imgFinish, imgPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes a status-icon tap by tracking state: bagging shows a plain dialog, carrier on the way
     * shows carrier details, and delivery and return open the tracking map with isDelivery true or
     * false. Any other state does nothing. Only current orders reach here, which the casts in the
     * delivery and return cases depend on.
     */
    private void onDisplayDialog(int state, int position, int index, String location, String carrierName, long estimateTime) throws Exception {
        if (state == OrderTrackingCurrentState.ORDER_BAGGING) {
            String title = refActivity.get().getResources().getString(R.string.title_bagging);
            String message = refActivity.get().getResources().getString(R.string.desc_bagging);
            MaterialStyledDialogSupporter.callMaterialStyledDialogDefault(refActivity.get(), title, message);
        } else if (state == OrderTrackingCurrentState.ORDER_CARRIER_ON_THE_WAY) {
            try {
                // Name and estimate are stored in the static fields before anything else, because
                // the image-URL request below passes neither of them along.
                AdapterLstSchedulingOrdersSwipe.carrierName = carrierName;
                AdapterLstSchedulingOrdersSwipe.estimateTime = estimateTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String title = refActivity.get().getResources().getString(R.string.title_carrier_on_the_way);
            String message = refActivity.get().getResources().getString(R.string.desc_carrier_on_the_way);
            // A null image means the order has no tracking entries or the entry has no image id.
            String image = trackingAt(position, index) == null ? null : trackingAt(position, index).getCarrierImage();
            // Three cases: a non-empty image id starts an async URL request and opens no dialog
            // here; an empty id opens the carrier dialog at once; a null id opens it only when a
            // carrier name is present.
            if (image != null) {
                if (!image.isEmpty()) {
                    ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
                    imageUrlRequestDTO.setId(image);
                    imageUrlRequestDTO.setCrop(false);
                    imageUrlRequestDTO.setSize(200);
                    GetUrlImagePathListener.onGetUrlImagePath(
                            refActivity.get(),
                            refContext.get(),
                            imageUrlRequestDTO,
                            6);
                } else {
                    try {
                        MaterialStyledDialogSupporter.callMaterialStyledDialogCarrierDetail(refActivity.get(), image, carrierName, estimateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (carrierName != null) {
                    try {
                        MaterialStyledDialogSupporter.callMaterialStyledDialogCarrierDetail(refActivity.get(), image, carrierName, estimateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (state == OrderTrackingCurrentState.ORDER_DELIVERY) {
            // The current order's data is sent as JSON together with the carrier id of the tapped
            // entry (null when there are no entries) and the receiver location JSON.
            onCallTrackingOrder(new Gson().toJson(((ObjCurrentOrder) data.get(position)).getData()),
                    trackingAt(position, index) == null ? null : trackingAt(position, index).getCarrierId(), location, true);
        } else if (state == OrderTrackingCurrentState.ORDER_RETURN) {
            onCallTrackingOrder(new Gson().toJson(((ObjCurrentOrder) data.get(position)).getData()),
                    trackingAt(position, index) == null ? null : trackingAt(position, index).getCarrierId(), location, false);
        }
    }

    // Returns the tracking entry at index, or null when the order has no tracking entries.
    private TransactionTrackingCurrentResultDTO trackingAt(int position, int index) {
        // The list is read when called, so the entry reflects the element at this position when
        // the tap happens, not when the row was bound.
        List<?> tranCurrent = ((ObjCurrentOrder) data.get(position)).getData().getTranCurrent();
        // The index is not range-checked; callers pass 1 only from the icon bound to a second
        // entry.
        return tranCurrent.isEmpty() ? null : (TransactionTrackingCurrentResultDTO) tranCurrent.get(index);
    }

    /**
     * The parameter named data is the order JSON and hides the list field inside this method. The
     * Activity cast here has the same interface requirement as the other callbacks.
     */
    private void onCallTrackingOrder(String data, String carrierId, String locationBuyer, boolean isDelivery) throws Exception {
        Log.v("TEST", "onCallTrackingOrder: " + carrierId + " locationBuyer: " + new Gson().toJson(locationBuyer));
        AdapterLstSchedulingOrdersSwipeInterface iUser = (AdapterLstSchedulingOrdersSwipeInterface) refActivity.get();
        iUser.onCallTrackingOrderMap(data, carrierId, locationBuyer, isDelivery);
    }

    /**
     * Contract the hosting Activity must implement: expand or collapse of a finished order,
     * opening the tracking map, and zooming the finish image.
     */
    public interface AdapterLstSchedulingOrdersSwipeInterface {
        void onValidateOpenOrderFinish(String id, boolean isOpen);

        void onCallTrackingOrderMap(String data, String carrierId, String locationBuyer, boolean isDelivery);

        void onClickToZoomImage(String urlImage);
    }

    // Joins the order's item titles, each later item placed in front.
    private static String returnTitleOrder(Object data) {
        String title = "";
        if (data instanceof ObjSchedulingOrder) {
            if (!((ObjSchedulingOrder) data).getData().getOrderItems().isEmpty()) {
                for (OrderItemResultDTO item : ((ObjSchedulingOrder) data).getData().getOrderItems()) {
                    if (title.isEmpty()) {
                        title = item.getTitle();
                    } else {
                        // Worked case: items titled A, B, C give "A", then "B, A", then "C, B, A".
                        // An empty list or an unrecognised class gives "", and an item with an
                        // empty title makes the next title start the string over.
                        title = item.getTitle() + ", " + title;
                    }
                }
            }
        } else if (data instanceof ObjCurrentOrder) {
            // Current orders keep their items under getOrderEcomDTO(), unlike the other two
            // classes.
            if (!((ObjCurrentOrder) data).getData().getOrderEcomDTO().getOrderItems().isEmpty()) {
                for (OrderItemResultDTO item : ((ObjCurrentOrder) data).getData().getOrderEcomDTO().getOrderItems()) {
                    if (title.isEmpty()) {
                        title = item.getTitle();
                    } else {
                        title = item.getTitle() + ", " + title;
                    }
                }
            }
        } else if (data instanceof ObjFinishOrder) {
            if (!((ObjFinishOrder) data).getData().getOrderItems().isEmpty()) {
                for (OrderItemResultDTO item : ((ObjFinishOrder) data).getData().getOrderItems()) {
                    if (title.isEmpty()) {
                        title = item.getTitle();
                    } else {
                        title = item.getTitle() + ", " + title;
                    }
                }
            }
        }
        // Returned as built; the caller applies UTF-8 decoding.
        return title;
    }
}
