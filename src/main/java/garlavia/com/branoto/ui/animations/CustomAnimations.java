/*
 * Shared static helpers for on-screen effects. onDisplayKeyboardCheckCode shows or hides the
 * code-entry keypad and its backdrop, records the state in a static flag on MainFragment or
 * StoreFragment, and adjusts MainActivity's page swiping. The other helpers each load one
 * animation resource and start it on the given view, doing nothing when the context is null.
 */
package garlavia.com.branoto.ui.animations;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;

public class CustomAnimations {

	private final float duration = 500f;

	public CustomAnimations() {
	}

	/**
	 * type selects the flag: 1 is MainFragment, 2 is StoreFragment, and any other value updates no
	 * flag but still toggles the views; cMain must contain both bg_back and
	 * layout_keyboar_check_code.
	 */
	public static void onDisplayKeyboardCheckCode(View cMain, boolean isShow, byte type) {
		if (isShow) {
			switch (type) {
				case 1:
					MainFragment.isKeyboardShow = true;
					break;
				case 2:
					StoreFragment.isKeyboardShow = true;
					break;
			}
			MainActivity.setSwipeableViewPage(-1);
			cMain.findViewById(R.id.bg_back).setVisibility(View.VISIBLE);
			((LinearLayout) cMain.findViewById(R.id.layout_keyboar_check_code)).setVisibility(View.VISIBLE);
		} else {
			switch (type) {
				case 1:
					MainFragment.isKeyboardShow = false;
					break;
				case 2:
					StoreFragment.isKeyboardShow = false;
					break;
			}
			// On hide, swiping is restored only when the current fragment is a MainFragment in
			// state 0, and that state is passed back; errors are printed so the views below are
			// still hidden.
			try {
				if (MainActivity.curFragment != null
						&& MainActivity.curFragment.get() instanceof MainFragment
						&& MainFragment.getCurrentState() == 0) {

					MainActivity.setSwipeableViewPage(MainFragment.getCurrentState());
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
			// INVISIBLE keeps the keypad's space in the layout, unlike GONE.
			cMain.findViewById(R.id.bg_back).setVisibility(View.INVISIBLE);
			((LinearLayout) cMain.findViewById(R.id.layout_keyboar_check_code)).setVisibility(View.INVISIBLE);
		}
	}

	public static void pushViewUpIn(Context mContext, View view) throws Exception {
		if (mContext != null) {
			// The animation is loaded anew on each call and replaces any animation already running
			// on the view.
			Animation zoomToMed = AnimationUtils.loadAnimation(mContext, R.anim.push_up_in);
			view.startAnimation(zoomToMed);
		}
	}

	public static void pushViewUpOut(Context mContext, View view) throws Exception {
		if (mContext != null) {
			Animation zoomToMed = AnimationUtils.loadAnimation(mContext, R.anim.push_up_out);
			view.startAnimation(zoomToMed);
		}
	}

	public static void pushScaleEffectNotification(Context mContext, View view) throws Exception {
		if (mContext != null) {
			Animation zoomToMed = AnimationUtils.loadAnimation(mContext, R.anim.anim_zoom_normal);
			view.startAnimation(zoomToMed);
		}
	}

	public static void rotateAnimation(Context mContext, View view) throws Exception {
		if (mContext != null) {
			Animation zoomToMed = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate);
			view.startAnimation(zoomToMed);
		}
	}

	public static void rotateAnimationBack(Context mContext, View view) throws Exception {
		if (mContext != null) {
			Animation zoomToMed = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate_back);
			view.startAnimation(zoomToMed);
		}
	}
}
