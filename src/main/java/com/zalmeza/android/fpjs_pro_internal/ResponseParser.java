package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;

import org.jetbrains.annotations.NotNull;

import unnamed.HashCombiner;

public final class ResponseParser {

    private static int tid = 1;
    private static int ti;
    public static int cachedTid;
    public static int counter;

    /**
     * The counter starts at 0, so the first call stores HashCombiner.compute() and calls 2 through
     * 6982470 reuse it.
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
        // A null raw error is treated as a network failure, before the error or response are read.
        if (result.getRawError() == null) {
            NetworkError error = new NetworkError(null, 1, null);
            Failure failure = new Failure<>(error);
            int i3 = tid + 37;
            ti = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 50 / 0;
            }
            return failure;
        }
        // Success needs both no error and a non-null response; any other mix falls through below.
        com.zalmeza.android.fpjs_pro.Error error = result.getError();
        ZalmeZaProResponse zalmeZaProResponse = result.getResponse();
        checkError: {
            if (error == null) {
                int tidValue = tid;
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
        // Reached when an error is set or the response is null; UnknownError covers having
        // neither.
        com.zalmeza.android.fpjs_pro.Error error2 = result.getError();
        if (error2 == null) {
            error2 = new com.zalmeza.android.fpjs_pro.UnknownError(null, null, 3, null);
            tid = (ti + 109) % 128;
        }
        return new Failure<>(error2);
    }

}
