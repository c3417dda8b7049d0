/*
 * Wraps a map from strings to longs as a response, using the AppConfig.Defaults settings and the
 * default callback.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LongMapBundle extends BaseResponse {
    public LongMapBundle(@NotNull Map<String, Long> source) {
        super(AppConfig.Defaults.INSTANCE.getSettings(), source, Callback.DefaultConfig.INSTANCE);
    }
}
