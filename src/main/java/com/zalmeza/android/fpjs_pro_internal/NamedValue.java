package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a non-null name and a non-null value as strings.
 */
public interface NamedValue {
    @NotNull
    String getName();

    @NotNull
    String getValue();
}
