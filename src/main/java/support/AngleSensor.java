/*
 * Turns accelerometer readings into the phone's turn angle for listeners. onSensorChanged smooths
 * raw x, y and z into lastX, lastY and lastZ. Once updateTask is posted on the main-looper
 * handler, it turns lastX and lastY into angle every 50 ms, calls each listener and posts itself
 * again until stopped is set.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's turn in the screen plane from the accelerometer: {@link #angle} in degrees (0 upright, growing
 * clockwise, 0..360), smoothed, told to the {@link #listeners} every 50 ms while not {@link #stopped}.
 */
public final class AngleSensor implements SensorEventListener {
    public static AngleSensor instance;

    public Activity owner;
    public SensorManager sensorManager;
    public Sensor sensor;
    public double lastX;
    public double lastY;
    public double lastZ;
    public boolean stopped;
    public double angle;
    public final List<PackageChecker> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // Both zero means no reading has come yet; the task still reschedules itself below.
            if (lastX != 0.0d || lastY != 0.0d) {
                // atan2 takes x first, so the angle is measured from the y axis: x 0, y 9.8 gives
                // 0; x 9.8, y 0 gives 90; x -9.8, y 0 gives -90, which the next line turns into
                // 270.
                double degrees = Math.toDegrees(Math.atan2(lastX, lastY));
                angle = degrees < 0 ? degrees + 360.0d : degrees;
                // Iterates over a copy, so a listener may add or remove listeners from inside
                // onAngleChanged.
                for (PackageChecker listener : new ArrayList<>(listeners)) {
                    listener.onAngleChanged();
                }
            }
            handler.postDelayed(this, 50);
        }
    };

    private AngleSensor(Activity owner) {
        this.owner = owner;
        this.sensorManager = (SensorManager) owner.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static AngleSensor get(Activity owner) {
        if (instance == null || instance.owner != owner) {
            instance = new AngleSensor(owner);
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // a low-pass filter keeps the line steady in the hand
        lastX = lastX == 0.0d ? event.values[0] : lastX * 0.8d + event.values[0] * 0.2d;
        // Each component moves a fifth of the way to the new reading, so lastY 2.0 and a reading
        // of 7.0 give 3.0; an exact zero counts as unset and takes the raw reading.
        lastY = lastY == 0.0d ? event.values[1] : lastY * 0.8d + event.values[1] * 0.2d;
        lastZ = lastZ == 0.0d ? event.values[2] : lastZ * 0.8d + event.values[2] * 0.2d;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
