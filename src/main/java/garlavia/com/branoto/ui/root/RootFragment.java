/*
 * Picks the home screen from the cached user. It inflates root_fragment, reads the user that
 * YBProcessData has cached, and switches on that user's app type to hand a carrier (MainFragment),
 * store or buyer fragment to replaceFragment. If there is no cached user, or the type matches none
 * of the three BagasusApp constants, only the inflated layout is shown.
 */
package garlavia.com.branoto.ui.root;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;
import branoto.com.contract.constants.BagasusApp;

public class RootFragment extends YBBaseFragment {

    private final static String TAG = "TEST";

    @Override
    protected void onInitData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState  ) {

        final View view = inflater.inflate(R.layout.root_fragment, container, false);

        // The app type decides the next screen, so a null user skips the switch and no replacement
        // happens.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());

        if (objUser != null) {
            switch (objUser.getTypeApp()){
                case BagasusApp.CARRIER_APP:
                    Log.v(TAG , "RootFragment-> start carrier fragment");
                    // The replacement is requested while the view is still being built. The
                    // inflated view is returned afterward regardless of the branch taken.
                    replaceFragment(new MainFragment());
                    break;
                case BagasusApp.STORE_APP:
                    Log.v(TAG , "RootFragment-> start store fragment");
                    replaceFragment(new StoreFragment());
                    break;
                case BagasusApp.BUYER_APP:
                    Log.v(TAG , "RootFragment-> start buyer fragment");
                    replaceFragment(new BuyerFragment());
                    break;
                default:
                    break;
            }
        }
        return view;
    }

    @Override
    protected void onDisplayView() {
    }

    /**
     * Always switches to a BuyerFragment, whatever the cached app type.
     */
    public void onReplaceFragment(){
        replaceFragment(new BuyerFragment());
    }
}
