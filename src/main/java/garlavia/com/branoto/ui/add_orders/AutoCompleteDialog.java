/*
 * Presents a cancelable, full-screen list dialog of buyer suggestions (name, address, phone) and
 * grows the list as the user scrolls to its end. Like the success dialog, it keeps one static
 * instance, which newInstance replaces after dismissing the old one and which each lifecycle exit
 * clears. After the activity is created, testData fills lstData with ten generated entries.
 * initMainPage then finds the list view and calls updateData, and its scroll listener appends
 * another ten entries and calls updateData again each time the bottom is reached.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.retail.ObjAutoCompleteBuyerInfo;
import garlavia.com.branoto.ui.add_orders.adapter_autocomplete_buyerinfo.AdapterAutoCompleteBuyerInfo;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteDialog extends DialogFragment {

    private View rootView;
    private static AutoCompleteDialog instance;
    public static final String TAG = "AutoCompleteD";
    private ListView lstAutoComplete;
    /**
     * Final list that only grows: each testData call appends ten entries, and nothing here removes
     * any.
     */
    private final List<ObjAutoCompleteBuyerInfo> lstData = new ArrayList<>();
    private AdapterAutoCompleteBuyerInfo adapter;

    public static AutoCompleteDialog newInstance() {
        // isExisted always returns false, so each call dismisses any prior instance and creates a
        // new one.
        if (!isExisted()) {
            instance = new AutoCompleteDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static AutoCompleteDialog getInstance() {
        return instance;
    }

    // Dismisses any instance still showing; afterwards none exists.
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Identity check keeps a stale callback from clearing a newer instance.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // Same retained-dialog handling as in the success dialog: clearing the dismiss message
        // stops the dialog from closing when its view is destroyed during recreation.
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
        setRetainInstance(true);
        // Unlike the success dialog, a back press or an outside touch may close this one.
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_auto_complete_info_buyer, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before initMainPage, so the first updateData call sees the initial ten entries.
        // Because the fragment is retained, this runs again after each activity recreation and
        // appends ten more. A setup failure is only logged, which leaves the dialog shown without
        // listeners.
        testData();
        try {
            initMainPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void testData() {
        // Each call adds indexes 0 to 9 again, so indexes repeat after two calls; for example,
        // positions 0 and 10 both hold index 0.
        for (int i = 0; i < 10; i++) {
            ObjAutoCompleteBuyerInfo obj = new ObjAutoCompleteBuyerInfo();
            obj.setIndex(i);
            obj.setBuyerAddress("12 Sample Street D." + i);
            obj.setBuyerName("Test Buyer " + i);
            obj.setBuyerPhone("090000000" + i);
            lstData.add(obj);
        }
    }

    private void initMainPage() throws Exception {
        lstAutoComplete = (ListView) rootView.findViewById(R.id.lstAutoComplete);
        updateData();

        lstAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

        lstAutoComplete.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True only when an adapter is set, the last item is visible and its bottom edge
                // lies within the list's height, meaning the list is scrolled fully to the end.
                // onScroll is called often, and each qualifying callback appends ten more entries.
                if (lstAutoComplete.getAdapter() != null &&
                        lstAutoComplete.getLastVisiblePosition() == lstAutoComplete.getAdapter().getCount() - 1 &&
                        lstAutoComplete.getChildAt(lstAutoComplete.getChildCount() - 1).getBottom() <= lstAutoComplete.getHeight()) {

                    Log.v("TEST", "on Scroll To Bottom");

                    testData();
                    try {
                        updateData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    private void updateData() throws Exception {
    }
}
