/*
 * Listens to device motion sensors and keeps their latest values. Linear acceleration, gyroscope
 * rates and raw acceleration go into one SensorReadings object returned by getSensorState, and
 * magnetic field values into magnetometerValues. Accelerometer events are also remapped to the
 * current screen orientation and rotation and passed to GameGlView.updateOrientation with the
 * event timestamp. startListening registers the accelerometer, linear-acceleration and gyroscope
 * sensors; only registerMagneticListener registers the magnetic sensor, and stopListening
 * unregisters this listener from all of them.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import app.codec.StringDecoders;

public class performanceOptSe implements SensorEventListener {

    private final static String logTag = performanceOptSe.class.getSimpleName();
    static final float lowPassAlpha = 0.25f;
    /**
     * Latest raw accelerometer values; the remapping works on a clone, so these stay unrotated.
     */
    final float[] accelerometerValues = new float[3];
    /**
     * Written by magnetic events, which arrive only after registerMagneticListener has been
     * called.
     */
    final float[] magnetometerValues = new float[3];
    //The SensorManager in used
    private final SensorManager sensorManager;
    //The accelerometer in used
    private final Sensor accelerometer;
    private final Sensor gyroscope;
    private final Sensor linearAccelerationSensor;
    //The magnetic sensor in used
    private final Sensor magneticSensor;
    //The Context
    private final Context context;
    //The device orientation
    private final int displayOrientation;
    //The time delay between generations of events on the sensors
    private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
    /**
     * the state of the sensor with the latest information
     */
    private SensorReadings readings = new SensorReadings(this);

    /**
     * @param context The Context
     */
    public performanceOptSe(Context context) {
        this.context = context;
        this.sensorManager = context.getSystemService(SensorManager.class);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        this.gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Read once at construction, so later rotations do not change it, unlike the configuration
        // orientation that each accelerometer event reads.
        this.displayOrientation = (context.getSystemService(WindowManager.class)).getDefaultDisplay().getOrientation();
    }

    public void stopListening() {
        // Unregisters this listener from every sensor it was registered for, the magnetic sensor
        // included.
        sensorManager.unregisterListener(this);
    }

    public void startListening() {
        sensorManager.registerListener(this, accelerometer, sensorDelay);
        sensorManager.registerListener(this, linearAccelerationSensor, sensorDelay);
        sensorManager.registerListener(this, gyroscope, sensorDelay);
    }

    /**
     * @return the state of the sensor with the latest information
     */
    public SensorReadings getSensorState() {
        // Returns the same object each time; onSensorChanged updates its fields in place, so
        // callers see live values rather than a snapshot.
        return readings;
    }

    /* Stores the latest readings and forwards accelerometer data adjusted to the screen orientation */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LINEAR_ACCELERATION:
                readings.linearAcceleration.x = event.values[0];
                readings.linearAcceleration.y = event.values[1];
                readings.linearAcceleration.z = event.values[2];
                break;
            case Sensor.TYPE_GYROSCOPE:
                // The gyroscope reports radians per second; these are stored as degrees per
                // second.
                readings.rotationRate.x = (float) Math.toDegrees(event.values[0]);
                readings.rotationRate.y = (float) Math.toDegrees(event.values[1]);
                readings.rotationRate.z = (float) Math.toDegrees(event.values[2]);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // raw value
                readings.acceleration.x = event.values[0];
                readings.acceleration.y = event.values[1];
                readings.acceleration.z = event.values[2];
                this.accelerometerValues[0] = event.values[0];
                this.accelerometerValues[1] = event.values[1];
                this.accelerometerValues[2] = event.values[2];
                // working copy, the stored raw values stay unchanged
                float[] rotVals = accelerometerValues.clone();
                int orientation = context.getResources().getConfiguration().orientation;

                // With a non-zero display orientation, landscape maps (x, y) to (-y, x), so (1, 2)
                // becomes (-2, 1). Portrait maps it to (y, -x), so (1, 2) becomes (2, -1). z is
                // never changed.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && displayOrientation != Surface.ROTATION_0) {
                    float temp = -rotVals[1];
                    rotVals[1] = rotVals[0];
                    rotVals[0] = temp;
                }else if (orientation == Configuration.ORIENTATION_PORTRAIT && displayOrientation != Surface.ROTATION_0) {
                    float temp = rotVals[1];
                    rotVals[1] = -rotVals[0];
                    rotVals[0] = temp;
                }
                int rotation = iteratorBi.getActivity().getWindowManager().getDefaultDisplay().getRotation();

                // A 180 or 270 degree rotation then negates x and y on top of the swap above, so
                // (-2, 1) becomes (2, -1).
                if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
                    rotVals[0] = -rotVals[0];
                    rotVals[1] = -rotVals[1];
                }
                // Only accelerometer events are forwarded; the other sensors just update stored
                // values.
                GameGlView.updateOrientation(rotVals[0], rotVals[1], rotVals[2], event.timestamp);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magnetometerValues[0] = event.values[0];
                magnetometerValues[1] = event.values[1];
                magnetometerValues[2] = event.values[2];
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setSamplingRate(float sampleRatePerS) {
        // The argument is scaled by one million and passed as the delay, which registerListener
        // reads as microseconds between events: 0.02 gives 20000, about 50 events per second.
        // Results of 0 to 3 would instead be taken as the SENSOR_DELAY constants.
        sensorDelay = (int) (sampleRatePerS * 1000000f);
        // Re-registering applies the new delay but restores only the three sensors of
        // startListening; the magnetic sensor stays off until registerMagneticListener is called
        // again.
        stopListening();
        startListening();
    }

    public void registerMagneticListener() {
        // Uses the current sensorDelay, so calling it before or after setSamplingRate decides the
        // magnetic sensor's rate.
        sensorManager.registerListener(this, magneticSensor, sensorDelay);
    }

    public static native void direLocal(float mag_x, float mag_y, float mag_z, long nanoTime);


}
