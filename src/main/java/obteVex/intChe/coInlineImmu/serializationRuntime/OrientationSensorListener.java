/*
 * Converts each sensor reading into a screen angle from 0 to 359, or -1 when the device lies too
 * flat. It posts the angle to the handler as message 888. The reversed flag, set through
 * setReversed, is sent as arg2 (0 when reversed, 1 otherwise), and FullScreenHandler acts only on
 * 0.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 方向传感器监听器
 * 负责监听设备方向变化并通过Handler发送消息
 */
public class OrientationSensorListener implements SensorEventListener {

    /**
     * 未知方向常量
     */
    public static final int UNKNOWN_ORIENTATION = -1;
    
    private Handler handler;
    
    private static final String EMPTY = "";
    
    private static final int ROTATION_ZERO = 0;
    
    private static final int ROTATION_ONE = 1;
    
    private static final int ROTATION_TWO = 2;
    
    /**
     * This flag is read on every sensor event, so a change takes effect from the next reading on.
     */
    private boolean reversed;

    /**
     * 构造函数
     * 
     * @param handler 消息处理器
     */
    public OrientationSensorListener(Handler handler) {
        this.handler = handler;
    }

    /**
     * 传感器数据变化回调
     * 
     * @param event 传感器事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // Squared length of the in-plane component, compared below against the squared z value.
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        int orientation;
        // The angle is trusted only when the in-plane length is at least half of |z|.
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = (float)(180.0 / Math.PI);
            float angle = (float)Math.atan2(-y, x) * oneEightyOverPi;
            // Example: raw values (0, 9.8) give x=0, y=-9.8, atan2 gives 90 and the orientation is
            // 0. Raw values (9.8, 0) give 180 and then -90, which normalizes to 270.
            orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        } else {
            orientation = OrientationSensorListener.UNKNOWN_ORIENTATION;
        }
        // With no handler the reading is dropped.
        if (handler != null) {
            handler.obtainMessage(888, orientation, reversed ? ROTATION_ZERO : ROTATION_ONE).sendToTarget();
        }
    }
    
    /**
     * 设置是否反向
     * 
     * @param reversed true为反向，false为正向
     */
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        ;
    }
}
