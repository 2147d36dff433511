/*
 * Stand-in for the Facebook SDK's app events logger (com.facebook.appevents.AppEventsLogger), which
 * is not rebuilt here. Like the SDK's own queue, what it is given is kept per process: the events,
 * the purchases and the user data stay in memory, so that a run can read them back; nothing leaves
 * the machine.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppEventsLogger {

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** One logged purchase: its amount, currency and a copy of its parameters. */
    public static final class Purchase {
        public final BigDecimal amount;
        public final Currency currency;
        public final Bundle params;

        Purchase(BigDecimal amount, Currency currency, Bundle params) {
            this.amount = amount;
            this.currency = currency;
            this.params = params;
        }
    }

    /** The events logged by every logger of the process, oldest first. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** The purchases logged by every logger of the process, oldest first. */
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    /** The user data as last set, by the names of setUserData's parameters. */
    public static final Map<String, String> userData = Collections.synchronizedMap(new LinkedHashMap<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(new Event(eventName, copy(parameters)));
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        purchases.add(new Purchase(purchaseAmount, currency, copy(parameters)));
    }

    /** Replaces the user data of the process with the values given. */
    public static void setUserData(String email, String firstName, String lastName, String phone,
                                   String dateOfBirth, String gender, String city, String state,
                                   String zip, String country) {
        synchronized (userData) {
            userData.clear();
            userData.put("email", email);
            userData.put("firstName", firstName);
            userData.put("lastName", lastName);
            userData.put("phone", phone);
            userData.put("dateOfBirth", dateOfBirth);
            userData.put("gender", gender);
            userData.put("city", city);
            userData.put("state", state);
            userData.put("zip", zip);
            userData.put("country", country);
        }
    }

    private static Bundle copy(Bundle parameters) {
        return parameters == null ? new Bundle() : new Bundle(parameters);
    }
}
