/*
 * Screen that gives only its layout to the base onCreate; getToolbarResource returns 0, meaning no
 * toolbar.
 */
package in.glg.rummy.activities;

import com.glg.TR_LIB.R;

/**
 * Shown while the library loads.
 */
public class LoadingActivityRummy extends RummyBaseActivity {

    @Override
    protected int getToolbarResource() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_loading;
    }
}
