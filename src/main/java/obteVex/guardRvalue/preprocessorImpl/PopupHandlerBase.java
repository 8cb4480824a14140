/*
 * Base for popup handlers that supplies empty defaults for most lifecycle hooks plus one shared
 * routine, showPopup, which shows a centered popup over the current activity. The popup window and
 * a full-screen anchor layout are kept in fields and rebuilt only when missing or bound to a
 * different activity, so one handler can follow the user across activities. Subclasses must supply
 * window focus, profile flag and scheduling behavior, and onContextAttached forwards to the
 * scheduling method.
 */
package obteVex.guardRvalue.preprocessorImpl;

import com.example.showdown.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.common.logcache.NetworkUtils;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.util.logcache.PopupLifecycle;

import app.codec.StringDecoder;

public abstract class PopupHandlerBase implements PopupLifecycle {
    private static final String TAG = "obteVex.guardRvalue.preprocessorImpl.reOpaque";
    /**
     * Set by showPopup and reset to null by either click listener, so the next showPopup builds a
     * fresh window.
     */
    PopupWindow popupWindow;
    /**
     * Full-size layout added to the activity's content once per activity and used as the anchor
     * for showAtLocation.
     */
    RelativeLayout container;

    public void onActivityStarted(Activity activity) {}

    public void onActivityResumed(Activity activity) {}

    public void onActivityPaused(Activity activity) {}

    public void onActivityStopped(Activity activity) {}

    public void onActivityCreated(Activity activity) {}

    public abstract void onWindowFocus(Activity activity);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    public void onTrimMemory(int level) {}

    public void onActivityDestroyed(Activity activity) {}

    public void onActivityHidden(Activity activity) {}

    public void onActivitySaveState(Activity activity) {}

    public void onLowMemory() {
        FileLogger.debug(TAG, (StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) (0x32), new byte[] {})));
    }

    public void onNewIntent(Activity activity, Intent intent) {}

    public void onUserInteraction(Activity activity) {}

    public void onConnectivityChanged(Context context, boolean isConnected) {}

    public void showPopup(Activity activity) {
        FileLogger.debug(TAG, (StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) (0x32))));
        if (activity == null) {
            FileLogger.info(TAG, (StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) (0x32))));
            return;
        }
        // The layout is inflated on every call, but the new view is only used when a new window is
        // built below; otherwise it is dropped.
        View parentView = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
        // Comparing the content view's context with the activity rebuilds the window after the
        // user moves to another activity, instead of reusing views inflated for an older one.
        if (popupWindow == null || popupWindow.getContentView().getContext() != activity) {
            RelativeLayout layout_bg = parentView.findViewById(R.id.layout_bg);
            layout_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the background tap and the share button do the same thing: dismiss the
                    // window and clear the field.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            Button btn_share = parentView.findViewById(R.id.btn_share);
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // The final true makes the window focusable, so it takes key and touch input while
            // open.
            popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // addContentView runs only when a new container is created, so repeated calls within one
        // activity do not stack extra layers.
        if (this.container == null || container.getContext() != activity) {
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        popupWindow.setOutsideTouchable(false);
        // Offsets of 0, 0 with Gravity.CENTER place the popup in the middle of the container's
        // window.
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
    }

    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * The activity argument is ignored, and only the context reaches the subclass's
     * scheduleInformation.
     */
    public void onContextAttached(Context context, Activity activity) {
        scheduleInformation(context);
    }

    public abstract void onProfileFunctionFlag(Activity activity, FlagCallback listener);

    public abstract void scheduleInformation(Context context);

    public void onPopupDismissed() {
    }

    /**
     * Implemented in native code rather than Java; calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native boolean PJjwKW6dLMCI2JRu(boolean b);

    public static native void hugdHnAbMk3T();

    final static int POPUP_DURATION_MS = 4000;
}
