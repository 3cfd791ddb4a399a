/*
 * Lets the user tick categories from a global list in a multi-choice list and returns the picks to
 * the hosting activity. newInstance stores a JSON string array of earlier choices as the "data"
 * argument. onCreate parses it into lstCurrenSub, then initLstData fills the ListView from
 * YBGlobalVariables.lstCategory through convertCategoryFromSv, and restoreCheckedList re-ticks the
 * names found in both. Confirm sends the selection, both as joined text and as a list, through
 * SubCategoryInterface and then dismisses. The static instance field follows the store dialogs'
 * pattern, so each newInstance call dismisses any live dialog and builds a new one.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import branoto.com.contract.dto.CategoryDTO;

public class SubCategoryDialog extends DialogFragment {

    public static final String TAG = "SubCategoryD";
    private static SubCategoryDialog instance;
    private View rootView;
    private String data;
    private ListView layoutSubCategory;
    /**
     * Names chosen earlier. It stays an empty modifiable list when no usable argument is given,
     * and otherwise becomes a fixed-size list from Arrays.asList.
     */
    private List<String> lstCurrenSub = new ArrayList<>();

    /**
     * Only the raw string is stored here and parsing waits until onCreate. Because isExisted
     * returns false, this branch always runs and every call gets a fresh dialog with its own
     * argument.
     */
    public static SubCategoryDialog newInstance(String data) {
        if (!SubCategoryDialog.isExisted()) {
            SubCategoryDialog.instance = new SubCategoryDialog();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            instance.setArguments(bundle);
        }
        return SubCategoryDialog.instance;
    }

    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static SubCategoryDialog getInstance() {
        return instance;
    }

    // Dismisses any dialog still showing; always reports that none exists.
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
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
        this.setRetainInstance(true);
        this.setCancelable(false);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The literal text "null", which is what Gson writes for a null value, is treated like a
        // missing argument. For example, "[\"A\",\"C\"]" parses to [A, C].
        data = getArguments().getString("data", null);
        if (data != null && !data.equals("null")) {
            lstCurrenSub = Arrays.asList(new Gson().fromJson(data, String[].class));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_sub_category, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            initMenuTop();
            initLstData();
            initMainPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each global CategoryDTO to its category text, keeping list order. It returns an empty
     * array, never null, when the global list is null or empty.
     */
    public static String[] convertCategoryFromSv() throws Exception {
        List<String> lstData = new ArrayList<>();
        if (YBGlobalVariables.lstCategory != null && !YBGlobalVariables.lstCategory.isEmpty()) {
            for (CategoryDTO item : YBGlobalVariables.lstCategory) {
                lstData.add(item.getCategory());
            }
        }
        return lstData.toArray(new String[lstData.size()]);
    }

    private void initLstData() throws Exception {
        // The array is rebuilt on each call here. With no categories the ListView field is never
        // assigned and stays null, and restoreCheckedList is skipped.
        if (convertCategoryFromSv() != null && convertCategoryFromSv().length != 0) {
            layoutSubCategory = (ListView) rootView.findViewById(R.id.layoutSubCategory);
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(
                            getActivity(),
                            R.layout.item_sub_category,
                            convertCategoryFromSv()
                    );
            // Multiple-choice mode is what lets getCheckedItemPositions report every tick when
            // confirm is pressed.
            layoutSubCategory.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            layoutSubCategory.setAdapter(adapter);
            restoreCheckedList();
        }
    }

    /**
     * Ticks each row whose text appears among the saved names. For example, categories [A, B, C]
     * with saved [C, A] tick positions 0 and 2, and saved names missing from the categories are
     * ignored. indexOf returns the first match, so a duplicated category name ticks only its first
     * row.
     */
    private void restoreCheckedList() throws Exception {
        if (layoutSubCategory != null) {
            List<String> stringList = new ArrayList<>(Arrays.asList(convertCategoryFromSv()));
            if (!lstCurrenSub.isEmpty()) {
                for (String currItem : stringList) {
                    for (String item : lstCurrenSub) {
                        if (item.equals(currItem)) {
                            layoutSubCategory.setItemChecked(stringList.indexOf(currItem), true);
                        }
                    }
                }
            } else {
                for (String currItem : stringList) {
                    for (String item : lstCurrenSub) {
                        if (item.equals(currItem)) {
                            layoutSubCategory.setItemChecked(stringList.indexOf(currItem), false);
                        }
                    }
                }
            }
        }
    }

    private void initMainPage() throws Exception {
        Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The hosting activity must implement SubCategoryInterface. Otherwise the cast
                    // throws, the exception is printed and the dialog stays open.
                    SubCategoryInterface listener = (SubCategoryInterface) getActivity();
                    listener.returnSubCategory(checkInvalidData(), returnListResponse());
                    // Dismissal comes after the callback, so the activity receives the selection
                    // while this dialog is still attached.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins the texts of the ticked rows with ", " in list order. For example, ticks on A and C
     * give "A, C", and no ticks give an empty string.
     */
    private String checkInvalidData() throws Exception {
        String selected = "";
        int cntChoice = layoutSubCategory.getCount();
        if (cntChoice > 0) {
            SparseBooleanArray sparseBooleanArray = layoutSubCategory.getCheckedItemPositions();
            for (int i = 0; i < cntChoice; i++) {
                // SparseBooleanArray.get returns false for positions never toggled, so untouched
                // rows are skipped.
                if (sparseBooleanArray.get(i)) {
                    if (!selected.isEmpty()) {
                        selected += ", ";
                    }
                    selected += layoutSubCategory.getItemAtPosition(i).toString();
                }
            }
        }
        return selected;
    }

    /**
     * Collects the same rows as checkInvalidData, in the same order, but as separate list entries.
     */
    private List<String> returnListResponse() throws Exception {
        List<String> lstData = new ArrayList<>();
        int cntChoice = layoutSubCategory.getCount();
        SparseBooleanArray sparseBooleanArray = layoutSubCategory.getCheckedItemPositions();
        for (int i = 0; i < cntChoice; i++) {
            if (sparseBooleanArray.get(i)) {
                lstData.add(layoutSubCategory.getItemAtPosition(i).toString());
            }
        }
        return lstData;
    }

    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);

        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_register_store_choose_sub_category));

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback the host activity implements. selected holds the comma-joined text and lstData the
     * same names one per entry, both empty when nothing is ticked.
     */
    public interface SubCategoryInterface {
        public void returnSubCategory(String selected, List<String> lstData);
    }
}
