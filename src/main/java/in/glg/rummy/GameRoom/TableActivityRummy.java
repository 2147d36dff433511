package in.glg.rummy.GameRoom;

import android.os.Bundle;

import com.glg.TR_LIB.R;

import in.glg.rummy.activities.RummyBaseActivity;

/**
 * The game room. Opened with "iamBack" true when the player returns to tables still joined.
 */
public class TableActivityRummy extends RummyBaseActivity {

    private static TableActivityRummy instance;

    /** The live game room, or null. */
    public static TableActivityRummy getInstance() {
        return instance;
    }

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_table_rummy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
