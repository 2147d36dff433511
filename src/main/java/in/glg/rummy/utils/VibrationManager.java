/*
 * Keeps one shared instance holding the system vibrator and an on/off flag; CreateInstance must
 * run before getInstance returns anything but null, and InitializeVibrator must run before the
 * vibrator is set.
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * The device's vibrator, and whether the game may use it.
 */
public class VibrationManager {

    private static VibrationManager instance;

    private Vibrator vibrator;
    private boolean vibration;

    public static void CreateInstance() {
        if (instance == null) {
            instance = new VibrationManager();
        }
    }

    public static VibrationManager getInstance() {
        return instance;
    }

    public void InitializeVibrator(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }
}
