/*
 * Contract for producing a StringPair from a given name; implementations decide how.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface SourceFactory {
    @NotNull
    StringPair create(@NotNull String name);
}
