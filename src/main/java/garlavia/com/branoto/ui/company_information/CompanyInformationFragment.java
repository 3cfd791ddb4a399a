/*
 * Hosts the company information screen: a top menu bar plus a content area whose inner fragment is
 * swapped through replaceFragmentInCompanyInformation. onCreateView inflates the layout and puts a
 * HomeCompanyInformationFragment in place. onInitData wires the menu, hiding the time button and
 * back icon and showing share, and one shared click listener routes back, share and logout.
 * onResume refreshes the logout button from the cached user, so it needs btnLogout to have been
 * looked up by onInitData.
 */
package garlavia.com.branoto.ui.company_information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

public class CompanyInformationFragment extends YBBaseFragment {

    /**
     * These fields refer to the views of this instance.
     */
    private View mainView = null;
    /**
     * Back arrow in the top bar; hidden on the home page, and changed from outside only through
     * the public onCallVisibleBackIcon.
     */
    private LinearLayout itemBack = null;

    private LinearLayout btnShare = null;
    private LinearLayout btnLogout = null;
    /**
     * Looked up and hidden, but given no click listener here.
     */
    private LinearLayout btnTime = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_companyinformation, container, false);

        replaceFragmentInCompanyInformation(new HomeCompanyInformationFragment());

        return mainView;
    }

    @Override
    protected void onDisplayView() {

    }

    @Override
    protected void onInitData() {
        LinearLayout layoutMenuTop = (LinearLayout) mainView.findViewById(R.id.layoutMenuTop);
        // All four buttons and the background are searched inside layoutMenuTop, not across the
        // whole fragment view.
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnLogout = (LinearLayout) layoutMenuTop.findViewById(R.id.btnLogout);
        itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        btnTime = (LinearLayout) layoutMenuTop.findViewById(R.id.btnTime);

        onInvisibleButtonTime();
        onVisibleButtonShare();

        btnShare.setOnClickListener(onClickListenerCompanyInformation);
        itemBack.setOnClickListener(onClickListenerCompanyInformation);
        btnLogout.setOnClickListener(onClickListenerCompanyInformation);

        onCallVisibleBackIcon(View.GONE);

        layoutBgTop.setBackgroundResource(R.color.color_menu_top);
    }

    /**
     * Without a cached user the button keeps whatever visibility it already had; otherwise it
     * follows isLogin.
     */
    private void checkVisibleOfLogout() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.isLogin()) {
                btnLogout.setVisibility(View.VISIBLE);
            } else {
                btnLogout.setVisibility(View.GONE);
            }
        }
    }

    private void onInvisibleButtonTime() {
        btnTime.setVisibility(View.GONE);
    }

    private void onVisibleButtonShare() {
        btnShare.setVisibility(View.VISIBLE);
    }

    private final View.OnClickListener onClickListenerCompanyInformation = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Each action sits in its own try block, so a failure is printed rather than thrown
            // out of onClick.
            switch (v.getId()) {
                case R.id.itemBack:
                    try {
                        replaceFragmentInCompanyInformation(new HomeCompanyInformationFragment());
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    // Runs after the replace even if it failed, so the back icon is hidden in
                    // either case.
                    onCallVisibleBackIcon(View.GONE);
                    break;

                case R.id.btnShare:
                    try {
                        actionShare();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    break;

                case R.id.btnLogout:
                    try {
                        logOutUser();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void logOutUser() throws Exception {
        // Passes the activity for both of the next two arguments, and the description string
        // before the title.
        MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(), getActivity(), getActivity(), getActivity().getResources().getString(R.string.txt_logout_description), getActivity().getResources().getString(R.string.txt_logout_title));
    }

    private void actionShare() {
        // Shares the app name as plain text through the system chooser, titled "Share".
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.app_name));
        share.setType("text/plain");
        getActivity().startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * code is a View visibility constant such as VISIBLE or GONE, applied as is.
     */
    public void onCallVisibleBackIcon(int code) {
        itemBack.setVisibility(code);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleOfLogout();
    }

}
