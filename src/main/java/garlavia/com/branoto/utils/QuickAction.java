package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * A popup menu built from a custom layout, shown under (or, without room, above) the view that
 * opened it and centred on it. A touch outside it closes it.
 */
public class QuickAction {
    private final PopupWindow mWindow;
    private final View contentView;
    private final WeakReference<Activity> refActivity;

    /**
     * @param animStyle   window animation style of the popup
     * @param rootView    the view shown in the popup
     * @param contentView the part of it that is measured to place the popup
     */
    public QuickAction(Activity mActivity, Context mContext, int animStyle, View rootView, View contentView) {
        refActivity = new WeakReference<>(mActivity);
        if (rootView.getParent() instanceof ViewGroup)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        mWindow = new PopupWindow(mContext);
        mWindow.setContentView(rootView);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for touches outside the popup to reach it and close it.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setAnimationStyle(animStyle);
        this.contentView = contentView;
    }

    public void show(View anchor) {
        Activity activity = refActivity.get();
        if (activity == null || activity.isFinishing())
            return;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOff = (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        mWindow.showAsDropDown(anchor, xOff, 0);
    }

    public void dismiss() {
        if (mWindow.isShowing())
            mWindow.dismiss();
    }
}
