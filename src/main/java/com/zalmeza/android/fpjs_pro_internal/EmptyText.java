/*
 * Returns the empty string literal on every call, also setting a static counter to stateB + 71
 * modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class EmptyText {

	@NotNull
	public static final String emptyString() {
		int next = stateB + 71;
		stateA = next % 128;
		return "";
	}

	private static int stateA;
	private static int stateB = 1;
}
