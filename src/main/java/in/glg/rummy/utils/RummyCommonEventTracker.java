/*
 * Sends app analytics events to up to three SDKs (Firebase Analytics, MoEngage and the Facebook
 * App Events logger), and writes user-profile properties to them on login and balance updates.
 * Most public methods follow one pattern: for each static enable flag that is true, build that
 * SDK's container (a Bundle or MoEngage Properties), then log one event under a name from the
 * constants below. The container is filled from the caller's JSONObject or plain arguments and
 * from the values stored under "mobilehash" and "emailhash". Each SDK branch has its own
 * try/catch, so a missing JSON key or an unparsable number loses only that SDK's event. The
 * failure is reported through TLog, CommonMethods.logErrorForAll or both. No per-call state is
 * kept; the only shared state is the public static flags and string constants, so changing either
 * affects every later call from any caller.
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

import in.glg.rummy.CommonMethods.CommonMethods;
import in.glg.rummy.models.LoginResponseRest;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has only static members, so callers use it without an instance. Each method takes the Context it
 * needs for the SDK factories (FirebaseAnalytics.getInstance, MoEHelper.getInstance,
 * AppEventsLogger.newLogger) and for the preference reads through RummyPrefManager.
 */
public class RummyCommonEventTracker {

    /**
     * Master switches read at the start of each SDK branch on every call. They are public and not
     * final, so setting one to false from anywhere suppresses that SDK's events and profile writes
     * for all later calls until it is set back to true.
     */
    public static boolean IsFirebaseEnabled = true;
    /**
     * Gates every MoEngage branch, including the user attributes in SetLoginAttribute and the
     * logoutUser call in TrackLogoutEvent.
     */
    public static boolean IsMoEngageEnabled = true;

    /**
     * Gates the Facebook branches, including the static AppEventsLogger.setUserData call in
     * SetLoginAttribute and logPurchase in trackPurchaseEvent.
     */
    public static boolean IsFaceBookTrackerEnabled=true;

    public static final String PAYMENT_SUCCESS =  "DepositSuccess";
    /**
     * Key under which deposit events carry the deposit count. Every method that reads it passes
     * the JSON text through Integer.parseInt, so "2" becomes int 2, while "2.0" or an empty string
     * throws NumberFormatException and aborts that SDK branch before its event is logged.
     */
    public static final String Key_Deposit_Number = "depositNumber";
    /**
     * Transaction id key. The deposit and purchase methods read it with getString and no has()
     * check, so a JSON payload without it makes those branches throw JSONException before logging
     * anything.
     */
    public static final String Key_UniqueTxnID = "transaction_id";

    /**
     * Tag used by catch blocks that log ex.getMessage() through TLog, for example in the
     * payment-initiate, withdrawal and KYC methods.
     */
    private static String TAG = "RummyCommonEventTracker";
    /**
     * Pattern handed to RummyUtils.convertAnyDateStringFormateToDate when SetLoginAttribute turns
     * date strings from the login response into Date values for MoEngage. Only the MoEngage block
     * uses it; the Firebase block sends the same fields as plain text.
     */
    private static String dateFormate = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Private event names are logged only by methods of this class: coupon removal, referral
     * request, bug report, support query, invalid coupon, deposit presets and invalid OTP.
     * Renaming one changes the name recorded by every enabled SDK at once.
     */
    private static String CoupanRemove = "RemoveCoupon";
    private static String  RAFRequestEvent = "RAFRequest";
    private static String  ReportBugEvent = "ReportBug";
    private static String  SupportQueryRaisedEvent = "SupportQueryRaised";
    /**
     * Public and reassignable like the other event names. TrackEngineConnectionIssueEvent logs
     * under it, and only to Firebase.
     */
    public static   String EngineConnectionEvent = "engineConnection";


    /**
     * Event name for a rejected coupon, logged by TrackInvalidCouponCode. The spelling is the
     * literal name each SDK receives, so editing it changes the event name recorded from then on.
     */
    private static String  InvalidCoupan = "InvalidCoupan";
    private static String  DepositPresetsEvent = "depositPresets";
    /**
     * Final, unlike most event names here. TrackButtonEvent logs every button press under this
     * single name and carries the button id in the Type parameter, so buttons are told apart by
     * parameter rather than by event name.
     */
    public static final String ButtonClickEvent = "button_click";
    public static   String AddCashClickEvent = "addCashClick";
    public static   String ProfileUpdateEvent = "ProfileUpdate";
    public static   String  KycUploadedEvent = "KycUploaded";
    public static   String  CashTableJoinedEvent = "cashTableJoined";
    public static   String  EmailVerifiedEvent = "emailVerified";
    /**
     * Event name for a wrong OTP entry, logged by TrackInvalidOptEvent, which always sends an
     * empty user id.
     */
    private static String  InvalidOTPEvent = "invalidOTP";



    /**
     * Public, non-final event names. Any caller can reassign them, and the next Track call then
     * logs under the new value on every enabled SDK, since each method reads the field at call
     * time.
     */
    public static   String LogoutEvent = "logout";
    public static   String LoginSuccessEvent = "loginSuccess";
    public static   String RegistrationSuccessEvent = "registrationSuccess";
    public static   String EmailUpdateEvent = "EmailUpdate";
    public static   String MobileUpdateEvent = "MobileUpdate";
    public static   String MobileVerifiedEvent = "mobileVerified";
    public static   String CashGameClickEvent = "cashGameClick";
    public static   String FreeGameClickEvent = "freeGameClick";
    public static   String FreeGameStartedEvent = "freeGameStarted";
    public static   String FreeGameCompletedEvent = "freeGameCompleted";
    public static   String CashGameStartedEvent = "cashGameStarted";
    public static   String CashGameCompletedEvent = "cashGameCompleted";
    public static   String ReJoinTableEvent = "reJoinTable";
    public static   String  InitiatewithdrawalEvent = "initiatewithdrawal";


    /**
     * Logged by TrackPaymentInitiateEvent when a payment begins, before any transaction id exists
     * in the payload.
     */
    public static   String PaymentInitiateEvent = "paymentInitiate";
    /**
     * trackPurchaseEvent logs its Firebase side under this name. Its Facebook side calls
     * logPurchase instead, which takes no event name, so this string never reaches Facebook.
     */
    public static   String PurchageSuccessEvent = "purchase";
    /**
     * First-deposit success and failure names. Each is logged by its own Track method with the
     * same payload shape as the repeat-deposit events: required transaction_id and depositNumber,
     * with the amount duplicated under Amount and value.
     */
    public static   String FirstTransactionDepositSuccessEvent = "ftdSuccess";
    public static   String FirstTransactionDepositFailedEvent = "ftdFailed";
    /**
     * Logged by TrackRepeatPurchaseFailedEvent with the deposit payload described above, for
     * failures after the first deposit.
     */
    public static   String RepeatPurchaseFailedEvent = "repeatPurchaseFailed";
    public static   String PurchageFailureEvent = "purchaseFailed";
    public static   String RepeatDepositSuccessEvent = "repeatDepositSuccess";



    // moengage and firebase keys
    public static   String Key_UserId = "userID";
    /**
     * Sent as an empty string with every purchase and deposit event; no caller value is ever
     * placed under it.
     */
    public static   String Key_affiliation = "affiliation";
    /**
     * Every deposit-style event pairs this key with the fixed value "INR". trackPurchaseEvent and
     * trackPurchaseFailedEvent write the same key as the literal "currency", which holds the same
     * text.
     */
    public static   String Key_currency = "currency";
    /**
     * Carries the deposit amount again as a float next to Key_amount. In trackPurchaseEvent and
     * trackPurchaseFailedEvent, Firebase gets the amount only under this key.
     */
    public static   String Key_value = "value";
    /**
     * Firebase-side name for the deposit mode in the two purchase methods. The other deposit
     * events keep the value under Key_mode_of_deposit instead.
     */
    public static   String Key_paymentType = "paymentType";
    /**
     * Capitalised amount key. Every reader parses it with Float.parseFloat after a
     * has-and-non-empty guard, except the Facebook branch of trackPurchaseEvent, which parses it
     * unguarded, so a missing or blank Amount loses that purchase log.
     */
    public static   String Key_amount = "Amount";

    /**
     * Total deposit sum. SetLoginAttribute writes it to Firebase as text and to MoEngage as a
     * float, and writes zero on both when the login response has no sum.
     */
    public static   String Key_totalDeposits = "totalDeposits";

    public static   String Key_mobile_no = "mobile_no";
    public static   String Key_client_type = "client_type";
    public static   String Key_firstDepositDate = "firstDepositDate";
    public static   String Key_first_name = "firsname";
    public static   String Key_last_name = "lastname";
    public static   String Key_device_type = "device_type";
    /**
     * User-property key whose value is one of the three constants below. The choice comes from a
     * case-insensitive match on the login response's gender, and anything other than male or
     * female maps to other.
     */
    public static   String Key_gender = "gender";
    public static   String Key_gender_male = "male";
    public static   String Key_gender_female = "female";
    public static   String Key_gender_other = "other";
    /**
     * Read only by the Facebook branch of TrackRegistrationSuccessEvent, which fetches it with
     * getString and no has() check, so registration JSON must include it for the Facebook event to
     * be sent.
     */
    public static final String Key_WE_GENDER = "we_gender";

    public static   String Key_user_name = "userName";
    /**
     * Keys for the preference values stored under "mobilehash" and "emailhash". Most events attach
     * both, passing "" as the default argument to RummyPrefManager.getString.
     */
    public static   String Key_mobile_hash = "userMobileHash";
    public static   String Key_email_hash = "userEmailHash";
    public static   String Key_email_id = "email_id";
    public static   String Key_coupon_code = "coupon_code";
    public static   String Key_dob = "dob";
    public static   String Key_city = "city";
    public static   String Key_state = "state";
    public static   String Key_pincode = "pincode";
    /**
     * User-property key for the real-chip balance. UpdateBalaceProperty and SetLoginAttribute both
     * write it, and both skip empty strings, so a blank value never replaces a stored balance.
     */
    public static   String Key_accountBalance = "CurrentBalance";
    public static   String Key_referrer = "referrer";
    /**
     * Used by the registration, login, payment-initiate, button-click and invalid-OTP events.
     * Key_UploadType and Key_payout_type hold the same "Type" string, so a single payload that
     * used two of these keys would keep only the last value put in.
     */
    public static   String Key_Type = "Type";
    public static   String Key_KYC = "KYC";
    public static   String Key_networkoverlap = "networkoverlap";
    public static   String Key_LastLoginDate = "LastLoginDate";
    public static   String Key_EmailVerificationStatus = "EmailVerificationStatus";
    public static   String Key_MobileVerificationStatus = "MobileVerificationStatus";
    public static   String Key_KYC_STATUS = "KYC_STATUS";
    public static   String Key_RegisterationDate = "RegisterationDate";
    public static   String Key_RegisterationIP = "RegisterationIP";
    public static   String Key_RegistrationDeviceType = "RegistrationDeviceType";
    public static   String Key_RegistrationClientType = "RegistrationClientType";
    public static   String Key_TournamentsFree = "TournamentsFree";
    public static   String Key_TournamentsCash = "TournamentsCash";

    public static   String Key_LiveChat = "LiveChat";

    public static   String Key_RemoveUPI = "RemoveUPI";
    public static   String Key_AddUPI = "AddUPI";
    public static   String Key_LastDepositDate = "LastDepositDate";
    public static   String Key_LastWithdrawalDate = "LastWithdrawalDate";
    public static   String Key_Withdraw = "Withdraw";
    public static   String Key_NextPayment = "NextPayment";
    public static   String Key_BottomMenu = "BottomMenu";
    public static   String Key_GameRoomScreen = "GameRoomScreen";
    public static   String Key_MenuClose = "MenuClose";
    public static   String Key_HelpSupport = "HelpSupport";
    public static   String Key_AboutClub = "AboutClub";
    public static   String Key_LobbyScreen = "LobbyScreen";
    public static   String Key_WithdrawalScreen = "WithdrawalScreen";
    public static   String Key_EditInformation = "EditInformation";
    /**
     * Same string as Key_Type. TrackKycUploadedEvent reads the document type through it and writes
     * it back under it.
     */
    public static   String Key_UploadType = "Type";
    public static   String Key_AddBank = "AddBank";

    /**
     * Counts sent as ints by TrackClubMemberEvent. That method's event name is the caller's button
     * id rather than a fixed constant.
     */
    public static   String Key_Member_Count = "memberCount";
    public static   String Key_Admin_Count = "adminCount";
    public static   String Key_Owner_Count = "ownerCount";



    public static   String Key_ApplyCoupon = "ApplyCoupon";
    public static   String Key_TermsAndConditions = "TermsAndConditions";
    public static   String Key_PrivacyPolicy = "PrivacyPolicy";

    public static   String Key_Promotions = "Promotions";
    public static   String Key_PromotionsScreen = "PromotionsScreen";
    public static   String Key_PromotionsReadMore = "PromotionsReadMore";
    public static   String Key_Menu = "Menu";
    public static   String Key_PlayNowPromotion = "PlayNowPromotion";


    public static   String Key_AddCashScreen = "AddCashScreen";
    public static   String Key_AddCash = "AddCash";
    public static   String Key_GetOTPandRegister = "GetOTPandRegister";
    public static   String Key_Generate_Otp = "GenerateOtp";
    public static   String Key_Emailus = "Emailus";
    public static   String Key_ChangeNumber = "ChangeNumber";
    public static   String Key_ChangePassword = "ChangePassword";
    public static   String Key_RemoveBank = "RemoveBank";
    public static   String Key_Banking = "Banking";

    public static   String Key_ResendOTP= "Resend OTP";
    public static String  Key_SubmitOTP = "SubmitOTP";
    public static String Key_Google = "Google";

    public static String Key_Facebook = "Facebook";


    public static String Key_ReferCode = "ReferCode";
    public static String Key_RegisterNow = "RegisterNow";
    public static String Key_RegisterScreen = "RegisterScreen";
    public static String Key_AlreadyLogin = "AlreadyLogin";
    public static String Key_LoginScreen = "LoginScreen";
    public static String Key_LoginSubmit = "LoginSubmit";
    public static String Key_ForgotPassword = "ForgotPassword";

    public static String Key_WithdrawFlowBack = "WithdrawFlowBack";
    public static String Key_ReferandEarn = "ReferandEarn";
    public static String Key_ReferScreen = "ReferScreen";


    public static String Key_PointsClickCash = "PointsClickCash";
    public static String Key_PoolsClickCash = "PoolsClickCash";
    public static String Key_DealClickCash = "DealClickCash";
    public static String Key_DealClickFree = "DealClickFree";
    public static String Key_PoolsClickFree = "PoolsClickFree";
    public static String Key_PointsClickFree = "PointsClickFree";
    public static String Key_GuestScreen = "GuestScreen";
    public static String Key_GuestRegister = "GuestRegister";
    public static String Key_ManualAmountEnter = "ManualAmountEnter";
    public static String Key_MyAccount = "MyAccount";
    public static String Key_MyReferrals = "MyReferrals";
    public static String Key_Orders = "Orders";
    public static String Key_HelpFaqs = "HelpFaqs";
    public static String Key_Aboutus = "Aboutus";
    public static String Key_MenuSceen = "MenuScreen";
    /**
     * Parameter naming the screen on which TrackButtonEvent's button was pressed, paired with the
     * button id under Type.
     */
    public static String Key_ScreenName = "screen_name";

    public static String Key_GamesBottomMenu = "GamesBottomMenu";
    public static String Key_TournamentsBottomMenu = "TournamentsBottomMenu";


    /**
     * Optional keys copied from the caller's JSON into game-start, game-completion and rejoin
     * events. Each is copied only when the JSON has it, and always as a string.
     */
    public static String Key_IsTourney = "IsTourney";
    public static String Key_game_id = "gameID";
    public static String Key_game_type = "GameType";
    /**
     * Bet value. The cash-game click event parses it to a float when it is present and non-empty,
     * while the free-game click, game-start, game-completion and rejoin events pass the raw JSON
     * text.
     */
    public static String Key_bet = "bet";
    public static String Key_table_id = "tableID";
    public static String Key_Game_IsPrivate = "gameClub";
    /**
     * Inactive-day count, written by SetLoginAttribute from getLastLoginDays: Firebase gets its
     * toString() text and MoEngage gets the value in whatever type the getter returns.
     */
    public static String Key_InactiveDays = "InactiveDays";
    public static String Key_bonus_code = "bonusCode";
    /**
     * Deposit mode key. TrackPaymentInitiateEvent copies its value under both this key and
     * Key_Type, and the two purchase methods send it to Firebase as paymentType instead.
     */
    public static String Key_mode_of_deposit = "modeofdeposit";

    /**
     * Withdrawal payout type, sharing the "Type" string with Key_Type.
     * TrackInitiatewithdrawalEvent reads and writes it only when the JSON has it.
     */
    public static String Key_payout_type = "Type";

    public static String Key_PrivateClub = "PrivateClub";
    public static String Key_PrivateClubScreen = "PrivateClubScreen";
    public static String Key_PrivateTable = "PrivateTable";
    public static String Key_PrivateTableDetails = "PrivateTableDetails";
    public static String Key_leaveTable = "leaveTable";
    public static String Key_leaveTableYes = "leaveTableYes";
    public static String Key_CreateClub = "CreateClub";
    public static String Key_JoinClubBtn = "JoinClubBtn";
    public static String Key_ShowCreateClubDialog = "ShowCreateClubDialog";
    public static String Key_ShowJoinClubDialog = "ShowJoinClubDialog";
    public static String Key_Profilescreen = "Profilescreen";
    public static String Key_ProfileOverview = "ProfileOverview";
    public static String Key_SavedCard = "SavedCard";
    public static String Key_AddCard = "AddCard";
    public static String Key_BankingScreen = "BankingScreen";
    public static String Key_AccountHistory = "AccountHistory";
    public static String Key_SupportScreen = "SupportScreen";

    /**
     * First withdrawal date. SetLoginAttribute sends it to Firebase as text and to MoEngage as a
     * Date parsed with dateFormate.
     */
    public static String Key_FirstWithdrawalDate = "FirstWithdrawalDate";

    /**
     * Counters filled by SetLoginAttribute. Each falls back to zero when the response field is
     * null: the text "0" for Firebase and integer 0 for MoEngage.
     */
    public static String Key_totalNumberOfDeposits = "totalNumberOfDeposits";
    public static String Key_totalNumberOfWithdrawals = "totalNumberOfWithdrawals";
    public static String Key_totalWithdrawals = "totalWithdrawals";




    /**
     * Pushes the current balance string as a user property. Firebase gets the string unchanged and
     * MoEngage gets Float.parseFloat of it, so "250.50" arrives as "250.50" and as 250.5f. Null or
     * empty balances are skipped on both sides. A non-numeric string fails only the MoEngage
     * parse, which is caught and reported with the label "UpdateBalaceProperty 2", so the Firebase
     * write has already happened by then.
     */
    public static void UpdateBalaceProperty(Context context, String balance){

        if(IsFirebaseEnabled)
        {
            try{
                FirebaseAnalytics firebaseAnalytics;
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // Turns collection on before the write on every call, so the property is sent even
                // if collection had been switched off earlier.
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // setUserProperty takes only String values, so no parsing happens here. The empty
                // check keeps a blank value from replacing the last stored balance.
                if(balance != null && !balance.equalsIgnoreCase(""))
                {
                    firebaseAnalytics.setUserProperty(Key_accountBalance, balance);
                }
            }
            catch (Exception ex)
            {
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "UpdateBalaceProperty 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            // The null test sits outside the try, so a null balance skips MoEngage without any
            // error being reported. An empty string passes this test and is filtered by the check
            // inside.
            if(balance != null) {
                try {
                    if (!balance.equalsIgnoreCase("")) {
                        // Parsed to float so MoEngage stores a numeric attribute. "1e3" yields
                        // 1000.0f, while text with a currency prefix such as "Rs250" throws
                        // NumberFormatException and lands in the catch below.
                        MoEHelper.getInstance(context).setUserAttribute(Key_accountBalance, Float.parseFloat(balance));
                    }
                } catch (Exception ex) {
                    CommonMethods.logErrorForAll("RummyCommonEventTracker", ex.getMessage(), "UpdateBalaceProperty 2");
                }
            }
        }

    }

    /**
     * Copies the login response into user-level profile data on each enabled SDK, in three
     * independent steps. Firebase gets user properties as strings, MoEngage gets typed attributes
     * with parsed dates, and Facebook gets user data for matching. Null response fields are
     * skipped rather than cleared, except the four deposit and withdrawal counters, which are
     * written as zero. Each step is one try block, so the first exception in a step (a null player
     * id, say) abandons every later property of that step while the other steps still run.
     */
    public static void SetLoginAttribute(LoginResponseRest loginResponseRest, Context context){

        // The Firebase step sends every value as text, calling toString() on non-string getters,
        // so its user properties never fail on type.
        if(IsFirebaseEnabled)
        {
            try{
                FirebaseAnalytics firebaseAnalytics;
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                // getPlayerid() must be non-null. Its toString() is the first conversion in this
                // block, so a null id throws NullPointerException and none of the Firebase
                // properties below are written.
                firebaseAnalytics.setUserProperty(Key_UserId, loginResponseRest.getPlayerid().toString());
                if(loginResponseRest.getGender() != null)
                {
                    // Case-insensitive mapping: "MALE" and "Male" both become male. Any other
                    // non-null value, including an empty string, becomes other. A null gender
                    // writes nothing, so the previously stored property stays as it was.
                    if(loginResponseRest.getGender().equalsIgnoreCase("male")) {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_male);
                    }
                    else if(loginResponseRest.getGender().equalsIgnoreCase("female"))
                    {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_female);
                    }
                    else {
                        firebaseAnalytics.setUserProperty(Key_gender, Key_gender_other);
                    }
                }
                // Date strings go to Firebase exactly as received, unlike the MoEngage block
                // below, which parses them into Date objects with dateFormate.
                if(loginResponseRest.getDob() != null) {
                    firebaseAnalytics.setUserProperty(Key_dob, loginResponseRest.getDob());
                }

                if(loginResponseRest.getFirstname() != null) {
                    firebaseAnalytics.setUserProperty(Key_first_name, loginResponseRest.getFirstname());
                }

                if(loginResponseRest.getLastname() != null) {
                    firebaseAnalytics.setUserProperty(Key_last_name, loginResponseRest.getLastname());
                }

                // City and state are written as given, with no case change; only the Facebook
                // block lower-cases them.
                if(loginResponseRest.getCity() != null) {
                    firebaseAnalytics.setUserProperty(Key_city, loginResponseRest.getCity());
                }

                if(loginResponseRest.getState() != null) {
                    firebaseAnalytics.setUserProperty(Key_state, loginResponseRest.getState());
                }

                if(loginResponseRest.getZipcode() != null) {
                    // Converted with toString() because setUserProperty takes only strings. The
                    // null check just above is what keeps that call from throwing.
                    firebaseAnalytics.setUserProperty(Key_pincode, loginResponseRest.getZipcode().toString());
                }

                // The account-creation IP is stored under the registration-IP key for both
                // Firebase and MoEngage, each only when it is non-null.
                if(loginResponseRest.getCreationip() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegisterationIP, loginResponseRest.getCreationip());
                }

                if(loginResponseRest.getFirstDepositDate() != null) {
                    firebaseAnalytics.setUserProperty(Key_firstDepositDate, loginResponseRest.getFirstDepositDate().toString());
                }
                // Verification flags are stored as the toString() text of whatever the getters
                // return, so a Boolean true, for example, arrives as "true".
                if(loginResponseRest.getVerified() != null) {
                    firebaseAnalytics.setUserProperty(Key_EmailVerificationStatus, loginResponseRest.getVerified().toString());
                }
                if(loginResponseRest.getMobileverified() != null) {
                    firebaseAnalytics.setUserProperty(Key_MobileVerificationStatus, loginResponseRest.getMobileverified().toString());
                }

                if(loginResponseRest.getKycverified() != null) {
                    firebaseAnalytics.setUserProperty(Key_KYC_STATUS, loginResponseRest.getKycverified().toString());
                }


                // Network overlap, last login and registration date are all stored as text here;
                // MoEngage parses the last two into Dates instead.
                if(loginResponseRest.getNetworkOverlap() != null) {
                    firebaseAnalytics.setUserProperty(Key_networkoverlap, loginResponseRest.getNetworkOverlap().toString());
                }
                if(loginResponseRest.getLastLogin() != null) {
                    firebaseAnalytics.setUserProperty(Key_LastLoginDate, loginResponseRest.getLastLogin().toString());
                }

                // Registration date, device type and client type come from the response, while the
                // current device and client types further down are fixed values.
                if(loginResponseRest.getRegisteredon() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegisterationDate, loginResponseRest.getRegisteredon().toString());
                }

                if(loginResponseRest.getRegisterDeviceType() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegistrationDeviceType, loginResponseRest.getRegisterDeviceType().toString());
                }

                if(loginResponseRest.getRegisterClientType() != null) {
                    firebaseAnalytics.setUserProperty(Key_RegistrationClientType, loginResponseRest.getRegisterClientType().toString());
                }

                    // The last-deposit, withdrawal and inactivity values follow the same rule as
                    // the fields above: each is written only when non-null, as its toString()
                    // text.
                    if(loginResponseRest.getLastDepositAt() != null) {
                        firebaseAnalytics.setUserProperty(Key_LastDepositDate, loginResponseRest.getLastDepositAt().toString());
                    }

                    if(loginResponseRest.getFirstWithdrawalAt() != null) {
                        firebaseAnalytics.setUserProperty(Key_FirstWithdrawalDate, loginResponseRest.getFirstWithdrawalAt().toString());
                    }

                    if(loginResponseRest.getLastWithdrawalAt() != null) {
                        firebaseAnalytics.setUserProperty(Key_LastWithdrawalDate, loginResponseRest.getLastWithdrawalAt().toString());
                    }

                    // Inactive days are sent as text here, while MoEngage below receives the
                    // getter's own value.
                    if(loginResponseRest.getLastLoginDays() != null) {
                        firebaseAnalytics.setUserProperty(Key_InactiveDays, loginResponseRest.getLastLoginDays().toString());
                    }



                // Written on every successful pass regardless of the response: device type is the
                // literal "Mobile" and client type comes from RummyUtils.CLIENT_TYPE.
                firebaseAnalytics.setUserProperty(Key_device_type, "Mobile");
                firebaseAnalytics.setUserProperty(Key_client_type, RummyUtils.CLIENT_TYPE);

                // Counters differ from the fields above: a null value is written as "0" instead of
                // being skipped, so these four properties are always set after a Firebase login
                // sync. A null getDeposits(), for example, stores "0".
                if(loginResponseRest.getDeposits() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfDeposits, loginResponseRest.getDeposits().toString());
                }
                else
                {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfDeposits, "0");
                }

                // The deposit sum is sent as text with no parsing, so any string the response
                // holds is accepted here, including one that would fail the MoEngage float parse.
                if(loginResponseRest.getSumdeposit() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalDeposits, loginResponseRest.getSumdeposit().toString());
                }
                else
                {
                    firebaseAnalytics.setUserProperty(Key_totalDeposits, "0");
                }

                // Withdrawal count and sum follow the same null-to-"0" rule as the deposit pair.
                if(loginResponseRest.getWithdrawls() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfWithdrawals, loginResponseRest.getWithdrawls().toString());
                }
                else
                {
                    firebaseAnalytics.setUserProperty(Key_totalNumberOfWithdrawals, "0");
                }

                if(loginResponseRest.getSumwithdrawl() != null) {
                    firebaseAnalytics.setUserProperty(Key_totalWithdrawals, loginResponseRest.getSumwithdrawl().toString());
                }
                else
                {
                    firebaseAnalytics.setUserProperty(Key_totalWithdrawals, "0");
                }

                // The balance is written only when non-empty, the same rule as
                // UpdateBalaceProperty, so later balance updates overwrite this same property.
                if(loginResponseRest.getRealchips() != null && !loginResponseRest.getRealchips().equalsIgnoreCase("")){
                    firebaseAnalytics.setUserProperty(Key_accountBalance, loginResponseRest.getRealchips());
                }
                TLog.e("alex","calling  setloginAttribute log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error  setloginAttribute log tracker");
                // The labels "SetLoginAttribute 1", "2" and "3" mark the Firebase, MoEngage and
                // Facebook steps, so a reported message shows which SDK step failed.
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "SetLoginAttribute 1");
            }
        }

        // The MoEngage step uses the dedicated helper setters for identity fields and
        // setUserAttribute for everything else.
        if(IsMoEngageEnabled)
        {
            try{
                // The unique id is set first. A null player id throws here, and the catch then
                // skips every MoEngage attribute in this block.
                MoEHelper.getInstance(context).setUniqueId(loginResponseRest.getPlayerid().toString());
                if(loginResponseRest.getEmail() != null) {
                    // The email is sent only to MoEngage and Facebook; the Firebase block above
                    // does not write it.
                    MoEHelper.getInstance(context).setEmail(loginResponseRest.getEmail().toString());
                }


                // MoEngage has its own UserGender enum. The same case-insensitive rule as the
                // Firebase block maps unknown values to OTHER.
                if(loginResponseRest.getGender() != null)
                {
                    if(loginResponseRest.getGender().equalsIgnoreCase("male")) {

                        MoEHelper.getInstance(context).setGender(UserGender.MALE);
                    }
                    else if(loginResponseRest.getGender().equalsIgnoreCase("female"))
                    {
                        MoEHelper.getInstance(context).setGender(UserGender.FEMALE);
                    }
                    else {
                        MoEHelper.getInstance(context).setGender(UserGender.OTHER);
                    }
                }

                if(loginResponseRest.getMobile() != null) {
                    // The mobile number from the response is set only here. The Facebook block
                    // reads a separately stored number that includes a country code, from
                    // preferences.
                    MoEHelper.getInstance(context).setNumber(loginResponseRest.getMobile());
                }

                if(loginResponseRest.getDob() != null) {
                    // Parsed with dateFormate so MoEngage gets a Date. When the converter returns
                    // null, for example for text in another layout, the birth date is not set and
                    // no error is raised.
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getDob(), dateFormate);
                    if(date != null) {
                        // setBirthDate is a helper setter, unlike the other dates, which go
                        // through setUserAttribute under their own keys.
                        MoEHelper.getInstance(context).setBirthDate(date);
                    }
                }

                if(loginResponseRest.getFirstname() != null) {

                    MoEHelper.getInstance(context).setFirstName(loginResponseRest.getFirstname());
                }

                if(loginResponseRest.getLastname() != null) {

                    MoEHelper.getInstance(context).setLastName(loginResponseRest.getLastname());
                }



                // City, state, zipcode and IP become plain string attributes, matching their
                // Firebase counterparts.
                if(loginResponseRest.getCity() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_city, loginResponseRest.getCity());
                }

                if(loginResponseRest.getState() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_state, loginResponseRest.getState());
                }

                if(loginResponseRest.getZipcode() != null) {
                    // Only the date fields and the money and count fields below change type.
                    // Everything else in this block is stored as text, as in Firebase.
                    MoEHelper.getInstance(context).setUserAttribute(Key_pincode, loginResponseRest.getZipcode().toString());
                }

                if(loginResponseRest.getCreationip() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegisterationIP, loginResponseRest.getCreationip());
                }

                // Firebase above sent this field as text, so after a login the two SDKs hold the
                // first-deposit date in different types.
                if(loginResponseRest.getFirstDepositDate() != null) {
                    // Same parse-or-skip rule as the birth date. A null parse result leaves the
                    // attribute untouched instead of clearing it.
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getFirstDepositDate(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_firstDepositDate, date);
                    }
                }
                // Verification and KYC values are stringified, so MoEngage and Firebase hold
                // identical text for them.
                if(loginResponseRest.getVerified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_EmailVerificationStatus, loginResponseRest.getVerified().toString());
                }
                if(loginResponseRest.getMobileverified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_MobileVerificationStatus, loginResponseRest.getMobileverified().toString());
                }

                if(loginResponseRest.getKycverified() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_KYC_STATUS, loginResponseRest.getKycverified().toString());
                }


                if(loginResponseRest.getNetworkOverlap() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_networkoverlap, loginResponseRest.getNetworkOverlap().toString());
                }
                // Last login is parsed into a Date for MoEngage, while its Firebase copy stays as
                // text.
                if(loginResponseRest.getLastLogin() != null) {
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getLastLogin(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastLoginDate, date);
                    }
                }

                if(loginResponseRest.getRegisteredon() != null) {
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getRegisteredon(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_RegisterationDate, date);
                    }
                }

                // Registration device and client types stay text; only the registration date above
                // is converted.
                if(loginResponseRest.getRegisterDeviceType() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegistrationDeviceType, loginResponseRest.getRegisterDeviceType().toString());
                }

                if(loginResponseRest.getRegisterClientType() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_RegistrationClientType, loginResponseRest.getRegisterClientType().toString());
                }

                // The deposit and withdrawal dates each follow the parse-or-skip rule with
                // dateFormate, independently of each other.
                if(loginResponseRest.getLastDepositAt() != null) {
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getLastDepositAt(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastDepositDate, date);
                    }
                }

                if(loginResponseRest.getFirstWithdrawalAt() != null) {
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getFirstWithdrawalAt(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_FirstWithdrawalDate, date);
                    }
                }

                if(loginResponseRest.getLastWithdrawalAt() != null) {
                    Date date = RummyUtils.convertAnyDateStringFormateToDate(loginResponseRest.getLastWithdrawalAt(), dateFormate);
                    if(date != null) {
                        MoEHelper.getInstance(context).setUserAttribute(Key_LastWithdrawalDate, date);
                    }
                }

                // Passed through in its own type, unlike Firebase, which received toString().
                if(loginResponseRest.getLastLoginDays() != null) {
                    // Because the value is passed as-is, its MoEngage type depends on what
                    // getLastLoginDays returns.
                    MoEHelper.getInstance(context).setUserAttribute(Key_InactiveDays, loginResponseRest.getLastLoginDays());
                }

                // Fixed values, as in the Firebase block, written on every pass that gets this
                // far.
                MoEHelper.getInstance(context).setUserAttribute(Key_device_type, "Mobile");
                MoEHelper.getInstance(context).setUserAttribute(Key_client_type, RummyUtils.CLIENT_TYPE);

                // The count is passed in its getter's type, and integer 0 is used when it is null.
                if(loginResponseRest.getDeposits() != null) {
                    // Counts are passed as their raw getter values and default to integer 0 when
                    // null.
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfDeposits, loginResponseRest.getDeposits());
                }
                else
                {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfDeposits, 0);
                }

                if(loginResponseRest.getSumdeposit() != null) {
                    // Sums are strings parsed with Float.parseFloat, so "1500.75" becomes
                    // 1500.75f. A non-numeric sum throws, which skips every attribute after it,
                    // including the withdrawal pair and the balance.
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalDeposits, Float.parseFloat(loginResponseRest.getSumdeposit()));
                }
                else
                {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalDeposits, 0);
                }

                if(loginResponseRest.getWithdrawls() != null) {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfWithdrawals, loginResponseRest.getWithdrawls());
                }
                else
                {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalNumberOfWithdrawals, 0);
                }

                if(loginResponseRest.getSumwithdrawl() != null) {
                    // Same float parse as the deposit sum; a null sum writes integer 0 instead of
                    // a float.
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalWithdrawals, Float.parseFloat(loginResponseRest.getSumwithdrawl()));
                }
                else
                {
                    MoEHelper.getInstance(context).setUserAttribute(Key_totalWithdrawals, 0);
                }

                // The realchips guard is checked here as well as in the Firebase block, because
                // the two blocks run independently.
                if(loginResponseRest.getRealchips() != null && !loginResponseRest.getRealchips().equalsIgnoreCase("")){
                    // Balance follows the MoEngage rule in UpdateBalaceProperty: parsed to float
                    // and skipped when empty.
                    MoEHelper.getInstance(context).setUserAttribute(Key_accountBalance, Float.parseFloat(loginResponseRest.getRealchips()));
                }
                TLog.e("alex","calling  setloginAttribute log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error  setloginAttribute log tracker");
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "SetLoginAttribute 2");
            }
        }


        // The Facebook step gathers ten values and hands them over in one static call, so nothing
        // is sent if any conversion before that call throws.
        if(IsFaceBookTrackerEnabled){
            try {

                // Every Facebook field starts as an empty string, so a null in the response sends
                // "" rather than dropping the argument. setUserData takes all ten values by
                // position.
                String fb_email = "";
                String fb_first_name = "";
                String fb_last_name = "";
                String fb_phone = "";
                String fb_bday = "";
                String fb_gender_val = "";
                String fb_city = "";
                String fb_state = "";
                String fb_zip = "";

                if(loginResponseRest.getEmail() != null) {
                    // Text fields are lower-cased before they reach Facebook, so "ABC" is sent as
                    // "abc". The no-argument toLowerCase() uses the device's default locale.
                    fb_email = loginResponseRest.getEmail().toLowerCase();
                }
                if(loginResponseRest.getFirstname() != null) {
                    fb_first_name = loginResponseRest.getFirstname().toLowerCase();
                }
                if(loginResponseRest.getLastname() != null) {
                    fb_last_name = loginResponseRest.getLastname().toLowerCase();
                }


                if(loginResponseRest.getGender() != null)
                {
                    // Read once into a local so the two comparisons below use the same value.
                    String fb_gender = loginResponseRest.getGender();
                    // Male and female shrink to "m" and "f". Any other value is passed through
                    // unchanged and is not lower-cased, unlike the other text fields.
                    if(fb_gender.equalsIgnoreCase("male") ) {
                        fb_gender_val = "m";
                    }
                    else if(fb_gender.equalsIgnoreCase("female"))
                    {
                        fb_gender_val = "f";
                    }
                    else
                    {
                        // An unrecognised gender such as "other" reaches Facebook exactly as the
                        // response spelled it.
                        fb_gender_val = fb_gender;
                    }
                }

                if(loginResponseRest.getCity() != null) {
                    fb_city = loginResponseRest.getCity().toLowerCase();
                }

                if(loginResponseRest.getState() != null) {
                    fb_state = loginResponseRest.getState().toLowerCase();
                }

                // The zipcode is converted with toString() but not lower-cased, since it is sent
                // as received.
                if(loginResponseRest.getZipcode() != null) {
                    fb_zip = loginResponseRest.getZipcode().toString();
                }

                // The phone comes from the "mobile_with_country" preference rather than the login
                // response, with "" passed as the default argument.
                fb_phone = RummyPrefManager.getString(context, "mobile_with_country", "");
                TLog.e("alex", "facebook event country phone number= "+fb_phone);

                if(loginResponseRest.getDob() != null) {
                    // Dashes are removed from the date of birth, so a yyyy-MM-dd value becomes
                    // yyyyMMdd. Other characters, such as a time part, are left in place.
                    fb_bday = loginResponseRest.getDob().toString();
                    fb_bday = fb_bday.replace("-", "");
                    TLog.e("facebook", "bday "+fb_bday);
                }


                // Argument order is email, first name, last name, phone, birth date, gender, city,
                // state, zip and country, and the country is always "in". setUserData is static,
                // so it is not tied to any one logger instance.
                AppEventsLogger.setUserData(
                        fb_email,
                        fb_first_name,
                        fb_last_name,
                        fb_phone,
                        fb_bday,
                        fb_gender_val,
                        fb_city,
                        fb_state,
                        fb_zip,
                        "in");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                // The stack trace is printed as well as reported under the label
                // "SetLoginAttribute 3".
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "SetLoginAttribute 3");
            }

        }
    }

    /**
     * Logs one registration-success event on each enabled SDK from the caller's JSON. Firebase and
     * MoEngage put "" for a missing userID or Type, and add the referrer only when it is present.
     * The Facebook branch reads userID, Type and we_gender with no presence check, so the JSON
     * must hold all three or the Facebook event alone is lost. Facebook gets its standard
     * complete-registration event name rather than RegistrationSuccessEvent.
     */
    public static void TrackRegistrationSuccessEvent(JSONObject moengageData, Context mContext)
    {
        // Firebase branch: userID and Type are always present in the bundle, and the referrer is
        // added only when the JSON has it.
        if(IsFirebaseEnabled)
        {
            try
            {
                // A Bundle is used because FirebaseAnalytics.logEvent takes one. The Facebook
                // branch builds its own separate Bundle later, so the two never share entries.
                Bundle firebaseData = new Bundle();

                // has() guards the read, so an absent userID falls through to the empty default
                // instead of throwing.
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }
                else
                {
                   // An empty id is still sent so the parameter always exists in the event. The
                   // same default is applied to Type below.
                   firebaseData.putString(Key_UserId, "");
                }

                // The hash values come from preferences, not from the JSON, so they reflect
                // whatever was stored before this call.
                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // The referrer is optional and left out, not defaulted, when the JSON lacks it.
                if(moengageData.has(Key_referrer))
                {
                    firebaseData.putString(Key_referrer,moengageData.getString(Key_referrer));
                }

                if(moengageData.has(Key_Type))
                {
                    firebaseData.putString(Key_Type,moengageData.getString(Key_Type));
                }
                else
                {
                    firebaseData.putString(Key_Type, "");
                }

                // Collection is re-enabled right before logging, as in every Firebase branch of
                // this class.
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under the public RegistrationSuccessEvent name, which MoEngage also uses
                // below.
                FirebaseAnalytics.getInstance(mContext).logEvent(RegistrationSuccessEvent, firebaseData);
                TLog.e("alex","calling register success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking register success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRegistrationSuccessEvent 1");
            }
        }

        // MoEngage branch: same keys and defaults as the Firebase branch, collected into a
        // Properties object instead of a Bundle.
        if(IsMoEngageEnabled)
        {
            try
            {
                // Properties is MoEngage's own attribute container; trackEvent takes it in place
                // of a Bundle.
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }
                else
                {
                    // Same empty default as Firebase, so both SDKs see an identical userID for a
                    // JSON without one.
                    properties.addAttribute(Key_UserId, "");
                }

                // MoEngage receives the hash values in this event, unlike its login-success
                // properties.
                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_referrer))
                {
                    properties.addAttribute(Key_referrer,moengageData.getString(Key_referrer));
                }

                // Type is defaulted to "" when absent, matching the Firebase branch.
                if(moengageData.has(Key_Type))
                {
                    properties.addAttribute(Key_Type,moengageData.getString(Key_Type));
                }
                else
                {
                    properties.addAttribute(Key_Type,"");
                }


                // Tracked under the same name as Firebase, so both record the event identically.
                MoEHelper.getInstance(mContext).trackEvent(RegistrationSuccessEvent,properties);
                TLog.e("alex","calling register success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking register success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRegistrationSuccessEvent 2");
            }
        }


        // Facebook branch: it needs more JSON keys than the other two branches, since it reads
        // several without has().
        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                // A new logger is created on each call, and this event goes through that instance.
                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
                Bundle params = new Bundle();
                // Unlike the two branches above, these getString calls have no has() guard. A
                // missing userID, Type or we_gender throws JSONException and this one event is
                // skipped.
                params.putString(Key_UserId, moengageData.getString(Key_UserId));
                params.putString(Key_device_type,  "Mobile");
                params.putString(Key_client_type,  RummyUtils.CLIENT_TYPE);

                if(moengageData.has(Key_referrer))
                {
                    params.putString(Key_referrer,moengageData.getString(Key_referrer));
                }

                // The JSON Type is renamed to Facebook's registration-method parameter.
                params.putString("fb_registration_method",  moengageData.getString(Key_Type));
                // we_gender is copied under its own key name, with no mapping to the m/f form used
                // in SetLoginAttribute.
                params.putString(Key_WE_GENDER,  moengageData.getString(Key_WE_GENDER));
                // The currency is fixed to INR, even though the registration event carries no
                // amount.
                params.putString("fb_currency", "INR");

                // Facebook's standard complete-registration event name is used here instead of
                // RegistrationSuccessEvent.
                logger.logEvent("fb_mobile_complete_registration", params);
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking register success "+ex.toString());

                // Reported with the label "TrackRegistrationSuccessEvent 3", so Facebook-side
                // failures are told apart from the other two branches.
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRegistrationSuccessEvent 3");
            }
        }

    }

    /**
     * Logs login success on each enabled SDK using the JSON keys for user id, KYC status, email
     * and mobile verification, deposit count, referrer and Type. Only userID and Type are always
     * in the output, as "" when absent; the rest are copied only if the JSON has them. Firebase
     * and Facebook also carry the two stored hash values, which the MoEngage properties do not
     * include.
     */
    public static void TrackLoginSuccessEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId, moengageData.getString(Key_UserId));
                }
                else
                {
                    firebaseData.putString(Key_UserId, "");
                }
                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Status values are read with getString, which returns a JSON boolean or number as
                // text, so true in the JSON arrives as "true".
                if(moengageData.has(Key_KYC_STATUS))
                {
                    firebaseData.putString(Key_KYC_STATUS, moengageData.getString(Key_KYC_STATUS));
                }

                if(moengageData.has(Key_EmailVerificationStatus))
                {
                    firebaseData.putString(Key_EmailVerificationStatus,moengageData.getString(Key_EmailVerificationStatus));
                }

                if(moengageData.has(Key_MobileVerificationStatus))
                {
                    firebaseData.putString(Key_MobileVerificationStatus, moengageData.getString(Key_MobileVerificationStatus));
                }

                // The deposit count stays a string here, unlike SetLoginAttribute, where MoEngage
                // receives the response's typed count.
                if(moengageData.has(Key_totalNumberOfDeposits))
                {
                    firebaseData.putString(Key_totalNumberOfDeposits,moengageData.getString(Key_totalNumberOfDeposits));
                }

                if(moengageData.has(Key_referrer))
                {
                    firebaseData.putString(Key_referrer,moengageData.getString(Key_referrer));
                }

                // Type gets the same empty-string default as in the registration event, so every
                // login event carries the parameter.
                if(moengageData.has(Key_Type))
                {
                    firebaseData.putString(Key_Type,moengageData.getString(Key_Type));
                }
                else
                {
                    firebaseData.putString(Key_Type,"");
                }

                // Firebase logs under LoginSuccessEvent; the Facebook branch below uses the same
                // constant.
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(LoginSuccessEvent, firebaseData);
                TLog.e("alex","calling login log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking login"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLoginSuccessEvent 1");
            }
        }

        // MoEngage branch: it has the same optional status keys as Firebase, and no hash values.
        if(IsMoEngageEnabled)
        {
            try {
                // Only userID and Type get defaults; the four status fields appear only when the
                // JSON has them.
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }
                else
                {
                    properties.addAttribute(Key_UserId, "");
                }

                // KYC status is copied verbatim, so its format is whatever the caller put in the
                // JSON.
                if(moengageData.has(Key_KYC_STATUS))
                {
                    properties.addAttribute(Key_KYC_STATUS, moengageData.getString(Key_KYC_STATUS));
                }

                if(moengageData.has(Key_EmailVerificationStatus))
                {
                    properties.addAttribute(Key_EmailVerificationStatus,moengageData.getString(Key_EmailVerificationStatus));
                }

                if(moengageData.has(Key_MobileVerificationStatus))
                {
                    properties.addAttribute(Key_MobileVerificationStatus, moengageData.getString(Key_MobileVerificationStatus));
                }

                if(moengageData.has(Key_totalNumberOfDeposits))
                {
                    properties.addAttribute(Key_totalNumberOfDeposits,moengageData.getString(Key_totalNumberOfDeposits));
                }

                if(moengageData.has(Key_referrer))
                {
                    properties.addAttribute(Key_referrer,moengageData.getString(Key_referrer));
                }

                if(moengageData.has(Key_Type))
                {
                    properties.addAttribute(Key_Type,moengageData.getString(Key_Type));
                }
                else
                {
                    properties.addAttribute(Key_Type,"");
                }

                MoEHelper.getInstance(mContext).trackEvent(LoginSuccessEvent,properties);
                TLog.e("alex","calling login log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking login"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLoginSuccessEvent 2");
            }
        }


        // Facebook branch: unlike the registration event, every read here is guarded, so missing
        // keys never stop this event.
        if(IsFaceBookTrackerEnabled)
        {
            try {
                // A fresh logger is made for this event, as in the other Facebook branches.
                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }
                else
                {
                    params.putString(Key_UserId, "");
                }
                // Facebook gets the hash values here, matching the Firebase branch of this method.
                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_KYC_STATUS))
                {
                    params.putString(Key_KYC_STATUS, moengageData.getString(Key_KYC_STATUS));
                }

                if(moengageData.has(Key_EmailVerificationStatus))
                {
                    params.putString(Key_EmailVerificationStatus,moengageData.getString(Key_EmailVerificationStatus));
                }

                if(moengageData.has(Key_MobileVerificationStatus))
                {
                    params.putString(Key_MobileVerificationStatus, moengageData.getString(Key_MobileVerificationStatus));
                }

                if(moengageData.has(Key_totalNumberOfDeposits))
                {
                    params.putString(Key_totalNumberOfDeposits,moengageData.getString(Key_totalNumberOfDeposits));
                }

                if(moengageData.has(Key_referrer))
                {
                    params.putString(Key_referrer,moengageData.getString(Key_referrer));
                }

                if(moengageData.has(Key_Type))
                {
                    params.putString(Key_Type,moengageData.getString(Key_Type));
                }
                else
                {
                    params.putString(Key_Type,"");
                }

                // A custom event name rather than a Facebook standard one, so the current
                // LoginSuccessEvent value is what reaches Facebook.
                logger.logEvent(LoginSuccessEvent,params);

                TLog.e("alex","calling login log tracker");


            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking login"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLoginSuccessEvent 3");
            }
        }

    }

    /**
     * Reports a completed deposit as a purchase to Facebook, through logPurchase, and to Firebase,
     * as the purchase event; MoEngage is not called. The Facebook branch runs first and needs
     * every listed key in appsParam. The Firebase branch needs only transaction_id and
     * depositNumber and treats the other keys as optional. The revenue passed to Facebook is
     * EventValue, while the Amount text from the JSON is sent separately as a parameter.
     */
    public static void trackPurchaseEvent(String key, Context mContext,JSONObject appsParam, double EventValue) {

        // Facebook runs before Firebase here, the reverse of the other methods. The branches are
        // independent, so the order does not affect what each sends.
        if(IsFaceBookTrackerEnabled)
        {
            TLog.e("alex","calling purchage event log tracker start");
            try {
                // One logger instance serves this purchase only.
                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                // Every getString here lacks a has() check, so the JSON must carry userID,
                // device_type, client_type, Amount, bonusCode, modeofdeposit, transaction_id and
                // depositNumber. Any gap throws, and no purchase is logged to Facebook.
                params.putString( Key_UserId, appsParam.getString(Key_UserId));
                params.putString( Key_device_type, appsParam.getString(Key_device_type));
                params.putString( Key_client_type, appsParam.getString(Key_client_type));
                // Amount is parsed with Float.parseFloat, so "499.00" becomes 499.0f, and an empty
                // Amount throws here because this branch has no guard.
                params.putFloat( Key_amount, Float.parseFloat(appsParam.getString(Key_amount)));
                params.putString( Key_bonus_code, appsParam.getString(Key_bonus_code));
                params.putString( Key_mode_of_deposit, appsParam.getString(Key_mode_of_deposit));
                params.putString( Key_UniqueTxnID, appsParam.getString(Key_UniqueTxnID));
                // Integer.parseInt turns "2" into 2, but "2.0" throws and skips the Facebook
                // purchase.
                params.putInt( Key_Deposit_Number, Integer.parseInt(appsParam.getString(Key_Deposit_Number)));
                // fb_currency repeats, as a plain parameter, the currency already passed to
                // logPurchase.
                params.putString("fb_currency", "INR");

                // Revenue comes from EventValue, not from the JSON. BigDecimal.valueOf(499.5)
                // gives 499.5 using Double's canonical text, and Currency.getInstance("INR")
                // resolves the ISO 4217 rupee code.
                logger.logPurchase(BigDecimal.valueOf(EventValue), Currency.getInstance("INR"), params);

            } catch (Exception e) {
                e.printStackTrace();
                TLog.e("alex","calling purchage event catch log tracker");
                CommonMethods.logErrorForAll("RummyCommonEventTracker",e.getMessage(), "trackPurchaseEvent");
            }
        }



        // The Firebase branch is independent of the Facebook one, so a Facebook failure above does
        // not stop it.
        if(IsFirebaseEnabled)
        {
            try{
                Bundle firebaseData = new Bundle();
                // userID is optional here, unlike in the Facebook branch, where its absence aborts
                // the log.
                if(appsParam.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,appsParam.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // These two keys have no has() guard even here, so they are the minimum the JSON
                // must contain for Firebase.
                firebaseData.putString(Key_UniqueTxnID, appsParam.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(appsParam.getString(Key_Deposit_Number)));
                // The literal "currency" is the same text as Key_currency.
                firebaseData.putString("currency", "INR");
                // Affiliation is always empty.
                firebaseData.putString(Key_affiliation, "");

                // The amount becomes the value parameter only when present and non-empty. "750"
                // gives 750.0f, and an empty string leaves value out entirely.
                if(appsParam.has(Key_amount) && appsParam.getString(Key_amount) != null && !appsParam.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_value, Float.parseFloat(appsParam.getString(Key_amount)));
                }

                // The deposit mode is renamed to paymentType for Firebase.
                if(appsParam.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_paymentType, appsParam.getString(Key_mode_of_deposit));
                }

                // The bonus code is copied only when present, so an empty-string code in the JSON
                // is still sent.
                if(appsParam.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,appsParam.getString(Key_bonus_code));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under PurchageSuccessEvent, whose value is "purchase".
                FirebaseAnalytics.getInstance(mContext).logEvent(PurchageSuccessEvent, firebaseData);
            }
            catch (Exception ex)
            {
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "trackPurchaseEvent 2");
            }
        }
        TLog.e("alex","calling purchage event log tracker end");

    }
    /**
     * Sends a failed deposit to Firebase only, with the same payload rules as the Firebase branch
     * of trackPurchaseEvent but under PurchageFailureEvent. No MoEngage or Facebook event is
     * produced, whatever the flags say.
     */
    public static void trackPurchaseFailedEvent(String key, Map<String, Object> mEventProperties, Context mContext,JSONObject appsParam, double EventValue) {


        // The single branch: Firebase alone receives the failed-purchase event.
        if(IsFirebaseEnabled)
        {
            try{
                Bundle firebaseData = new Bundle();
                if(appsParam.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,appsParam.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // transaction_id and depositNumber are required. If either is missing, or
                // depositNumber is not an integer string, the branch throws and only the
                // "trackPurchaseFailedEvent" error is reported, with no event sent.
                firebaseData.putString(Key_UniqueTxnID, appsParam.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(appsParam.getString(Key_Deposit_Number)));
                firebaseData.putString("currency", "INR");
                firebaseData.putString(Key_affiliation, "");

                // value is derived from Amount exactly as in trackPurchaseEvent, so "0" gives 0.0f
                // and an empty string omits it.
                if(appsParam.has(Key_amount) && appsParam.getString(Key_amount) != null && !appsParam.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_value, Float.parseFloat(appsParam.getString(Key_amount)));
                }

                // The deposit mode goes under paymentType, as in the purchase-success event, not
                // under modeofdeposit.
                if(appsParam.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_paymentType, appsParam.getString(Key_mode_of_deposit));
                }

                if(appsParam.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,appsParam.getString(Key_bonus_code));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // The event name comes from PurchageFailureEvent, whose value is "purchaseFailed".
                FirebaseAnalytics.getInstance(mContext).logEvent(PurchageFailureEvent, firebaseData);
            }
            catch (Exception ex)
            {
                // This method reports failures only through CommonMethods.logErrorForAll, with no
                // TLog line.
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "trackPurchaseFailedEvent");
            }
        }
        TLog.e("alex","calling purchage event log tracker end");
    }

    /**
     * Logs a first-deposit success on every enabled SDK, building the payload the same way three
     * times. It holds an optional userID, a required transaction_id and depositNumber, the amount
     * under both Amount and value, a fixed INR currency and empty affiliation, and an optional
     * bonus code and deposit mode. Only Firebase and Facebook also carry the stored hash values.
     */
    public static void TrackFirstTransactionDepositSuccessEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // userID is optional: without it the event still logs, just without a user
                // parameter.
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Required keys: getString throws for a missing transaction_id or depositNumber,
                // so such a payload logs nothing to Firebase.
                firebaseData.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                // One amount string feeds two float parameters, so "1000" yields 1000.0f under
                // both Amount and value. An absent or empty amount omits both.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    firebaseData.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                // Currency and affiliation are written after the amount and are present even when
                // the amount is not.
                firebaseData.putString(Key_currency, "INR");
                firebaseData.putString(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    // Unlike trackPurchaseEvent, the deposit mode keeps its own key here instead
                    // of becoming paymentType.
                    firebaseData.putString(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under FirstTransactionDepositSuccessEvent, whose value is "ftdSuccess".
                FirebaseAnalytics.getInstance(mContext).logEvent(FirstTransactionDepositSuccessEvent, firebaseData);
                TLog.e("alex","calling first transaction success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction success "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositSuccessEvent 1");
            }
        }

        // MoEngage branch: the same fields as Firebase without the hash values, with numbers
        // stored as typed attributes.
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                // The userID guard matches the Firebase branch, so both SDKs omit it together.
                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                properties.addAttribute(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                // MoEngage gets the deposit number as an int attribute. The same Integer.parseInt
                // rule applies, so a non-integer string skips the whole MoEngage event.
                properties.addAttribute(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));

                // Both amount attributes are floats parsed from one string, so they always hold
                // equal values.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    properties.addAttribute(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                // Tracked under the same constant as Firebase and Facebook, so all three record
                // one event name.
                MoEHelper.getInstance(mContext).trackEvent(FirstTransactionDepositSuccessEvent,properties);
                TLog.e("alex","calling first transaction success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositSuccessEvent 2");
            }
        }

        // Facebook branch: it duplicates the Firebase payload, including the hash values, in its
        // own Bundle.
        if(IsFaceBookTrackerEnabled) {

            try {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Facebook needs the same required pair. This branch fails on its own if they are
                // missing, after the other two branches have already run.
                params.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                // Same double write of the amount as the other branches, so the three SDKs carry
                // identical numbers.
                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation, "");

                if (moengageData.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, moengageData.getString(Key_bonus_code));
                }

                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, moengageData.getString(Key_mode_of_deposit));
                }

                // A custom event name for Facebook, taken from the public constant.
                logger.logEvent(FirstTransactionDepositSuccessEvent, params);

                TLog.e("alex", "calling first transaction success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositSuccessEvent 2");
            }
        }
    }

    /**
     * Logs a deposit after the first one, with the same keys, guards and parsing per SDK as
     * TrackFirstTransactionDepositSuccessEvent. Only the event name, RepeatDepositSuccessEvent,
     * differs, so callers choose the method according to the deposit number.
     */
    public static void TrackRepeatDepositSuccessEvent(JSONObject moengageData, Context mContext)
    {
        // This start log runs before any flag is checked, so it appears even with every SDK
        // disabled.
        TLog.e("alex","calling Repeat deposit success log tracker start");
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // A JSON number works for depositNumber too, because getString returns its text
                // before Integer.parseInt: 3 gives "3" and then 3, whereas 3.5 gives "3.5" and
                // throws.
                firebaseData.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                // An amount of "0" passes this guard and is sent as 0.0f; only the exact empty
                // string or an absent key omits it.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    firebaseData.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                firebaseData.putString(Key_currency, "INR");
                firebaseData.putString(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                // Collection is re-enabled before logging under RepeatDepositSuccessEvent.
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(RepeatDepositSuccessEvent, firebaseData);
                TLog.e("alex","calling Repeat deposit success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking Repeat deposit success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatDepositSuccessEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                // MoEngage requires the same two keys and fails independently of the Firebase
                // branch above.
                properties.addAttribute(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));

                // Amount handling matches the Firebase branch: both attributes are floats parsed
                // from one string.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    properties.addAttribute(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(mContext).trackEvent(RepeatDepositSuccessEvent,properties);
                TLog.e("alex","calling Repeat deposit success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking Repeat deposit success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatDepositSuccessEvent 2");
            }
        }

        // Facebook branch, which carries the same hash values as Firebase.
        if(IsFaceBookTrackerEnabled)
        {
            try {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // If the pair is missing, the Facebook branch throws here, before the amount is
                // read.
                params.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation, "");

                if (moengageData.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, moengageData.getString(Key_bonus_code));
                }

                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, moengageData.getString(Key_mode_of_deposit));
                }
                // Logged under the same name as the other two SDKs.
                logger.logEvent(RepeatDepositSuccessEvent, params);
                TLog.e("alex", "calling Repeat deposit success log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking Repeat deposit success "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatDepositSuccessEvent 3");
            }
        }
    }

    /**
     * Logs a cash-game click with optional userID, GameType, tableID and bet. The bet is the only
     * value turned into a number: it is parsed as a float when present and non-empty, so "10"
     * becomes 10.0f, while "abc" throws and drops that SDK's event.
     */
    public static void TrackCashGameClickEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // GameType and tableID are copied as text only when present; neither is required.
                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                // The guard runs before parsing, so an absent or empty bet leaves the parameter
                // out rather than failing.
                if(moengageData.has(Key_bet) && moengageData.getString(Key_bet) != null && !moengageData.getString(Key_bet).equalsIgnoreCase(""))
                {
                    // The float form lets the bet be read as a number; TrackFreeGameClickEvent
                    // sends it as text instead.
                    firebaseData.putFloat(Key_bet, Float.parseFloat(moengageData.getString(Key_bet)));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(CashGameClickEvent, firebaseData);
                TLog.e("alex", "calling CashGameClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking CashGameClick "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameClickEvent 1");
            }
        }

        // MoEngage branch: it has the same optional fields, the float bet and no hash values.
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                // The same guard as Firebase; a bet of " " passes it, and Float.parseFloat then
                // throws on the blank text.
                if(moengageData.has(Key_bet) && moengageData.getString(Key_bet) != null && !moengageData.getString(Key_bet).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_bet, Float.parseFloat(moengageData.getString(Key_bet)));
                }

                MoEHelper.getInstance(mContext).trackEvent(CashGameClickEvent,properties);
                TLog.e("alex","calling CashGameClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking CashGameClick "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameClickEvent 2");
            }
        }

        // Facebook branch: it mirrors Firebase, including the hash values and the float bet.
        if(IsFaceBookTrackerEnabled)
        {
            try {

                 AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                // The bet is parsed once more here, so each SDK fails or succeeds on it
                // independently.
                if(moengageData.has(Key_bet) && moengageData.getString(Key_bet) != null && !moengageData.getString(Key_bet).equalsIgnoreCase(""))
                {
                    params.putFloat(Key_bet, Float.parseFloat(moengageData.getString(Key_bet)));
                }

                // Logged under CashGameClickEvent, whose value is "cashGameClick".
                logger.logEvent(CashGameClickEvent, params);
                TLog.e("alex", "calling CashGameClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking CashGameClick "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameClickEvent 3");
            }
        }

    }

    /**
     * Logs a free-game click with the same optional fields as TrackCashGameClickEvent, but the bet
     * is passed as the raw JSON text, so it cannot cause a parse failure.
     */
    public static void TrackFreeGameClickEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                // Kept as text, in contrast with the float in TrackCashGameClickEvent, so the two
                // click events carry the bet in different types.
                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }


                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(FreeGameClickEvent, firebaseData);
                TLog.e("alex","calling FreeGameclick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameClick transaction"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFreeGameClickEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                // MoEngage also stores the bet as a string attribute here.
                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }


                MoEHelper.getInstance(mContext).trackEvent(FreeGameClickEvent,properties);
                TLog.e("alex","calling FreeGameclick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameClick transaction"+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFreeGameClickEvent 2");
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                // The Facebook bet is text as well, so all three SDKs agree for this event.
                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                logger.logEvent(FreeGameClickEvent, params);
                TLog.e("alex", "calling FreeGameclick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameClick transaction"+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFreeGameClickEvent 3");
            }
        }

    }


    /**
     * Builds the same deposit payload as TrackFirstTransactionDepositSuccessEvent and sends it
     * under FirstTransactionDepositFailedEvent. The required keys are the same, and the amount is
     * copied to both Amount and value.
     */
    public static void TrackFirstTransactionDepositFailedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // A failed first deposit still needs a transaction id and deposit number; without
                // them no failure event reaches Firebase.
                firebaseData.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                // A zero amount "0" is non-empty, so it is sent as 0.0f under both keys rather
                // than left out.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    firebaseData.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                firebaseData.putString(Key_currency, "INR");
                firebaseData.putString(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(FirstTransactionDepositFailedEvent, firebaseData);
                TLog.e("alex", "calling first transaction failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction failed"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositFailedEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                // MoEngage throws here on the same missing keys, independently of the Firebase
                // outcome.
                properties.addAttribute(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));

                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    properties.addAttribute(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(mContext).trackEvent(FirstTransactionDepositFailedEvent,properties);
                TLog.e("alex","calling first transaction failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction failed"+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositFailedEvent 2");
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // The Facebook failure event needs the same required pair.
                params.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation, "");

                if (moengageData.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, moengageData.getString(Key_bonus_code));
                }

                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, moengageData.getString(Key_mode_of_deposit));
                }
                // Logged under FirstTransactionDepositFailedEvent, whose value is "ftdFailed".
                logger.logEvent(FirstTransactionDepositFailedEvent, params);
                TLog.e("alex", "calling first transaction failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking first transaction failed"+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackFirstTransactionDepositFailedEvent 3");
            }
        }
    }
    /**
     * Sends the same deposit payload as the first-deposit failure event, under
     * RepeatPurchaseFailedEvent, for failures after the first deposit.
     */
    public static void TrackRepeatPurchaseFailedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Integer.parseInt accepts a leading sign, so "-1" becomes -1, but surrounding
                // whitespace such as " 2" throws.
                firebaseData.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                firebaseData.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                // The amount is sent twice as a float, as in the other deposit events.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    firebaseData.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                firebaseData.putString(Key_currency, "INR");
                firebaseData.putString(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(RepeatPurchaseFailedEvent, firebaseData);
                TLog.e("alex", "calling repeat purchage failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking repeat puchage failed "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatPurchaseFailedEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                properties.addAttribute(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                properties.addAttribute(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));

                // Float.parseFloat trims whitespace, so " 500 " parses as 500.0f. A string of only
                // spaces passes the empty check, then throws once trimmed.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    properties.addAttribute(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                properties.addAttribute(Key_currency, "INR");
                properties.addAttribute(Key_affiliation, "");

                if(moengageData.has(Key_bonus_code))
                {
                    properties.addAttribute(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                MoEHelper.getInstance(mContext).trackEvent(RepeatPurchaseFailedEvent,properties);
                TLog.e("alex","calling repeat purchage failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking repeat puchage failed "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatPurchaseFailedEvent 2");
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Facebook needs the pair too; a failure here does not undo what Firebase and
                // MoEngage already logged.
                params.putString(Key_UniqueTxnID, moengageData.getString(Key_UniqueTxnID));
                params.putInt(Key_Deposit_Number, Integer.parseInt(moengageData.getString(Key_Deposit_Number)));


                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                    params.putFloat(Key_value, Float.parseFloat(moengageData.getString(Key_amount)));
                }
                params.putString(Key_currency, "INR");
                params.putString(Key_affiliation, "");

                if (moengageData.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, moengageData.getString(Key_bonus_code));
                }

                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, moengageData.getString(Key_mode_of_deposit));
                }
                // Logged under RepeatPurchaseFailedEvent, whose value is "repeatPurchaseFailed".
                logger.logEvent(RepeatPurchaseFailedEvent, params);
                TLog.e("alex", "calling repeat purchage failed log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking repeat puchage failed "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackRepeatPurchaseFailedEvent 3");
            }
        }
    }

    /**
     * Logs the start of a payment with optional userID, Amount as a float, bonus code and deposit
     * mode. The deposit mode is written twice, under modeofdeposit and under Type. No transaction
     * id or deposit number is needed, so a JSON with none of these keys still logs an event,
     * carrying only the stored hash values on Firebase and Facebook.
     */
    public static void TrackPaymentInitiateEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                // Only Amount is parsed here, and unlike the deposit events it is not copied to
                // value.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                if(moengageData.has(Key_bonus_code))
                {
                    firebaseData.putString(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                // The first copy of the deposit mode, under its own key.
                if(moengageData.has(Key_mode_of_deposit))
                {
                    firebaseData.putString(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                // The second copy, under the shared "Type" key; both copies hold the same text.
                if(moengageData.has(Key_mode_of_deposit))
                {
                    // The value is read again from the JSON rather than reused from the previous
                    // step, and it comes out the same.
                    firebaseData.putString(Key_Type,moengageData.getString(Key_mode_of_deposit));
                }



                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(PaymentInitiateEvent, firebaseData);
                TLog.e("alex", "calling  payment initiate  log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking payment initiate  "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackPaymentInitiateEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                if(moengageData.has(Key_bonus_code))
                {
                    properties.addAttribute(Key_bonus_code,moengageData.getString(Key_bonus_code));
                }

                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_mode_of_deposit,moengageData.getString(Key_mode_of_deposit));
                }

                // MoEngage gets the same two copies of the deposit mode.
                if(moengageData.has(Key_mode_of_deposit))
                {
                    properties.addAttribute(Key_Type,moengageData.getString(Key_mode_of_deposit));
                }


                MoEHelper.getInstance(mContext).trackEvent(PaymentInitiateEvent,properties);
                TLog.e("alex","calling  payment initiate  log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking payment initiate  "+ex.toString());
                TLog.e(TAG, ex.getMessage());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackPaymentInitiateEvent 2");
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                if (moengageData.has(Key_bonus_code)) {
                    params.putString(Key_bonus_code, moengageData.getString(Key_bonus_code));
                }

                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_mode_of_deposit, moengageData.getString(Key_mode_of_deposit));
                }

                // Facebook gets the same two copies of the deposit mode.
                if (moengageData.has(Key_mode_of_deposit)) {
                    params.putString(Key_Type, moengageData.getString(Key_mode_of_deposit));
                }


                // Logged under PaymentInitiateEvent, whose value is "paymentInitiate".
                logger.logEvent(PaymentInitiateEvent, params);
                TLog.e("alex", "calling  payment initiate  log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking payment initiate  "+ex.toString());
                TLog.e(TAG, ex.getMessage());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackPaymentInitiateEvent 3");
            }
        }
    }

    /**
     * Logs a withdrawal request with optional userID, Amount parsed to a float and the payout type
     * under "Type". Its catch blocks report only through TLog, so failures here never reach
     * CommonMethods.logErrorForAll.
     */
    public static void TrackInitiatewithdrawalEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                // "2000" becomes 2000.0f, while an empty Amount is left out and a non-numeric one
                // throws.
                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    firebaseData.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                // Key_payout_type is the same "Type" string used elsewhere for other meanings, so
                // the meaning depends on which event carries it.
                if(moengageData.has(Key_payout_type))
                {
                    firebaseData.putString(Key_payout_type,moengageData.getString(Key_payout_type));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(InitiatewithdrawalEvent, firebaseData);
                TLog.e("alex", "calling withdrawal init log tracker");
            }
            catch (Exception ex)
            {
                // Only TLog output is produced on failure: the event text plus the message under
                // TAG.
                TLog.e("alex","error in tracking withdrawal init "+ex.toString());
                TLog.e(TAG, ex.getMessage());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                if(moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase(""))
                {
                    properties.addAttribute(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                // MoEngage stores the payout type as a string attribute.
                if(moengageData.has(Key_payout_type))
                {
                    properties.addAttribute(Key_payout_type,moengageData.getString(Key_payout_type));
                }

                MoEHelper.getInstance(mContext).trackEvent(InitiatewithdrawalEvent,properties);
                TLog.e("alex","calling withdrawal init log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking withdrawal init "+ex.toString());
                TLog.e(TAG, ex.getMessage());

            }
        }

        // Facebook branch: same fields as Firebase, including the hash values.
        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if (moengageData.has(Key_amount) && moengageData.getString(Key_amount) != null && !moengageData.getString(Key_amount).equalsIgnoreCase("")) {
                    params.putFloat(Key_amount, Float.parseFloat(moengageData.getString(Key_amount)));
                }

                if (moengageData.has(Key_payout_type)) {
                    params.putString(Key_payout_type, moengageData.getString(Key_payout_type));
                }
                logger.logEvent(InitiatewithdrawalEvent, params);
                TLog.e("alex", "calling withdrawal init log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking withdrawal init "+ex.toString());
                TLog.e(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Logs a logout for the given user id on each enabled SDK and, for MoEngage, also calls
     * logoutUser. A null id sends nothing anywhere. An empty id is still logged by Firebase and
     * Facebook, but the MoEngage branch ignores it because it needs a non-empty id.
     */
    public static void TrackLogoutEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // A null id is left out of the bundle, and the later guard stops the event as
                // well.
                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));
                // Collection is enabled even when the id is null and no event follows.
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);

                // The bundle is always built, but the event is logged only when the id is
                // non-null.
                if(userid != null) {
                    FirebaseAnalytics.getInstance(mContext).logEvent(LogoutEvent, firebaseData);
                }

                TLog.e("alex", "calling logout log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking logout "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLogoutEvent 1");
            }
        }


        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }



                // The event is tracked before logoutUser runs, so it is recorded while this user
                // is still the identified MoEngage user. Swapping the two calls would change which
                // profile receives it.
                if(userid != null && !userid.equalsIgnoreCase("")) {
                    MoEHelper.getInstance(mContext).trackEvent(LogoutEvent,properties);
                    // logoutUser runs only on the non-empty-id path, so an empty or null id never
                    // logs MoEngage out.
                    MoEHelper.getInstance(mContext).logoutUser();
                }
                TLog.e("alex","calling logout log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking logout "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLogoutEvent 2");
            }
        }
        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();

                // Facebook follows the Firebase rule: a null id suppresses the event, while an
                // empty id is sent.
                if(userid != null)
                {
                    params.putString(Key_UserId,userid);
                }


                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // The non-null check mirrors Firebase's, so these two SDKs always agree on whether
                // a logout was logged.
                if(userid != null) {
                    logger.logEvent(LogoutEvent, params);
                }
                TLog.e("alex", "calling logout log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking logout "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackLogoutEvent 3");
            }
        }

    }

    /**
     * Logs a KYC document upload with the document type under "Type". The type is read without a
     * has() check, so a JSON lacking it throws in every branch and no SDK receives the event.
     */
    public static void TrackKycUploadedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Required: getString throws JSONException when the key is missing, after the user
                // id and hash values have been added.
                firebaseData.putString(Key_UploadType,moengageData.getString(Key_UploadType));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(KycUploadedEvent, firebaseData);
                TLog.e("alex", "calling KycUploaded log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking KycUploaded "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackKycUploadedEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }

                // MoEngage needs the same key; its failure is reported only through TLog.
                properties.addAttribute(Key_UploadType,moengageData.getString(Key_UploadType));
                MoEHelper.getInstance(mContext).trackEvent(KycUploadedEvent,properties);
                TLog.e("alex","calling KycUploaded log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking KycUploaded "+ex.toString());
                TLog.e(TAG, ex.getMessage());

            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Facebook reads the upload type unguarded as well.
                params.putString(Key_UploadType,moengageData.getString(Key_UploadType));

                logger.logEvent(KycUploadedEvent, params);
                TLog.e("alex", "calling KycUploaded log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking KycUploaded "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackKycUploadedEvent 2");
            }
        }
    }

    /**
     * Logs a mobile-verification event with the user id when non-null and, for Firebase and
     * Facebook, the two stored hash values. A null id still sends the event, just without userID.
     */
    public static void TrackMobileVerifiedEvent(String userid, String mobile, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // Unlike the logout event, a null id only drops the parameter and never the event.
                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(MobileVerifiedEvent, firebaseData);
                TLog.e("alex", "calling MobileVerified log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking MobileVerified "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackMobileVerifiedEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                // MoEngage gets only the user id for this event.
                MoEHelper.getInstance(mContext).trackEvent(MobileVerifiedEvent,properties);
                TLog.e("alex","calling MobileVerified log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking MobileVerified "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackMobileVerifiedEvent 2");
            }
        }


        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Logged under MobileVerifiedEvent, whose value is "mobileVerified".
                logger.logEvent(MobileVerifiedEvent, params);
                TLog.e("alex", "calling MobileVerified log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking MobileVerified "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackMobileVerifiedEvent 3");
            }
        }
    }

    /**
     * Same payload shape as TrackMobileVerifiedEvent, logged under MobileUpdateEvent. Failures
     * here are reported only through TLog.
     */
    public static void TrackMobileUpdateEvent(String userid, String mobile, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }
                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(MobileUpdateEvent, firebaseData);
                TLog.e("alex", "calling MobileUpdate log tracker");
            }
            catch (Exception ex)
            {
                // No CommonMethods report in this method's catch blocks.
                TLog.e("alex","error in tracking MobileUpdate "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }


                MoEHelper.getInstance(mContext).trackEvent(MobileUpdateEvent,properties);
                TLog.e("alex","calling MobileUpdate log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking MobileUpdate "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(MobileUpdateEvent, params);
                TLog.e("alex", "calling MobileUpdate log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking MobileUpdate "+ex.toString());
            }
        }
    }
    /**
     * Same payload shape as the mobile events, logged under EmailUpdateEvent: an optional user id
     * plus, for Firebase and Facebook, the hash values.
     */
    public static void TrackEmailUpdateEvent(String userid, String email, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                // The hash values are read at call time, so they reflect whatever was last stored
                // under "emailhash".
                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(EmailUpdateEvent, firebaseData);
                TLog.e("alex", "calling EmailUpdate log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking EmailUpdate "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }


                MoEHelper.getInstance(mContext).trackEvent(EmailUpdateEvent,properties);
                TLog.e("alex","calling EmailUpdate log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking EmailUpdate "+ex.toString());
            }
        }


        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(EmailUpdateEvent, params);
                TLog.e("alex", "calling EmailUpdate log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking EmailUpdate "+ex.toString());
            }
        }
    }

    /**
     * Logs a tap on the add-cash action with an optional user id and, for Firebase and Facebook,
     * the stored hash values, under AddCashClickEvent.
     */
    public static void TrackAddCashClickEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // AddCashClickEvent is public and reassignable, so its current value is the name
                // logged.
                FirebaseAnalytics.getInstance(mContext).logEvent(AddCashClickEvent, firebaseData);
                TLog.e("alex", "calling addCashClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking addCashClick "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }


                MoEHelper.getInstance(mContext).trackEvent(AddCashClickEvent,properties);
                TLog.e("alex","calling addCashClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking addCashClick "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }
                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(AddCashClickEvent, params);
                TLog.e("alex", "calling addCashClick log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking addCashClick "+ex.toString());
            }
        }
    }

    /**
     * Logs a cash game start with whichever of userID, tableID, GameType, bet, gameID and
     * IsTourney the JSON holds, each copied as a string. None is required, so an empty JSON still
     * produces an event.
     */
    public static void TrackCashGameStartedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Every field in this method is guarded by has(), so nothing here throws for
                // missing keys.
                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                // The bet stays text here, unlike the cash-game click event.
                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                // IsTourney is copied as text, so a JSON boolean arrives as "true" or "false".
                if(moengageData.has(Key_IsTourney))
                {
                   firebaseData.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                // Collection is re-enabled before logging under CashGameStartedEvent.
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(CashGameStartedEvent, firebaseData);
                TLog.e("alex", "calling cashGameStarted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameStarted "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameStartedEvent 1");
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    properties.addAttribute(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    properties.addAttribute(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                // MoEngage receives the same six optional fields, with no hash values.
                MoEHelper.getInstance(mContext).trackEvent(CashGameStartedEvent,properties);
                TLog.e("alex","calling cashGameStarted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameStarted "+ex.toString());

                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameStartedEvent 2");
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try {

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    params.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    params.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                // Logged under CashGameStartedEvent, whose value is "cashGameStarted".
                logger.logEvent(CashGameStartedEvent, params);
                TLog.e("alex", "calling cashGameStarted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameStarted "+ex.toString());
                CommonMethods.logErrorForAll("RummyCommonEventTracker",ex.getMessage(), "TrackCashGameStartedEvent 3");
            }
        }

    }

    /**
     * Same optional-field payload as TrackCashGameStartedEvent, under FreeGameStartedEvent.
     * Failures go only to TLog.
     */
    public static void TrackFreeGameStartedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    firebaseData.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(FreeGameStartedEvent, firebaseData);
                TLog.e("alex", "calling FreeGameStarted log tracker");
            }
            catch (Exception ex)
            {
                // Reported through TLog only, as in the other free-game methods.
                TLog.e("alex","error in tracking FreeGameStarted "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    properties.addAttribute(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    properties.addAttribute(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                MoEHelper.getInstance(mContext).trackEvent(FreeGameStartedEvent,properties);
                TLog.e("alex","calling FreeGameStarted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameStarted "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try{
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    params.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    params.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                logger.logEvent(FreeGameStartedEvent, params);
                TLog.e("alex", "calling FreeGameStarted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameStarted "+ex.toString());
            }
        }

    }

    /**
     * Same optional-field payload as the game-start events, logged under FreeGameCompletedEvent to
     * each enabled SDK.
     */
    public static void TrackFreeGameCompletedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    firebaseData.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under FreeGameCompletedEvent, whose value is "freeGameCompleted".
                FirebaseAnalytics.getInstance(mContext).logEvent(FreeGameCompletedEvent, firebaseData);
                TLog.e("alex", "calling FreeGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameCompleted "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    properties.addAttribute(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    properties.addAttribute(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                MoEHelper.getInstance(mContext).trackEvent(FreeGameCompletedEvent,properties);
                TLog.e("alex","calling FreeGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameCompleted "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {

            try
            {
                 AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    params.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    params.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                logger.logEvent(FreeGameCompletedEvent, params);
                TLog.e("alex", "calling FreeGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking FreeGameCompleted "+ex.toString());
            }
        }

    }

    /**
     * Same optional-field payload again, logged under CashGameCompletedEvent. Every field is
     * guarded, so only an SDK failure reaches the TLog-only catch blocks.
     */
    public static void TrackCashGameCompletedEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    firebaseData.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under CashGameCompletedEvent, whose value is "cashGameCompleted".
                FirebaseAnalytics.getInstance(mContext).logEvent(CashGameCompletedEvent, firebaseData);
                TLog.e("alex", "calling cashGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameCompleted "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    properties.addAttribute(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    properties.addAttribute(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                MoEHelper.getInstance(mContext).trackEvent(CashGameCompletedEvent,properties);
                TLog.e("alex","calling cashGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameCompleted "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try{

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    params.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                if(moengageData.has(Key_IsTourney))
                {
                    params.putString(Key_IsTourney,moengageData.getString(Key_IsTourney));
                }

                logger.logEvent(CashGameCompletedEvent, params);
                TLog.e("alex", "calling cashGameCompleted log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking cashGameCompleted "+ex.toString());
            }
        }
    }


    /**
     * Logs an engine-connection event to Firebase only, with optional userID, tableID, userName
     * and gameID from the JSON plus the stored hash values. MoEngage and Facebook are not called,
     * even when their flags are on.
     */
    public static void TrackEngineConnectionIssueEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                // userName appears only in this event; the game events never send it.
                if(moengageData.has(Key_user_name))
                {
                    firebaseData.putString(Key_user_name,moengageData.getString(Key_user_name));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }


                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under EngineConnectionEvent, whose value is "engineConnection".
                FirebaseAnalytics.getInstance(mContext).logEvent(EngineConnectionEvent, firebaseData);
                TLog.e("alex", "calling rejointable log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  rejointable "+ex.toString());
            }
        }

    }

    /**
     * Logs a table rejoin to each enabled SDK with optional userID, tableID, GameType, bet and
     * gameID. Unlike the game-start events, it does not send IsTourney.
     */
    public static void TrackReJoinTableEvent(JSONObject moengageData, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();
                if(moengageData.has(Key_UserId))
                {
                    firebaseData.putString(Key_UserId,moengageData.getString(Key_UserId));
                }

                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                if(moengageData.has(Key_table_id))
                {
                    firebaseData.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    firebaseData.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                // The bet is copied as text.
                if(moengageData.has(Key_bet))
                {
                    firebaseData.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    firebaseData.putString(Key_game_id,moengageData.getString(Key_game_id));
                }


                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(ReJoinTableEvent, firebaseData);
                TLog.e("alex", "calling rejointable log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  rejointable "+ex.toString());
            }
        }
        // The MoEngage branch has the same five optional fields and no hash values.
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(moengageData.has(Key_UserId))
                {
                    properties.addAttribute(Key_UserId, moengageData.getString(Key_UserId));
                }


                if(moengageData.has(Key_table_id))
                {
                    properties.addAttribute(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    properties.addAttribute(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    properties.addAttribute(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    properties.addAttribute(Key_game_id,moengageData.getString(Key_game_id));
                }

                MoEHelper.getInstance(mContext).trackEvent(ReJoinTableEvent,properties);
                TLog.e("alex","calling rejointable log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  rejointable "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (moengageData.has(Key_UserId))
                {
                    params.putString(Key_UserId, moengageData.getString(Key_UserId));
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                if(moengageData.has(Key_table_id))
                {
                    params.putString(Key_table_id,moengageData.getString(Key_table_id));
                }


                if(moengageData.has(Key_game_type))
                {
                    params.putString(Key_game_type,moengageData.getString(Key_game_type));
                }

                if(moengageData.has(Key_bet))
                {
                    params.putString(Key_bet,moengageData.getString(Key_bet));
                }

                if(moengageData.has(Key_game_id))
                {
                    params.putString(Key_game_id,moengageData.getString(Key_game_id));
                }

                logger.logEvent(ReJoinTableEvent, params);
                TLog.e("alex", "calling rejointable log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  rejointable "+ex.toString());
            }
        }

    }

    /**
     * Logs a raised support query with an optional user id and, for Firebase and Facebook, the
     * stored hash values, under SupportQueryRaisedEvent.
     */
    public static void TrackSupportQueryRaisedEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // SupportQueryRaisedEvent is private, so only this method logs under it.
                FirebaseAnalytics.getInstance(mContext).logEvent(SupportQueryRaisedEvent, firebaseData);
                TLog.e("alex", "calling support query log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  support query "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(mContext).trackEvent(SupportQueryRaisedEvent,properties);
                TLog.e("alex","calling support query log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  support query "+ex.toString());
            }

        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(SupportQueryRaisedEvent, params);
                TLog.e("alex", "calling support query log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking  support query "+ex.toString());
            }
        }
    }

    /**
     * Logs a profile update with the same user-id-and-hash-values payload, under
     * ProfileUpdateEvent.
     */
    public static void TrackProfileUpdateEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under ProfileUpdateEvent, whose value is "ProfileUpdate".
                FirebaseAnalytics.getInstance(mContext).logEvent(ProfileUpdateEvent, firebaseData);
                TLog.e("alex", "calling profile update log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking profile update "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(mContext).trackEvent(ProfileUpdateEvent,properties);
                TLog.e("alex","calling profile update log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking profile update "+ex.toString());
            }

        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(ProfileUpdateEvent, params);
                TLog.e("alex", "calling profile update log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking profile update "+ex.toString());
            }
        }
    }

    /**
     * Logs a bug report with the same user-id-and-hash-values payload, under the private
     * ReportBugEvent name.
     */
    public static void TrackReportBugEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under ReportBugEvent, whose value is "ReportBug".
                FirebaseAnalytics.getInstance(mContext).logEvent(ReportBugEvent, firebaseData);
                TLog.e("alex", "calling ReportBug log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking ReportBug "+ex.toString());
            }
        }
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(mContext).trackEvent(ReportBugEvent,properties);
                TLog.e("alex","calling ReportBug log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking ReportBug "+ex.toString());
            }

        }
        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(ReportBugEvent, params);
                TLog.e("alex", "calling ReportBug log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking ReportBug "+ex.toString());
            }
        }
    }

    /**
     * Logs a referral request with the same user-id-and-hash-values payload, under the private
     * RAFRequestEvent name.
     */
    public static void TrackRAFRequestEvent(String userid, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under RAFRequestEvent, whose value is "RAFRequest".
                FirebaseAnalytics.getInstance(mContext).logEvent(RAFRequestEvent, firebaseData);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                MoEHelper.getInstance(mContext).trackEvent(RAFRequestEvent,properties);
                TLog.e("alex","calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }

        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                logger.logEvent(RAFRequestEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
    }

    /**
     * Logs a tap on a preset deposit amount. The amount string is parsed with Float.parseFloat in
     * each branch and sent under both value and Amount, so "100" yields 100.0f twice. A null
     * amount throws NullPointerException and a non-numeric one NumberFormatException; each is
     * caught per branch, so no SDK gets the event. Here MoEngage receives the hash values too.
     */
    public static void TrackdepositPresetsEvent(String userid, String amount, Context mContext)
    {
        if(IsFirebaseEnabled)
        {

            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // There is no emptiness guard: unlike the JSON-based deposit events, an empty
                // amount string throws here instead of being skipped.
                firebaseData.putFloat(Key_value, Float.parseFloat(amount));
                firebaseData.putFloat(Key_amount, Float.parseFloat(amount));

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(DepositPresetsEvent, firebaseData);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }

                // One of the few MoEngage branches that adds the hash values.
                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // The amount is parsed again for MoEngage, so the same bad input fails this branch
                // too.
                properties.addAttribute(Key_value, Float.parseFloat(amount));
                properties.addAttribute(Key_amount, Float.parseFloat(amount));


                MoEHelper.getInstance(mContext).trackEvent(DepositPresetsEvent,properties);
                TLog.e("alex","calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Facebook gets the same pair of float parameters.
                params.putFloat(Key_value, Float.parseFloat(amount));
                params.putFloat(Key_amount, Float.parseFloat(amount));

                logger.logEvent(DepositPresetsEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
    }

    /**
     * Logs removal of a coupon with the code under coupon_code. The code is put in as given, with
     * no null or empty check, along with an optional user id.
     */
    public static void TrackRemoveCouponCode(String userid, String couponcode, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Firebase also carries the hash values next to the coupon code.
                firebaseData.putString(Key_coupon_code, couponcode);

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(CoupanRemove, firebaseData);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }


                // MoEngage receives only the user id and the coupon code.
                properties.addAttribute(Key_coupon_code, couponcode);

                MoEHelper.getInstance(mContext).trackEvent(CoupanRemove,properties);
                TLog.e("alex","calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                // Facebook carries the code plus the hash values, matching Firebase.
                params.putString(Key_coupon_code, couponcode);

                logger.logEvent(CoupanRemove, params);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
    }

    /**
     * Logs a rejected coupon with the same payload as TrackRemoveCouponCode, under the private
     * InvalidCoupan name.
     */
    public static void TrackInvalidCouponCode(String userid, String couponcode, Context mContext)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                if(userid != null)
                {
                    firebaseData.putString(Key_UserId,userid);
                }


                firebaseData.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                firebaseData.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                firebaseData.putString(Key_coupon_code, couponcode);

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // Logged under InvalidCoupan, whose value is "InvalidCoupan".
                FirebaseAnalytics.getInstance(mContext).logEvent(InvalidCoupan, firebaseData);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                if(userid != null)
                {
                    properties.addAttribute(Key_UserId, userid);
                }


                properties.addAttribute(Key_coupon_code, couponcode);

                MoEHelper.getInstance(mContext).trackEvent(InvalidCoupan,properties);
                TLog.e("alex","calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                if (userid != null)
                {
                    params.putString(Key_UserId, userid);
                }

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                params.putString(Key_coupon_code, couponcode);

                logger.logEvent(InvalidCoupan, params);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
    }

    /**
     * Logs a failed OTP attempt with userID always empty. Firebase also carries the caller's type
     * under "Type" and has no hash values, while MoEngage and Facebook carry the hash values and
     * not the type.
     */
    public static void TrackInvalidOptEvent(Context mContext, String type)
    {

        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // The user id is always the empty string here, whatever user is involved.
                firebaseData.putString(Key_UserId,"");
                // The type argument reaches Firebase only.
                firebaseData.putString(Key_Type, type);

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                FirebaseAnalytics.getInstance(mContext).logEvent(InvalidOTPEvent, firebaseData);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                // MoEngage also gets the empty user id, plus the two stored hash values.
                properties.addAttribute(Key_UserId,"");

                properties.addAttribute(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                properties.addAttribute(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));

                MoEHelper.getInstance(mContext).trackEvent(InvalidOTPEvent,properties);
                TLog.e("alex","calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {

                AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                // Facebook sends the same empty user id and hash values as MoEngage.
                params.putString(Key_UserId, "");

                params.putString(Key_mobile_hash, RummyPrefManager.getString(mContext, "mobilehash", ""));
                params.putString(Key_email_hash, RummyPrefManager.getString(mContext, "emailhash", ""));


                logger.logEvent(InvalidOTPEvent, params);
                TLog.e("alex", "calling RAF log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking RAF "+ex.toString());
            }
        }
    }


    /**
     * Logs a club action whose event name is the caller's ButtonID, with member, admin and owner
     * counts as ints. Since the name is not fixed, each distinct ButtonID shows up as its own
     * event in every SDK. No user id or hash values are attached.
     */
    public static void TrackClubMemberEvent(Context mContext, String ButtonID, int MemberCount, int AdminCount, int OwnerCount)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // The counts are sent as ints, so no parsing or guard is needed and zero is sent
                // as 0.
                firebaseData.putInt(Key_Member_Count, MemberCount);
                firebaseData.putInt(Key_Admin_Count, AdminCount);
                firebaseData.putInt(Key_Owner_Count, OwnerCount);
                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // The caller's ButtonID becomes the event name directly.
                FirebaseAnalytics.getInstance(mContext).logEvent(ButtonID, firebaseData);
                TLog.e("alex", "calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                properties.addAttribute(Key_Member_Count, MemberCount);
                properties.addAttribute(Key_Admin_Count, AdminCount);
                properties.addAttribute(Key_Owner_Count, OwnerCount);


                // MoEngage uses the same ButtonID as its event name.
                MoEHelper.getInstance(mContext).trackEvent(ButtonID,properties);
                TLog.e("alex","calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                params.putInt(Key_Member_Count, MemberCount);
                params.putInt(Key_Admin_Count, AdminCount);
                params.putInt(Key_Owner_Count, OwnerCount);

                // Facebook uses the same ButtonID as its event name.
                logger.logEvent(ButtonID, params);
                TLog.e("alex", "calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }
    }

    /**
     * Logs any button press under the fixed button_click name, with ButtonID under Type and
     * ScreenID under screen_name. For example, ("AddCash", "LobbyScreen") becomes one button_click
     * event with those two parameters. No user id or hash values are sent.
     */
    public static void TrackButtonEvent(Context mContext, String ButtonID, String ScreenID)
    {
        if(IsFirebaseEnabled)
        {
            try
            {
                Bundle firebaseData = new Bundle();

                // Both ids are put in as given, with no null check.
                firebaseData.putString(Key_Type, ButtonID);
                firebaseData.putString(Key_ScreenName, ScreenID);

                FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                // The event name is the fixed ButtonClickEvent, unlike TrackClubMemberEvent, which
                // uses the id as the name.
                FirebaseAnalytics.getInstance(mContext).logEvent(ButtonClickEvent, firebaseData);
                TLog.e("alex", "calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }
        if(IsMoEngageEnabled)
        {
            try
            {
                Properties properties = new Properties();

                properties.addAttribute(Key_Type, ButtonID);
                properties.addAttribute(Key_ScreenName, ScreenID);


                MoEHelper.getInstance(mContext).trackEvent(ButtonClickEvent,properties);
                TLog.e("alex","calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }

        if(IsFaceBookTrackerEnabled)
        {
            try
            {
                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                Bundle params = new Bundle();
                params.putString(Key_Type, ButtonID);
                params.putString(Key_ScreenName, ScreenID);

                // Facebook receives the same two parameters under the same fixed name.
                logger.logEvent(ButtonClickEvent, params);
                TLog.e("alex", "calling Buttonclick event log tracker");
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }
    }

    public static void TrackCashTableJoinedEvent()
    {

    }

    public static void TrackEmailVerifiedEvent()
    {

    }

    /**
     * Forwards an event whose name and parameters come from the JSON: event_name gives the name,
     * and every key of the nested apk_attributes object becomes a string parameter. The name and
     * the parameter Bundle are filled only inside the Firebase branch, and the Facebook branch
     * reuses that same Bundle. So with Firebase disabled, event_name stays null and neither
     * MoEngage nor Facebook logs anything. MoEngage builds its own Properties from apk_attributes.
     */
    public static void sendFantasyEvents(Context mContext, JSONObject moengageData)
    {
        // Declared outside the branches so that the later MoEngage and Facebook branches can read
        // the name set here.
        String event_name = null;
        // This Bundle is shared: Firebase fills it and Facebook logs it, so both send the same
        // parameters.
        Bundle firebaseParamData = new Bundle();

            if(IsFirebaseEnabled)
            {
                try
                {
                    // The name is read first, so a later failure while copying attributes still
                    // leaves it set for the other branches.
                    if(moengageData.has("event_name"))
                    {
                        event_name = moengageData.getString("event_name");
                    }

                    // apk_attributes is optional; without it the event is logged with no
                    // parameters.
                    if(moengageData.has("apk_attributes")) {
                        JSONObject jsondata = moengageData.getJSONObject("apk_attributes");
                        // Each value is read with getString, so nested numbers or booleans become
                        // text: {"amount": 50} is sent as "50".
                        Iterator<String> iter = jsondata.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            // Every key is copied under its own name, so the caller controls the
                            // parameter names directly.
                            firebaseParamData.putString(key, jsondata.getString(key));
                        }
                    }

                    FirebaseAnalytics.getInstance(mContext).setAnalyticsCollectionEnabled(true);
                    // Without an event_name the parameters are collected, but nothing is logged.
                    if(event_name != null)
                    {
                        FirebaseAnalytics.getInstance(mContext).logEvent(event_name, firebaseParamData);
                    }

                }
                catch (Exception ex)
                {
                    TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
                }
            }

        // MoEngage branch: it depends on the event_name read by the Firebase branch above.
        if(IsMoEngageEnabled)
        {
            // The Properties object is created outside the try; only the copying and trackEvent
            // calls are guarded.
            Properties properties = new Properties();
            try
            {
                // Attributes are copied again from the JSON rather than from the Firebase Bundle,
                // into MoEngage's own container.
                if(moengageData.has("apk_attributes")) {
                    JSONObject jsondata = moengageData.getJSONObject("apk_attributes");
                    Iterator<String> iter = jsondata.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        properties.addAttribute(key, jsondata.getString(key));
                    }
                }



                // With no event name, MoEngage stays silent even when attributes were copied.
                if(event_name != null) {
                    MoEHelper.getInstance(mContext).trackEvent(event_name, properties);
                }
            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }

        // Facebook branch: it relies on both the name and the Bundle produced by the Firebase
        // branch.
        if(IsFaceBookTrackerEnabled)
        {


            try{

                  AppEventsLogger logger = AppEventsLogger.newLogger(mContext);

                // Facebook logs only when the Firebase branch found an event name.
                if(event_name != null)
                {
                    // Logs the Bundle filled by the Firebase branch. If that branch threw partway
                    // through the copy, Facebook receives whatever keys were copied before the
                    // failure.
                    logger.logEvent(event_name, firebaseParamData);
                }

            }
            catch (Exception ex)
            {
                TLog.e("alex","error in tracking calling Buttonclick event "+ex.toString());
            }
        }
    }
}
