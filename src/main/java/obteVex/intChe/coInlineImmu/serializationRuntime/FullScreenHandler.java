/*
 * Turns orientation messages from OrientationSensorListener (what 888, arg1 angle in degrees or
 * -1, arg2 0 when reversed) into landscape or reverse-landscape requests on the activity. A small
 * state machine holds the current angle band and the time it was entered. A request is made only
 * for a later message in the same band, arriving more than 500 ms after entry, so brief tilts are
 * ignored. Messages do nothing at all while programmerExport.running is set.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.programmerExport;

/**
 * 方向处理器
 * 负责处理设备方向变化的消息
 */
public class FullScreenHandler extends Handler {
    
    /**
     * 日志标签
     */
    private static final String TAG = "pvey1";
    
    /**
     * 状态 - 无方向
     */
    private static final int STATE_NONE = -1;
    
    /**
     * 状态 - 横屏方向0度
     */
    private static final int STATE_LANDSCAPE = 0;

    /**
     * 状态 - 横屏方向180度
     */
    private static final int STATE_REVERSE = 1;

    /**
     * 防抖时间（毫秒）
     */
    private static final int DEBOUNCE_MS = 500;

    /**
     * 当前状态
     */
    private int state = STATE_NONE;
    
    /**
     * 上次状态变化时间
     */
    private long lastChangeTime = 0;
    
    /**
     * 关联的Activity
     */
    private Activity activity;

    /**
     * 构造函数
     * 
     * @param activity 关联的Activity
     */
    public FullScreenHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理消息
     * 
     * @param msg 消息对象
     */
    @Override
    public void handleMessage(Message msg) {
        // Returning here also skips super.handleMessage, so such messages get no further handling.
        if (programmerExport.running) {
            return;
        }
        if (msg.what == 888) {
            int orientation = msg.arg1;
            // The listener sends arg2 0 only when its reversed flag is set, so rotation is acted
            // on only in that mode.
            boolean inverted = (msg.arg2 == 0);

            // For angles 46..134, the first message in the band only records the state and time.
            // Example: entering at t=0, a message at t=300 does nothing and one at t=600 requests
            // reverse landscape. After the 500 ms have passed, every further message in the band
            // requests it again.
            if (inverted && (orientation > 45 && orientation < 135)) {
                if (state != STATE_REVERSE) {
                    state = STATE_REVERSE;
                    lastChangeTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                    try {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } catch (Exception e) {
                        LogManager.logWarn(TAG, e.getMessage());
                    }
                }
            } else if (inverted && (orientation > 225 && orientation < 315)) {
                if (state != STATE_LANDSCAPE) {
                    state = STATE_LANDSCAPE;
                    lastChangeTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                    try {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } catch (Exception e) {
                        LogManager.logWarn(TAG, e.getMessage());
                    }
                }
            } else {
                // This covers any other angle, including -1 (unknown), and all messages when not
                // reversed. Resetting the state here means that re-entering a band restarts the
                // 500 ms wait.
                if (state != STATE_NONE) {
                    state = STATE_NONE;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        }
        super.handleMessage(msg);
    }
}
