package garlavia.com.branoto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Base of every app activity. onCreate runs the three hooks in a fixed order: initCreate sets the
 * content view, initLayout looks up and wires the views, initData prepares the data that uses
 * them.
 */
public abstract class YBBaseActivity extends AppCompatActivity {

	private WeakReference<Activity> refActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("TEST", "onCreate: " + this.getClass().toString());
		refActivity = new WeakReference<Activity>(this);
		initCreate();
		initLayout();
		initData();
	}

	public Activity getYBActivity() {
		return refActivity.get();
	}

	public Context getYBContext() {
		return refActivity.get();
	}

	/**
	 * isClearTop brings an existing instance of cls to the top and closes the activities above it;
	 * isFinish closes this activity once cls is started.
	 */
	public void startYBActivity(Class<?> cls, boolean isClearTop, boolean isFinish) {
		startYBActivityWithBundle(cls, isClearTop, isFinish, null);
	}

	public void startYBActivityWithBundle(Class<?> cls, boolean isClearTop, boolean isFinish, Bundle bundle) {
		Intent intent = new Intent(getYBActivity(), cls);
		if (isClearTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		if (isFinish) {
			finish();
		}
	}

	protected abstract void initCreate();

	protected abstract void initLayout();

	protected abstract void initData();
}
