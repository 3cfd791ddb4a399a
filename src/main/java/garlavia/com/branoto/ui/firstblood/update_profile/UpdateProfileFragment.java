/*
 * Supplies a fragment whose view is only the inflated update-profile layout; the onInitData and
 * onDisplayView hooks are overridden with empty bodies, so no data is loaded and nothing is shown
 * beyond that layout.
 */
package garlavia.com.branoto.ui.firstblood.update_profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;

public class UpdateProfileFragment extends YBBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_update_profile, container, false);
        return mainView;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDisplayView() {

    }

}
