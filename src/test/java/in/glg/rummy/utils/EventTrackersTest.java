/*
 * Runs the same cases against each of the two tracker classes and drives their static methods by
 * name through reflection. It then reads back what reached the in-memory Firebase, MoEngage and
 * Facebook recorders. Setup clears the Firebase and MoEngage singletons and the static Facebook
 * lists, switches on all three provider flags, and seeds the client type and mobile hash the
 * trackers read.
 */
package in.glg.rummy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.UserGender;

import in.glg.rummy.models.LoginResponseRest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each case through CommonEventTracker and RummyCommonEventTracker alike. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EventTrackersTest {

    /**
     * The "{0}" name labels each run with the tracker class being tested.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> trackers() {
        return Arrays.asList(new Object[][]{{CommonEventTracker.class}, {RummyCommonEventTracker.class}});
    }

    /**
     * Both tracker classes must declare the same public static method names and the same public
     * static boolean flag fields, since both are reached only by name.
     */
    private final Class<?> tracker;
    private Context context;
    private FirebaseAnalytics firebase;
    private MoEHelper moe;

    public EventTrackersTest(Class<?> tracker) {
        this.tracker = tracker;
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (String cls : new String[]{"com.google.firebase.analytics.FirebaseAnalytics", "com.moe.pushlibrary.MoEHelper"}) {
            // Nulling the private static "instance" field before getInstance below gives each test
            // a fresh recorder with empty events and properties.
            Field instance = Class.forName(cls).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // These lists are static and shared across the process, so they are cleared by hand rather
        // than replaced.
        AppEventsLogger.events.clear();
        AppEventsLogger.purchases.clear();
        AppEventsLogger.userData.clear();
        for (String flag : new String[]{"IsFirebaseEnabled", "IsMoEngageEnabled", "IsFaceBookTrackerEnabled"}) {
            // setBoolean(null, ...) needs public static fields; any flag missing from a tracker
            // class fails the test here.
            tracker.getField(flag).setBoolean(null, true);
        }
        RummyUtils.CLIENT_TYPE = "android";
        // "mh1" is expected back as userMobileHash in the game-start event.
        RummyPrefManager.saveString(context, "mobilehash", "mh1");
        firebase = FirebaseAnalytics.getInstance(context);
        moe = MoEHelper.getInstance(context);
    }

    /**
     * Invokes the first public method with this name, whatever its parameter types, so args must
     * fit that method's declared types exactly; a null receiver requires the method to be static.
     */
    private void call(String name, Object... args) throws Exception {
        for (Method m : tracker.getMethods()) {
            if (m.getName().equals(name)) {
                m.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void loginProfileAndBalanceBecomeUserPropertiesOfAllThree() throws Exception {
        RummyPrefManager.saveString(context, "mobile_with_country", "+919800000001");
        // Gson's fromJson accepts this loose JSON with unquoted keys and single quotes; no
        // withdrawals field is given, so the expected withdrawal count of 0 is the tracker's value
        // for an absent count.
        LoginResponseRest profile = new Gson().fromJson("{playerid: 42, gender: 'Female', dob: '1990-05-17',"
                + " firstname: 'Asha', email: 'Asha@Mail.in', mobile: '9800000001', zipcode: 411001,"
                + " lastLogin: '2024-03-01T10:20:30', deposits: 3, sumdeposit: '1500.50', verified: true,"
                + " realchips: '250.75'}", LoginResponseRest.class);

        call("SetLoginAttribute", profile, context);

        // Firebase receives every value as a string: gender lowercased, the pincode from zipcode,
        // and CurrentBalance from realchips.
        Map<String, String> props = firebase.userProperties;
        assertEquals("42", props.get("userID"));
        assertEquals("female", props.get("gender"));
        assertEquals("1990-05-17", props.get("dob"));
        assertEquals("411001", props.get("pincode"));
        assertEquals("true", props.get("EmailVerificationStatus"));
        assertEquals("3", props.get("totalNumberOfDeposits"));
        assertEquals("0", props.get("totalNumberOfWithdrawals"));
        assertEquals("android", props.get("client_type"));
        assertEquals("250.75", props.get("CurrentBalance"));

        // MoEngage receives typed values: deposits stays the int 3, and sumdeposit "1500.50"
        // becomes the float 1500.5.
        assertEquals("42", moe.uniqueId);
        assertEquals(UserGender.FEMALE, moe.gender);
        assertEquals("9800000001", moe.number);
        assertNull("a dob without a time does not parse and is skipped", moe.birthDate);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse("2024-03-01T10:20:30"),
                moe.userAttributes.get("LastLoginDate"));
        assertEquals(3, moe.userAttributes.get("totalNumberOfDeposits"));
        assertEquals(1500.5f, moe.userAttributes.get("totalDeposits"));
        assertEquals(0, moe.userAttributes.get("totalNumberOfWithdrawals"));
        assertEquals(250.75f, moe.userAttributes.get("CurrentBalance"));

        // Facebook receives the email lowercased, gender as its first letter "f", the dob with its
        // dashes removed (1990-05-17 becomes 19900517), the phone with country code from the pref,
        // and country "in".
        Map<String, String> fb = AppEventsLogger.userData;
        assertEquals("asha@mail.in", fb.get("email"));
        assertEquals("f", fb.get("gender"));
        assertEquals("19900517", fb.get("dateOfBirth"));
        assertEquals("+919800000001", fb.get("phone"));
        assertEquals("411001", fb.get("zip"));
        assertEquals("in", fb.get("country"));

        // One balance call updates both the Firebase string property and the MoEngage float
        // attribute, here "300.5" and 300.5f.
        call("UpdateBalaceProperty", context, "300.5");
        assertEquals("300.5", firebase.userProperties.get("CurrentBalance"));
        assertEquals(300.5f, moe.userAttributes.get("CurrentBalance"));
    }

    @Test
    public void gameStartArrivesAsOneEventPerProvider() throws Exception {
        call("TrackCashGameStartedEvent", new JSONObject("{userID: '42', tableID: 'T9', GameType: 'Pool 101', bet: '10'}"), context);

        // Each provider gets exactly one event, named "cashGameStarted".
        assertEquals(1, firebase.events.size());
        assertEquals("cashGameStarted", firebase.events.get(0).name);
        Bundle params = firebase.events.get(0).params;
        assertEquals("T9", params.getString("tableID"));
        assertEquals("Pool 101", params.getString("GameType"));
        assertEquals("mh1", params.getString("userMobileHash"));

        assertEquals(1, moe.events.size());
        assertEquals("cashGameStarted", moe.events.get(0).name);
        // MoEngage keeps the bet as the string "10", not a number.
        assertEquals("10", moe.events.get(0).attributes.get("bet"));
        assertEquals("42", moe.events.get(0).attributes.get("userID"));

        assertEquals(1, AppEventsLogger.events.size());
        assertEquals("cashGameStarted", AppEventsLogger.events.get(0).name);
        assertEquals("T9", AppEventsLogger.events.get(0).params.getString("tableID"));
    }

    @Test
    public void purchaseArrivesWithAmountAndCurrency() throws Exception {
        JSONObject deposit = new JSONObject("{userID: '42', device_type: 'Mobile', client_type: 'android',"
                + " Amount: '499', bonusCode: 'B1', modeofdeposit: 'UPI', transaction_id: 'TX7', depositNumber: '2'}");

        call("trackPurchaseEvent", "DepositSuccess", context, deposit, 499.0);

        assertEquals(1, AppEventsLogger.purchases.size());
        AppEventsLogger.Purchase purchase = AppEventsLogger.purchases.get(0);
        // BigDecimal.equals compares scale too, so the amount must have been built from the double
        // 499.0, with scale 1.
        assertEquals(BigDecimal.valueOf(499.0), purchase.amount);
        assertEquals("INR", purchase.currency.getCurrencyCode());
        assertEquals("INR", purchase.params.getString("fb_currency"));
        // The JSON string "2" reaches the purchase parameters as the int 2.
        assertEquals(2, purchase.params.getInt("depositNumber"));

        assertEquals(1, firebase.events.size());
        Bundle params = firebase.events.get(0).params;
        assertEquals("purchase", firebase.events.get(0).name);
        // Firebase gets a standard "purchase" event whose value is the float 499, with currency
        // INR and the payment mode under paymentType.
        assertEquals(499f, params.getFloat("value"), 0f);
        assertEquals("INR", params.getString("currency"));
        assertEquals("TX7", params.getString("transaction_id"));
        assertEquals("UPI", params.getString("paymentType"));
        // A purchase is not sent to MoEngage at all.
        assertTrue(moe.events.isEmpty());
    }

    @Test
    public void switchedOffProviderGetsNothingAndFantasyEventsNeedAName() throws Exception {
        // Only MoEngage is switched off; Firebase and Facebook still record the button event at
        // index 0.
        tracker.getField("IsMoEngageEnabled").setBoolean(null, false);
        call("TrackButtonEvent", context, "AddCash", "LobbyScreen");
        assertTrue(moe.events.isEmpty());
        assertEquals("LobbyScreen", firebase.events.get(0).params.getString("screen_name"));
        assertEquals("button_click", AppEventsLogger.events.get(0).name);

        tracker.getField("IsMoEngageEnabled").setBoolean(null, true);
        call("sendFantasyEvents", context, new JSONObject("{event_name: 'contestJoined', apk_attributes: {fee: 5}}"));
        // This event has no event_name and is dropped by every provider, so each list grows by
        // only the named event: Firebase and Facebook reach two entries (button plus
        // contestJoined), MoEngage one.
        call("sendFantasyEvents", context, new JSONObject("{apk_attributes: {fee: 6}}"));
        assertEquals(2, firebase.events.size());
        // The apk_attributes fee, an int 5 in the JSON, arrives as the string "5".
        assertEquals("5", firebase.events.get(1).params.getString("fee"));
        assertEquals(1, moe.events.size());
        assertEquals("5", moe.events.get(0).attributes.get("fee"));
        assertEquals(2, AppEventsLogger.events.size());
        assertEquals("contestJoined", AppEventsLogger.events.get(1).name);
    }
}
