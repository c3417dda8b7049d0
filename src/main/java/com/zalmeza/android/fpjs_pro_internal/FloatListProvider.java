/*
 * Declares a single source that returns a non-null pair of float lists.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface FloatListProvider {
    @NotNull
    FloatListPair getPair();
}
