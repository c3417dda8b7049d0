/*
 * Builds a BaseResponse whose key always comes from KeyConstants.FingerprintRequester.INSTANCE,
 * passing the native-receiver flag and callback straight through.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestWithKey extends BaseResponse {

    public RequestWithKey(@Nullable Boolean createNativeReceiver, @NotNull BaseResponse.Callback callback) {
        super(
                KeyConstants.FingerprintRequester.INSTANCE.getKey(),
                createNativeReceiver,
                callback
        );
    }
}
