/*
 * Wraps a nullable string and a callback as a base response keyed by the string request config
 * value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringRequest extends BaseResponse {
    public StringRequest(@Nullable String str, @NotNull Callback callback) {
        super(AppConfig.StringRequestKey.INSTANCE.getConfigValue(), str, callback);
    }
}
