/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
 * rebuilt here. It keeps in memory the events and user properties it is given, so that a run can
 * read them back; nothing leaves the machine.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    /** The events logged while collection was on, oldest first. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** The user properties as last set. */
    public final Map<String, String> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** While off, events and user properties are dropped. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Sets a user property; a null value removes it. */
    public void setUserProperty(String name, String value) {
        if (!collectionEnabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }
}
