/*
 * Logs lifecycle callbacks and the base activity's initData and initLayout hooks under the tag
 * TEST, as the screen opened from TestActivity, so transitions between the two can be traced in
 * logcat; unlike TestActivity, its initCreate logs nothing.
 */
package garlavia.com.branoto.ui.main;

import android.os.Bundle;
import android.util.Log;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;

public class TestActivity2 extends YBBaseActivity {
    @Override
    protected void initData() {
        Log.v("TEST", "initData");
    }

    @Override
    protected void initLayout() {
        Log.v("TEST", "initLayout");
    }

    @Override
    protected void initCreate() {
        // Reuses TestActivity's layout, but no click listener is attached to changeAct here.
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("TEST", "onCreate");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v("TEST", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("TEST", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("TEST", "onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("TEST", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v("TEST", "onStop");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("TEST", "onDestroy");
    }
}
