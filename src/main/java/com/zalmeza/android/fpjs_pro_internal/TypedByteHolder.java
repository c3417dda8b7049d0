/*
 * Adds a type parameter to ByteHolder with no new state, only forwarding the bytes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public abstract class TypedByteHolder<T> extends ByteHolder {

	public TypedByteHolder(@Nullable byte[] bytes) {
		super(bytes);
	}
}
