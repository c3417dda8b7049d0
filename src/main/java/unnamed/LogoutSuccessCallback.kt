package unnamed

import android.content.Intent
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The end of a logout from MainMenuActivity (local data is cleared either way; a failure is only
 * logged): the login screen opens as the root of a new task, and the main menu closes.
 */
class LogoutSuccessCallback(private val activity: MainMenuActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        if (result is Throwable) AppLogger.logError(result)
        val intent = Intent(activity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
