/*
 * Stand-in for the maker's module com.gl.platformmodule (not served by any registry): its HTTP
 * helper. Makes the request over HttpURLConnection with the given method, headers and body on a
 * background thread and hands the listener the body, or the error, as an ApiResult. Written from
 * its callers in the lobby view models and ApiService.
 */
package com.gl.platformmodule.core;

import android.content.Context;

import com.gl.platformmodule.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each call returns at once; its listener runs later on one of this class's threads, never on the
 * caller's. A 2xx response gives a success whose result is the body text. Any other status gives an
 * error built from the error body {"code": int, "message": String, "days": int, "amount": String}
 * (each optional; the HTTP status and its message stand in for a missing code or message). An I/O
 * failure gives an error with code 0 and the exception's message.
 */
public class ApiCallHelper {

    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 30_000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ApiCallHelper");
        thread.setDaemon(true);
        return thread;
    });

    /** Receives the outcome of one call. */
    public interface ApiResponseListener {
        void response(ApiResult<String> data);
    }

    /** The error body of the lobby API. */
    private static class ErrorBody {
        Integer code;
        String message;
        Integer days;
        String amount;
    }

    /** POSTs jsonBody to url. The context is not needed for the request (callers pass null). */
    public static void postApiResponse(String url, String jsonBody, Context context,
                                       ApiResponseListener listener, HashMap<String, String> headers) {
        EXECUTOR.execute(() -> listener.response(request("POST", url, jsonBody, headers)));
    }

    /** GETs url, whose query string carries the parameters; a non-empty body is sent too. */
    public static void getQueryApiResponse(String url, String body, Context context,
                                           ApiResponseListener listener, HashMap<String, String> headers) {
        EXECUTOR.execute(() -> listener.response(request("GET", url, body, headers)));
    }

    private static ApiResult<String> request(String method, String url, String body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null && !body.isEmpty()) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                return new ApiResult<>(read(connection.getInputStream()));
            }
            return error(status, connection.getResponseMessage(), read(connection.getErrorStream()));
        } catch (IOException e) {
            return new ApiResult<>(false, 0, String.valueOf(e.getMessage()), null, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static ApiResult<String> error(int status, String statusMessage, String body) {
        ErrorBody errorBody = null;
        try {
            errorBody = new Gson().fromJson(body, ErrorBody.class);
        } catch (JsonParseException e) {
            // not the lobby API's error body: the HTTP status tells the error
        }
        if (errorBody == null) {
            errorBody = new ErrorBody();
        }
        return new ApiResult<>(false,
                errorBody.code != null ? errorBody.code : status,
                errorBody.message != null ? errorBody.message : statusMessage,
                errorBody.days, errorBody.amount);
    }

    /** The stream's text (UTF-8); "" when there is no stream. */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
