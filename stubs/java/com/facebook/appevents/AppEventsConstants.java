/*
 * Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsConstants: the standard event
 * and parameter names the trackers use, with the SDK's own values.
 */
package com.facebook.appevents;

public class AppEventsConstants {

    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
}
