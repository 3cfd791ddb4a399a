/*
 * Shows an in-app log whose entries live in one static list shared by every instance; addLogData
 * is static and may be called from any thread. While a fragment is attached and its adapter is
 * built, a new entry is appended on the UI thread and the list view is refreshed. Otherwise the
 * entry is only buffered in the list and appears when onInitData next binds it. The clear button
 * empties the same shared list.
 */
package garlavia.com.branoto.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.ui.notifications.AdapterNotifications;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LogFragment extends YBBaseFragment {

    /**
     * Static so addLogData can reach the UI thread without an instance; set in onAttach and
     * cleared in onDetach.
     */
    private static Activity mActivity;
    /**
     * Lives for the whole process, so entries survive the fragment being detached and recreated.
     */
    private static List<ObjNotifications> lstLog = new ArrayList<>();
    private static AdapterNotifications adapter = null;
    private static LinearLayout cMain = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_user, container, false);

        return rootView;
    }

    @Override
    protected void onDisplayView() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With both nulled, later addLogData calls only buffer entries instead of posting to a
        // detached activity.
        adapter = null;
        mActivity = null;
    }

    @Override
    protected void onInitData() {

        ListView lstview_carts = (ListView) getMainView().findViewById(R.id.lstview_logcat);
        // Binds the shared static list, so entries logged while detached are already in it and
        // show after this refresh.
        adapter = new AdapterNotifications(mActivity, lstLog, null, null);
        lstview_carts.setAdapter(adapter);
        updateAdapterNotify();

        Button btn_clear = (Button) getMainView().findViewById(R.id.btn_clear_all);
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared list, which also drops any entries buffered before this view
                // was built.
                lstLog.clear();
                updateAdapterNotify();
            }
        });
    }

    public static void addLogData(String data) {

        // Drawn from 0 to 99998 independently for each entry, with no check against earlier ids.
        int tmpRand = new Random().nextInt(99999);

        final ObjNotifications objNotifications = new ObjNotifications(
                tmpRand,
                0,
                data,
                YBProcessData.TimeUtils.convertMilisToDataWithSecond(YBProcessData.TimeUtils.getCurrentTimeInMillis())
        );

        final Activity activity = mActivity;
        // With no adapter, the list is changed on the caller's thread; with one, the change is
        // posted so the bound list's data is altered only on the UI thread.
        if (activity != null && adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lstLog.add(objNotifications);
                    updateAdapterNotify();
                }
            });
        } else {
            lstLog.add(objNotifications);
        }
    }

    private static void updateAdapterNotify() {
        // Fields are copied to locals so an onDetach that nulls them between the check and the
        // post cannot cause a null dereference.
        final Activity activity = mActivity;
        final AdapterNotifications current = adapter;
        if (current != null && activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    current.notifyDataSetChanged();
                }
            });
        }
    }
}
