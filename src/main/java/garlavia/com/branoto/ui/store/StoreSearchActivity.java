/*
 * Lets a store user find an order by its e-commerce number and jump to it. Typing three or more
 * characters, or pressing the search key, filters the current store's order list into a
 * StoreSearchAdapter. Tapping a result rotates the shared YBGlobalVariables.lstBags so the chosen
 * order lands at index 1. The activity then finishes, asks the current StoreFragment to refresh,
 * and schedules the soft keyboard to be hidden.
 */
package garlavia.com.branoto.ui.store;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.Adapter.StoreSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends YBBaseActivity {

    private final String TAG = "TEST";
    private EditText txtStoreTextSearch;
    private ListView lvStoreSearch;
    private static LinearLayout layout_store_search = null;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {

        layout_store_search = (LinearLayout) findViewById(R.id.layout_store_search);
        txtStoreTextSearch = (EditText) findViewById(R.id.txtStoreTextSearch);
        lvStoreSearch = (ListView) findViewById(R.id.lvStoreSearch);
        lvStoreSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String idOrder = ((TextView) view.findViewById(R.id.txtIdOrder)).getText().toString();
                Log.i(TAG, "lvStoreSearch onItemClick orderId: " + ((TextView) view.findViewById(R.id.txtIdOrder)).getText().toString());
                StoreSearchActivity.this.onStoreSeachItemClick(idOrder);
            }
        });
        txtStoreTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Log.i(TAG, "Store Seach beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.i(TAG, "Store Seach onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(TAG, "Store Seach afterTextChanged: " + editable);
                // A search runs only when the text is longer than 2 characters, so "ab" does
                // nothing and "abc" searches. Every later edit repeats the search with a new
                // adapter.
                if (txtStoreTextSearch.getText().toString().length() > 2) {
                    StoreSearchActivity.this.onStoreSeachOrderTracking(txtStoreTextSearch.getText().toString());
                }
            }
        });
        txtStoreTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // The search key is reported as handled even when the text is too short, so the
                // keyboard does not take its default action. Any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i(TAG, "Store Seach onEditorAction: " + textView.getText().toString());
                    if (textView.getText().toString().length() > 2) {
                        StoreSearchActivity.this.onStoreSeachOrderTracking(textView.getText().toString());
                        onVisibleKeyboardSearch();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void initCreate() {
        setContentView(R.layout.layout_store_search);
    }

    private void onVisibleKeyboardSearch() {
        // Waits 500 ms before hiding the soft keyboard for the search field's window. Any
        // exception from the lookup or the hide call is swallowed.
        CountDownTimer timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    InputMethodManager imm = (InputMethodManager) getYBActivity().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtStoreTextSearch.getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        };
        timer.start();
    }

    public void onDisplayLayoutStoreSearchOrder(int visible) {
        layout_store_search.setVisibility(visible);
        // Clearing the text fires afterTextChanged with an empty string, which stays under the
        // length threshold, so no search runs. The result list is also emptied.
        if (visible == View.VISIBLE) {
            txtStoreTextSearch.setText("");
            lvStoreSearch.setAdapter(null);
        }
    }

    private void onStoreSeachItemClick(String idOrder) {
        Log.i(TAG, "onStoreSeachItemClick idOrder: " + idOrder);
        // The match is looked up in a snapshot copy of lstBags. The rotations below act on lstBags
        // itself.
        List<Object> lstTmp = new ArrayList();
        lstTmp.addAll(YBGlobalVariables.lstBags);

        int posChange = -1;
        Log.v(TAG, "search 1");
        for (Object item : lstTmp) {
            Log.v(TAG, "search 2");
            if (item instanceof OBjStoreOrderInfo && ((OBjStoreOrderInfo) item).getIdOrderInfo().equals(idOrder)) {
                posChange = lstTmp.indexOf(item);
                Log.v(TAG, "search 3 posChange: " + posChange + " checkOderId: " + ((OBjStoreOrderInfo) item).getIdOrderInfo());
                break;
            }
        }

        Log.v(TAG, "search 4");
        if (posChange != -1) {
            Log.v(TAG, "search 5");
            // For a match at index p > 1, the first element is moved to the end p-1 times, which
            // leaves the match at index 1. Example: [a,b,c,d,E,f] with p=4 rotates three times to
            // [d,E,f,a,b,c].
            if (posChange > 1) {
                Log.v(TAG, "search 6");
                for (int i = 0; i < lstTmp.size(); i++) {
                    Log.v(TAG, "search 7");
                    if (i >= posChange - 1) {
                        Log.v(TAG, "search 9");
                        break;
                    }
                    Log.v(TAG, "search 8");
                    YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
                    YBGlobalVariables.lstBags.remove(0);
                }
                Log.v(TAG, "search 10");
            } else {
                Log.v(TAG, "search 11");
                // At index 0, moving the last element to the front shifts the match to index 1. At
                // index 1 nothing moves. If no order matched, lstBags is left as it was.
                if (posChange == 0) {
                    Log.v(TAG, "search 12");
                    YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
                    YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
                }
            }
            Log.v(TAG, "search 13");
        }
        // The refresh below runs only if the current fragment of MainActivity is a StoreFragment,
        // so it can show lstBags in its new order.
        finish();

        if (MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof StoreFragment) {
            ((StoreFragment) MainActivity.curFragment.get()).refreshAfterClickItemSearch();
        }
        onVisibleKeyboardSearch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void onStoreSeachOrderTracking(String keySearch) {
        try {
            Log.i(TAG, "onStoreSeachOrderTracking: " + keySearch + " currentObjStore: " + YBGlobalVariables.currentObjStore);
            // With no current store the list keeps its previous adapter. Rows whose eComNumber is
            // null are skipped. The rest match by case-insensitive substring, so "ab1" matches
            // "XAB12".
            if (YBGlobalVariables.currentObjStore != null) {
                List<OBjStoreOrderInfo> listSearch = new ArrayList<>();
                for (OBjStoreOrderInfo row : YBGlobalVariables.currentObjStore.getLstObjStoreOrderInfo()) {
                    Log.i(TAG, "onStoreSeachOrderTracking: " + row.getIdOrderInfo() + ", orderNumber: " + row.geteComNumber());
                    if (row.geteComNumber() != null && row.geteComNumber().toUpperCase().contains(keySearch.toUpperCase())) listSearch.add(row);
                }
                Log.i(TAG, "onStoreSeachOrderTracking listSearch size : " + listSearch.size());
                // A new adapter holding only the matches replaces the old one on every search. Any
                // exception during the search is logged and the list is left as it was.
                StoreSearchAdapter adapterStoreSearch = new StoreSearchAdapter(getYBActivity(), listSearch);
                lvStoreSearch.setAdapter(adapterStoreSearch);
                adapterStoreSearch.notifyDataSetChanged();
                Log.i(TAG, "onStoreSeachOrderTracking adapterStoreSearch : " + adapterStoreSearch);
            }
        }catch (Exception ex){
            Log.e(TAG, "onStoreSeachOrderTracking error: " + ex.toString());
        }
    }
}
