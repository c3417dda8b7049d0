/*
 * Supplies a non-null list of NameValue items.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemListProvider {
    @NotNull
    List<NameValue> getItems();
}
