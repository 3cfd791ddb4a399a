/*
 * Hosts the profile section: it inflates a container, places HomeProfileFragment in it, and drives
 * a top menu bar whose views are held in static weak references. Because those references are
 * static, changeColorTop, setTextTitle and hideBtnOption can restyle the bar from other classes
 * without an instance. onCreateView must run before onDisplayView, which reads the stored root
 * view, and onDisplayView must run before those static methods, which dereference the references
 * it fills. All four menu buttons share one listener that switches on view id. Two of its actions
 * are forwarded to the hosting activity and are refused with a toast while isEditFocus is true.
 */
package garlavia.com.branoto.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.profile.home_profile.HomeProfileFragment;

import java.lang.ref.WeakReference;

public class RootProfileFragment extends YBBaseFragment {

    /**
     * Weak so the static field does not keep the inflated view alive; get() returns null once it
     * has been collected.
     */
    private static WeakReference<View> mainView;
    private static WeakReference<LinearLayout> layoutMenuTop  = null;
    private static WeakReference<RelativeLayout> layoutBgTop = null;
    private static WeakReference<LinearLayout> btnShare = null;
    private static WeakReference<LinearLayout> itemBack = null;
    private static WeakReference<LinearLayout> btnTime = null;
    private static WeakReference<LinearLayout> btnModified = null;
    private static WeakReference<ImageView> lineSeparate = null;
    private static WeakReference<TextView> txtTitleOptions = null;
    /**
     * Public static flag set outside this class; while true, the time and options buttons show a
     * toast instead of calling the activity.
     */
    public static boolean isEditFocus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.root_profile_fragment, container, false);
        // Stored for onDisplayView, which looks up the menu bar inside this root view.
        mainView = new WeakReference<>(view);

        // The home profile screen is placed before the view is returned, so the section never
        // shows an empty container.
        replaceFragmentInSetting(new HomeProfileFragment());

        return view;
    }

    @Override
    protected void onDisplayView() {


        Log.v("TEST", "RootProfileFragment-> onDisplayView");


        // The other menu views are found inside layoutMenuTop rather than the root, so they must
        // be descendants of that bar.
        layoutMenuTop = new WeakReference<LinearLayout>((LinearLayout) mainView.get().findViewById(R.id.layoutMenuTop));
        layoutBgTop = new WeakReference<RelativeLayout>((RelativeLayout) layoutMenuTop.get().findViewById(R.id.layoutBgTop));
        // Sets the home background; changeColorTop later swaps this colour per screen.
        layoutBgTop.get().setBackgroundResource(R.color.color_main_menu_profile_home);
        btnShare = new WeakReference<LinearLayout>((LinearLayout) layoutMenuTop.get().findViewById(R.id.btnShare));
        itemBack = new WeakReference<LinearLayout>((LinearLayout) layoutMenuTop.get().findViewById(R.id.itemBack));
        btnTime = new WeakReference<LinearLayout>((LinearLayout) layoutMenuTop.get().findViewById(R.id.btnTime));
        btnModified = new WeakReference<LinearLayout>((LinearLayout) layoutMenuTop.get().findViewById(R.id.btnModified));
        lineSeparate = new WeakReference<ImageView>((ImageView) layoutMenuTop.get().findViewById(R.id.line_seperate));
        txtTitleOptions = new WeakReference<TextView>((TextView) layoutMenuTop.get().findViewById(R.id.txtTitleOptions));
        // The title starts out as the personal account text; setTextTitle or changeColorTop
        // overwrite it later.
        txtTitleOptions.get().setText(getResources().getString(R.string.txt_home_personal_acc));
        ((ImageView) layoutMenuTop.get().findViewById(R.id.line_seperate)).setVisibility(View.VISIBLE);

        // Wiring all four buttons here means clicks work only after onDisplayView has run.
        itemBack.get().setOnClickListener(onClickListenerRootProfile);
        btnTime.get().setOnClickListener(onClickListenerRootProfile);
        btnShare.get().setOnClickListener(onClickListenerRootProfile);
        btnModified.get().setOnClickListener(onClickListenerRootProfile);

    }

    @Override
    protected void onInitData() {

    }

    /**
     * Dispatches by view id; an id not listed here is ignored.
     */
    private final View.OnClickListener onClickListenerRootProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnShare:
                    actionShare();
                    break;
                case R.id.itemBack:
                    checkClickBack();
                    break;
                case R.id.btnModified:
                    onDisplaySettingTime();
                    break;
                case R.id.btnTime:
                    onDisplayListOptions();
                    break;
            }
        }
    };

    private void actionShare(){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares only the app's name as plain text through the system chooser.
        share.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.app_name));
        getActivity().startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * The hosting activity must implement this, since the click handlers cast getActivity() to it.
     */
    public interface RootProfileFragmentInterface extends YBBaseManageStatusInterface {

        void onClickBackRoot();

        void onCallBackDisplaySettingTime();

        void onCallBackDisplayListOptions();
    }

    private void checkClickBack(){

        try {
            // Any exception from the main activity's page scroll is printed and swallowed, so
            // tapping back never crashes this screen.
            MainActivity.scrollToMidPage();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void onDisplaySettingTime(){
        if (!isEditFocus) {
            // The cast throws ClassCastException if the hosting activity does not implement the
            // interface.
            RootProfileFragmentInterface listener = (RootProfileFragmentInterface) getActivity();
            listener.onCallBackDisplaySettingTime();
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getString(R.string.txt_finish_edit_group_name_settings));
        }
    }

    public static void hideBtnOption(){
        try {
            // The null check covers calls made before onDisplayView; a collected view makes get()
            // return null, which the catch absorbs.
            if(btnTime != null){
                btnTime.get().setVisibility(View.GONE);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onDisplayListOptions(){
        if (!isEditFocus) {
            // Same guard and cast as onDisplaySettingTime, but forwards to the list options
            // callback.
            RootProfileFragmentInterface listener = (RootProfileFragmentInterface) getActivity();
            listener.onCallBackDisplayListOptions();
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getString(R.string.txt_finish_edit_group_name_settings));
        }
    }

    /**
     * Name: changeColorTop
     * Description: thay doi mau phan top tuy theo fragment current
     *
     * @param typeMenuTop type of the top menu to show
     */
    public static void changeColorTop(int typeMenuTop) {

        // Each case sets every button's visibility itself, and unknown values such as 11 change
        // nothing. Cases that call setTextTitle call it first, because it makes the title and
        // btnModified visible and the lines after it hide them again. Unlike hideBtnOption,
        // nothing here checks for null, so calling this before onDisplayView has run throws
        // NullPointerException.
        switch (typeMenuTop) {
            // Only share is shown and back is hidden, on the general menu background.
            case -1:
                setTextTitle("");
                itemBack.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.GONE);
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_menu_top);
                break;
            // Example: 0 clears the title, hides everything except back, and uses
            // color_working_info; cases 1 and 4 differ only in background colour.
            case 0:
                setTextTitle("");
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_working_info);
                break;
            case 1:
                setTextTitle("");
                btnTime.get().setVisibility(View.GONE);
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_wallet_info);
                break;
            // Cases 2 and 3 show back, time and the separator, and keep whatever title text was
            // set before.
            case 2:
                btnTime.get().setVisibility(View.VISIBLE);
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility((View.VISIBLE));
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_ad_info);
                break;
            case 3:
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.VISIBLE);
                btnTime.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_frd_info);
                break;
            case 4:
                setTextTitle("");
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_profile_info);
                break;
            // Cases 5 and 6 show only back, and cases 7 and 8 also show time; within each pair
            // only the background differs.
            case 5:
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_ad_info);
                break;
            case 6:
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.GONE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_frd_info);
                break;
            case 7:
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_ad_info);
                break;
            case 8:
                txtTitleOptions.get().setVisibility(View.GONE);
                lineSeparate.get().setVisibility(View.GONE);
                btnTime.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.GONE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_frd_info);
                break;
            // Cases 9 and 10 show title, separator, time, modified and back, differing only in
            // background.
            case 9:
                txtTitleOptions.get().setVisibility(View.VISIBLE);
                lineSeparate.get().setVisibility(View.VISIBLE);
                btnTime.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.VISIBLE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_ad_info);
                break;
            case 10:
                txtTitleOptions.get().setVisibility(View.VISIBLE);
                lineSeparate.get().setVisibility(View.VISIBLE);
                btnTime.get().setVisibility(View.VISIBLE);
                btnModified.get().setVisibility(View.VISIBLE);
                btnShare.get().setVisibility(View.GONE);
                itemBack.get().setVisibility(View.VISIBLE);
                layoutMenuTop.get().setVisibility(View.VISIBLE);
                layoutBgTop.get().setBackgroundResource(R.color.color_frd_info);
                break;

        }

    }

    public static void setTextTitle(String text) {
        // Besides the text, this forces the title and btnModified visible, which callers that want
        // them hidden must undo afterwards.
        txtTitleOptions.get().setText(text);
        txtTitleOptions.get().setVisibility(View.VISIBLE);
        btnModified.get().setVisibility(View.VISIBLE);
    }

}
