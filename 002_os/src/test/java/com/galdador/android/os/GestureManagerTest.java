/*
 * Tests that GestureManager turns events from a sensor registered with Robolectric's shadow
 * SensorManager into gesture codes for its listener. The test adds a sensor of type 32, sends one
 * event per gesture code with the code as its only value, and expects the listener to see the
 * codes in order. After unregisterListener, a further event must not reach the listener.
 */
package com.galdador.android.os;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GestureManagerTest {

    @Test
    public void gestureEventsReachTheListenerUntilItIsUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The device's gesture sensor.
        Sensor sensor = ShadowSensor.newInstance(32);
        shadowOf(sensorManager).addSensor(sensor);

        // Collects each delivered code, through gestures::add, in the order received.
        List<Integer> gestures = new ArrayList<>();
        GestureManager manager = new GestureManager(context);
        manager.registerListener(gestures::add);
        int[] codes = {GestureManager.GESTURE_UP, GestureManager.GESTURE_DOWN,
                GestureManager.GESTURE_LEFT, GestureManager.GESTURE_RIGHT};
        for (int code : codes) {
            // Each event carries the gesture code as its first float value.
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(sensor, new float[] {code}).build());
        }
        assertEquals(Arrays.asList(GestureManager.GESTURE_UP, GestureManager.GESTURE_DOWN,
                GestureManager.GESTURE_LEFT, GestureManager.GESTURE_RIGHT), gestures);

        manager.unregisterListener();
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {GestureManager.GESTURE_UP}).build());
        // Still four: the GESTURE_UP sent after unregistering is not delivered.
        assertEquals(4, gestures.size());
    }
}
