package in.glg.rummy.utils;

/**
 * Told once every sound of the SoundPoolManager has loaded.
 */
public interface ISoundPoolLoaded {

    void onSuccess();
}
