package in.glg.rummy.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

/**
 * Base of the library's screens: each gives its layout, and 0 or a toolbar as its bar.
 */
public abstract class RummyBaseActivity extends AppCompatActivity {

    /** Times of the connection steps, by step name, sent with disconnection events. */
    public static LinkedHashMap<String, String> cache = new LinkedHashMap<>();

    protected abstract int getToolbarResource();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }

    /**
     * Brings an existing activity of the intent to the front, or with clearTask starts it in a
     * cleared task. setFlags replaces any flags already on the intent.
     */
    public void launchNewActivity(Intent intent, boolean clearTask) {
        if (!clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }
}
