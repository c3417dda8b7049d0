package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds an event payload carrying the shared error message from AppConfig, an optional error code
 * and a callback.
 */
public final class ErrorResponse extends EventPayload {
    public ErrorResponse(@Nullable Integer errorCode, @NotNull EventPayload.Callback callback) {
        super(AppConfig.ErrorMessages.INSTANCE.getString(), errorCode, callback);
    }
}
