package in.glg.container;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.lobbyNew.AppDatabase;
import in.glg.rummy.lobbyNew.BalanceRepository;
import in.glg.rummy.utils.RummyLifecycleManager;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of HostApplication (its rule for a class named "Test" + the
 * application's name). One JVM runs every test, so what a new process would not have yet, the
 * library of the previous test, is let go here before the host starts the library again.
 */
public class TestHostApplication extends HostApplication {

    @Override
    public void onCreate() {
        RummyApplication previous = RummyApplication.getInstance();
        if (previous != null) {
            previous.unregisterEventBus();
        }
        clear(RummyApplication.class, "rummyApplication");
        clear(LocalBroadcastManager.class, "mInstance");
        clear(RummyLifecycleManager.class, "currentVisibleActivity");
        clear(AppDatabase.class, "instance");
        clear(BalanceRepository.class, "instance");
        super.onCreate();
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
