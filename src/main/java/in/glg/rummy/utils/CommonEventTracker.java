/*
 * Sends the app's analytics to up to three trackers, Firebase Analytics, MoEngage and the Facebook
 * app-events logger, through static methods that each turn a JSONObject, a login response or plain
 * arguments into one tracker payload per enabled tracker. Most Track methods run one block per
 * tracker, each gated by its public enable flag and wrapped in its own try/catch, so a missing key
 * or an unparsable number drops the event only for the tracker whose block threw. Event names and
 * payload keys are shared string fields, and the phone and email hashes added to most payloads
 * come from RummyPrefManager under "mobilehash" and "emailhash". SetLoginAttribute and
 * UpdateBalaceProperty write user-profile attributes instead of events. sendFantasyEvents passes a
 * caller-chosen event name and attribute map straight through.
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

import in.glg.rummy.models.LoginResponseRest;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly and never need an instance. Each
 * method reads the three enable flags when it is called, so a flag changed at runtime takes effect
 * on the next call. The tracker blocks run in a fixed order inside each method, and each block
 * builds its own payload, so the three trackers can receive slightly different fields for the same
 * event.
 */
public class CommonEventTracker {
    /**
     * Fixed event name for TrackButtonEvent, which sends every button press under this one name
     * and tells the presses apart only by the "Type" and "screen_name" parameters.
     */
    public static final String ButtonClickEvent = "button_click";
    /**
     * Pattern handed to RummyUtils.convertAnyDateStringFormateToDate by SetLoginAttribute when it
     * turns server date strings into Date values for MoEngage. Only the MoEngage block uses it;
     * Firebase receives the same dates as raw strings. When the helper returns null for a string
     * that does not fit this pattern, that attribute is skipped rather than sent.
     */
    private final static String dateFormate = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String PAYMENT_SUCCESS = "DepositSuccess";
    /**
     * Read with an unguarded getString in every deposit and purchase method. A payload without
     * "transaction_id" therefore throws a JSONException inside each block that reads it, and no
     * event is logged for that tracker, even though the user ID beside it is optional.
     */
    public static final String Key_UniqueTxnID = "transaction_id";
    /**
     * Parsed with Integer.parseInt wherever it is read, so the JSON value must be a plain integer
     * string. "2" becomes the int 2, while "2.0", "" or a missing key throws, the catch swallows
     * it, and that tracker logs nothing for the event.
     */
    public static final String Key_Deposit_Number = "depositNumber";
    /**
     * Read without a has() guard only in the Facebook block of TrackRegistrationSuccessEvent, so a
     * registration payload without "we_gender" stops the Facebook registration event but not the
     * Firebase or MoEngage ones.
     */
    public static final String Key_WE_GENDER = "we_gender";

    // Firebase Analytics
    public static boolean IsFirebaseEnabled = true;

    // MoEngage Tracker
    public static boolean IsMoEngageEnabled = true;

    //Facebook Tracker
    public static boolean IsFaceBookTrackerEnabled = true;

    /**
     * The event names here are public and not final: assigning a new value at runtime renames that
     * event for every later call, across all three trackers, because each method reads the field
     * when it logs. Only trackPurchaseEvent's Firebase block logs under this name.
     */
    public static String PurchageSuccessEvent = "purchase";
    /**
     * Logged only by trackPurchaseFailedEvent, and only to Firebase.
     */
    public static String PurchageFailureEvent = "purchaseFailed";
    /**
     * Logged only by TrackEngineConnectionIssueEvent, which has a Firebase block and no MoEngage
     * or Facebook block.
     */
    public static String EngineConnectionEvent = "engineConnection";
    public static String ReJoinTableEvent = "reJoinTable";
    public static String RepeatDepositSuccessEvent = "repeatDepositSuccess";
    /**
     * First-deposit events use their own names, distinct from the repeat-deposit names above, so a
     * caller chooses the success or failure method by whether the deposit is the user's first.
     */
    public static String FirstTransactionDepositSuccessEvent="ftdSuccess";
    public static String FirstTransactionDepositFailedEvent="ftdFailed";
    public static String RepeatPurchaseFailedEvent = "repeatPurchaseFailed";
    public static String PaymentInitiateEvent = "paymentInitiate";
    public static String InitiatewithdrawalEvent = "initiatewithdrawal";
    public static String CashGameClickEvent ="cashGameClick";
    public static String FreeGameClickEvent="freeGameClick";
    public static String CashGameStartedEvent="cashGameStarted";
    public static String CashGameCompletedEvent="cashGameCompleted";
    public static String FreeGameStartedEvent ="freeGameStarted";
    public static String FreeGameCompletedEvent="freeGameCompleted";

    public static String CashTableJoinedEvent="cashTableJoined";
    /**
     * Used by TrackLogoutEvent, which logs it only when a user ID is given; MoEngage additionally
     * requires the ID to be non-empty.
     */
    public static String LogoutEvent = "logout";
    public static String LoginSuccessEvent = "loginSuccess";
    public static String RegistrationSuccessEvent = "registrationSuccess";
    public static String MobileVerifiedEvent = "mobileVerified";
    public static String EmailVerifiedEvent = "emailVerified";
    public static String MobileUpdateEvent = "MobileUpdate";
    public static String EmailUpdateEvent = "EmailUpdate";
    public static String KycUploadedEvent = "KycUploaded";
    public static String AddCashClickEvent = "addCashClick";
    public static String ProfileUpdateEvent = "ProfileUpdate";

    /**
     * The remaining event names are private, so they can only be sent through the matching Track
     * methods here: support queries, coupon removal, invalid coupons and invalid OTP entries.
     */
    private static String SupportQueryRaisedEvent = "SupportQueryRaised";
    /**
     * Sent by TrackRemoveCouponCode together with the "coupon_code" parameter.
     */
    private static String CoupanRemove = "RemoveCoupon";
    /**
     * Sent by TrackInvalidCouponCode with the same payload shape as the coupon-removal event.
     */
    private static String InvalidCoupan = "InvalidCoupan";
    /**
     * Sent by TrackInvalidOptEvent, whose user ID field is always the empty string.
     */
    private static String InvalidOTPEvent = "invalidOTP";

    /**
     * Sent by TrackReportBugEvent with only the user ID and the stored hashes.
     */
    private static String ReportBugEvent = "ReportBug";
    /**
     * Sent by TrackRAFRequestEvent with only the user ID and the stored hashes.
     */
    private static String RAFRequestEvent = "RAFRequest";

    /**
     * Sent by TrackdepositPresetsEvent, the one method that takes the amount as a plain string
     * argument rather than from a JSONObject.
     */
    private static String DepositPresetsEvent = "depositPresets";

    // Key Value
    public static String Key_first_name = "firsname";
    public static String Key_last_name = "lastname";
    public static String Key_gender = "gender";
    public static String Key_gender_male = "male";
    public static String Key_gender_female = "female";
    public static String Key_gender_other = "other";
    /**
     * "userID" is optional in most JSON payloads and is added only when present. The Firebase and
     * MoEngage registration and login blocks instead write "" when it is missing, while the
     * Facebook registration block and trackPurchaseEvent read it unguarded and fail without it.
     */
    public static String Key_UserId = "userID";
    public static String Key_dob = "dob";
    public static String Key_mobile_no= "mobile_no";
    public static String Key_email_id = "email_id";
    /**
     * SetLoginAttribute always writes "Mobile" under this key. trackPurchaseEvent's Facebook block
     * instead reads it from the caller's JSON without a guard, so the purchase payload must carry
     * it.
     */
    public static String Key_device_type = "device_type";
    public static String Key_bonus_code = "bonusCode";
    /**
     * The deposit method comes in under "modeofdeposit" in every payment payload. Purchase events
     * send it to Firebase as "paymentType", deposit events keep it under this key, and
     * payment-initiate events write it twice, here and under "Type".
     */
    public static String Key_mode_of_deposit= "modeofdeposit";
    public static String Key_affiliation= "affiliation";
    public static String Key_currency = "currency";
    /**
     * Never read from input: wherever "value" is written, it is filled from the parsed "Amount"
     * string, so "250.5" yields value 250.5f. In first and repeat deposit events it sits beside an
     * identical "Amount" entry.
     */
    public static String Key_value = "value";
    /**
     * Capitalised "Amount" is the key callers must use in the JSON. It is parsed with
     * Float.parseFloat, so "1,000" throws NumberFormatException and the event is dropped for that
     * tracker, while "1000" becomes 1000.0f.
     */
    public static String Key_amount = "Amount";
    public static String Key_paymentType = "paymentType";
    public static String Key_coupon_code = "coupon_code";
    public static String Key_city="city";
    public static String Key_state="state";
    public static String Key_pincode="pincode";
    public static String Key_firstDepositDate="firstDepositDate";
    /**
     * SetLoginAttribute and the Facebook registration block fill this from RummyUtils.CLIENT_TYPE;
     * trackPurchaseEvent's Facebook block reads it from the caller's JSON instead.
     */
    public static String Key_client_type = "client_type";
    public static String Key_totalNumberOfDeposits="totalNumberOfDeposits";
    public static String Key_totalDeposits="totalDeposits";
    public static String Key_totalNumberOfWithdrawals = "totalNumberOfWithdrawals";
    public static String Key_totalWithdrawals = "totalWithdrawals";
    /**
     * Both UpdateBalaceProperty and SetLoginAttribute write the balance under this one key, so
     * whichever call runs last sets the attribute. Firebase stores the raw string and MoEngage a
     * float.
     */
    public static String Key_accountBalance = "CurrentBalance";
    /**
     * The two hash keys carry values read from app preferences ("emailhash" and "mobilehash"), not
     * from the event payload. When a preference is absent, the empty string is sent rather than
     * leaving the key out.
     */
    public static String Key_email_hash = "userEmailHash";
    public static String Key_mobile_hash = "userMobileHash";
    public static String Key_game_type = "GameType";
    public static String Key_table_id = "tableID";
    /**
     * The bet is parsed to a float only in TrackCashGameClickEvent. Every other game event copies
     * it as the raw string, so the same key can hold a number or a string depending on the event.
     */
    public static String Key_bet = "bet";
    public static String Key_leaveTable = "leaveTable";
    public static String Key_leaveTableYes = "leaveTableYes";
    public static String Key_referrer = "referrer";
    public static String Key_user_name = "userName";
    public static String Key_game_id = "gameID";
    public static String Key_KYC_STATUS = "KYC_STATUS";
    public static String Key_EmailVerificationStatus="EmailVerificationStatus";
    public static String Key_MobileVerificationStatus="MobileVerificationStatus";
    /**
     * "Type" is also the value of Key_UploadType and Key_payout_type. All three read and write the
     * same JSON field and payload key, so a payload can hold only one "Type". In payment-initiate
     * events, for example, it carries the deposit method.
     */
    public static String Key_Type = "Type";
    /**
     * Written only by TrackButtonEvent, paired with the "Type" parameter.
     */
    public static String Key_ScreenName = "screen_name";
    public static String Key_networkoverlap = "networkoverlap";
    public static String Key_LastLoginDate = "LastLoginDate";
    public static String Key_RegisterationDate = "RegisterationDate";
    public static String Key_RegisterationIP = "RegisterationIP";
    public static String Key_RegistrationDeviceType = "RegistrationDeviceType";
    public static String Key_RegistrationClientType = "RegistrationClientType";
    public static String Key_LastDepositDate = "LastDepositDate";
    public static String Key_FirstWithdrawalDate = "FirstWithdrawalDate";
    public static String Key_LastWithdrawalDate = "LastWithdrawalDate";
    /**
     * SetLoginAttribute fills this from getLastLoginDays, sending the value as a string to
     * Firebase and as its own type to MoEngage.
     */
    public static String Key_InactiveDays = "InactiveDays";
    public static String Key_IsTourney = "IsTourney";
    /**
     * Same string as Key_Type. TrackKycUploadedEvent reads it without a guard, so a KYC payload
     * lacking "Type" logs nothing on any tracker.
     */
    public static String Key_UploadType = "Type";

    /**
     * Same string as Key_Type, so TrackInitiatewithdrawalEvent takes the payout type from the JSON
     * field "Type".
     */
    public static String Key_payout_type= "Type";
    public static String Key_ManualAmountEnter = "ManualAmountEnter";

    /**
     * TrackClubMemberEvent writes these three counts as ints under a caller-chosen event name.
     */
    public static String Key_Owner_Count = "ownerCount";
    public static String Key_Admin_Count = "adminCount";
    public static String Key_Member_Count = "memberCount";

    /**
     * Plain label strings. Nothing in this class branches on them; they only appear in payloads
     * where a caller passes them in.
     */
    public static String Key_HelpSupport = "HelpSupport";
    public static String Key_Banking = "Banking";
    public static String Key_Promotions = "Promotions";
    public static String Key_PromotionsReadMore = "PromotionsReadMore";
    public static String Key_MyAccount = "MyAccount";
    public static String Key_MenuSceen = "MenuScreen";
    public static String Key_MenuClose = "MenuClose";
    public static String Key_BottomMenu = "BottomMenu";
    public static String Key_MyReferrals = "MyReferrals";
    public static String Key_ProfileOverview = "ProfileOverview";
    public static String Key_Orders = "Orders";
    public static String Key_ResponsibleGambling = "ResponsibleGambling";
    public static String Key_Aboutus = "Aboutus";
    public static String Key_Menu = "Menu";
    public static String Key_Facebook = "Facebook";
    public static String Key_Google = "Google";
    public static String Key_RegisterNow = "RegisterNow";
    public static String Key_GetOTPandRegister = "GetOTPandRegister";
    public static String Key_PlayNowPromotion = "PlayNowPromotion";
    public static String Key_EditInformation = "EditInformation";
    public static String Key_Generate_Otp = "GenerateOtp";
    /**
     * The one label here that contains a space; it is passed through unchanged wherever it is
     * used.
     */
    public static String Key_ResendOTP = "Resend OTP";
    public static String Key_ReferCode = "ReferCode";
    public static String Key_ReferandEarn = "ReferandEarn";
    public static String Key_Profilescreen = "Profilescreen";
    public static String Key_SubmitOTP = "SubmitOTP";
    public static String Key_PrivacyPolicy = "PrivacyPolicy";
    public static String Key_TermsAndConditions = "TermsAndConditions";
    public static String Key_AboutClub = "AboutClub";
    public static String Key_ChangeNumber = "ChangeNumber";
    public static String Key_Emailus = "Emailus";
    public static String Key_HelpFaqs = "HelpFaqs";
    public static String Key_LiveChat = "LiveChat";
    public static String Key_LoginSubmit = "LoginSubmit";
    public static String Key_GuestRegister = "GuestRegister";
    public static String Key_ChangePassword = "ChangePassword";
    public static String Key_RemoveUPI = "RemoveUPI";
    public static String Key_RemoveBank = "RemoveBank";
    public static String Key_SavedCard = "SavedCard";
    public static String Key_AddUPI = "AddUPI";
    public static String Key_AddCard = "AddCard";
    public static String Key_AddBank = "AddBank";
    public static String Key_Withdraw = "Withdraw";
    public static String Key_AddCash = "AddCash";
    public static String Key_NextPayment = "NextPayment";
    public static String Key_AccountHistory = "AccountHistory";
    public static String Key_ForgotPassword = "ForgotPassword";
    public static String Key_WithdrawFlowBack = "WithdrawFlowBack";

    /**
     * Screen-name labels. Like the labels above, this class only forwards them and never compares
     * them.
     */
    public static String Key_LoginScreen = "LoginScreen";
    public static String Key_RegisterScreen = "RegisterScreen";
    public static String Key_GuestScreen = "GuestScreen";
    public static String Key_GameRoomScreen = "GameRoomScreen";
    public static String Key_PromotionsScreen = "PromotionsScreen";
    public static String Key_WithdrawalScreen = "WithdrawalScreen";
    public static String Key_AddCashScreen = "AddCashScreen";
    public static String Key_BankingScreen = "BankingScreen";
    public static String Key_LobbyScreen = "LobbyScreen";
    public static String Key_SupportScreen = "SupportScreen";
    public static String Key_ReferScreen = "ReferScreen";
    public static String Key_AlreadyLogin = "AlreadyLogin";
    public static String Key_TournamentsBottomMenu = "TournamentsBottomMenu";
    public static String Key_PoolsClickFree = "PoolsClickFree";
    public static String Key_PoolsClickCash = "PoolsClickCash";
    public static String Key_PointsClickFree = "PointsClickFree";
    public static String Key_PointsClickCash = "PointsClickCash";
    public static String Key_DealClickFree = "DealClickFree";
    public static String Key_DealClickCash = "DealClickCash";
    public static String Key_TournamentsFree = "TournamentsFree";
    public static String Key_GamesBottomMenu = "GamesBottomMenu";
    public static String Key_TournamentsCash = "TournamentsCash";
    public static String Key_ApplyCoupon = "ApplyCoupon";
    public static String Key_ShowJoinClubDialog = "ShowJoinClubDialog";
    public static String Key_ShowCreateClubDialog = "ShowCreateClubDialog";
    public static String Key_JoinClubBtn = "JoinClubBtn";
    public static String Key_CreateClub = "CreateClub";
    public static String Key_KYC = "KYC";


    public static String Key_PrivateClubScreen = "PrivateClubScreen";
    public static String Key_PrivateClub = "PrivateClub";
    public static String Key_PrivateTable = "PrivateTable";
    public static String Key_PrivateTableDetails = "PrivateTableDetails";

    /**
     * Key string "gameClub". No method in this class writes it.
     */
    public static String Key_Game_IsPrivate = "gameClub";

    /**
     * Updates only the balance user attribute on Firebase and MoEngage; Facebook is not touched.
     * Null or empty input writes nothing. A non-numeric string still reaches Firebase as text, but
     * Float.parseFloat throws in the MoEngage block and the empty catch drops it with no log. For
     * example, "1250.50" is stored as the string "1250.50" on Firebase and as 1250.5f on MoEngage.
     */
    public static void UpdateBalaceProperty(Context context, String realchips) {
        if (IsFirebaseEnabled) {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // Collection is switched on before every write, so a disable done elsewhere in the
                // app is undone by any call into this class while the Firebase flag is set.
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // equalsIgnoreCase("") matches only the empty string. A blank " " passes this
                // check, reaches Firebase as a space, and throws in the MoEngage parse.
                if (realchips != null && !realchips.equalsIgnoreCase("")) {
                    firebaseAnalytics.setUserProperty(Key_accountBalance, realchips);
                }
            } catch (Exception e) {
            }
        }

        if (IsMoEngageEnabled) {
            try {
                if (realchips != null && !realchips.equalsIgnoreCase("")) {
                    // A float keeps about seven significant digits, so large balances are rounded
                    // on MoEngage. For example, 16777217 is stored as 16777216.0, while Firebase
                    // keeps the exact string.
                    MoEHelper.getInstance(context).setUserAttribute(Key_accountBalance, Float.parseFloat(realchips));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies one login response into user-profile attributes. Firebase receives every field as a
     * string; MoEngage receives typed values (dates parsed with dateFormate, float totals, the
     * tracker's gender enum); Facebook receives lowercased advanced-matching data through
     * AppEventsLogger.setUserData. Within each block the writes run in sequence, so an exception
     * partway leaves the earlier attributes set and the later ones unwritten, and the other blocks
     * still run.
     */
    public static void SetLoginAttribute(LoginResponseRest response, Context context) {
        if (IsFirebaseEnabled) {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // The player ID is written first. A null player ID throws a NullPointerException
                // here, so no Firebase attribute at all is written for that login; the catch only
                // logs an error.
                firebaseAnalytics.setUserProperty(Key_UserId, response.getPlayerid().toString());
                // Gender is matched case-insensitively. "MALE" becomes "male", "Female" becomes
                // "female", and any other text, such as "F", becomes "other". A null gender leaves
                // the property untouched.
                if (response.getGender() != null) {
                    if (response.getGender().equalsIgnoreCase("male")) {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_male);
                    } else if (response.getGender().equalsIgnoreCase("female")) {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_female);
                    } else {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_other);
                    }
                }

                // Firebase gets the date of birth as the raw server string; only the MoEngage
                // block below parses it into a Date.
                if (response.getDob() != null) {
                    firebaseAnalytics.setUserProperty(Key_dob, response.getDob());
                }

                if (response.getFirstname() != null) {
                    firebaseAnalytics.setUserProperty(Key_first_name, response.getFirstname());
                }

                if (response.getLastname() != null) {
                    firebaseAnalytics.setUserProperty(Key_last_name, response.getLastname());
                }

                if (response.getCity() != null) {
                    firebaseAnalytics.setUserProperty(Key_city, response.getCity());
                }

                if (response.getState() != null) {
                    firebaseAnalytics.setUserProperty(Key_state, response.getState());
                }

                if (response.getZipcode() != null) {
                    // Concatenating with "" turns any zipcode type into text, for example 123456
                    // into "123456". The null guard keeps the string "null" from being written.
                    firebaseAnalytics.setUserProperty(Key_pincode, response.getZipcode() + "");
                }

                if (response.getCreationip() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegisterationIP, response.getCreationip());
                }

                // Firebase gets the date and status fields as the response's toString text,
                // unchanged. The MoEngage block below parses the date fields instead and skips
                // those that fail to parse.
                if (response.getFirstDepositDate() != null) {
                    firebaseAnalytics.setUserProperty(Key_firstDepositDate, response.getFirstDepositDate().toString());
                }

                // getVerified is reported as the email verification status, next to the separate
                // mobile and KYC flags.
                if (response.getVerified() != null) {
                    firebaseAnalytics.setUserProperty(Key_EmailVerificationStatus, response.getVerified().toString());
                }

                if (response.getMobileverified() != null) {
                    firebaseAnalytics.setUserProperty(Key_MobileVerificationStatus, response.getMobileverified().toString());
                }

                if (response.getKycverified() != null) {
                    firebaseAnalytics.setUserProperty(Key_KYC_STATUS, response.getKycverified().toString());
                }

                if (response.getNetworkOverlap() != null) {
                    firebaseAnalytics.setUserProperty(Key_networkoverlap, response.getNetworkOverlap().toString());
                }

                if (response.getLastLogin() != null) {
                    firebaseAnalytics.setUserProperty(Key_LastLoginDate, response.getLastLogin().toString());
                }

                if (response.getRegisteredon() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegisterationDate, response.getRegisteredon().toString());
                }

                if (response.getRegisterDeviceType() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegistrationDeviceType, response.getRegisterDeviceType().toString());
                }

                if (response.getRegisterClientType() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegistrationClientType, response.getRegisterClientType().toString());
                }

                if (response.getLastDepositAt() != null) {
                    firebaseAnalytics.setUserProperty(Key_LastDepositDate, response.getLastDepositAt().toString());
                }

                if (response.getFirstWithdrawalAt() != null) {
                    firebaseAnalytics.setUserProperty(Key_FirstWithdrawalDate, response.getFirstWithdrawalAt().toString());
                }
                if (response.getLastWithdrawalAt() != null) {
                    firebaseAnalytics.setUserProperty(Key_LastWithdrawalDate, response.getLastWithdrawalAt().toString());
                }

                // Days since the last login, written as text under "InactiveDays".
                if (response.getLastLoginDays() != null) {
                    firebaseAnalytics.setUserProperty(Key_InactiveDays, response.getLastLoginDays().toString());
                }

                // Device and client type do not come from the response: "Mobile" is fixed, and the
                // client type is RummyUtils.CLIENT_TYPE.
                firebaseAnalytics.setUserProperty(Key_device_type, "Mobile");
                firebaseAnalytics.setUserProperty(Key_client_type, RummyUtils.CLIENT_TYPE);

                // Missing totals are written as "0" rather than skipped, so on every run that
                // reaches here all four totals properties are set.
                if (response.getDeposits() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfDeposits, response.getDeposits().toString());
                } else {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfDeposits, "0");
                }
                if (response.getSumdeposit() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalDeposits, response.getSumdeposit().toString());
                } else {
                    firebaseAnalytics.setUserProperty(Key_totalDeposits, "0");
                }
                if (response.getWithdrawls() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfWithdrawals, response.getWithdrawls().toString());
                } else {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfWithdrawals, "0");
                }
                if (response.getSumwithdrawl() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalWithdrawals, response.getSumwithdrawl().toString());
                } else {
                    firebaseAnalytics.setUserProperty(Key_totalWithdrawals, "0");
                }
                // The balance keeps the rule from UpdateBalaceProperty: null or empty skips the
                // write, so the previous balance property stays.
                if (response.getRealchips() != null && !response.getRealchips().equalsIgnoreCase("")) {
                    firebaseAnalytics.setUserProperty(Key_accountBalance, response.getRealchips());
                }
                // Reached only if every Firebase write above succeeded; a failure jumps to the
                // error log instead.
                TLog.e("alex", "calling  setloginAttribute log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error  setloginAttribute log tracker");
            }
        }


        if (IsMoEngageEnabled) {
            try {
                // setUniqueId runs first, so a null player ID throws a NullPointerException before
                // any MoEngage attribute is set, and the whole MoEngage block is skipped.
                MoEHelper.getInstance(context).setUniqueId(response.getPlayerid().toString());
                if (response.getEmail() != null) {
                    // Appending "" turns the email into a String for setEmail; the null guard
                    // keeps the text "null" from being stored.
                    MoEHelper.getInstance(context).setEmail(response.getEmail() + "");
                }
                // Same case-insensitive mapping as the Firebase block, but into the tracker's
                // gender enum; unmatched text becomes OTHER.
                if (response.getGender() != null) {
                    if (response.getGender().equalsIgnoreCase("male")) {
                        MoEHelper.getInstance(context).setGender(UserGender.MALE);
                    } else if (response.getGender().equalsIgnoreCase("female")) {
                        MoEHelper.getInstance(context).setGender(UserGender.FEMALE);
                    } else {
                        MoEHelper.getInstance(context).setGender(UserGender.OTHER);
                    }
                }

                if (response.getMobile() != null) {
                    MoEHelper.getInstance(context).setNumber(response.getMobile());
                }

                // The date of birth becomes a Date using dateFormate; if conversion returns null,
                // the birth date is left unset rather than stored as text.
                if (response.getDob() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getDob(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setBirthDate(dateObject);
                    }
                }

                if (response.getFirstname() != null) {
                    MoEHelper.getInstance(context).setFirstName(response.getFirstname());
                }

                if (response.getLastname() != null) {
                    MoEHelper.getInstance(context).setLastName(response.getLastname());
                }

                if (response.getCity() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_city, response.getCity());
                }

                if (response.getState() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_state, response.getState());
                }

                if (response.getZipcode() != null) {
                    // The zipcode is stored as text here too, matching the Firebase block.
                    MoEHelper.getInstance(context).setUserAttribute(Key_pincode, response.getZipcode() + "");
                }

                if (response.getCreationip() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegisterationIP, response.getCreationip());
                }

                // Each date field follows the same steps: parse with dateFormate, then set the
                // attribute only when a Date comes back. Firebase, in contrast, got these values
                // as raw strings.
                if (response.getFirstDepositDate() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getFirstDepositDate(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_firstDepositDate, dateObject);
                    }
                }

                // Status flags are converted with toString, so the attribute holds the same text
                // Firebase received.
                if (response.getVerified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_EmailVerificationStatus, response.getVerified().toString());
                }

                if (response.getMobileverified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_MobileVerificationStatus, response.getMobileverified().toString());
                }

                if (response.getKycverified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_KYC_STATUS, response.getKycverified().toString());
                }

                if (response.getNetworkOverlap() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_networkoverlap, response.getNetworkOverlap().toString());
                }

                if (response.getLastLogin() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getLastLogin(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastLoginDate, dateObject);
                    }

                }

                if (response.getRegisteredon() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getRegisteredon(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_RegisterationDate, dateObject);
                    }
                }

                if (response.getRegisterDeviceType() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegistrationDeviceType, response.getRegisterDeviceType().toString());
                }

                if (response.getRegisterClientType() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegistrationClientType, response.getRegisterClientType().toString());
                }

                if (response.getLastDepositAt() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getLastDepositAt(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastDepositDate, dateObject);
                    }
                }

                if (response.getFirstWithdrawalAt() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getFirstWithdrawalAt(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_FirstWithdrawalDate, dateObject);
                    }
                }
                if (response.getLastWithdrawalAt() != null) {
                    Date dateObject = RummyUtils.convertAnyDateStringFormateToDate(response.getLastWithdrawalAt(), dateFormate);
                    if (dateObject != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastWithdrawalDate, dateObject);
                    }
                }

                if (response.getLastLoginDays() != null) {
                    // Unlike the Firebase block, the inactive-days value is passed without
                    // toString, so MoEngage receives it in its original type.
                    MoEHelper.getInstance(context).setUserAttribute(Key_InactiveDays, response.getLastLoginDays());
                }

                // Fixed device and client type values, set on every login that gets this far.
                MoEHelper.getInstance(context).setUserAttribute(Key_device_type, "Mobile");
                MoEHelper.getInstance(context).setUserAttribute(Key_client_type, RummyUtils.CLIENT_TYPE);

                // Deposit and withdrawal counts are passed in their own type, and a missing count
                // is sent as int 0.
                if (response.getDeposits() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfDeposits, response.getDeposits());
                } else {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfDeposits, 0);
                }
                if (response.getSumdeposit() != null) {
                    // The summed deposit amount is parsed to a float, for example "2500.00" to
                    // 2500.0f. Non-numeric text throws here, so the withdrawal totals and the
                    // balance below are not written for this login.
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalDeposits, Float.parseFloat(response.getSumdeposit()));
                } else {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalDeposits, 0);
                }

                if (response.getWithdrawls() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfWithdrawals, response.getWithdrawls());
                } else {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfWithdrawals, 0);
                }
                if (response.getSumwithdrawl() != null) {
                    // Same float parsing for the withdrawal sum; a null sum becomes int 0 rather
                    // than 0.0f.
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalWithdrawals, Float.parseFloat(response.getSumwithdrawl()));
                } else {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalWithdrawals, 0);
                }
                if (response.getRealchips() != null && !response.getRealchips().equalsIgnoreCase("")) {
                    // Balance as a float, with the same empty-string skip as UpdateBalaceProperty.
                    MoEHelper.getInstance(context).setUserAttribute(Key_accountBalance, Float.parseFloat(response.getRealchips()));
                }
                TLog.e("alex", "calling  setloginAttribute log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error  setloginAttribute log tracker");
            }
        }

        // Facebook advanced matching: each field defaults to "" so setUserData always gets
        // non-null strings, and names, email, city and state are lowercased before they are handed
        // to the SDK.
        if (IsFaceBookTrackerEnabled) {
            try {
                String extEmail = "";

                if (response.getEmail() != null) {
                    // Only lowercased, not trimmed, so leading or trailing spaces from the server
                    // are kept.
                    extEmail = response.getEmail().toLowerCase();

                }

                String extGender = "";
                if (response.getGender() != null) {
                    extGender = response.getGender();

                    // Facebook expects one-letter codes. "male" and "female" (any case) become "m"
                    // and "f"; any other text, for example "Other", is passed on unchanged.
                    if (extGender.equalsIgnoreCase("male")) {
                        extGender = "m";
                    } else if (extGender.equalsIgnoreCase("female")) {
                        extGender = "f";
                    }
                }

                // The phone number with country code comes from the "mobile_with_country"
                // preference, not from the login response, and defaults to "" when it was never
                // stored.
                String extPhoneNumberWithCode= RummyPrefManager.getString(context,"mobile_with_country","");
                TLog.e("alex","facebook event country phone number= "+extPhoneNumberWithCode);
                String extBirthDay = "";
                if (response.getDob() != null) {
                    // Dashes are removed, so a "YYYY-MM-DD" string becomes "YYYYMMDD"; any other
                    // separator is kept as it is.
                    extBirthDay = response.getDob().toString();
                    extBirthDay = extBirthDay.replace("-","");
                    TLog.e("facebook","bday "+extBirthDay);
                }

                String extFirstName = "";
                if (response.getFirstname() != null) {
                    extFirstName = response.getFirstname().toLowerCase();
                }

                String extLastName = "";
                if (response.getLastname() != null) {
                    extLastName = response.getLastname().toLowerCase();
                }

                String extCity = "";
                if (response.getCity() != null) {
                    extCity = response.getCity().toLowerCase();
                }

                String extState = "";
                if (response.getState() != null) {
                    extState = response.getState().toLowerCase();
                }

                String extZipCode = "";
                if (response.getZipcode() != null) {
                    // Same string conversion for the zipcode as in the other two blocks.
                    extZipCode = response.getZipcode() + "";
                }

                // setUserData is static and positional: email, first name, last name, phone, date
                // of birth, gender, city, state, zip, then country, fixed here to "in". Swapping
                // two arguments would still compile but would file the data under the wrong
                // fields.
                AppEventsLogger.setUserData
                        (
                                extEmail,
                                extFirstName,
                                extLastName,
                                extPhoneNumberWithCode,
                                extBirthDay,
                                extGender,
                                extCity,
                                extState,
                                extZipCode,
                                "in");
            } catch (Exception e) {
                // This block reports failures with printStackTrace rather than the TLog calls the
                // other two blocks use.
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the registration event to all three trackers. Firebase and MoEngage get userID and Type
     * with "" when missing, referrer only when present, and the stored hashes (Firebase and
     * MoEngage). Facebook uses the SDK's standard completed-registration event and reads userID,
     * Type and we_gender with no guards, so a payload without any of them is logged on the first
     * two trackers but not on Facebook.
     */
    public static void TrackRegistrationSuccessEvent(JSONObject jsonObject, Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                // The has() guard with an empty-string default means userID is never missing from
                // this payload; it can only be empty.
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                } else {
                    bundle.putString(Key_UserId, "");
                }

                // Hashes come from preferences stored elsewhere. If they were not saved before
                // this call, both are sent as "".
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                // Referrer is added only when present; no empty default is written for it.
                if (jsonObject.has(Key_referrer)) {
                    bundle.putString(Key_referrer, jsonObject.getString(Key_referrer));
                }

                // Type gets the same empty default as userID.
                if (jsonObject.has(Key_Type)) {
                    bundle.putString(Key_Type, jsonObject.getString(Key_Type));
                } else {
                    bundle.putString(Key_Type, "");
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(RegistrationSuccessEvent, bundle);
                TLog.e("alex", "calling register success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking register success " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage gets the same fields as the Firebase bundle, including the two hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                } else {
                    properties.addAttribute(Key_UserId, "");
                }

                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_referrer)) {
                    properties.addAttribute(Key_referrer, jsonObject.getString(Key_referrer));
                }

                if (jsonObject.has(Key_Type)) {
                    properties.addAttribute(Key_Type, jsonObject.getString(Key_Type));
                } else {
                    properties.addAttribute(Key_Type, "");
                }
                MoEHelper.getInstance(context).trackEvent(RegistrationSuccessEvent, properties);
                TLog.e("alex", "calling register success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking register success " + e.toString());
            }
        }
        // Facebook runs last and is the strictest block: three unguarded getString calls mean a
        // missing field throws a JSONException and this tracker logs nothing.
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                // Read without a guard, unlike the two blocks above, so registration data without
                // "userID" stops here.
                String userID = jsonObject.getString(Key_UserId);
                params.putString(Key_UserId,userID);
                params.putString(Key_device_type,"Mobile");
                params.putString(Key_client_type,RummyUtils.CLIENT_TYPE);
                if (jsonObject.has(Key_referrer)) {
                    params.putString(Key_referrer, jsonObject.getString(Key_referrer));
                }
                // Type is sent under the SDK's standard registration-method parameter, so it
                // appears as the sign-up method in Facebook reporting.
                params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, jsonObject.getString(Key_Type));
                params.putString(Key_WE_GENDER, jsonObject.getString(Key_WE_GENDER));
                // The currency is fixed to "INR", although the registration event carries no
                // amount.
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
                facebookEventLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
            } catch (Exception e){
                TLog.e("alex", "error in tracking register success " + e.toString());
            }
        }

    }

    /**
     * Logs the login event to all three trackers from one JSON payload. userID and Type get ""
     * defaults; the KYC, email and mobile verification statuses, deposit count and referrer are
     * copied as strings only when present. Facebook gets the same fields as Firebase under the
     * custom name "loginSuccess", while MoEngage leaves out the two hashes.
     */
    public static void TrackLoginSuccessEvent(JSONObject jsonObject, Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();

                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                } else {
                    bundle.putString(Key_UserId, "");
                }

                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                // Status fields are copied with getString, so a boolean true in the JSON becomes
                // the string "true".
                if (jsonObject.has(Key_KYC_STATUS)) {
                    bundle.putString(Key_KYC_STATUS, jsonObject.getString(Key_KYC_STATUS));
                }

                if (jsonObject.has(Key_EmailVerificationStatus)) {
                    bundle.putString(Key_EmailVerificationStatus, jsonObject.getString(Key_EmailVerificationStatus));
                }

                if (jsonObject.has(Key_MobileVerificationStatus)) {
                    bundle.putString(Key_MobileVerificationStatus, jsonObject.getString(Key_MobileVerificationStatus));
                }

                // The deposit count travels as a string here, while SetLoginAttribute sends
                // MoEngage the count from the login response in its own type.
                if (jsonObject.has(Key_totalNumberOfDeposits)) {
                    bundle.putString(Key_totalNumberOfDeposits, jsonObject.getString(Key_totalNumberOfDeposits));
                }

                if (jsonObject.has(Key_referrer)) {
                    bundle.putString(Key_referrer, jsonObject.getString(Key_referrer));
                }

                if (jsonObject.has(Key_Type)) {
                    bundle.putString(Key_Type, jsonObject.getString(Key_Type));
                } else {
                    bundle.putString(Key_Type, "");
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(LoginSuccessEvent, bundle);
                TLog.e("alex", "calling login log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking login" + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // The MoEngage login payload has no mobile or email hash, unlike the Firebase and
                // Facebook payloads.
                Properties properties = new Properties();

                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                } else {
                    properties.addAttribute(Key_UserId, "");
                }

                if (jsonObject.has(Key_KYC_STATUS)) {
                    properties.addAttribute(Key_KYC_STATUS, jsonObject.getString(Key_KYC_STATUS));
                }

                if (jsonObject.has(Key_EmailVerificationStatus)) {
                    properties.addAttribute(Key_EmailVerificationStatus, jsonObject.getString(Key_EmailVerificationStatus));
                }

                if (jsonObject.has(Key_MobileVerificationStatus)) {
                    properties.addAttribute(Key_MobileVerificationStatus, jsonObject.getString(Key_MobileVerificationStatus));
                }

                if (jsonObject.has(Key_totalNumberOfDeposits)) {
                    properties.addAttribute(Key_totalNumberOfDeposits, jsonObject.getString(Key_totalNumberOfDeposits));
                }

                if (jsonObject.has(Key_referrer)) {
                    properties.addAttribute(Key_referrer, jsonObject.getString(Key_referrer));
                }

                if (jsonObject.has(Key_Type)) {
                    properties.addAttribute(Key_Type, jsonObject.getString(Key_Type));
                } else {
                    properties.addAttribute(Key_Type, "");
                }
                MoEHelper.getInstance(context).trackEvent(LoginSuccessEvent, properties);
                TLog.e("alex", "calling login log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking login" + e.toString());
            }
        }
        // Facebook gets a custom event under "loginSuccess", not one of the SDK's standard event
        // names, with the same fields as the Firebase bundle.
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                } else {
                    params.putString(Key_UserId, "");
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_KYC_STATUS)) {
                    params.putString(Key_KYC_STATUS, jsonObject.getString(Key_KYC_STATUS));
                }

                if (jsonObject.has(Key_EmailVerificationStatus)) {
                    params.putString(Key_EmailVerificationStatus, jsonObject.getString(Key_EmailVerificationStatus));
                }

                if (jsonObject.has(Key_MobileVerificationStatus)) {
                    params.putString(Key_MobileVerificationStatus, jsonObject.getString(Key_MobileVerificationStatus));
                }

                if (jsonObject.has(Key_totalNumberOfDeposits)) {
                    params.putString(Key_totalNumberOfDeposits, jsonObject.getString(Key_totalNumberOfDeposits));
                }

                if (jsonObject.has(Key_referrer)) {
                    params.putString(Key_referrer, jsonObject.getString(Key_referrer));
                }

                if (jsonObject.has(Key_Type)) {
                    params.putString(Key_Type, jsonObject.getString(Key_Type));
                } else {
                    params.putString(Key_Type, "");
                }

                facebookEventLogger.logEvent(LoginSuccessEvent, params);
                TLog.e("alex", "calling login log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking login" + e.toString());
            }
        }


    }

    /**
     * Records a successful purchase: Facebook first, through logPurchase, then a Firebase
     * "purchase" event. MoEngage gets nothing here. The Facebook purchase value comes from the
     * amount argument, while both trackers' "Amount"/"value" parameters come from the JSON;
     * nothing here compares the two.
     */
    public static void trackPurchaseEvent(final String event, final Context context, final JSONObject jsonObject, double amount) {
        if (IsFaceBookTrackerEnabled) {
            TLog.e("alex", "calling purchage event log tracker start");
            try {
                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                // Every Facebook field here is read without a guard, so userID, device_type,
                // client_type, Amount, bonusCode, modeofdeposit, transaction_id and depositNumber
                // must all be present, and Amount and depositNumber must parse, or no Facebook
                // purchase is logged.
                String userID = jsonObject.getString(Key_UserId);
                params.putString(Key_UserId, userID);
                params.putString(Key_device_type, jsonObject.getString(Key_device_type));
                params.putString(Key_client_type, jsonObject.getString(Key_client_type));
                params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                params.putString(Key_bonus_code,jsonObject.getString(Key_bonus_code));
                params.putString(Key_mode_of_deposit,jsonObject.getString(Key_mode_of_deposit));
                params.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                // The deposit number goes in as an int, for example "3" as 3.
                params.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
                // BigDecimal.valueOf goes through Double.toString, so 500.0 becomes 500.0 and 0.1
                // stays 0.1 rather than the binary expansion of the double. The currency is fixed
                // to INR.
                logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance("INR"), params);
            }catch (Exception e){
                e.printStackTrace();
                TLog.e("alex", "calling purchage event catch log tracker");
            }
        }

        // Firebase runs even when the Facebook block failed, because each block has its own
        // try/catch.
        if (IsFirebaseEnabled) {

            try {
                Bundle bundle = new Bundle();
                // userID is optional here, but the transaction ID and deposit number just below
                // are required.
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                bundle.putString(Key_currency, "INR");
                // Affiliation is always sent as the empty string.
                bundle.putString(Key_affiliation,"");
                // "Amount" becomes the float "value", for example "499.99" as 499.99f. An empty or
                // missing amount leaves "value" out, while non-numeric text throws and drops the
                // Firebase event.
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    // The deposit method is renamed to "paymentType" for this event; the deposit
                    // events below keep it under "modeofdeposit".
                    bundle.putString(Key_paymentType, jsonObject.getString(Key_mode_of_deposit));
                }

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                // The catch for this block is empty, so a failed Firebase purchase event leaves no
                // log line.
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(PurchageSuccessEvent, bundle);
            } catch (Exception e) {
            }
        }
        // This end log is written whether or not either block succeeded.
        TLog.e("alex", "calling purchage event log tracker end");
    }

    /**
     * Firebase-only counterpart of trackPurchaseEvent: the bundle is built the same way (required
     * transaction ID and deposit number, "value" from "Amount", "paymentType" from the deposit
     * method) and logged as "purchaseFailed". Failures are swallowed without a log.
     */
    public static void trackPurchaseFailedEvent(final String event, final Map<String, Object> metadata, final Context context, final JSONObject jsonObject, double amount) {

        if (IsFirebaseEnabled) {

            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                bundle.putString(Key_currency, "INR");
                bundle.putString(Key_affiliation,"");
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_paymentType, jsonObject.getString(Key_mode_of_deposit));
                }

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
                // The only tracker call in this method; MoEngage and Facebook receive no
                // failed-purchase event.
                FirebaseAnalytics.getInstance(context).logEvent(PurchageFailureEvent, bundle);
            } catch (Exception e) {
            }
        }
        // Logged unconditionally, even when the Firebase flag is off.
        TLog.e("alex", "calling purchage event log tracker end");
    }

    /**
     * Sends the first-deposit success event to all three trackers from one JSON payload. The
     * transaction ID and deposit number are required by every block; userID, Amount, bonus code
     * and deposit method are optional. A valid amount is written twice, as "Amount" and "value".
     */
    public static void TrackFirstTransactionDepositSuccessEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    // Both keys take the same parsed amount, so "1000" sets Amount = 1000.0f and
                    // value = 1000.0f. Text that does not parse throws and drops the whole
                    // Firebase event.
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                // Currency and affiliation are fixed values, not read from the payload.
                bundle.putString(Key_currency, "INR");
                bundle.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(FirstTransactionDepositSuccessEvent, bundle);
                TLog.e("alex", "calling first transaction success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction success " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // The MoEngage payload matches the Firebase bundle but leaves out the two stored
                // hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }
                properties.addAttribute(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                // The deposit number is stored as an int attribute, so a non-integer string fails
                // here exactly as it does in the Firebase block.
                properties.addAttribute(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    properties.addAttribute(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(context).trackEvent(FirstTransactionDepositSuccessEvent, properties);
                TLog.e("alex", "calling first transaction success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction success " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook gets the same fields as Firebase under the custom "ftdSuccess" name, so
                // a failure in one block does not affect the other two.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                facebookEventLogger.logEvent(FirstTransactionDepositSuccessEvent, params);
                TLog.e("alex", "calling first transaction success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction success " + e.toString());
            }
        }
    }

    /**
     * Same payload and rules as the first-deposit success event, but logged under
     * "repeatDepositSuccess". The opening log line is written before any flag is checked.
     */
    public static void TrackRepeatDepositSuccessEvent(JSONObject jsonObject, final Context context) {
        TLog.e("alex", "calling Repeat deposit success log tracker start");
        if (IsFirebaseEnabled) {
            try {
                // Required fields: transaction_id and a depositNumber that parses as an int;
                // without them the Firebase event is dropped.
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                bundle.putString(Key_currency, "INR");
                bundle.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(RepeatDepositSuccessEvent, bundle);
                TLog.e("alex", "calling Repeat deposit success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking Repeat deposit success " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage gets the repeat-deposit fields without the mobile and email hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }
                properties.addAttribute(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    properties.addAttribute(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(context).trackEvent(RepeatDepositSuccessEvent, properties);
                TLog.e("alex", "calling Repeat deposit success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking Repeat deposit success " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook repeat-deposit event, built like the Firebase bundle, under its own
                // try/catch.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                facebookEventLogger.logEvent(RepeatDepositSuccessEvent, params);
                TLog.e("alex", "calling Repeat deposit success log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking Repeat deposit success " + e.toString());
            }
        }
    }

    /**
     * Logs a cash-game click to all three trackers. Every field is optional, but the bet is parsed
     * to a float: "10.5" becomes 10.5f, an empty bet is left out, and text such as "ten" throws
     * and drops the event for that tracker.
     */
    public static void TrackCashGameClickEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }
                // Each getString call re-reads the bet; the has() check keeps a missing key from
                // throwing here.
                if (jsonObject.has(Key_bet) && jsonObject.getString(Key_bet) != null && !jsonObject.getString(Key_bet).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_bet, Float.parseFloat(jsonObject.getString(Key_bet)));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(CashGameClickEvent, bundle);
                TLog.e("alex", "calling CashGameClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking CashGameClick " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage gets game type, table and bet but not the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }
                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }
                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }
                if (jsonObject.has(Key_bet) && jsonObject.getString(Key_bet) != null && !jsonObject.getString(Key_bet).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_bet, Float.parseFloat(jsonObject.getString(Key_bet)));
                }
                MoEHelper.getInstance(context).trackEvent(CashGameClickEvent, properties);
                TLog.e("alex", "calling CashGameClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking CashGameClick " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook block with the same fields as Firebase.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }
                if (jsonObject.has(Key_bet) && jsonObject.getString(Key_bet) != null && !jsonObject.getString(Key_bet).equalsIgnoreCase("")) {
                    params.putFloat(Key_bet, Float.parseFloat(jsonObject.getString(Key_bet)));
                }
                facebookEventLogger.logEvent(CashGameClickEvent, params);
                TLog.e("alex", "calling CashGameClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking CashGameClick " + e.toString());
            }
        }
    }

    /**
     * Logs a free-game click. Unlike the cash-game click, the bet is copied as the raw string with
     * no parsing, so any text is accepted and an empty bet is still sent.
     */
    public static void TrackFreeGameClickEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                // A raw string, so a dashboard sees "bet" as text for free clicks but as a number
                // for cash clicks.
                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(FreeGameClickEvent, bundle);
                TLog.e("alex", "calling FreeGameclick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameClick transaction" + e.toString());
            }
        }

        if (IsMoEngageEnabled) {
            try {
                // MoEngage receives the free-click fields without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                MoEHelper.getInstance(context).trackEvent(FreeGameClickEvent, properties);
                TLog.e("alex", "calling FreeGameclick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameClick transaction" + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                facebookEventLogger.logEvent(FreeGameClickEvent, params);
                TLog.e("alex", "calling FreeGameclick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameClick transaction" + e.toString());
            }
        }
    }

    /**
     * Sends the first-deposit failure event to all three trackers. The payload and rules match the
     * first-deposit success event: transaction ID and integer deposit number required, amount
     * written as both "Amount" and "value", currency INR, empty affiliation.
     */
    public static void TrackFirstTransactionDepositFailedEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                bundle.putString(Key_currency, "INR");
                bundle.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(FirstTransactionDepositFailedEvent, bundle);
                TLog.e("alex", "calling first transaction failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction failed" + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                // Required reads come right after the optional userID, so a missing transaction ID
                // leaves the MoEngage event unsent.
                properties.addAttribute(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation,"");
                if (jsonObject.has(Key_bonus_code)) {
                    properties.addAttribute(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                MoEHelper.getInstance(context).trackEvent(FirstTransactionDepositFailedEvent, properties);
                TLog.e("alex", "calling first transaction failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction failed" + e.toString());
            }
        }

        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook failure event built like the Firebase bundle; its result does not
                // depend on the other two blocks.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation,"");
                if (jsonObject.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                facebookEventLogger.logEvent(FirstTransactionDepositFailedEvent, params);

                TLog.e("alex", "calling first transaction failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking first transaction failed" + e.toString());
            }
        }
    }

    /**
     * Sends the repeat-purchase failure event to all three trackers, with the same payload rules
     * as the repeat-deposit success event.
     */
    public static void TrackRepeatPurchaseFailedEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                bundle.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    bundle.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                bundle.putString(Key_currency, "INR");
                bundle.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(RepeatPurchaseFailedEvent, bundle);
                TLog.e("alex", "calling repeat purchage failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking repeat puchage failed " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage variant without the stored hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }
                properties.addAttribute(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    properties.addAttribute(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                MoEHelper.getInstance(context).trackEvent(RepeatPurchaseFailedEvent, properties);
                TLog.e("alex", "calling repeat purchage failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking repeat puchage failed " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook variant with the hashes, logged under "repeatPurchaseFailed".
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_UniqueTxnID,jsonObject.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number,Integer.parseInt(jsonObject.getString(Key_Deposit_Number)));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(jsonObject.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation,"");

                if (jsonObject.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }
                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }
                facebookEventLogger.logEvent(RepeatPurchaseFailedEvent, params);
                TLog.e("alex", "calling repeat purchage failed log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking repeat puchage failed " + e.toString());
            }
        }
    }

    /**
     * Logs the start of a payment to all three trackers. No field is required: userID, Amount
     * (parsed to a float), bonus code and deposit method are each added only when present, so an
     * empty JSON object still produces an event.
     */
    public static void TrackPaymentInitiateEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                // Only "Amount" is set here; this event never writes "value".
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_bonus_code)) {
                    bundle.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                // The deposit method is written a second time under "Type", so a payload with
                // modeofdeposit "UPI" carries "UPI" under both keys.
                if (jsonObject.has(Key_mode_of_deposit)) {
                    bundle.putString(Key_Type, jsonObject.getString(Key_mode_of_deposit));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(PaymentInitiateEvent, bundle);
                TLog.e("alex", "calling  payment initiate  log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking payment initiate  " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage receives the same optional fields without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_bonus_code)) {
                    properties.addAttribute(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    properties.addAttribute(Key_Type, jsonObject.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(context).trackEvent(PaymentInitiateEvent, properties);
                TLog.e("alex", "calling  payment initiate  log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking payment initiate  " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook receives the same fields, including the duplicate "Type" entry.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, jsonObject.getString(Key_bonus_code));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, jsonObject.getString(Key_mode_of_deposit));
                }

                if (jsonObject.has(Key_mode_of_deposit)) {
                    params.putString(Key_Type, jsonObject.getString(Key_mode_of_deposit));
                }

                facebookEventLogger.logEvent(PaymentInitiateEvent, params);
                TLog.e("alex", "calling  payment initiate  log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking payment initiate  " + e.toString());
            }
        }
    }

    /**
     * Logs a withdrawal request to all three trackers. The amount is parsed to a float when
     * present, and the payout type is read from the JSON field "Type", since Key_payout_type holds
     * that string.
     */
    public static void TrackInitiatewithdrawalEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    bundle.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                // Copied only when the caller's JSON has "Type"; otherwise the event goes without
                // it.
                if (jsonObject.has(Key_payout_type)) {
                    bundle.putString(Key_payout_type, jsonObject.getString(Key_payout_type));
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(InitiatewithdrawalEvent, bundle);
                TLog.e("alex", "calling withdrawal init log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking withdrawal init " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage receives the amount and payout type without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    properties.addAttribute(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_payout_type)) {
                    properties.addAttribute(Key_payout_type, jsonObject.getString(Key_payout_type));
                }

                MoEHelper.getInstance(context).trackEvent(InitiatewithdrawalEvent, properties);
                TLog.e("alex", "calling withdrawal init log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking withdrawal init " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook receives the same fields as Firebase, with the hashes.
                AppEventsLogger  facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_amount) && jsonObject.getString(Key_amount) != null && !jsonObject.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(jsonObject.getString(Key_amount)));
                }

                if (jsonObject.has(Key_payout_type)) {
                    params.putString(Key_payout_type, jsonObject.getString(Key_payout_type));
                }

                facebookEventLogger.logEvent(InitiatewithdrawalEvent, params);
                TLog.e("alex", "calling withdrawal init log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking withdrawal init " + e.toString());
            }
        }
    }

    public static void TrackEmailVerifiedEvent(){

    }

    public static void TrackCashTableJoinedEvent(){

    }

    /**
     * Logs a logout to all three trackers. A null user ID means nothing is logged anywhere;
     * MoEngage also skips an empty ID. The MoEngage block is the only one that ends the tracker's
     * user session, through logoutUser.
     */
    public static void TrackLogoutEvent(String UserId, Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                // Payloads are still built for a null ID; the later check decides whether they are
                // sent.
                if (UserId != null) {
                    bundle.putString(Key_UserId, UserId);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // Collection is turned on even when a null ID keeps the event from being sent.
                if (UserId != null) {
                    FirebaseAnalytics.getInstance(context).logEvent(LogoutEvent, bundle);
                }
                TLog.e("alex", "calling logout log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking logout " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (UserId != null) {
                    properties.addAttribute(Key_UserId, UserId);
                }
                // The event is tracked before logoutUser, while the MoEngage helper still holds
                // the current user; an empty ID skips both calls.
                if (UserId != null && !UserId.equalsIgnoreCase("")) {
                    MoEHelper.getInstance(context).trackEvent(LogoutEvent, properties);
                    MoEHelper.getInstance(context).logoutUser();
                }
                TLog.e("alex", "calling logout log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking logout " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (UserId != null) {
                    params.putString(Key_UserId, UserId);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                // Same null-only check as Firebase, so an empty-string ID is still logged on
                // Facebook.
                if (UserId != null) {
                    facebookEventLogger.logEvent(LogoutEvent, params);
                }
                TLog.e("alex", "calling logout log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking logout " + e.toString());
            }
        }
    }

    /**
     * Logs a KYC upload to all three trackers. The upload type is read from the JSON field "Type"
     * without a guard, so a payload lacking it logs nothing anywhere; userID stays optional.
     */
    public static void TrackKycUploadedEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                // The value sent under "Type" is the document type the caller passed in.
                bundle.putString(Key_UploadType, jsonObject.getString(Key_UploadType));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(KycUploadedEvent, bundle);
                TLog.e("alex", "calling KycUploaded log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking KycUploaded " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage gets the user ID and upload type but not the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }
                properties.addAttribute(Key_UploadType, jsonObject.getString(Key_UploadType));
                MoEHelper.getInstance(context).trackEvent(KycUploadedEvent, properties);
                TLog.e("alex", "calling KycUploaded log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking KycUploaded " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_UploadType, jsonObject.getString(Key_UploadType));
                facebookEventLogger.logEvent(KycUploadedEvent, params);
                TLog.e("alex", "calling KycUploaded log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking KycUploaded " + e.toString());
            }
        }
    }

    /**
     * Logs a mobile-verified event carrying only the user ID (when not null) and, for Firebase and
     * Facebook, the stored hashes. The phone argument is not placed in any payload.
     */
    public static void TrackMobileVerifiedEvent(String userid, String phone, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(MobileVerifiedEvent, bundle);
                TLog.e("alex", "calling MobileVerified log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileVerified " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // The MoEngage payload is just the user ID.
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }
                MoEHelper.getInstance(context).trackEvent(MobileVerifiedEvent, properties);
                TLog.e("alex", "calling MobileVerified log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileVerified " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                facebookEventLogger.logEvent(MobileVerifiedEvent, params);
                TLog.e("alex", "calling MobileVerified log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileVerified " + e.toString());
            }
        }
    }

    /**
     * Logs a mobile-number change with the same payload shape as the mobile-verified event: user
     * ID when not null, plus the hashes on Firebase and Facebook.
     */
    public static void TrackMobileUpdateEvent(String userid, String phone, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(MobileUpdateEvent, bundle);
                TLog.e("alex", "calling MobileUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileUpdate " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }
                MoEHelper.getInstance(context).trackEvent(MobileUpdateEvent, properties);
                TLog.e("alex", "calling MobileUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileUpdate " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                facebookEventLogger.logEvent(MobileUpdateEvent, params);
                TLog.e("alex", "calling MobileUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking MobileUpdate " + e.toString());
            }
        }
    }

    /**
     * Logs an email change; the payload holds the user ID and hashes, not the email argument.
     */
    public static void TrackEmailUpdateEvent(String userid, String email, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(EmailUpdateEvent, bundle);
                TLog.e("alex", "calling EmailUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking EmailUpdate " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(EmailUpdateEvent, properties);
                TLog.e("alex", "calling EmailUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking EmailUpdate " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                facebookEventLogger.logEvent(EmailUpdateEvent, params);
                TLog.e("alex", "calling EmailUpdate log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking EmailUpdate " + e.toString());
            }
        }
    }

    /**
     * Logs a press of the add-cash button, carrying only the user ID and, on Firebase and
     * Facebook, the hashes.
     */
    public static void TrackAddCashClickEvent(String userid, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(AddCashClickEvent, bundle);
                TLog.e("alex", "calling addCashClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking addCashClick " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(AddCashClickEvent, properties);
                TLog.e("alex", "calling addCashClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking addCashClick " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                facebookEventLogger.logEvent(AddCashClickEvent, params);
                TLog.e("alex", "calling addCashClick log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking addCashClick " + e.toString());
            }
        }
    }

    /**
     * Logs the start of a cash game to all three trackers. Table ID, game type, bet, game ID and
     * the tourney flag are each copied as strings when present, so an empty JSON object still
     * produces an event.
     */
    public static void TrackCashGameStartedEvent(JSONObject jsonObject,final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                // The bet stays a string here, unlike the float written by
                // TrackCashGameClickEvent.
                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                // The tourney flag is passed through as text, for example a JSON true becomes
                // "true".
                if (jsonObject.has(Key_IsTourney)) {
                    bundle.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(CashGameStartedEvent, bundle);
                TLog.e("alex", "calling cashGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameStarted " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage receives the same game fields without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    properties.addAttribute(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    properties.addAttribute(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                MoEHelper.getInstance(context).trackEvent(CashGameStartedEvent, properties);
                TLog.e("alex", "calling cashGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameStarted " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook receives the same game fields with the hashes.
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    params.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    params.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                facebookEventLogger.logEvent(CashGameStartedEvent, params);
                TLog.e("alex", "calling cashGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameStarted " + e.toString());
            }
        }
    }

    /**
     * Same optional game fields and handling as the cash-game start, logged as "freeGameStarted".
     */
    public static void TrackFreeGameStartedEvent(JSONObject jsonObject, final Context context) {

        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    bundle.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(FreeGameStartedEvent, bundle);
                TLog.e("alex", "calling FreeGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameStarted " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage variant without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    properties.addAttribute(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    properties.addAttribute(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                MoEHelper.getInstance(context).trackEvent(FreeGameStartedEvent, properties);
                TLog.e("alex", "calling FreeGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameStarted " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook variant with the hashes.
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    params.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    params.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                facebookEventLogger.logEvent(FreeGameStartedEvent, params);
                TLog.e("alex", "calling FreeGameStarted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameStarted " + e.toString());
            }
        }
    }

    /**
     * Logs the end of a free game with the same optional game fields as the start events, so start
     * and end records can be matched on game ID and table ID when the caller supplies them.
     */
    public static void TrackFreeGameCompletedEvent(JSONObject jsonObject, final Context context) {

        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    bundle.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(FreeGameCompletedEvent, bundle);
                TLog.e("alex", "calling FreeGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameCompleted " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage variant without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    properties.addAttribute(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    properties.addAttribute(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                MoEHelper.getInstance(context).trackEvent(FreeGameCompletedEvent, properties);
                TLog.e("alex", "calling FreeGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameCompleted " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook variant with the hashes.
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    params.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    params.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                facebookEventLogger.logEvent(FreeGameCompletedEvent, params);
                TLog.e("alex", "calling FreeGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking FreeGameCompleted " + e.toString());
            }
        }
    }

    /**
     * Logs the end of a cash game with the same optional game fields as the other game events.
     */
    public static void TrackCashGameCompletedEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    bundle.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(CashGameCompletedEvent, bundle);
                TLog.e("alex", "calling cashGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameCompleted " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage variant without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    properties.addAttribute(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    properties.addAttribute(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                MoEHelper.getInstance(context).trackEvent(CashGameCompletedEvent, properties);
                TLog.e("alex", "calling cashGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameCompleted " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook variant with the hashes.
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    params.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                if (jsonObject.has(Key_IsTourney)) {
                    params.putString(Key_IsTourney, jsonObject.getString(Key_IsTourney));
                }
                facebookEventLogger.logEvent(CashGameCompletedEvent, params);
                TLog.e("alex", "calling cashGameCompleted log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking cashGameCompleted " + e.toString());

            }
        }
    }

    /**
     * Firebase-only event for a lost game-engine connection, carrying user ID, table ID, user name
     * and game ID when present. There is no MoEngage or Facebook block, so clearing the Firebase
     * flag removes this event entirely.
     */
    public static void TrackEngineConnectionIssueEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                // User name is sent only by this method.
                if (jsonObject.has(Key_user_name)) {
                    bundle.putString(Key_user_name, jsonObject.getString(Key_user_name));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(EngineConnectionEvent, bundle);
                TLog.e("alex", "calling rejointable log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  rejointable " + e.toString());
            }
        }
    }

    /**
     * Logs a table rejoin to all three trackers with table ID, game type, bet (as a string) and
     * game ID when present; no tourney flag is included.
     */
    public static void TrackReJoinTableEvent(JSONObject jsonObject, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    bundle.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    bundle.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    bundle.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    bundle.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    bundle.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(ReJoinTableEvent, bundle);
                TLog.e("alex", "calling rejointable log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  rejointable " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                // MoEngage variant without the hashes.
                Properties properties = new Properties();
                if (jsonObject.has(Key_UserId)) {
                    properties.addAttribute(Key_UserId, jsonObject.getString(Key_UserId));
                }

                if (jsonObject.has(Key_table_id)) {
                    properties.addAttribute(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    properties.addAttribute(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    properties.addAttribute(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    properties.addAttribute(Key_game_id, jsonObject.getString(Key_game_id));
                }

                MoEHelper.getInstance(context).trackEvent(ReJoinTableEvent, properties);
                TLog.e("alex", "calling rejointable log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  rejointable " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                // Facebook variant with the hashes.
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (jsonObject.has(Key_UserId)) {
                    params.putString(Key_UserId, jsonObject.getString(Key_UserId));
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                if (jsonObject.has(Key_table_id)) {
                    params.putString(Key_table_id, jsonObject.getString(Key_table_id));
                }

                if (jsonObject.has(Key_game_type)) {
                    params.putString(Key_game_type, jsonObject.getString(Key_game_type));
                }

                if (jsonObject.has(Key_bet)) {
                    params.putString(Key_bet, jsonObject.getString(Key_bet));
                }

                if (jsonObject.has(Key_game_id)) {
                    params.putString(Key_game_id, jsonObject.getString(Key_game_id));
                }
                facebookEventLogger.logEvent(ReJoinTableEvent, params);
                TLog.e("alex", "calling rejointable log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  rejointable " + e.toString());
            }
        }
    }

    /**
     * Logs a raised support query with the user ID (when not null) and, on Firebase and Facebook,
     * the hashes.
     */
    public static void TrackSupportQueryRaisedEvent(String userid, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(SupportQueryRaisedEvent, bundle);
                TLog.e("alex", "calling support query log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  support query " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(SupportQueryRaisedEvent, properties);
                TLog.e("alex", "calling support query log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  support query " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                facebookEventLogger.logEvent(SupportQueryRaisedEvent, params);
                TLog.e("alex", "calling support query log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking  support query " + e.toString());
            }
        }
    }

    /**
     * Logs a profile update with the same payload shape: user ID when not null, plus hashes on
     * Firebase and Facebook.
     */
    public static void TrackProfileUpdateEvent(String userid, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();

                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }

                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(ProfileUpdateEvent, bundle);
                TLog.e("alex", "calling profile update log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking profile update " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(ProfileUpdateEvent, properties);
                TLog.e("alex", "calling profile update log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking profile update " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                facebookEventLogger.logEvent(ProfileUpdateEvent, params);
                TLog.e("alex", "calling profile update log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking profile update " + e.toString());
            }
        }
    }

    /**
     * Logs a bug report with only the user ID and, on Firebase and Facebook, the hashes.
     */
    public static void TrackReportBugEvent(String userid, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(ReportBugEvent, bundle);
                TLog.e("alex", "calling ReportBug log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking ReportBug " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(ReportBugEvent, properties);
                TLog.e("alex", "calling ReportBug log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking ReportBug " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                facebookEventLogger.logEvent(ReportBugEvent, params);
                TLog.e("alex", "calling ReportBug log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking ReportBug " + e.toString());
            }
        }
    }

    /**
     * Logs a refer-a-friend request with only the user ID and, on Firebase and Facebook, the
     * hashes.
     */
    public static void TrackRAFRequestEvent(String userid, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(RAFRequestEvent, bundle);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(context).trackEvent(RAFRequestEvent, properties);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                facebookEventLogger.logEvent(RAFRequestEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
    }

    /**
     * Logs the choice of a preset deposit amount. The amount argument is parsed with
     * Float.parseFloat in every block: "500" yields value = 500.0f and Amount = 500.0f, while a
     * null amount throws a NullPointerException and text such as "five hundred" a
     * NumberFormatException, dropping the event on that tracker.
     */
    public static void TrackdepositPresetsEvent(String userid, String amount, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                // No empty-string guard here, unlike the JSON methods, so "" throws rather than
                // being skipped.
                bundle.putFloat(Key_value, Float.parseFloat(amount));
                bundle.putFloat(Key_amount, Float.parseFloat(amount));
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(DepositPresetsEvent, bundle);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }
                // This is one of the few MoEngage payloads that carries the two hashes.
                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                properties.addAttribute(Key_value, Float.parseFloat(amount));
                properties.addAttribute(Key_amount, Float.parseFloat(amount));
                MoEHelper.getInstance(context).trackEvent(DepositPresetsEvent, properties);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putFloat(Key_value, Float.parseFloat(amount));
                params.putFloat(Key_amount, Float.parseFloat(amount));
                facebookEventLogger.logEvent(DepositPresetsEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
    }

    /**
     * Logs the removal of a coupon, sending the coupon code as given. Firebase and Facebook add
     * the hashes; MoEngage gets only the user ID and code.
     */
    public static void TrackRemoveCouponCode(String userid,String coupanCode, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                // The code is written even when null, since no guard surrounds it.
                bundle.putString(Key_coupon_code, coupanCode);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(CoupanRemove, bundle);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }
                properties.addAttribute(Key_coupon_code, coupanCode);

                MoEHelper.getInstance(context).trackEvent(CoupanRemove, properties);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_coupon_code, coupanCode);
                facebookEventLogger.logEvent(CoupanRemove, params);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
    }

    /**
     * Logs a rejected coupon with the same payload shape as TrackRemoveCouponCode.
     */
    public static void TrackInvalidCouponCode(String userid,String coupanCode, final Context context) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                if (userid != null) {
                    bundle.putString(Key_UserId, userid);
                }
                bundle.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                bundle.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                bundle.putString(Key_coupon_code, coupanCode);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(InvalidCoupan, bundle);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                if (userid != null) {
                    properties.addAttribute(Key_UserId, userid);
                }
                properties.addAttribute(Key_coupon_code, coupanCode);

                MoEHelper.getInstance(context).trackEvent(InvalidCoupan, properties);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                if (userid != null) {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));
                params.putString(Key_coupon_code, coupanCode);
                facebookEventLogger.logEvent(InvalidCoupan, params);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
    }

    /**
     * Logs an invalid OTP entry. The user ID is always the empty string. Firebase gets the type
     * argument under "Type" but no hashes, while MoEngage and Facebook get the hashes but not the
     * type.
     */
    public static void TrackInvalidOptEvent(final Context context,String type) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();

                bundle.putString(Key_UserId, "");

                bundle.putString(Key_Type, type);

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(InvalidOTPEvent, bundle);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                properties.addAttribute(Key_UserId, "");
                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                MoEHelper.getInstance(context).trackEvent(InvalidOTPEvent, properties);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();

                params.putString(Key_UserId, "");
                params.putString(Key_mobile_hash, RummyPrefManager.getString(context, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(context, "emailhash", ""));

                facebookEventLogger.logEvent(InvalidOTPEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking RAF " + e.toString());
            }
        }
    }

    /**
     * Logs a caller-named event with member, admin and owner counts as ints, for example
     * membercount 5, admincount 2, ownercount 1. The event string is passed unchanged to all three
     * trackers, so it must suit each tracker's own naming rules.
     */
    public static void TrackClubMemberEvent(final Context context, final String event, int membercount, int admincount, int ownercount) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt(Key_Member_Count, membercount);
                bundle.putInt(Key_Admin_Count, admincount);
                bundle.putInt(Key_Owner_Count, ownercount);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // The event name comes from the caller, so a null or empty name is passed straight
                // to logEvent and any resulting exception is caught here.
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                properties.addAttribute(Key_Member_Count, membercount);
                properties.addAttribute(Key_Admin_Count, admincount);
                properties.addAttribute(Key_Owner_Count, ownercount);
                MoEHelper.getInstance(context).trackEvent(event, properties);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                params.putInt(Key_Member_Count, membercount);
                params.putInt(Key_Admin_Count, admincount);
                params.putInt(Key_Owner_Count, ownercount);
                facebookEventLogger.logEvent(event, params);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
    }

    /**
     * Logs every button press under the fixed "button_click" name, with the button label under
     * "Type" and the screen under "screen_name". No user ID or hashes are added, and both strings
     * are passed as given, even when null.
     */
    public static void TrackButtonEvent(final Context context,String type,String screenname) {
        if (IsFirebaseEnabled) {
            try {
                Bundle bundle = new Bundle();

                bundle.putString(Key_Type, type);
                bundle.putString(Key_ScreenName, screenname);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(context).logEvent(ButtonClickEvent, bundle);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                properties.addAttribute(Key_Type, type);
                properties.addAttribute(Key_ScreenName, screenname);
                MoEHelper.getInstance(context).trackEvent(ButtonClickEvent, properties);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                params.putString(Key_Type, type);
                params.putString(Key_ScreenName, screenname);
                facebookEventLogger.logEvent(ButtonClickEvent, params);
                TLog.e("alex", "calling Buttonclick event log tracker");
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
    }

    /**
     * Forwards a caller-described event: "event_name" gives the name and each key in the
     * "apk_attributes" object becomes a string parameter. When no event name is found, the
     * payloads are built but nothing is logged on any tracker.
     */
    public static void sendFantasyEvents(final Context context, JSONObject jsonObject) {
        // Created outside the Firebase block so the Facebook block can reuse the attributes it
        // collects.
        Bundle bundle = new Bundle();
        // The event name is only read while Firebase tracking is enabled.
        String eventName = null;
        if (IsFirebaseEnabled) {
            try {
                // Without an "event_name" key, eventName stays null and none of the three trackers
                // logs anything.
                if (jsonObject.has("event_name")) {
                    eventName = jsonObject.getString("event_name");
                }

                // Values are coerced to strings by getString, so {"score": 12} becomes score =
                // "12". If "apk_attributes" is not an object, getJSONObject throws: the Firebase
                // event is skipped, but eventName may already be set for the blocks below.
                if (jsonObject.has("apk_attributes")) {

                    JSONObject apk_attributesObject = jsonObject.getJSONObject("apk_attributes");
                    Iterator<String> iterator = apk_attributesObject.keys();
                    String key = null;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        bundle.putString(key, apk_attributesObject.getString(key));
                    }
                }

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // The null check keeps a call with no event name from reaching logEvent.
                if (eventName != null) {
                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
                }

            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        // When the Firebase flag is off, eventName was never read, so this block builds its
        // properties and then logs nothing.
        if (IsMoEngageEnabled) {
            try {
                Properties properties = new Properties();
                // The attributes are read again from the JSON rather than copied from the bundle,
                // so MoEngage gets them even if the Firebase block failed after reading the name.
                if (jsonObject.has("apk_attributes")) {

                    JSONObject apk_attributesObject = jsonObject.getJSONObject("apk_attributes");
                    Iterator<String> iterator = apk_attributesObject.keys();
                    String key = null;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        properties.addAttribute(key, apk_attributesObject.getString(key));
                    }
                }
                if (eventName != null) {
                    MoEHelper.getInstance(context).trackEvent(eventName, properties);
                }
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
        // Facebook reuses the Firebase bundle. If that block stopped partway, the event goes out
        // with whatever attributes were already added, possibly none.
        if (IsFaceBookTrackerEnabled) {
            try {
                AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(context);
                if (eventName != null) {
                    facebookEventLogger.logEvent(eventName, bundle);
                }
            } catch (Exception e) {
                TLog.e("alex", "error in tracking calling Buttonclick event " + e.toString());
            }
        }
    }
}
