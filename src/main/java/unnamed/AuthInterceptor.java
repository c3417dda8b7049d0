/*
 * Adds headers and a bearer token to every OkHttp request except login, and keeps retrying a
 * request that gets no response. It first makes one attempt and then up to four immediate retries.
 * Requests with retry enabled can then wait for the user: it broadcasts a request for the
 * no-network dialog, blocks the calling thread on a CountDownLatch keyed by URL in
 * Environment2.pendingLatches, and re-sends the request once for each occurrence of its URL in
 * Environment2.retryQueue. A SocketTimeoutException on any retry ends the process at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final Context context;
    public final TokenProvider tokenProvider;
    public final boolean retryEnabled;
    public final boolean includeUserAgent;

    public AuthInterceptor(Context context, TokenProvider tokenProvider, int flags) {
        // Bit 4 of flags enables the waiting phase. Bit 8 clears includeUserAgent; for example,
        // flags 12 gives retry on and includeUserAgent false.
        boolean retryEnabled = (flags & 4) != 0;
        boolean includeUserAgent = (flags & 8) == 0;
        this.context = context;
        this.tokenProvider = tokenProvider;
        this.retryEnabled = retryEnabled;
        this.includeUserAgent = includeUserAgent;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            Request original = chain.request();
            Request.Builder requestBuilder = this.decorateRequest(original);
            HttpUrl url = original.url();
            // Login requests get the decorated headers but no Authorization header and no retries;
            // any failure propagates directly.
            if (url.toString().contains("auth/login")) {
                return chain.proceed(requestBuilder.build());
            }
            // The token is read once and reused for every attempt of this request.
            String token = this.tokenProvider.getToken();
            requestBuilder.addHeader("Authorization", "Bearer ".concat(token));
            Response response = null;

            try {
                // Any exception from the first attempt is swallowed, a timeout included; only the
                // retry passes rethrow SocketTimeoutException.
                response = chain.proceed(requestBuilder.build());
            } catch (Exception ex) {
                // A failed first attempt is retried below
            }

            final String urlPath = url.toString();
            // With attempt running from 0 to 3, a failed first call is followed by at most four
            // more, and the loop stops at the first non-null response.
            for (int attempt = 0; response == null && attempt <= 3; ++attempt) {
                // Each retry is rebuilt from the original request, because decorateRequest adds
                // headers rather than replacing them and would duplicate them on an already
                // decorated request.
                Request.Builder retryBuilder = original.newBuilder();
                retryBuilder.url(urlPath);
                Request retryRequest = retryBuilder.build();
                try {
                    Request.Builder authorizedBuilder = this.decorateRequest(retryRequest);
                    authorizedBuilder.addHeader("Authorization", "Bearer " + token);
                    response = chain.proceed(authorizedBuilder.build());
                } catch (Exception ex) {
                    AppLogger.Companion.warn(String.valueOf(ex));
                    // A timeout is not retried here; it ends intercept with the exception.
                    if (ex instanceof SocketTimeoutException) {
                        throw ex;
                    }
                    response = null;
                }
            }

            // The waiting phase is skipped when a dialog is already showing and for the three
            // excluded endpoints; those requests fail immediately below.
            if (response == null && this.retryEnabled
                    && !Environment2.isShowing()
                    && !urlPath.contains("/api/v1/messages/unread/counter")
                    && !urlPath.contains("/api/v1/logout")
                    && !urlPath.contains("v1/auth/user/me")) {
                // Blocks until the task posted to the main thread releases the latch
                new Handler(Looper.getMainLooper()).postDelayed(retryBroadcast(urlPath), 1500L);
                CountDownLatch latch = new CountDownLatch(1);
                // The latch is stored under urlPath, so whatever releases it must look it up by
                // the same URL string; a second request for the same URL replaces the entry.
                Environment2.pendingLatches.put(urlPath, latch);
                latch.await();
                // Retries once for each time urlPath is found in retryQueue; while Environment2 is
                // not showing, each failed pass waits again on a fresh latch.
                while (true) {
                    ArrayList retryQueue = Environment2.retryQueue;
                    if (!retryQueue.contains(urlPath)) {
                        break;
                    }
                    // Removing one occurrence per pass means each queued copy of the URL causes
                    // exactly one resend.
                    retryQueue.remove(urlPath);
                    Request.Builder retryBuilder = original.newBuilder();
                    retryBuilder.url(urlPath);
                    Request retryRequest = retryBuilder.build();
                    try {
                        Request.Builder authorizedBuilder = this.decorateRequest(retryRequest);
                        authorizedBuilder.addHeader("Authorization", "Bearer " + token);
                        response = chain.proceed(authorizedBuilder.build());
                    } catch (Exception ex) {
                        AppLogger.Companion.warn(String.valueOf(ex));
                        if (ex instanceof SocketTimeoutException) {
                            throw ex;
                        }
                        response = null;
                    }
                    if (response == null && !Environment2.isShowing()) {
                        new Handler(Looper.getMainLooper()).postDelayed(retryBroadcast(urlPath), 1500L);
                        CountDownLatch retryLatch = new CountDownLatch(1);
                        Environment2.pendingLatches.put(urlPath, retryLatch);
                        retryLatch.await();
                    }
                }
            }
            if (response == null) {
                // The message says 3 retries whatever path was taken; the IOException is checked
                // and escapes through sneakyThrow.
                throw new IOException("Request failed " + url + " after 3 retries");
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Multipart bodies get a wildcard Accept header and always a User-Agent. Other bodies get JSON
     * Content-Type and Accept headers, plus a User-Agent only when bit 8 was set in the
     * constructor flags.
     */
    public final Request.Builder decorateRequest(Request request) {
        boolean multipart = request.body() instanceof MultipartBody;
        TokenProvider tokenProvider = this.tokenProvider;
        if (multipart) {
            Request.Builder builder = request.newBuilder();
            builder.addHeader("Accept", "*/*");
            builder.addHeader("Origin", "https://www.origin.example");
            builder.addHeader("User-Agent", tokenProvider.getUserAgent());
            return builder;
        }
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Origin", "https://www.origin.example");
        if (!includeUserAgent) {
            builder.addHeader("User-Agent", tokenProvider.getUserAgent());
        }
        return builder;
    }

    /**
     * Rethrows the caught Throwable unchanged, so checked exceptions such as IOException leave
     * intercept, which declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The task posted for a request that found no network: it asks the started screen for the
     * retry dialog (NoNetworkRetryActivity, MainMenuActivity), naming the request's URL.
     */
    private Runnable retryBroadcast(String urlPath) {
        // Runs on the main looper 1500 ms after being posted; the broadcast is local to the app's
        // process.
        return () -> {
            Intent intent = new Intent("trigger.no.network.retry.intent");
            intent.putExtra("retry.request.url.key", urlPath);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        };
    }
}
