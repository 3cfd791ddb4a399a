/*
 * Turns any message delivered to this Handler into one no-argument callback on the activity given
 * at construction, whatever the message's what or payload.
 */
package garlavia.com.branoto.ui.handler_class;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class DrawingPolylinesHandler extends Handler {

	private final WeakReference<Activity> refActivity;
	
	public DrawingPolylinesHandler(Activity refActivity) {
		this.refActivity = new WeakReference<Activity>(refActivity);
	}

	@Override
	public void handleMessage(Message msg) {
		// A collected activity yields null and the message is dropped; an activity that does not
		// implement the nested interface makes this cast throw ClassCastException.
		DrawingPolylinesHandlerInterface listener = (DrawingPolylinesHandlerInterface)refActivity.get();
		if (listener != null) {
			listener.onDrawingPolylinesHandlerSuccess();
		}
	}
	
	public interface DrawingPolylinesHandlerInterface {
		public void onDrawingPolylinesHandlerSuccess();
	}
}
