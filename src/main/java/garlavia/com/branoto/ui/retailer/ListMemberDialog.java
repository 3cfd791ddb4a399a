/*
 * Shows a full-screen, non-cancelable dialog that lists store members from the shared list held by
 * GetListMemberStoreSp, with a close button and an empty-state text. A static field tracks the one
 * live dialog; each lifecycle exit clears it, but only when it still points at this dialog. Views
 * are bound once the activity exists, and every later refresh rebuilds the adapter from the shared
 * list.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjLstMember;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.ui.retailer.adapter_list_member.AdapterLstMemberSwipe;
import garlavia.com.branoto.utils.GetListMemberStoreSp;

import java.util.List;

public class ListMemberDialog extends DialogFragment {
    public static final String TAG = "ListMember";


    private static ListMemberDialog instance;


    private View rootView;
    private ListView lstMember;
    private TextView txtEmpty;


    /**
     * Because isExisted always returns false after dismissing any current dialog, each call builds
     * and returns a fresh dialog.
     */
    public static ListMemberDialog newInstance() {
        if (!isExisted())
            instance = new ListMemberDialog();
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the static slot so getInstance returns null once the dialog is closed.
        instance = null;
    }

    public static ListMemberDialog getInstance() {
        return instance;
    }

    // Dismisses any shown instance; always reports that none remains.
    public static boolean isExisted() {
        if (getInstance() != null)
            getInstance().dismiss();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down on a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the fragment across configuration changes is why onDestroyView must clear the
        // dismiss message.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_list_member, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any failure while binding views is printed and swallowed, leaving the dialog shown
        // without a populated list.
        try {
            initMainPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMainPage() throws Exception {
        lstMember = (ListView) rootView.findViewById(R.id.lstMember);
        LinearLayout itemClose = (LinearLayout) rootView.findViewById(R.id.itemClose);
        RelativeLayout layoutMenuTop = (RelativeLayout) rootView.findViewById(R.id.layoutMenuTop);
        layoutMenuTop.setBackgroundResource(R.color.color_store_settings);
        TextView txtTitleOptions = (TextView) rootView.findViewById(R.id.txtTitleOptions);


        txtEmpty = (TextView) rootView.findViewById(R.id.txtEmpty);
        txtTitleOptions.setText(getResources().getString(R.string.txt_lst_member_store_settings));


        itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs last, because it needs lstMember and txtEmpty bound first.
        updateLstMember();
    }


    /**
     * Removes the first member whose nick matches, then refreshes the list, even when nothing
     * matched.
     */
    public void removeNickAfterUnshare(String nick) throws Exception {
        int index = returnIndexNickLstMember(nick);
        if (index != -1) {
            GetListMemberStoreSp.getInstance().remove(index);
        }
        updateLstMember();
    }

    /**
     * Returns the position of the first matching nick, or -1 if the shared list is not valid or
     * has no match; for the nicks a, b, c and nick "b" it returns 1.
     */
    private int returnIndexNickLstMember(String nick) {
        if (GetListMemberStoreSp.checkValidInstace()) {
            for (int i = 0; i < GetListMemberStoreSp.getInstance().size(); i++) {
                if (GetListMemberStoreSp.getInstance().get(i).getNick().equals(nick)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Only asks GetListMemberStoreSp to load the list for this activity; it does not refresh the
     * view.
     */
    public void callGetLstMember() throws Exception {
        GetListMemberStoreSp.checkGetListMemberStore(getActivity());
    }


    /**
     * Must run after initMainPage has bound the views, or the visibility calls have nothing to act
     * on.
     */
    public void updateLstMember() throws Exception {

        if (GetListMemberStoreSp.checkValidInstace()) {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
            // A new adapter is built on every refresh, over the shared list and the store id of
            // the cached user.
            AdapterLstMemberSwipe adapter = new AdapterLstMemberSwipe(getActivity(), getActivity(),
                    GetListMemberStoreSp.getInstance(), objUser.getCarrierInfoDTO().getStoreId());

            lstMember.setAdapter(adapter);
            if (GetListMemberStoreSp.getInstance().isEmpty()) {
                txtEmpty.setVisibility(View.VISIBLE);
                lstMember.setVisibility(View.GONE);
            } else {
                txtEmpty.setVisibility(View.GONE);
                lstMember.setVisibility(View.VISIBLE);
            }
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
            lstMember.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for passing the indexes of removed members to whoever implements it.
     */
    public interface ListMemberInterface {
        void updateLstMemberAfterRemove(List<Integer> removedIndex);
    }

}
