/*
 * Stand-in for MoEngage's com.moe.pushlibrary.MoEHelper, which is not rebuilt here. It keeps in
 * memory the tracked events and the user's identity and attributes, so that a run can read them
 * back; nothing leaves the machine.
 */
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoEHelper {

    /** One tracked event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private static MoEHelper instance;

    /** The tracked events, oldest first. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** The user's attributes set through setUserAttribute, as last set. */
    public final Map<String, Object> userAttributes = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile String uniqueId;
    public volatile String email;
    public volatile UserGender gender;
    public volatile String number;
    public volatile Date birthDate;
    public volatile String firstName;
    public volatile String lastName;

    private MoEHelper() {
    }

    /** The one instance of the process. */
    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void trackEvent(String eventName, Properties properties) {
        events.add(new Event(eventName, new LinkedHashMap<>(properties.attributes)));
    }

    /** The value keeps its own type: String, Integer, Float or Date as the caller gives it. */
    public void setUserAttribute(String name, Object value) {
        userAttributes.put(name, value);
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(UserGender gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** Forgets the user: identity and attributes. Events already tracked stay. */
    public void logoutUser() {
        uniqueId = null;
        email = null;
        gender = null;
        number = null;
        birthDate = null;
        firstName = null;
        lastName = null;
        userAttributes.clear();
    }
}
