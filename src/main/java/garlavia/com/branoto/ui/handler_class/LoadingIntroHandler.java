/*
 * Forwards every message received to the weakly held activity through one no-argument callback,
 * ignoring the message content.
 */
package garlavia.com.branoto.ui.handler_class;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LoadingIntroHandler extends Handler {
	private final WeakReference<Activity> refActivity;

	public LoadingIntroHandler(Activity refActivity) {
		this.refActivity = new WeakReference<Activity>(refActivity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The cast throws ClassCastException unless the activity implements the nested interface.
		HandleLoadingIntroInterface listener =
				(HandleLoadingIntroInterface)refActivity.get();
		// The reference is null once the activity has been garbage collected, so the message is
		// ignored.
		if (listener == null) return;
		listener.onHandleLoadingIntroSuccess();
	}
	
	public interface HandleLoadingIntroInterface {
		public void onHandleLoadingIntroSuccess();
	}
}
