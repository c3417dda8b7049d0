package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

/**
 * Represents function allowing to get TimeZone ID from current device
 */
internal object Option: (SafeWithTimeoutProContext) -> String {
    /**
     * The context argument is ignored, and the default zone is read fresh on every call.
     */
    override fun invoke(proContext: SafeWithTimeoutProContext): String = TimeZone.getDefault().id
}
