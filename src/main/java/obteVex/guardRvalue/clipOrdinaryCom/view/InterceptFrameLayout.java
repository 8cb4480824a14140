/*
 * Acts as a touch gate in front of its children. Every touch's position relative to this layout is
 * stored for callers to read. While interception is enabled, only touches strictly inside the
 * on-screen bounds of a visible target view reach the children; every other touch is taken by this
 * layout. With interception disabled, the default FrameLayout behaviour applies.
 */
package obteVex.guardRvalue.clipOrdinaryCom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class InterceptFrameLayout extends FrameLayout {
    private static final String logTag = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 72);
    private boolean interceptEnabled;
    private View targetView;
    /**
     * These are relative to this layout, not the screen, and are updated for every event that
     * reaches onInterceptTouchEvent; after this layout takes a gesture, later events of that
     * gesture skip it, so the values remain those of the last event checked.
     */
    private float touchX, touchY;

    public InterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTargetView(View targetView){
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The position is recorded before any decision, so it is set even for events that pass
        // through to children.
        touchX = ev.getX();
        touchY = ev.getY();
        if (interceptEnabled){
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 72, new byte[]{}));
            // A missing or not-visible target means no pass-through area exists, so every touch is
            // intercepted.
            if (targetView == null || targetView.getVisibility() != View.VISIBLE ) {
                return true;
            }
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 72)+ev.getX());
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 72, new byte[]{}, new byte[]{})+ev.getY());
            int[] targetViewLocation = new int[2];
            // Screen coordinates are used here to match getRawX and getRawY, which are also
            // measured on screen rather than relative to this layout.
            targetView.getLocationOnScreen(targetViewLocation);
            int targetViewX = targetViewLocation[0];
            int targetViewY = targetViewLocation[1];
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 72)+targetViewX);
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 72, new byte[]{}, new byte[]{})+targetViewY);
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 72, new byte[]{}, new byte[]{})+targetView.getWidth());
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 72, new byte[]{}, new byte[]{})+targetView.getHeight());
            // Touches inside the target view are passed on, all others are intercepted
            if (targetViewX < ev.getRawX() && ev.getRawX() < targetViewX + targetView.getWidth() && targetViewY < ev.getRawY() && ev.getRawY() < targetViewY + targetView.getHeight()) {
                FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 72, new byte[]{}, new byte[]{}));
                return super.onInterceptTouchEvent(ev);
            }
            // Returning true routes this and the rest of the gesture to this layout's own touch
            // handling, so children do not receive it.
            return true;
        }else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
