/*
 * Adds to ViewPager a switch that turns off all touch handling and, while page index 1 is showing,
 * reports drag direction and finger release to a listener. The drag start x is recorded in
 * onInterceptTouchEvent on ACTION_DOWN and compared with each later ACTION_MOVE in onTouchEvent,
 * so the direction callbacks fire on every move event, not once per gesture.
 */
package garlavia.com.branoto.ui.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomizeViewPager extends ViewPager {

	float x=0;
	private boolean enabled;

	/**
	 * Set from ACTION_DOWN during interception and reset to 0 by touches arriving while a page
	 * other than index 1 is current.
	 */
	private float mStartDragX;
	private OnSwipeOutListener mOnSwipeOutListener;

	public CustomizeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.enabled = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.enabled) {
			if(getCurrentItem()==1){
				final int action = event.getAction();
				float x = event.getX();
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					onSwipeOutRelease();
					break;
				case MotionEvent.ACTION_MOVE:
					// Down at x=100 then a move to x=140 calls onSwipeOutAtLeft, a move to x=60
					// calls onSwipeOutAtRight, and a move back to x=100 calls neither.
					if(getCurrentItem()==1&&x>mStartDragX){
						onSwipeOutAtEnd();
					}
					if(getCurrentItem()==1&&x<mStartDragX){
						onSwipeOutAtStart();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_DOWN:
					break;
				}
			}else{
				mStartDragX = 0;
			}
			return super.onTouchEvent(event);
		}

		// While disabled, returning false here and from interception lets touches pass on and
		// stops paging by drag.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.enabled) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:

				mStartDragX = event.getX();
				break;

			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				break;

			default:
				break;
			}
			return super.onInterceptTouchEvent(event);
		}

		return false;
	}

	public void setOnSwipeOutListener(OnSwipeOutListener listener) {
		mOnSwipeOutListener = listener;
	}

	private void onSwipeOutAtStart() {
		if (mOnSwipeOutListener != null){
			mOnSwipeOutListener.onSwipeOutAtRight();
		}
	}

	private void onSwipeOutAtEnd() {
		if (mOnSwipeOutListener != null){
			mOnSwipeOutListener.onSwipeOutAtLeft();
		}
	}
	private void onSwipeOutRelease() {
		if (mOnSwipeOutListener != null){
			mOnSwipeOutListener.onSwipeOutRelease();
		}
	}

	public interface OnSwipeOutListener {
		public void onSwipeOutAtLeft();
		public void onSwipeOutAtRight();
		public void onSwipeOutRelease();
	}

	public void setPagingEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
