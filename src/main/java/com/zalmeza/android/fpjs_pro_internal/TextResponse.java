/*
 * Wraps a nullable string and a callback as a base response keyed by the Settings config value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextResponse extends BaseResponse {
    public TextResponse(@Nullable String str, @NotNull Callback callback) {
        super(AppConfig.Settings.INSTANCE.getConfigValue(), str, callback);
    }
}
