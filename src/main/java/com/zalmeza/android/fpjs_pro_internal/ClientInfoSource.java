/*
 * Declares the client data a caller can read: a name, a ProcessInfo configuration, string headers,
 * and a map of values collected for given certificate information.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ClientInfoSource {

	@NotNull
	String getName();

	@NotNull
	ProcessInfo getConfig();

	@NotNull
	Map<String, String> getHeaders();

	@NotNull
	Map<String, Object> collect(@NotNull CertificateInfo certificateInfo);
}
