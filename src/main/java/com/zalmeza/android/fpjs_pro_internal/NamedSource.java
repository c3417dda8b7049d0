/*
 * Declares one accessor that supplies a non-null name string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface NamedSource {

	@NotNull
	String getName();
}
