/*
 * Gson builds the object by reflection and writes each private field from the matching JSON key.
 * Because there are no setters, the values do not change after parsing. Boxed types keep an absent
 * key apart from a real zero or false.
 */
package in.glg.rummy.models;

/**
 * The player's profile from the REST login reply, filled by Gson from the reply's JSON (the field
 * names are its keys). Any field may be absent, so every one is nullable, though the trackers need
 * playerid. Dates are the server's text (yyyy-MM-dd'T'HH:mm:ss); sums and the cash balance are
 * decimal text.
 */
public class LoginResponseRest {

    /**
     * Because the type is Integer, getPlayerid() returns null when the reply lacks the key.
     * Assigning that result to an int unboxes it and throws NullPointerException.
     */
    private Integer playerid;
    private String email;
    private String mobile;
    private String gender;
    private String dob;
    private String firstname;
    private String lastname;
    private String city;
    private String state;
    private Integer zipcode;
    private String creationip;
    /**
     * RummyUtils.convertAnyDateStringFormateToDate with the server's pattern gives a Date. It
     * gives null when the value is absent or written in another form.
     */
    private String registeredon;
    private String registerDeviceType;
    private String registerClientType;
    /**
     * These flags have three states: null when the key is absent. Test them with
     * Boolean.TRUE.equals(...), because unboxing a null throws.
     */
    private Boolean verified;
    private Boolean mobileverified;
    private Boolean kycverified;
    private Boolean networkOverlap;
    private String lastLogin;
    private Integer lastLoginDays;
    private String firstDepositDate;
    private String lastDepositAt;
    private Integer deposits;
    /**
     * RummyUtils.convertAmountInStringToDouble turns "1,250.50" into 1250.5 and gives 0 for null
     * or unparsable text, so after conversion a missing sum looks like a zero sum.
     */
    private String sumdeposit;
    private String firstWithdrawalAt;
    private String lastWithdrawalAt;
    private Integer withdrawls;
    private String sumwithdrawl;
    /**
     * The cash balance is text too. Convert it the same way before any arithmetic or comparison.
     */
    private String realchips;

    public Integer getPlayerid() {
        return playerid;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public Integer getZipcode() {
        return zipcode;
    }

    public String getCreationip() {
        return creationip;
    }

    public String getRegisteredon() {
        return registeredon;
    }

    public String getRegisterDeviceType() {
        return registerDeviceType;
    }

    public String getRegisterClientType() {
        return registerClientType;
    }

    public Boolean getVerified() {
        return verified;
    }

    public Boolean getMobileverified() {
        return mobileverified;
    }

    public Boolean getKycverified() {
        return kycverified;
    }

    public Boolean getNetworkOverlap() {
        return networkOverlap;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public Integer getLastLoginDays() {
        return lastLoginDays;
    }

    public String getFirstDepositDate() {
        return firstDepositDate;
    }

    public String getLastDepositAt() {
        return lastDepositAt;
    }

    public Integer getDeposits() {
        return deposits;
    }

    public String getSumdeposit() {
        return sumdeposit;
    }

    public String getFirstWithdrawalAt() {
        return firstWithdrawalAt;
    }

    public String getLastWithdrawalAt() {
        return lastWithdrawalAt;
    }

    public Integer getWithdrawls() {
        return withdrawls;
    }

    public String getSumwithdrawl() {
        return sumwithdrawl;
    }

    public String getRealchips() {
        return realchips;
    }
}
