package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightResponse
import com.valvodor.loyalfanscreator.userlib.model.v2.GetUsersResult
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.userlib.response.SubmitReportResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUsersResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaEmailAppSetupResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserPrivacySettingsResponse
import com.google.android.gms.tasks.Task
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * action picks both the error handling in accept and the mapping in apply; the companion instances
 * name each value.
 */
class MultiCallbackHandler(private val action: Int)
    : lk1, ut3, tl1, ut5, gq4, mb3,
    v97, e83
{

    companion object {
        val IGNORE_ERROR = MultiCallbackHandler(0)
        val HIGHLIGHT_MAPPER = MultiCallbackHandler(1)
        val LOG_ERROR = MultiCallbackHandler(2)
        val TWO_FA_SETUP_MAPPER = MultiCallbackHandler(3)
        val BLOCK_USER_MAPPER = MultiCallbackHandler(4)
        val PRIVACY_SETTINGS_MAPPER = MultiCallbackHandler(5)
        val CALL_RESULT_MAPPER = MultiCallbackHandler(6)
        val USERS_PAGE_MAPPER = MultiCallbackHandler(7)
        val REPORT_MAPPER = MultiCallbackHandler(8)
        val COMBINE_SEVEN = MultiCallbackHandler(9)

        @JvmStatic
        fun createTypeface(fontFamily: String?, weight: jm3, style: Int): Typeface {
            // The default typeface is returned only for style 0, weight Y and no family name.
            val useDefault = style == 0 && weight == jm3.Y && (fontFamily == null || fontFamily.length == 0)
            if (useDefault) {
                return Typeface.DEFAULT
            }
            val baseTypeface = if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, 0)
            // weight.e is passed as the weight, and style 1 is the only value that turns on
            // italic.
            return Typeface.create(baseTypeface, weight.e, style == 1)
        }
    }

    override fun accept(error: Any) {
        when(action){
            // Action 0 only casts to Throwable, which throws if error is anything else, and drops
            // it; every other action logs it.
            0 -> {error as Throwable}
            else ->{ error as Throwable
                AppLogger.instance.logError(error)
            }
        }
    }

    override fun c(style: Int, weight: jm3): Typeface {
        return createTypeface(null, weight, style)
    }
    override fun e(
        fontFamily: tw3,
        weight: jm3,
        style: Int
    ): Typeface {
        return createTypeface("sans-serif", weight, style)
    }
    override fun g(task: Task<*>): Any? {
        // Returns null when the bundle has no "notification_data" parcelable.
        val bundle = task.result as Bundle
        return bundle.getParcelable<Intent>("notification_data")?.let { NotificationIntent(it) }
    }
    override fun d(): String? {
        return null
    }
    override fun a(menu: vs5, flag: Boolean) {}
    override fun f(value: Long, text: String) {}
    override fun A(menu: vs5): Boolean {return false}
    override fun b() {}

    // Returns null after reporting if the platform has no SHA-256 digest.
    override fun create(): Any? {
        return try {
            MessageDigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (nsae: NoSuchAlgorithmException) {
            ErrorReporter.report(nsae)
            null
        }
    }
    override fun apply(response: Any): Any? {
        return when(action){
            1 -> (response as CreateHighlightResponse).highlight
            3 -> (response as SecurityTwoFaEmailAppSetupResponse).run{
                // A missing email or key becomes an empty string.
                return@run TwoFaEmailSetupResult(email ?: "",key ?: "")
            }
            4 -> (response as BlockUserResponse).success
            5 -> (response as UpdateUserPrivacySettingsResponse).success
            6 -> (response as sp8<*>).l()
            7 -> (response as GetUsersResponse).run{
                // The next page is -1 on the last page. For example, current 2 of 5 gives 3, and
                // current 5 of 5 gives -1.
                return@run GetUsersResult(users , list , if (pagination.lastPage == pagination.currentPage) -1 else pagination.currentPage+1)
            }
            8 -> (response as SubmitReportResponse).success
            else -> {
                val values = response as Array<*>
                values.run {
                    if (size != 7) {
                        throw IllegalArgumentException("Array of size 7 expected but got $size")
                    }
                    throw NullPointerException()
                }
            }
        }
    }

    fun mapIndex(r: Int): Int = if (r == 7)  6 else 3
}
