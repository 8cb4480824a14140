/*
 * Launches an activity named explicitly by a ComponentName, from the current activity's
 * application context, with an intent that also carries a decoded action and category. Any
 * failure, including a missing target, is logged as a warning and swallowed.
 */
package sdk.core.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ComponentLaunchTask implements Runnable {
    final String action;
    final String category;

    ComponentLaunchTask(String callback,String key) {
        this.action = callback;
        this.category = key;
    }

    public void run() {
        try {
            LogManager.logWarn(StringDecoders.decodeString((byte) -64, new byte[]{}, new byte[]{}), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -64));
            Activity activity = programmerExport.getActivity();
            Context ctx = activity.getApplicationContext();
            Intent  intent = new Intent(StringDecoders.decode(new byte[]{}, (byte) -64, new byte[]{}));
            intent.addCategory(StringDecoders.decode(new byte[]{}, (byte) -64, new byte[]{}));
            // Needed because the start comes from an application context rather than an activity,
            // which has no task of its own to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The action field serves as the package name and category as the class name.
            ComponentName cn = new ComponentName(action, category);
            intent.setComponent(cn);
            ctx.startActivity(intent);
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decode(new byte[]{}, (byte) -64, new byte[]{}), e.getMessage());
        }
    }
}
