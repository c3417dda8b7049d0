/*
 * Declares one operation mapping bytes to an Outcome of result bytes or a Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ByteProcessor {

	@NotNull
	Outcome<byte[], Throwable> process(@NotNull byte[] process);
}
