/*
 * Stand-in for the maker's module com.gl.platformmodule (not served by any registry): the outcome
 * of one HTTP call made by ApiCallHelper, or a loading marker made by ResultFactory. Written from
 * its callers in the lobby view models and ApiService.
 */
package com.gl.platformmodule.model;

/**
 * A success carries the value (for ApiCallHelper, the response body text). An error carries the
 * server's error code (or the HTTP status, or 0 when no response came), its message and, when the
 * server's error body has them, the days and amount of a refused registration.
 */
public class ApiResult<T> {

    private final boolean success;
    private final boolean loading;
    private final T result;
    private final int errorCode;
    private final String errorMessage;
    private final Integer mDays;
    private final String amount;

    /** A success holding value. */
    public ApiResult(T value) {
        this(true, false, value, 0, null, null, null);
    }

    /** A result without a value: an error (loading false) or a loading marker. */
    public ApiResult(boolean loading, int errorCode, String errorMessage, Integer mDays, String amount) {
        this(false, loading, null, errorCode, errorMessage, mDays, amount);
    }

    private ApiResult(boolean success, boolean loading, T result, int errorCode, String errorMessage,
                      Integer mDays, String amount) {
        this.success = success;
        this.loading = loading;
        this.result = result;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.mDays = mDays;
        this.amount = amount;
    }

    public boolean isSuccess() { return success; }
    public boolean isLoading() { return loading; }
    public T getResult() { return result; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public Integer getmDays() { return mDays; }
    public String getAmount() { return amount; }
}
