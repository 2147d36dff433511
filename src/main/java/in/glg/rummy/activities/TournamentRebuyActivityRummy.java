package in.glg.rummy.activities;

import android.os.Bundle;

import com.glg.TR_LIB.R;

import in.glg.rummy.utils.RummyUtils;

/**
 * Offers a tournament rebuy. Opened with the engine's show_rebuyin event ("event", its XML) and
 * the socket it came on ("event_socket"); a rebuy counts as in progress while this screen exists.
 */
public class TournamentRebuyActivityRummy extends RummyBaseActivity {

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tournament_rebuy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RummyUtils.isTournamentRebuyInProgress = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RummyUtils.isTournamentRebuyInProgress = false;
    }
}
