/*
 * When intercept mode is on, this layout takes every touch gesture except those that land inside a
 * visible target view, which reach its children as usual. onInterceptTouchEvent first records the
 * touch position for callers. It then compares the event's raw screen point with the target's
 * on-screen bounds. Callers set the target and switch the mode; with the mode off, FrameLayout
 * dispatches touches unchanged.
 */
package obteVex.guardRvalue.clipOrdinaryCom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class TouchInterceptLayout extends FrameLayout {

    /**
     * Position of the last event seen by the intercept check, in this layout's own coordinates
     * rather than screen coordinates.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * View whose on-screen area is left to normal dispatch; null means nothing is exempt.
     */
    private View targetView;
    private boolean interceptEnabled;
    private static final String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 126);

    public float getLastTouchX() {
        return lastTouchX;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded before the mode check, so the getters update even when interception is off.
        lastTouchX = ev.getX();
        lastTouchY = ev.getY();
        // When enabled, intercept every touch except those inside the visible target view
        if (interceptEnabled) {
            LogManager.log(logTag, StringDecoders.decodeSimple(new byte[]{}, (byte) 126, new byte[]{}));
            // A missing target or one that is not VISIBLE exempts nothing, so the touch is
            // intercepted.
            if (null == targetView || View.VISIBLE != targetView.getVisibility()) {
                return true;
            } else {
                LogManager.log(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 126) + ev.getX());
                LogManager.log(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 126) + ev.getY());
                int []location = new int[2];
                // Both sides of the comparison are screen-based, since getRawX and getRawY are
                // too, so this layout's own offset does not matter.
                targetView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                LogManager.log(logTag, StringDecoders.decodeReordered((byte) 126, new byte[]{}, new byte[]{}) + x);
                LogManager.log(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 126) + y);
                LogManager.log(logTag, StringDecoders.decodeReordered((byte) 126, new byte[]{}, new byte[]{}) + targetView.getWidth());
                LogManager.log(logTag, StringDecoders.decodeReordered((byte) 126, new byte[]{}, new byte[]{}) + targetView.getHeight());

                // Strict bounds: with the target at screen (100, 200) and 50 by 40 in size, raw
                // (120, 230) is inside and passes through, while raw (100, 230) lies on the edge
                // and is intercepted.
                if (x < ev.getRawX() && ev.getRawX() < x + targetView.getWidth() &&
                        y < ev.getRawY() && ev.getRawY() < y + targetView.getHeight()) {
                        LogManager.log(logTag, StringDecoders.decodeSimple(new byte[]{}, (byte) 126, new byte[]{}));
                        // Inside the target, FrameLayout's default decides, which normally leaves
                        // the gesture with the children.
                        return super.onInterceptTouchEvent(ev);
                }
                else {
                    // Returning true claims the gesture for this layout's own onTouchEvent.
                    return true;
                }
            }

        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public float getLastTouchY() {
        return lastTouchY;
    }

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
