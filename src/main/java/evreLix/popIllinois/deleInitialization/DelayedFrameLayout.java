/*
 * A FrameLayout that, once enabled, schedules a LayoutRefreshTask about 41 ms after each layout
 * pass. With the flag at its default of false, it behaves as a plain FrameLayout.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DelayedFrameLayout extends FrameLayout {

    private boolean postLayoutEnabled = false;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (postLayoutEnabled) {
            // new Handler() binds to the calling thread's Looper, and layout runs on the UI
            // thread, so the task runs there as well.
            new Handler().postDelayed(new LayoutRefreshTask(this), 41);
        }
    }

    public DelayedFrameLayout(Context context) {
        super(context);
    }

    public DelayedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPostLayoutEnabled(boolean enabled) {
        postLayoutEnabled = enabled;
    }

}
