/*
 * One image page of a slider: it inflates the page, reads the image URL and position from its
 * arguments, and registers its root view in a static map keyed by position. It removes that entry
 * again when its view is destroyed.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;

public class ScreenSliderPageFragment extends YBBaseFragment {


    private ViewGroup rootView;
    private String imgUrl;
    private String imgId;
    private ImageView img;

    /**
     * Static, so each instance's onCreateView overwrites it with that page's pos, and
     * onDisplayView reads the latest value.
     */
    private static int imgNumber = 0;
    /**
     * Static, so entries are shared by all pages until the page's view is destroyed, and a page
     * with the same pos replaces the earlier view.
     */
    public static SparseArray<View> imgRootViews = new SparseArray<>();

    /**
     * Appended to the image URL, so "img" becomes "img=s120".
     */
    private String imgSize = "=s120";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);

        // The arguments must be non-null and carry "imageUrl" and "pos".
        Bundle bundle = getArguments();

        imgUrl = bundle.getString("imageUrl") + imgSize;
        imgNumber = bundle.getInt("pos");
        imgRootViews.put(imgNumber, rootView);



        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // indexOfValue compares references, so only this page's own view is removed; if a later
        // page took the same pos, index is -1 and the newer view stays.
        int index = imgRootViews.indexOfValue(rootView);
        if (index >= 0) {
            imgRootViews.removeAt(index);
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDisplayView() {
        // The map entry for imgNumber must still exist here, or get returns null.
        img = (ImageView) imgRootViews.get(imgNumber).findViewById(R.id.item_image);
        if(imgNumber == 0) {

        }

    }
}
