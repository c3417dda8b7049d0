/*
 * A BaseResponse whose first constructor argument is fixed to AppConfig.ResponseRequestEntry's
 * value, with the nullable query and the callback passed through unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseRequest extends BaseResponse {

    public ResponseRequest(@Nullable String query, @NotNull Callback callback) {
        super(AppConfig.ResponseRequestEntry.INSTANCE.getValue(), query, callback);
    }
}
