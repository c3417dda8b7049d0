package unnamed

import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightResponse
import com.valvodor.loyalfanscreator.userlib.model.v2.GetUsersResult
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse
import com.valvodor.loyalfanscreator.userlib.response.SubmitReportResponse
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUsersResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaEmailAppSetupResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateUserPrivacySettingsResponse
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * action picks both the error handling in accept and the mapping in apply; the companion instances
 * name each value.
 */
class MultiCallbackHandler(private val action: Int)
    : Consumer<Any>, Function<Any, Any>
{

    companion object {
        @JvmField val IGNORE_ERROR = MultiCallbackHandler(0)
        @JvmField val HIGHLIGHT_MAPPER = MultiCallbackHandler(1)
        @JvmField val LOG_ERROR = MultiCallbackHandler(2)
        @JvmField val TWO_FA_SETUP_MAPPER = MultiCallbackHandler(3)
        @JvmField val BLOCK_USER_MAPPER = MultiCallbackHandler(4)
        @JvmField val PRIVACY_SETTINGS_MAPPER = MultiCallbackHandler(5)
        // 6 mapped a library call result (no app caller); it is left out with the library roles.
        @JvmField val USERS_PAGE_MAPPER = MultiCallbackHandler(7)
        @JvmField val REPORT_MAPPER = MultiCallbackHandler(8)
        @JvmField val COMBINE_SEVEN = MultiCallbackHandler(9)
    }

    override fun accept(error: Any) {
        when(action){
            // Action 0 only casts to Throwable, which throws if error is anything else, and drops
            // it; every other action logs it.
            0 -> {error as Throwable}
            else ->{ error as Throwable
                AppLogger.logError(error)
            }
        }
    }

    // The library roles R8 merged into this class (Compose's typeface resolver, a Firebase task
    // continuation, a SHA-256 digest factory, empty menu callbacks) are not the app's: nothing in the
    // app reaches them through this class, so they are left out.
    override fun apply(response: Any): Any {
        return when(action){
            1 -> (response as CreateHighlightResponse).highlight
            3 -> (response as SecurityTwoFaEmailAppSetupResponse).run{
                // A missing email or key becomes an empty string.
                return@run TwoFaEmailSetupResult(email ?: "",key ?: "")
            }
            4 -> (response as BlockUserResponse).success
            5 -> (response as UpdateUserPrivacySettingsResponse).success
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
