package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class FloatListResponse extends BaseResponse {
    public FloatListResponse(@NotNull FloatListPair floatListPair, @NotNull Callback callback) {
        // Only the pair's first list goes to the base response.
        super(AppConfig.Flags.INSTANCE.getConfigValue(), floatListPair.getFirst(), callback);
    }
}
