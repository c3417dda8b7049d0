/*
 * Builds a request URL: the format string is filled, parsed as a Uri, and given one extra query
 * parameter whose name comes from AppConfig.KeyProvider and whose value is the encoded raw value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.net.Uri;

import java.util.Arrays;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class ApiUrlBuilder {
    private static int flowSeed = 1;
    private static int flowState;

    @NotNull
    private final String urlFormat;
    @NotNull
    private final String value;
    @NotNull
    private final String rawValue;
    @NotNull
    private final IntRange bucketRange;

    public ApiUrlBuilder(@NotNull String urlFormat, @NotNull String value, @NotNull String rawValue, @NotNull IntRange bucketRange) {
        this.urlFormat = urlFormat;
        this.value =value;
        this.rawValue =rawValue;
        this.bucketRange =bucketRange;
    }

    @NotNull
    public final String buildUrl() {
        flowSeed = (flowState + 7) % 128;
        // The first placeholder receives the bucket that DeviceProbe.hashBucket picks from
        // bucketRange for value, and the second receives value itself, so urlFormat must name them
        // in that order.
        Object[] args = new Object[]{DeviceProbe.hashBucket(this.bucketRange, this.value), value};
        String formattedUrl = String.format(this.urlFormat, Arrays.copyOf(args, args.length));
        Uri uri = Uri.parse(formattedUrl);
        Uri.Builder uriBuilder = uri.buildUpon();
        String queryParam = AppConfig.KeyProvider.INSTANCE.getValue();
        String encodedValue = ValueEncoder.encode(rawValue);

        // Uri.Builder percent-encodes both the name and the value when adding them.
        uriBuilder.appendQueryParameter(queryParam, encodedValue);

        String finalUrl = uriBuilder.build().toString();
        int val1 = flowState;
        int sum = (val1 & 67) + (val1 | 67);
        flowSeed = sum % 128;
        return finalUrl;
    }



}
