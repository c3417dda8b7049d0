/*
 * Builds a BaseResponse keyed by the value from AppConfig.StatusKey.INSTANCE and passes the
 * endpoint URL, which may be null, and the callback straight to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusResponse extends BaseResponse {

    public StatusResponse(
            @Nullable String endpointUrl,
            @NotNull Callback callback
    ) {
        super(AppConfig.StatusKey.INSTANCE.get(), endpointUrl, callback);
    }

}
