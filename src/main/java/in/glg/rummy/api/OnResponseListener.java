package in.glg.rummy.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import in.glg.rummy.utils.RummyUtils;

/**
 * Receives engine messages of one kind. getResponseMessage turns the engine's XML text into the
 * class given at construction, and sendMessage hands it to onResponse on the main thread, whatever
 * thread the socket read it on. A text that does not parse arrives as null.
 */
public abstract class OnResponseListener extends Handler {

    private final Class<?> responseType;

    public OnResponseListener(Class<?> responseType) {
        super(Looper.getMainLooper());
        this.responseType = responseType;
    }

    public Message getResponseMessage(String rawXml) {
        return obtainMessage(0, RummyUtils.getObject(rawXml, responseType));
    }

    @Override
    public void handleMessage(Message msg) {
        onResponse(msg.obj);
    }

    public abstract void onResponse(Object parsed);
}
