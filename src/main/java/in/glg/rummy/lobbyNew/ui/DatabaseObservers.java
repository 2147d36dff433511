package in.glg.rummy.lobbyNew.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The database lists a view model observes while it lives. Its onCleared calls removeAll, so the
 * database no longer keeps or calls a cleared model.
 */
class DatabaseObservers {

    private final List<Runnable> removals = new ArrayList<>();

    <T> void observe(LiveData<T> source, Observer<T> observer) {
        source.observeForever(observer);
        removals.add(() -> source.removeObserver(observer));
    }

    void removeAll() {
        removals.forEach(Runnable::run);
    }
}
