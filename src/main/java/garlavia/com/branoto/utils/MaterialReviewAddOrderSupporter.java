/*
 * Shows a preview of an order being added: buyer, address, contacts, category and option labels,
 * COD amount, service type, schedule, and the items held in AddOrderDialog.lstOrder.
 * callDialogReviewAddOrder fills the views from an OrderUserDTO. updateLstDisplayOrder then
 * attaches an adapter and reInitHeightLstView sizes the list to its rows. The static lstAddOrder
 * links these steps and is cleared once the dialog is shown. A lifecycle callback releases the
 * static dialog when the creating activity is destroyed.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.OrderUserDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjAddOrder;
import garlavia.com.branoto.data.retail.ObjServiceType;
import garlavia.com.branoto.ui.add_orders.AddOrderDialog;
import garlavia.com.branoto.ui.add_orders.adapter_lst_add_order.AdapterAddOrder;

/**
 * MaterialDialog used for review order
 * Default button: On Button Negative (cancel) --> Auto close Dialog
 */

public class MaterialReviewAddOrderSupporter {
    /**
     * Reference MaterialDialog Class
     */
    public static MaterialDialog dialog;

    /**
     * Set from the freshly inflated layout on each call and used by the two list helpers only
     * during that call. It is null between calls.
     */
    private static ListView lstAddOrder;

    /**
     * These option weights are compared by exact float equality with the order's weight to pick
     * the option label. For flowers, a weight matching none of them leaves the option text
     * unchanged.
     */
    private static final float flowerShelfWeight = 24.99f;

    private static final float flowerSpot = 10.99999f;

    private static final float maxWeight = 9.99999f;

    private static final float minWeight = 4.99999f;


    /**
     * With a null objService the service type text is not set. With a null dataObj the dialog
     * shows the layout's default texts and no item list.
     */
    public static void callDialogReviewAddOrder(final Activity refAct, OrderUserDTO dataObj, ObjServiceType objService) throws Exception {
        if (dialog != null)
            dialog.dismiss();
        View rootView = LayoutInflater.from(refAct).inflate(R.layout.layout_review_add_order, null);
        TextView txtBuyerName = (TextView) rootView.findViewById(R.id.txtBuyerName);
        TextView txtAddres = (TextView) rootView.findViewById(R.id.txtAddres);
        TextView txtPhone = (TextView) rootView.findViewById(R.id.txtPhone);
        TextView txtCategoryOrder = (TextView) rootView.findViewById(R.id.txtCategoryOrder);
        TextView txtOption = (TextView) rootView.findViewById(R.id.txtOption);
        TextView txtCod = (TextView) rootView.findViewById(R.id.txtCod);
        TextView txtTypeService = (TextView) rootView.findViewById(R.id.txtTypeService);
        TextView txtDate = (TextView) rootView.findViewById(R.id.txtDate);
        TextView txtTime = (TextView) rootView.findViewById(R.id.txtTime);
        TextView txtEmail = (TextView) rootView.findViewById(R.id.txtEmail);
        TextView txtNote = (TextView) rootView.findViewById(R.id.txtNote);
        lstAddOrder = (ListView) rootView.findViewById(R.id.lstAddOrder);

        if (dataObj != null) {
            txtBuyerName.setText(dataObj.getBuyerName());
            txtAddres.setText(dataObj.getReceiverFullAddress());
            txtPhone.setText(dataObj.getBuyerPhone());
            txtEmail.setText(dataObj.getBuyerEmail());
            txtNote.setText(dataObj.getNote());
            // Category 3 selects the flower labels and category 2 the goods labels. Any other
            // category leaves both the category and option texts as inflated.
            if (dataObj.getAddOrderCategory() == 3) {
                txtCategoryOrder.setText(refAct.getResources().getString(R.string.txt_add_order_flower));
                if (dataObj.getWeight() == minWeight) {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_opt_bouquet));
                } else if (dataObj.getWeight() == maxWeight) {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_opt_flower_basket));
                } else if (dataObj.getWeight() == flowerSpot) {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_flow_spot));
                } else if (dataObj.getWeight() == flowerShelfWeight) {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_opt_flower_shelf));
                }
            } else if (dataObj.getAddOrderCategory() == 2) {
                txtCategoryOrder.setText(refAct.getResources().getString(R.string.txt_add_order_good));
                // For goods only the lowest weight gets the under-5 label. Every other weight,
                // including one that matches none of the constants, gets the above-5 label.
                if (dataObj.getWeight() == minWeight) {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_under_5_add_order));
                } else {
                    txtOption.setText(refAct.getResources().getString(R.string.txt_title_above_5_add_order));
                }
            }
            // getCod must be non-null, since doubleValue is called on it directly. The formatted
            // amount gets a fixed VND suffix.
            txtCod.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(dataObj.getCod().doubleValue()) + " VND");
            if (objService != null) {
                txtTypeService.setText(objService.getData().getTimeType() + " (" + objService.getData().getHour() + "h)");
            }
            // Runs before the dialog is shown and before lstAddOrder is cleared, because both list
            // helpers dereference that field.
            updateLstDisplayOrder(refAct);
            try {
                // A null or zero schedule time leaves the date and time empty. The value is
                // multiplied by 1000 before formatting, so 90 becomes 90000. A failure while
                // formatting is printed and the dialog is still shown.
                if (dataObj.getScheduleTime() != null && dataObj.getScheduleTime() != 0L) {
                    displayDateFormat(dataObj.getScheduleTime() * 1000L, txtDate);
                    txtTime.setText(YBProcessData.TimeUtils.convertLocalTime(dataObj.getScheduleTime() * 1000L));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Unlike the change-phone dialog, a touch outside cancels this one, and there is no
        // positive button.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(refAct.getResources().getString(R.string.title_btn_preview))
                .setNegativeButton(refAct.getResources().getString(R.string.title_btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setContentView(rootView);
        dialog.show();
        // Drops the static list reference once the list is filled and sized. The next call finds
        // the list in its new layout before using it.
        lstAddOrder = null;
        // Captured so the callback can tell whether the static field still holds this dialog or
        // one from a later call.
        final MaterialDialog shownDialog = dialog;
        refAct.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destruction of other activities is ignored. On the first match the callback
                // removes itself, so it runs only once.
                if (activity != refAct) return;
                refAct.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Clears the field only when no newer dialog has replaced it, so a dialog created
                // afterwards from another activity keeps its reference.
                if (dialog == shownDialog) {
                    dialog = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Method caught and chosen Add Order and display on list
     */
    private static void updateLstDisplayOrder(Activity refActivity) throws Exception {
        try {
            // The list shown is the shared AddOrderDialog.lstOrder. When it is null or empty, the
            // ListView gets no adapter and keeps its layout height. Exceptions are printed, not
            // rethrown.
            if (AddOrderDialog.lstOrder != null && !AddOrderDialog.lstOrder.isEmpty()) {
                AdapterAddOrder adapterAddOrder = new AdapterAddOrder(refActivity, AddOrderDialog.lstOrder, refActivity, false);
                lstAddOrder.setAdapter(adapterAddOrder);
                reInitHeightLstView(refActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update height for Lst View
     */
    private static void reInitHeightLstView(Activity refActivity) {
        // Adds one fixed height per row, using the display dimension for items with a non-empty
        // image and the plain dimension otherwise. For example, two items with images and one
        // without give 2 × display height + 1 × plain height, and the ListView is given exactly
        // that height.
        ViewGroup.LayoutParams params = lstAddOrder.getLayoutParams();
        int totalHeight = 0;
        if (AddOrderDialog.lstOrder != null && !AddOrderDialog.lstOrder.isEmpty()) {
            for (ObjAddOrder item : AddOrderDialog.lstOrder) {
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    totalHeight += (int) refActivity.getResources().getDimension(R.dimen.height_item_display_lst_add_order);
                } else {
                    totalHeight += (int) refActivity.getResources().getDimension(R.dimen.height_item_lst_add_order);
                }
            }
        }
        params.height = totalHeight;
        lstAddOrder.setLayoutParams(params);
        lstAddOrder.requestLayout();
    }

    /**
     * Get string date
     */
    private static void displayDateFormat(long sec, TextView textView) throws Exception {

        String tmpTime = "";
        String tmpDate = YBProcessData.TimeUtils.convertLocalDateOnly(sec);
        if (tmpDate != null && !tmpDate.isEmpty()) {
            // The first slash-separated part is parsed as an integer and passed to
            // returnStrFromMonth, and the second part is appended: "07/21" gives
            // returnStrFromMonth(7) + " 21". With fewer than two parts the text is set empty. A
            // non-numeric first part throws NumberFormatException to the caller, which prints it.
            String[] s = tmpDate.split("/");
            if (s.length > 1) {
                tmpTime = YBProcessData.TimeUtils.returnStrFromMonth(Integer.parseInt(s[0])) + " " + s[1];
            }
        }
        textView.setText(tmpTime);
    }


}
