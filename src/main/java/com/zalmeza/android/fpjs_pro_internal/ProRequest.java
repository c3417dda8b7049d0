/*
 * A BaseResponse whose first constructor argument is fixed to AppConfig.ProRequestEntry's value,
 * with the query and callback passed through.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProRequest extends BaseResponse {

    public ProRequest(@Nullable String query, @NotNull Callback callback) {
        super(AppConfig.ProRequestEntry.INSTANCE.getValue(), query, callback);
    }
}
