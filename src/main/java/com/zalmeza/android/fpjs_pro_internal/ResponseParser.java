/*
 * Turns a request result into a success or error Outcome, and, as a ParserCallback, decrypts a
 * response body with a PayloadDecryptor and reads its JSON into a ParseResult. The static parse
 * checks the raw error first, then the typed error, then the response. The instance parse runs
 * decryption and then parseBody, and each step returns any Throwable as a Failure instead of
 * throwing it. Config values missing from the JSON keep the values of the ParseSettings passed in,
 * so a partial config overrides only the fields it names.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.CharsetConstants;
import unnamed.ErrorReporter;
import unnamed.HashCombiner;

public final class ResponseParser implements ParserCallback {

    /**
     * tid and ti are static counters kept modulo 128 and shared by all calls to the static parse.
     */
    private static int tid = 1;
    private static int ti;
    public static int cachedTid;
    public static int counter;

    /**
     * The counter starts at 0, so the first call runs HashCombiner.compute; calls 1 to 6982469
     * then return that first result from cachedTid.
     */
    public static int getTid() {
        int counterValue = counter;
        int g = counterValue % 6982470;
        counter = counterValue + 1;
        // The cached value is refreshed once every 6982470 calls
        if (g != 0) {
            return cachedTid;
        }
        return cachedTid = HashCombiner.compute();
    }

    @NotNull
    public static final Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> parse(@NotNull RequestResult result) {
        int tiValue = ti;
        int i2 = ((tiValue | 125) << 1) - (tiValue ^ 125);
        tid = i2 % 128;
        if (i2 % 2 == 0) {
            result.getRawError();
            throw null;
        }
        // A non-null raw error is treated as a network failure, before the error or response are read.
        if (result.getRawError() != null) {
            NetworkError error = new NetworkError(null, 1, null);
            Failure failure = new Failure<>(error);
            int i3 = tid + 37;
            ti = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 50 / 0;
            }
            return failure;
        }
        // Both are read before any branch; a non-null error skips the block below and goes
        // straight to the Failure path.
        com.zalmeza.android.fpjs_pro.Error error = result.getError();
        ZalmeZaProResponse zalmeZaProResponse = result.getResponse();
        // Leaving this block, by a break when the response is null or by falling out when an error
        // is set, always ends at the Failure path below.
        checkError: {
            if (error == null) {
                int tidValue = tid;
                // (t ^ 25) + ((t & 25) << 1) equals t + 25, so for t = 3 the result is 28.
                int i = (tidValue ^ 25) + ((tidValue & 25) << 1);
                ti = i % 128;
                if (i % 2 != 0) {
                    int i4 = 93 / 0;
                    if (zalmeZaProResponse == null) {
                        break checkError;
                    }
                } else if (zalmeZaProResponse == null) {
                    break checkError;
                }
                SuccessResult success = new SuccessResult<>(zalmeZaProResponse);
                int tidValue2 = tid;
                ti = (((tidValue2 | 61) << 1) - (tidValue2 ^ 61)) % 128;
                return success;
            }
        }
        // The error is read again here; when it is still null, meaning neither an error nor a
        // response was present, an UnknownError is put in its place so the caller still gets a
        // Failure.
        com.zalmeza.android.fpjs_pro.Error error2 = result.getError();
        if (error2 == null) {
            error2 = new com.zalmeza.android.fpjs_pro.UnknownError(null, null, 3, null);
            tid = (ti + 109) % 128;
        }
        return new Failure<>(error2);
    }

    @NotNull
    private final PayloadDecryptor delegate;

    public ResponseParser(@NotNull PayloadDecryptor delegate) {
        this.delegate = delegate;
    }

    // Reads the decrypted JSON body; values missing from the config object fall back to the current settings.
    private final Outcome<ParseResult, Throwable> parseBody(byte[] data, ParseSettings currentSettings) {
        // Every Throwable, whether from decoding, JSON parsing or reading a field, is caught below
        // and returned as a Failure.
        try {
            String bodyStr = new String(data, CharsetConstants.DEFAULT);
            JSONObject root = new JSONObject(bodyStr);

            // The type is null when the key is missing, and it is passed to fromString as it is.
            String type = JsonFieldReader.getStringOrNull(root, AppConfig.TypeKey.INSTANCE.get());
            ResultType.Companion companion = ResultType.Companion;
            ResultType resultType = companion.fromString(type);

            // optJSONObject returns null when the key is missing or holds no object; then every
            // field below stays null and the whole result copies currentSettings.
            JSONObject configSettings = root.optJSONObject(AppConfig.ConfigKey.INSTANCE.get());
            Boolean enabled;
            if (configSettings != null) {
                // Each getXOrNull reader yields null for a missing key, and null here means "keep
                // the current setting".
                enabled = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.EnabledKey.INSTANCE.get());
            } else {
                enabled = null;
            }
            Number timeout;
            if (configSettings != null) {
                // Long and int readers share the Number type here; they are narrowed with
                // longValue or intValue only when the settings are built.
                timeout = JsonFieldReader.getLongOrNull(configSettings, AppConfig.TimeoutKey.INSTANCE.get());
            } else {
                timeout = null;
            }
            Number count;
            if (configSettings != null) {
                count = JsonFieldReader.getIntOrNull(configSettings, AppConfig.CountKey.INSTANCE.get());
            } else {
                count = null;
            }
            Number retries;
            if (configSettings != null) {
                retries = JsonFieldReader.getIntOrNull(configSettings, AppConfig.RetriesKey.INSTANCE.get());
            } else {
                retries = null;
            }
            Boolean cache;
            if (configSettings != null) {
                cache = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.CacheKey.INSTANCE.get());
            } else {
                cache = null;
            }
            Number duration;
            if (configSettings != null) {
                duration = JsonFieldReader.getLongOrNull(configSettings, AppConfig.DurationKey.INSTANCE.get());
            } else {
                duration = null;
            }
            Number size;
            if (configSettings != null) {
                size = JsonFieldReader.getIntOrNull(configSettings, AppConfig.SizeKey.INSTANCE.get());
            } else {
                size = null;
            }
            Number limit;
            if (configSettings != null) {
                limit = JsonFieldReader.getIntOrNull(configSettings, AppConfig.LimitKey.INSTANCE.get());
            } else {
                limit = null;
            }
            Boolean debug;
            if (configSettings != null) {
                debug = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.DebugKey.INSTANCE.get());
            } else {
                debug = null;
            }
            Boolean verbose;
            if (configSettings != null) {
                verbose = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.VerboseKey.INSTANCE.get());
            } else {
                verbose = null;
            }
            Number delay;
            if (configSettings != null) {
                delay = JsonFieldReader.getLongOrNull(configSettings, AppConfig.DelayKey.INSTANCE.get());
            } else {
                delay = null;
            }
            Number priority;
            if (configSettings != null) {
                priority = JsonFieldReader.getIntOrNull(configSettings, AppConfig.PriorityKey.INSTANCE.get());
            } else {
                priority = null;
            }
            Boolean locked;
            if (configSettings != null) {
                locked = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.LockedKey.INSTANCE.get());
            } else {
                locked = null;
            }
            Boolean shown;
            if (configSettings != null) {
                shown = JsonFieldReader.getBooleanOrNull(configSettings, AppConfig.ShownKey.INSTANCE.get());
            } else {
                shown = null;
            }

            // Each boxed value is unboxed only when it is non-null, which avoids a
            // NullPointerException. For example, if the config holds only the enabled key set to
            // false and currentSettings has a timeout of 5000, the result has enabled false, a
            // timeout of 5000, and every other field copied unchanged.
            ParseResult res =
                    new ParseResult(
                            new ParseSettings(
                                    enabled != null ? enabled.booleanValue() : currentSettings.enabled,
                                    timeout != null ? timeout.longValue() : currentSettings.timeout,
                                    count != null ? count.intValue() : currentSettings.count,
                                    retries != null ? retries.intValue() : currentSettings.retries,
                                    cache != null ? cache.booleanValue() : currentSettings.cache,
                                    duration != null ? duration.longValue() : currentSettings.duration,
                                    size != null ? size.intValue() : currentSettings.size,
                                    limit != null ? limit.intValue() : currentSettings.limit,
                                    debug != null ? debug.booleanValue() : currentSettings.debug,
                                    verbose != null ? verbose.booleanValue() : currentSettings.verbose,
                                    delay != null ? delay.longValue() : currentSettings.delay,
                                    priority != null ? priority.intValue() : currentSettings.priority,
                                    locked != null ? locked.booleanValue() : currentSettings.locked,
                                    shown != null ? shown.booleanValue() : currentSettings.shown
                            ),
                            resultType
                    );
            return new SuccessResult<>(res);
        } catch (Throwable ex) {
            return new Failure<>(ex);
        }
    }

    @NotNull
    @Override
    public final Outcome<ParseResult, Throwable> parse(
            @NotNull byte[] data,
            @NotNull ParseSettings currentSettings
    ) {
        Outcome decryptedData;
        try {
            decryptedData = new SuccessResult<>(delegate.decrypt(data));
        } catch (Throwable ex) {
            decryptedData = new Failure<>(ex);
        }
        if (decryptedData instanceof SuccessResult) {
            // The success value is cast to byte[], which assumes that delegate.decrypt returns a
            // byte array.
            return parseBody((byte[]) ((SuccessResult) decryptedData).value, currentSettings);
        }
        if (decryptedData instanceof Failure) {
            return decryptedData;
        }
        // Reached only if the Outcome is neither a SuccessResult nor a Failure.
        ErrorReporter.unreachable();
        return null;
    }
}
