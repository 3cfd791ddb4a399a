/*
 * Shows a full-screen search dialog over the current store's orders and moves the chosen order
 * near the front of the shared bag list. Typing three or more characters, or pressing the
 * keyboard's search action, filters YBGlobalVariables.currentObjStore by e-com number into a new
 * StoreSearchAdapter. Clicking a result reads its order id from the row view, rotates
 * YBGlobalVariables.lstBags, asks a visible StoreFragment to refresh, hides the keyboard and
 * dismisses. A static reference tracks the live instance and is cleared on dismiss, onDismiss and
 * onDestroy.
 */
package garlavia.com.branoto.ui.customize_dialogs.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.Adapter.StoreSearchAdapter;
import garlavia.com.branoto.ui.store.StoreFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchEcomDialog extends DialogFragment {
    public static final String TAG = "SearchEcomDialog";
    /**
     * Single shared reference; newInstance sets it, and the dismiss, destroy and reset paths clear
     * it.
     */
    private static SearchEcomDialog instance;

    private View rootView;

    private EditText txtStoreTextSearch;
    private ListView lvStoreSearch;

    /**
     * isExisted dismisses any previous instance and returns false, so each call builds a new
     * dialog.
     */
    public static SearchEcomDialog newInstance() {
        if (!isExisted()) {
            instance = new SearchEcomDialog();
        }
        return instance;
    }

    private static SearchEcomDialog getInstance() {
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

    /**
     * Drops the static reference without dismissing, so a dialog that is still showing stays on
     * screen but is no longer tracked.
     */
    public static void onResetDialog(){
        instance = null;
    }

    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    /**
     * Clears the reference before calling super, and only if it still points to this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.i(TAG, "onDismiss");
        if (instance == this) instance = null;
        super.onDismiss(dialog);
    }

    /**
     * On a retained fragment, clearing the dismiss message keeps the dialog from being dismissed
     * when its view is torn down during a configuration change.
     */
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
        // Retaining keeps this fragment across configuration changes, and onDestroyView depends on
        // this flag.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);  // remove title
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_store_search, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtStoreTextSearch = (EditText) rootView.findViewById(R.id.txtStoreTextSearch);
        lvStoreSearch = (ListView) rootView.findViewById(R.id.lvStoreSearch);
        lvStoreSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the row's txtIdOrder text, so the adapter's row layout must
                // contain that view.
                String idOrder = ((TextView) view.findViewById(R.id.txtIdOrder)).getText().toString();
                    Log.i(TAG, "lvStoreSearch onItemClick orderId: " + ((TextView) view.findViewById(R.id.txtIdOrder)).getText().toString());
                    onStoreSeachItemClick(idOrder);
            }
        });

        txtStoreTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, "Store Seach beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "Store Seach onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every change once the text has at least three characters. Shorter
                // text leaves the previous results in place.
                Log.i(TAG, "Store Seach afterTextChanged: " + s);
                if (txtStoreTextSearch.getText().toString().length() > 2) {
                    onStoreSeachOrderTracking(txtStoreTextSearch.getText().toString());
                }
            }
        });

        txtStoreTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the text is too short to search, so the
                // keyboard's default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i(TAG, "Store Seach onEditorAction: " + v.getText().toString());
                    if (v.getText().toString().length() > 2) {
                        onStoreSeachOrderTracking(v.getText().toString());
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Rotates the bag list so the clicked order comes near the front, refreshes the store screen and closes the dialog.
     * @param idOrder id of the clicked order
     */
    private void onStoreSeachItemClick(String idOrder) {
        Log.i(TAG, "onStoreSeachItemClick idOrder: " + idOrder);
        int posChange = -1;
        // Scans a copy, so the index comes from the list as it was before any rotation.
        List<Object> lstTmp = new ArrayList<>();
        lstTmp.addAll(YBGlobalVariables.lstBags);
        Log.v("TEST", "search 1");
        for (Object row : lstTmp){
            Log.v("TEST", "search 2");
            if (row instanceof OBjStoreOrderInfo) {
                if (((OBjStoreOrderInfo) row).getIdOrderInfo().equals(idOrder)){
                    posChange = lstTmp.indexOf(row);
                    Log.v("TEST", "search 3 posChange: " + posChange + " checkOderId: " + ((OBjStoreOrderInfo)row).getIdOrderInfo());
                    break;
                }
            }
        }
        Log.v("TEST", "search 4");
        // Net effect: the clicked order ends at index 1. For example, when it is found at 4 in
        // [a,b,c,d,E,f], posChange - 1 = 3 moves of the head to the tail give [d,E,f,a,b,c]. At
        // index 1 nothing moves. At index 0 the last element is moved to the front, which pushes
        // the order to 1. If the order is not found, the list is unchanged.
        if (posChange != -1){
            Log.v("TEST", "search 5");
            if (posChange > 1){
                Log.v("TEST", "search 6");
                // The bound on the copy's size never ends the loop early, because posChange is
                // below that size. The else branch breaks out after exactly posChange - 1 moves.
                for (int i = 0; i < lstTmp.size(); i++){
                    Log.v("TEST", "search 7");
                    if (i < posChange - 1){
                        Log.v("TEST", "search 8");
                        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
                        YBGlobalVariables.lstBags.remove(0);
                    } else {
                        Log.v("TEST", "search 9");
                        break;
                    }
                }
                Log.v("TEST", "search 10");
            } else {
                Log.v("TEST", "search 11");
                if (posChange == 0){
                    Log.v("TEST", "search 12");
                    YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
                    YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
                }

            }
            Log.v("TEST", "search 13");
        }

        // Only a StoreFragment that is the current fragment is told to refresh; otherwise nothing
        // is refreshed.
        if (MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof StoreFragment) {
            ((StoreFragment) MainActivity.curFragment.get()).refreshAfterClickItemSearch();
        }
        // Hides the keyboard before dismissing, while the search field still has a window token.
        onVisibleKeyboardSearch();
        closeDialog();
    }

    /**
     * Hides the soft keyboard using the search field's window token.
     */
    private void onVisibleKeyboardSearch(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtStoreTextSearch.getWindowToken(), 0);
    }

    /**
     * Filters the current store's orders by e-com number and shows the matches.
     * @param keySearch text to look for
     */
    private void onStoreSeachOrderTracking(String keySearch) {
        // Each call builds a fresh result list and adapter that replace the previous results. With
        // no current store nothing changes, and any exception is only logged.
        try {
            Log.i(TAG, "onStoreSeachOrderTracking: " + keySearch + " currentObjStore: " + YBGlobalVariables.currentObjStore);
            if (YBGlobalVariables.currentObjStore != null) {
                List<OBjStoreOrderInfo> listSearch = new ArrayList<>();
                for (OBjStoreOrderInfo row : YBGlobalVariables.currentObjStore.getLstObjStoreOrderInfo()) {
                    Log.i(TAG, "onStoreSeachOrderTracking: " + row.getIdOrderInfo()+ ", orderNumber: " + row.geteComNumber());
                    // Case-insensitive substring match: both sides are upper-cased. Rows without
                    // an e-com number are skipped.
                    if (row.geteComNumber() != null && row.geteComNumber().toUpperCase().contains(keySearch.toUpperCase())) {
                        listSearch.add(row);
                    }
                }
                Log.i(TAG, "onStoreSeachOrderTracking listSearch size : " + listSearch.size());

                // An empty match list still replaces the adapter, so the list then shows no rows.
                StoreSearchAdapter adapterStoreSearch = new StoreSearchAdapter(getActivity(), listSearch);
                lvStoreSearch.setAdapter(adapterStoreSearch);
                adapterStoreSearch.notifyDataSetChanged();
                Log.i(TAG, "onStoreSeachOrderTracking adapterStoreSearch : " + adapterStoreSearch);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onStoreSeachOrderTracking error: " + ex.toString());
        }
    }
}
