/*
 * Declares a pair of non-null byte-array operations, one encrypting and one decrypting.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ByteCipher {

	@NotNull
	byte[] encrypt(@NotNull byte[] input);

	@NotNull
	byte[] decrypt(@NotNull byte[] input);
}
