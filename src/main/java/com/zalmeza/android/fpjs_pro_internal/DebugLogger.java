/*
 * Acts as a report sink that writes error messages to the Android log under one tag, while report
 * payloads are only formatted with an indent of two and then dropped.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.util.Log;

import java.util.Iterator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class DebugLogger implements ReportSink {
    @Override
    public final void report(@NotNull JSONObject payload) {
        // The formatted text is not used; formatting errors are passed on unchanged
        try {
            payload.toString(2);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void logError(@NotNull Object sender, @Nullable String message) {
        // Each element that StringsKt.K yields from the combined class-name-and-message text is
        // logged as its own error entry.
        Iterator iterator = StringsKt.K(Strings.concat(sender.getClass().getCanonicalName(), ": ", message), new char[0]).iterator();
        while (iterator.hasNext()) {
            Log.e("ZalmeZa", (String) iterator.next());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
