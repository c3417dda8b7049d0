/*
 * Declares one request call that yields either a ZalmeZaProResponse or an fpjs_pro Error inside an
 * Outcome, taking an optional ts and endpointIndex, an argument map and a duration string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for fingerprint requests.
 */
public interface FingerprintClient {

    @NotNull
    Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> request(
            @Nullable Long ts,
            @Nullable Integer endpointIndex,
            @NotNull Map<String, ?> arguments,
            @NotNull String duration
    );
}
