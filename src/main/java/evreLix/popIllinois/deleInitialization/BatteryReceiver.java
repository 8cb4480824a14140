/*
 * Keeps the battery charge as a fraction taken from battery-changed intents. The level stays 0
 * until a valid intent arrives.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the battery level (0..1) from the battery-changed broadcasts.
 */
class BatteryReceiver extends BroadcastReceiver {
    float level = 0.0f;

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(intent);
    }

    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing extra reads as -1, and such readings keep the previous level; requiring scale
        // > 0 also avoids dividing by zero.
        if (current >= 0 && scale > 0) {
            // For example, a level of 45 on a scale of 100 stores 0.45.
            level = (float) current / scale;
        }
    }
}
