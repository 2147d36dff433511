package in.glg.rummy.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows which activity is on screen. The host app registers it with
 * registerActivityLifecycleCallbacks; an activity counts as visible from its resume to its pause.
 */
public class RummyLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static Activity currentVisibleActivity;

    public static Activity getCurrentVisibleActivity() {
        return currentVisibleActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentVisibleActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentVisibleActivity == activity) {
            currentVisibleActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
