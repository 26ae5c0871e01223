/*
 * Stand-in, for javac only, for the maker's addition to the framework's android.hardware.SensorEvent:
 * the gesture codes of FACE_N_SHAKE_EVENTS. At run time Robolectric keeps android-all's real
 * SensorEvent and takes only the nested enum from here.
 */
package android.hardware;

public class SensorEvent {
    public final float[] values = new float[1];

    /** The codes a gesture sensor reports in values[0]. */
    public enum FACE_N_SHAKE_EVENTS {
        FACE_N_SHAKE_AXIS_UNK(0),
        FACE_N_SHAKE_AXIS_TOP(1),
        FACE_N_SHAKE_AXIS_BOTTOM(2),
        FACE_N_SHAKE_AXIS_LEFT(3),
        FACE_N_SHAKE_AXIS_RIGHT(4);

        private final int mValue;

        FACE_N_SHAKE_EVENTS(int value) {
            mValue = value;
        }

        public int getValues() {
            return mValue;
        }
    }
}
