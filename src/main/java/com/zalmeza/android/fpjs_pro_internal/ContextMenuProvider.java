/*
 * Declares a single source that supplies a non-null context menu configuration.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ContextMenuProvider {
    @NotNull
    ContextMenuConfig getContextMenuConfig();
}
