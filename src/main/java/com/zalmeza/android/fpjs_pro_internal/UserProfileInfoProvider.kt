/*
 * Collects the device user's profile status into a StatusInfo: how many profiles exist, whether
 * this is a managed profile (API 30 and up only), and whether this is the system user. getResult
 * wraps itself in a ProfileLoadAction and passes it to a method resolved through ReflectionCache.
 * It then reads the returned Async. The action gets the UserManager back through the companion
 * accessor. An empty result falls back to an all-null StatusInfo.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import android.os.UserManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

class UserProfileInfoProvider(
    private val userManager: UserManager?
) : ResultProvider {

    override fun getResult(): StatusInfo {
        val action = ProfileLoadAction(this)
        val async: Async<StatusInfo>
        try {
            // The values match, by position, the parameter types passed to load below: a long, two
            // booleans, the action as Function1, an int and an untyped object.
            val args = arrayOf<Any?>(0L, false, false, action, 7, null)
            // Runs the action through a reflectively resolved executor
            var method = ReflectionCache.lookup(942509419)
            if (method == null) {
                method = ReflectionCache.load(
                    848 - KeyEvent.keyCodeFromString(""),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    View.resolveSize(0, 0) + 52,
                    -1316401137,
                    false,
                    "",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function1::class.java,
                        java.lang.Integer.TYPE,
                        Any::class.java
                    )
                )
            }
            @Suppress("UNCHECKED_CAST")
            async = (method as Method).invoke(null, *args) as Async<StatusInfo>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one.
            throw e.cause ?: e
        }
        return AsyncResults.getOrDefault(async, StatusInfo(null, null, null))
    }

    companion object {
        @JvmStatic
        fun getUserManager(provider: UserProfileInfoProvider): UserManager? = provider.userManager
    }
}

internal class ProfileLoadAction(
    private val owner: UserProfileInfoProvider
) : Function1<SafeWithTimeoutProContext, StatusInfo> {

    override fun invoke(context: SafeWithTimeoutProContext): StatusInfo {
        return loadStatus(context)
    }

    fun loadStatus(
        context: SafeWithTimeoutProContext
    ): StatusInfo {
        // The !! throws NullPointerException when the provider was built with a null UserManager.
        val userManager = UserProfileInfoProvider.getUserManager(owner)!!
        val profileCount = userManager.userProfiles.size
        val androidVersionCode = Build.VERSION.SDK_INT
        // UserManager.isManagedProfile exists only from API 30, so on older versions null marks
        // the value as unknown rather than false.
        val isManagedProfile = if (androidVersionCode >= 30) userManager.isManagedProfile else null
        val isSystemUser = userManager.isSystemUser
        return StatusInfo(profileCount, isManagedProfile, isSystemUser)
    }
}
