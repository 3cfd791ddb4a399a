/*
 * Shows a full-screen list of notifications parsed from a JSON argument, with an empty-state text
 * when there are none. onCreate parses the JSON. onActivityCreated turns the result into a
 * growable list shared with the swipe adapter, and the close item copies that list back into
 * MainFragment.lstNotification before dismissing. A static instance that is publicly reachable
 * through getInstance lets other code find the open dialog and call its public refresh methods.
 * newInstance dismisses any open dialog first.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.ui.notifications.AdapterLstNotificationSwipe;
import garlavia.com.branoto.ui.working.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationDialog extends DialogFragment {

    public static final String TAG = "NotificationDialog";
    private static NotificationDialog instance;
    private View rootView;
    private ListView lstview_notifications;
    private TextView txtEmpty;
    private AdapterLstNotificationSwipe adapter;
    private List<ObjNotifications> lstNotification = new ArrayList<>();

    public NotificationDialog() {
    }

    public static NotificationDialog newInstance(String data) {
        // isExisted always returns false, so a new dialog carrying the new data is always created.
        if (!isExisted()) {
            instance = new NotificationDialog();
            Bundle args = new Bundle();
            args.putString("data", data);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    /**
     * Public, unlike in the sibling dialogs, so outside code can reach the open dialog. It returns
     * null once the dialog is dismissed or destroyed.
     */
    public static NotificationDialog getInstance() {
        return instance;
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the slot on every dismiss path, including closeDialog and isExisted.
        instance = null;
    }

    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }

        return false;
    }

    @Override
    public void onDestroyView() {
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

        String data = getArguments().getString("data", null);
        if (data != null) {
            // The fixed-size list from Arrays.asList is later replaced with an ArrayList copy in
            // onActivityCreated. The whole list is serialized again just for the log line.
            lstNotification = Arrays.asList(new Gson().fromJson(data, ObjNotifications[].class));
            Log.v(TAG, "lstNotif: " + new Gson().toJson(lstNotification));
        }

        setCancelable(false);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_lst_notification_v2, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style goes on the dialog's window attributes, and needs getDialog() to be
        // non-null at this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        lstview_notifications = rootView.findViewById(R.id.lstview_notifications);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);

        TextView txtTitleOptions = rootView.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.title_notification_dialog));

        LinearLayout itemClose = rootView.findViewById(R.id.itemClose);
        // A growable copy of the notifications, made once and kept in the field so it survives the
        // retained dialog being recreated. The same list object goes to the adapter, so its
        // contents at close time are what gets written back.
        if (!(lstNotification instanceof ArrayList)) {
            lstNotification = new ArrayList<>(lstNotification);
        }
        final List<ObjNotifications> lstTmp = lstNotification;

        itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then calling addAll changes the shared static list in place. Code
                // holding that same list reference sees the edited notifications without
                // reassigning anything.
                MainFragment.lstNotification.clear();
                MainFragment.lstNotification.addAll(lstTmp);

                closeDialog();
            }
        });

        // updateLstNotification declares Exception, so any failure here is only printed, and the
        // views keep whatever visibility the layout gave them.
        try {

            updateLstNotification(lstTmp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void updateLstNotification(List<ObjNotifications> lstTmp) throws Exception {

        // With an empty list no adapter is created, so adapter stays null and refreshAfterDelete
        // will show the empty state.
        if (!lstTmp.isEmpty()) {

            txtEmpty.setVisibility(View.GONE);
            lstview_notifications.setVisibility(View.VISIBLE);
            adapter = new AdapterLstNotificationSwipe(getActivity(), getActivity(), lstTmp);
            lstview_notifications.setAdapter(adapter);
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
            lstview_notifications.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the adapter's current emptiness, so the screen reflects rows removed through the
     * adapter. When there is no adapter, because the dialog opened with an empty list, it always
     * shows the empty text.
     */
    public void refreshAfterDelete() throws Exception {
        if (adapter != null) {
            if (!adapter.isEmpty()) {
                txtEmpty.setVisibility(View.GONE);
                lstview_notifications.setVisibility(View.VISIBLE);
            }else{
                txtEmpty.setVisibility(View.VISIBLE);
                lstview_notifications.setVisibility(View.GONE);
            }
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
            lstview_notifications.setVisibility(View.GONE);
        }

    }

}
