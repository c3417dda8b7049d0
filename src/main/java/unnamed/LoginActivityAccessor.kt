/*
 * Acts as a no-argument function that returns one of three dependencies built by the held
 * LoginActivity, chosen by variant.
 */
package unnamed

import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity
import kotlin.jvm.internal.Lambda

class LoginActivityAccessor(val activity: LoginActivity, val variant: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any variant other than 0 or 1 falls through to the tertiary dependency.
        return when (variant) {
            0 -> activity.createPrimaryDependency()
            1 -> activity.createSecondaryDependency()
            else -> activity.createTertiaryDependency()
        }
    }
}
