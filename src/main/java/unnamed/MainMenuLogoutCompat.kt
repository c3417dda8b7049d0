package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

/**
 * API 31 and later: the system shows MainMenuActivity's splash screen itself; install() has it
 * leave as soon as the first frame is drawn (MainMenuPreDraw holds that frame until the session is
 * known), with no exit animation.
 */
@RequiresApi(Build.VERSION_CODES.S)
class MainMenuLogoutCompat(activity: MainMenuActivity) : MainMenuLogoutLegacy(activity) {
    override fun install() {
        activity.splashScreen.setOnExitAnimationListener { it.remove() }
    }
}
