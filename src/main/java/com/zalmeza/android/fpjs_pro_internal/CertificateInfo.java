/*
 * Holds a possibly null certificate array, stored as given, so whoever passed the array can still
 * change its elements.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.security.cert.Certificate;

import org.jetbrains.annotations.Nullable;

public final class CertificateInfo {

	@Nullable
	public final Certificate[] certificates;

	public CertificateInfo(@Nullable Certificate[] certificates) {
		this.certificates = certificates;
	}
}
