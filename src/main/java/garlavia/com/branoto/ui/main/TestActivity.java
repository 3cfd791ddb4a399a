/*
 * Logs each lifecycle callback and each of the base activity's initCreate, initData and initLayout
 * hooks under the tag TEST so their order can be read in logcat. initCreate sets the activity_test
 * layout, and initLayout wires its changeAct button to start TestActivity2 through
 * startYBActivity.
 */
package garlavia.com.branoto.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;

public class TestActivity extends YBBaseActivity {
    @Override
    protected void initData() {
        Log.v("TEST", "initData");

    }

    @Override
    protected void initLayout() {
        Log.v("TEST", "initLayout");
        // This lookup depends on initCreate having already set activity_test; otherwise
        // findViewById returns null and the next line throws.
        Button changeAct = (Button) findViewById(R.id.changeAct);
        changeAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startYBActivity(TestActivity2.class, false, true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logging after super.onCreate places any hook lines emitted during the base onCreate
        // ahead of this one.
        super.onCreate(savedInstanceState);
        Log.v("TEST", "onCreate");
    }

    @Override
    protected void initCreate() {
        Log.v("TEST", "initCreate");

        setContentView(R.layout.activity_test);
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
