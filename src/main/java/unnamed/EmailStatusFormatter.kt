package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R

/**
 * Words for the state of the account's e-mail addresses on the account settings screen.
 */
class EmailStatusFormatter(@JvmField val context: Context) {

    /** No recovery address yet, one waiting for its confirmation, or a confirmed one. */
    fun recoveryEmailStatusDescription(hasEmail: Boolean, verified: Boolean): String =
        context.getString(
            when {
                !hasEmail -> R.string.email_status_missing
                verified -> R.string.email_status_verified
                else -> R.string.email_status_pending
            }
        )
}
