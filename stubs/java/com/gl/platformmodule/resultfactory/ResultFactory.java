/*
 * Stand-in for the maker's module com.gl.platformmodule (not served by any registry): makes the
 * loading markers that the view models post before and after a call. Written from its callers.
 */
package com.gl.platformmodule.resultfactory;

import com.gl.platformmodule.model.ApiResult;

public class ResultFactory {

    /** A result with no value whose isLoading() is loading; isSuccess() is false. */
    public static <T> ApiResult<T> setLoading(boolean loading) {
        return new ApiResult<>(loading, 0, null, null, null);
    }
}
