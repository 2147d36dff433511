package in.glg.rummy.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's sounds, loaded into one SoundPool. The sounds keep the order they were given in, so a
 * sound is known by its position in that list.
 */
public class SoundPoolManager {

    private static SoundPoolManager instance;

    private List<Integer> sounds = new ArrayList<>();
    private final List<Integer> soundIds = new ArrayList<>();
    private SoundPool soundPool;
    private boolean playSound;

    public static void CreateInstance() {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
    }

    public static SoundPoolManager getInstance() {
        return instance;
    }

    public void setSounds(List<Integer> rawResIds) {
        sounds = rawResIds;
    }

    /**
     * Loads every sound; the listener hears once all of them have loaded.
     */
    public void InitializeSoundPool(Context context, ISoundPoolLoaded listener) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(sounds.size())
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        final int[] loaded = {0};
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (++loaded[0] == sounds.size()) {
                listener.onSuccess();
            }
        });
        soundIds.clear();
        for (int rawResId : sounds) {
            soundIds.add(soundPool.load(context, rawResId, 1));
        }
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }
}
