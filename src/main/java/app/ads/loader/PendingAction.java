/*
 * Decides whether an AdLoader action may run now or must wait. When the permission check passes
 * and the owner's activity is in the foreground, it clears the pending flag and returns false;
 * otherwise it posts the given task, wrapped in GuardedRunnable, after AdLoader.reloadDelayMillis
 * and returns true.
 */
package app.ads.loader;

import common.util.thread.ThreadUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.common.report.AppStateChecker;
import common.check.core.support.PermissionChecker;

import app.codec.StringDecoders;

public class PendingAction {
    final AdLoader owner;
    /**
     * Set once a deferred task has been posted; while it is true, further requests return true
     * without posting again.
     */
    boolean pending;
    private String tag;

    PendingAction(AdLoader adLoader, String str) {
        this.owner = adLoader;
        this.pending = false;
        this.tag = str;
    }


    /**
     * Passing null only checks and logs, so a true result here means the action must wait but
     * nothing was scheduled.
     */
    boolean tryRunNow() {
        return execute(null);
    }



    boolean execute(Runnable task) {

        // False tells the caller to carry out the action itself; no task is posted on this branch.
        if (PermissionChecker.checkPermission() && AppStateChecker.isAppInForeground(owner.activity)) {
            pending = false;
            return false;
        }
        if (pending) {
            return true;
        }

        if (task == null) {
            LogManager.logError(
                    StringDecoders.decodeString(new byte[]{},
                            (byte) -69, new byte[]{}),
                    StringDecoders.decodeString(new byte[]{},
                            (byte) -69, new byte[]{}) + tag
                            + StringDecoders.decodeReordered(
                            (byte) -69, new byte[]{},
                            new byte[]{}));
            return true;
        }

        ThreadUtils.postDelayed(
                new GuardedRunnable(this, task),
                AdLoader.reloadDelayMillis
        );

        // Set after posting so that repeated calls return early instead of queueing duplicate
        // tasks.
        this.pending = true;

        LogManager.logError(

                StringDecoders.decodeString(new byte[]{},
                        (byte) -69, new byte[]{}),
                StringDecoders.decodeString(new byte[]{},
                        (byte) -69, new byte[]{}) + tag
                        + StringDecoders.decodeString(new byte[]{},
                        (byte) -69, new byte[]{}));

        return true;


    }





}
