/*
 * A full-screen, cancelable DialogFragment that shows one image from a URL, with a progress bar
 * and a close button. newInstance first dismisses any live dialog through isExisted, then creates
 * a new one with the URL in its arguments and stores it in the static instance field. onCreate
 * reads the URL back, onCreateView inflates the layout, and onActivityCreated finds the views and
 * starts loading. dismiss, onDismiss and onDestroy clear the static reference.
 */
package garlavia.com.branoto.ui.store.adapter_list_scheduling_order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.utils.ZoomImageView;

public class ZoomImageDialog extends DialogFragment {
    public static final String TAG = "ZoomImageDialog";
    private static ZoomImageDialog instance;
    private ZoomImageView imgZoom;
    private ProgressBar progressBar;
    private LinearLayout itemClose;
    private String url;
    private View rootView;

    public static ZoomImageDialog newInstance(String url) {
        if (!ZoomImageDialog.isExisted()) {
            instance = new ZoomImageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            instance.setArguments(bundle);
        }

        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    private static ZoomImageDialog getInstance() {
        return instance;
    }

    /**
     * Dismisses the current dialog, if any, and returns false in both branches, so newInstance
     * always builds a fresh dialog.
     */
    public static boolean isExisted() {
        ZoomImageDialog dialog = getInstance();
        if (dialog != null) {
            dialog.dismiss();
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared only when the field still points to this dialog, so a late callback from an
        // older dialog does not drop a newer one.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With setRetainInstance(true) the fragment survives a configuration change. Clearing the
        // dismiss message keeps the dialog from being dismissed when its view is destroyed at that
        // point.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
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
        setRetainInstance(true);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        Bundle bundle = getArguments();
        // Reads the URL stored by newInstance. The dialog must be created through newInstance,
        // because getArguments is null otherwise.
        url = bundle.getString("url", null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_zoom_image, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imgZoom = (ZoomImageView) rootView.findViewById(R.id.imgZoom);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        itemClose = (LinearLayout) rootView.findViewById(R.id.itemClose);

        try {
            // With no URL, the progress bar stays visible and the image view is removed, so the
            // dialog shows only the spinner.
            if (url != null) {
                String imgPath = YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(url, true);

                YBProcessData.ManageDataBags.requestImageVisibleAfterLoaded(getActivity(), imgZoom,
                        imgPath, progressBar);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                imgZoom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomImageDialog.this.dismiss();
            }
        });

    }

}
