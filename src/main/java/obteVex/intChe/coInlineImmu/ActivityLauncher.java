/*
 * Starts one activity, named by package and class, from the application context of
 * programmerExport.getActivity(). Any failure is logged instead of thrown. As a Runnable, it can
 * be posted to a thread or handler.
 */
package obteVex.intChe.coInlineImmu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class ActivityLauncher implements Runnable {

    final String packageName;
    final String className;

    ActivityLauncher(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void run() {
        try {
            FileLogger.error(StringDecoder.decodeSeedFirst((byte) 0x71, new byte[]{}, new byte[]{}), StringDecoder.decodeSeedFirst((byte) 0x71, new byte[]{}, new byte[]{}));
            // The launch uses the application context rather than the activity, so
            // FLAG_ACTIVITY_NEW_TASK is added below; startActivity from a non-activity context
            // throws without it.
            Context context = programmerExport.getActivity().getApplicationContext();
            Intent intent = new Intent(StringDecoder.decodeSeedFirst((byte) 0x71, new byte[]{}, new byte[]{}));
            intent.addCategory(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x71, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Setting an explicit component fixes the target, so the action and category above do
            // not decide which activity opens.
            intent.setComponent(new ComponentName(packageName, className));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as a missing target activity or a null activity, is caught and
            // only its message is logged; the caller gets no signal.
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x71), e.getMessage());
        }
    }
}
