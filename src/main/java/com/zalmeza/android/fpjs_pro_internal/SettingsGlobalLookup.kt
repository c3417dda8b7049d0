package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

private class SettingsGlobalLookup(
    private val settings: SettingsResolver
) : Function0<String> {
    override operator fun invoke(): String = getGlobalString()

    private fun getGlobalString(): String {
        val resolver = settings.getContentResolver()
        // A null from Settings.Global.getString (key unset) is returned as an empty string.
        return Settings.Global.getString(resolver, StringHolders.GlobalSettingKey.value()) ?: ""
    }
}
