// Stand-in for Google Play services Maps' SupportMapFragment, in the old shape the app uses: an
// android.support.v4.app.Fragment (so it can sit in a layout's <fragment> tag and be found with
// findFragmentById) whose getMap() hands back its one stand-in GoogleMap. Its view is an empty
// FrameLayout: no tiles are drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public final GoogleMap getMap() {
        return map;
    }
}
