/*
 * Shows a full-screen dialog that lists main category names taken from
 * SubCategoryDialog.convertCategoryFromSv and reports the tapped name to the host activity. It
 * keeps its current instance in a static field. newInstance dismisses any held instance and
 * creates a new one, and dismiss, onDismiss and onDestroy clear the field. Once the view is
 * inflated, onActivityCreated wires up the back button and the list. A tap passes the item's text
 * to the activity through MainCategoryInterface and then dismisses the dialog.
 */
package garlavia.com.branoto.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.retailer.SubCategoryDialog;

public class MainCategoryDialog extends DialogFragment {

    public static final String TAG = "MainCategoryD";

    private static MainCategoryDialog instance;

    private ListView layoutMainCategory;
    private View rootView;

    public static MainCategoryDialog newInstance() {
        if (!isExisted()) {
            instance = new MainCategoryDialog();
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static MainCategoryDialog getInstance() {
        return instance;
    }

    /**
     * Public, yet it returns false in both branches; its only effect is dismissing the held
     * instance.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
            return false;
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
        // With a retained instance, clearing the dismiss message stops the dialog from reporting a
        // dismissal when only its view is torn down.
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
        // Retained across configuration changes and not cancelable, so back presses outside the
        // dialog's own back item do not close it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so onActivityCreated, which runs after this method, can find the menu and list
        // views.
        rootView = inflater.inflate(R.layout.layout_main_category, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception from either setup step is printed and swallowed, which can leave the
        // dialog shown only partly configured.
        try {
            initMenuTop();
            initLstData();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_register_store_choose_main_category));
        // The back item only dismisses; nothing is reported to the activity.
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initLstData() throws Exception {
        // Null or empty data returns before the list gets an adapter. The conversion is called
        // once for each check and again for the adapter.
        if (SubCategoryDialog.convertCategoryFromSv() == null || SubCategoryDialog.convertCategoryFromSv().length == 0) {
            return;
        }
        layoutMainCategory = (ListView) rootView.findViewById(R.id.layoutMainCategory);
        // This is the array adapter, it takes the context of the activity as a
        // first parameter, the type of list view as a second parameter and your
        // array as a third parameter.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.item_main_category, SubCategoryDialog.convertCategoryFromSv());
        layoutMainCategory.setAdapter(arrayAdapter);
        layoutMainCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // The host activity must implement MainCategoryInterface, or this cast throws
                // ClassCastException when an item is tapped.
                MainCategoryInterface callBack = (MainCategoryInterface) getActivity();
                // The adapter holds Strings, so toString returns the category name exactly as it
                // is displayed.
                String nameCate = layoutMainCategory.getItemAtPosition(position).toString();
                callBack.onMainCategoryClick(nameCate);
                dismiss();
            }
        });

    }

    /**
     * Callback that the host activity implements to receive the chosen main category name.
     */
    public interface MainCategoryInterface {
        void onMainCategoryClick(String mainCategory);
    }
}
