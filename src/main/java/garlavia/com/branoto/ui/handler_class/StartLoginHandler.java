/*
 * Calls the weakly held activity back through a single no-argument method on each message,
 * ignoring the message content.
 */
package garlavia.com.branoto.ui.handler_class;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class StartLoginHandler extends Handler {

	private final WeakReference<Activity> refActivity;

	public StartLoginHandler(Activity refActivity) {
		this.refActivity = new WeakReference<Activity>(refActivity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The activity must implement the nested interface or this cast throws; a null referent,
		// after collection, ends handling with no callback.
		StartLoginHandlerInterface listener = (StartLoginHandlerInterface)refActivity.get();
		if (listener == null) {
			return;
		}
		listener.onStartLoginHandlerSuccess();
	}
	
	public interface StartLoginHandlerInterface {
		public void onStartLoginHandlerSuccess();
	}
}
