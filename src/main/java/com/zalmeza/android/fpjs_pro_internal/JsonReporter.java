package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Contract for sending a JSON object, or an arbitrary event object with an optional name through
 * sendCheckLoggable.
 */
public interface JsonReporter {
    void send(@NotNull JSONObject json);

    void sendCheckLoggable(@NotNull Object event, @Nullable String eventName);
}
