/*
 * Wraps a possibly null byte array fixed at construction; getBytes hands back that same reference
 * and also sets a static counter to stateIndex + 17 modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public class ByteHolder {

	@Nullable
	private final byte[] bytes;

	public ByteHolder(@Nullable byte[] bytes) {
		this.bytes = bytes;
	}

	@Nullable
	public final byte[] getBytes() {
		int currentIndex = stateIndex;
		byte[] result = this.bytes;
		stateSeed = (currentIndex + 17) % 128;
		return result;
	}

	private static int stateSeed = 1;
	private static int stateIndex;
}
