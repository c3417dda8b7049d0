/*
 * Returns the user system service from the held Context through invoke or getUserManager with a
 * hard cast, so a null or differently typed service throws; proContext is never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.UserManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides [UserManager].
 */
internal class UserManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> UserManager {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): UserManager {
        return getUserManager(proContext)
    }

    fun getUserManager(proContext: SafeWithTimeoutProContext): UserManager {
        return context.getSystemService(Context.USER_SERVICE) as UserManager
    }
}
