/*
 * ListView whose scrolling can be switched off while taps on items still work. With scrolling
 * enabled, every touch goes to ListView unchanged. With it disabled, dispatchTouchEvent passes
 * down and up events through but swallows moves. It also drops the up event when the finger has
 * left the item it went down on, so no click fires.
 */
package garlavia.com.branoto.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BagasusListView extends ListView {
    /**
     * Position under the finger at ACTION_DOWN, or -2 once the finger has left that item.
     */
    private int touchItemPosition;
    private boolean scrollable = true;

    public BagasusListView(Context context) {
        super(context);
    }

    public BagasusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BagasusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    private boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isScrollable()) {
            boolean eventHandled;
            switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchItemPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    eventHandled = super.dispatchTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // moves are swallowed; leaving the touched item cancels its pressed state
                    int currentItem = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (currentItem != touchItemPosition) {
                        setPressed(false);
                        // -2 matches no value pointToPosition returns, so the later ACTION_UP is
                        // always consumed without a click.
                        touchItemPosition = -2;
                    }
                    eventHandled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // An up on the same item goes to ListView, which completes the click;
                    // elsewhere it is consumed.
                    if (pointToPosition((int) ev.getX(), (int) ev.getY()) != touchItemPosition) {
                        eventHandled = true;
                    } else {
                        eventHandled = super.dispatchTouchEvent(ev);
                    }
                    break;
                default:
                    eventHandled = super.dispatchTouchEvent(ev);
                    break;
            }

            return eventHandled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
