/*
 * Declares accessors for a name, an integer version and a Settings object.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface SettingsProvider {

	@NotNull
	String getName();

	int getVersion();

	@NotNull
	Settings getSettings();
}
