/*
 * Ties each activity's lifetime to an app-wide close signal. A receiver registered in onCreate and
 * removed in onDestroy calls finish() when an "ACTION_CLOSE" broadcast arrives. ExitDialogListener
 * is what sends that broadcast.
 */
package app.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base for the app's activities; finishes the screen when ACTION_CLOSE is broadcast.
 */
public class BaseActivity extends AppCompatActivity {
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("ACTION_CLOSE");
        // From TIRAMISU on, the three-argument overload takes an export flag, and
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate; without it
        // the receiver would leak.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
