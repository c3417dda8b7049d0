/*
 * Declares a source that returns a non-null list of Item values.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsProvider {

	@NotNull
	List<Item> getItems();
}
