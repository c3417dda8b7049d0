/*
 * Declares a factory that builds the public Error type from a code, an optional message and
 * details.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorFactory {
    @NotNull
    com.zalmeza.android.fpjs_pro.Error createError(@NotNull String code, @Nullable String message, @NotNull String details);
}
