/*
 * Builds a response from a nullable string and a callback, handing both to BaseResponse together
 * with the AppConfig.Overrides settings.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentSensitivityResponse extends BaseResponse {
    public ContentSensitivityResponse(@Nullable String value, @NotNull Callback callback) {
        super(AppConfig.Overrides.INSTANCE.getSettings(), value, callback);
    }
}
