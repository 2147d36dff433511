package in.glg.container;

import android.app.Application;
import android.content.Intent;

import in.glg.rummy.RummyApplication;
import in.glg.rummy.lobbyNew.LobbyDataService;
import in.glg.rummy.utils.RummyLifecycleManager;
import in.glg.rummy.utils.RummyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The host app: starts the rummy library once per process with the game-room requirements from
 * res/raw/game_room_requirements.json, after setting what the library reads but the JSON does not
 * carry from res/values/settings.xml, then starts the lobby data service.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new RummyLifecycleManager());
        RummyUtils.lobbyDataServiceURL = getString(R.string.lobby_data_service_url);
        RummyUtils.ACCESS_TOKEN = getString(R.string.access_token);
        RummyUtils.IS_HYPERLOG_ENABLED = getResources().getBoolean(R.bool.hyperlog_enabled);
        RummyApplication.getInstance(this).inItsingleton(this, readRaw(R.raw.game_room_requirements));
        startService(new Intent(this, LobbyDataService.class).putExtra("ACCESS_TOKEN", RummyUtils.ACCESS_TOKEN));
    }

    private String readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
