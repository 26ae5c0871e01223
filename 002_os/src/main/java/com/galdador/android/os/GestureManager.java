/*
 * Turns a sensor of type 32 into gesture callbacks. Registering stores the caller's listener and
 * subscribes an internal sensor listener at the fastest rate. Each sensor event's first value is
 * cast to an int and handed to the stored listener. Unregistering detaches the sensor listener
 * before clearing the stored one.
 */
package com.galdador.android.os;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GestureManager {

    /**
     * These codes are meant to be compared with the int that onGestureChanged receives.
     */
    public static final int GESTURE_UP = SensorEvent.FACE_N_SHAKE_EVENTS.FACE_N_SHAKE_AXIS_TOP.getValues();
    public static final int GESTURE_DOWN = SensorEvent.FACE_N_SHAKE_EVENTS.FACE_N_SHAKE_AXIS_BOTTOM.getValues();
    public static final int GESTURE_LEFT = SensorEvent.FACE_N_SHAKE_EVENTS.FACE_N_SHAKE_AXIS_LEFT.getValues();
    public static final int GESTURE_RIGHT = SensorEvent.FACE_N_SHAKE_EVENTS.FACE_N_SHAKE_AXIS_RIGHT.getValues();
    public static final int GESTURE_UNKNOWN = SensorEvent.FACE_N_SHAKE_EVENTS.FACE_N_SHAKE_AXIS_UNK.getValues();

    private SensorManager mSensorManager;
    private GestureListener mListener = null;
    
    public GestureManager(Context context) {
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(GestureListener listener) {
        // Only one listener is kept, so a second call replaces the first.
        mListener = listener;
        // Vendor-specific gesture sensor type
        Sensor sensor = mSensorManager.getDefaultSensor(32);
        mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void unregisterListener() {
        mSensorManager.unregisterListener(mSensorEventListener);
        mListener = null;
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The cast drops any fractional part of the first value.
            int gesture = (int) event.values[0];
            // Events that arrive while no listener is stored are dropped.
            if (mListener != null) {
                mListener.onGestureChanged(gesture);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public interface GestureListener {
        public void onGestureChanged(int gesture);
    }
}
