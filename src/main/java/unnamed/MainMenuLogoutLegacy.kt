package unnamed

import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

/**
 * Before API 31 there is no system splash screen: install() gives MainMenuActivity a plain window
 * background while MainMenuPreDraw holds the first frame. MainMenuLogoutCompat takes over on
 * API 31 and later.
 */
open class MainMenuLogoutLegacy(protected val activity: MainMenuActivity) {
    open fun install() {
        activity.window.setBackgroundDrawableResource(android.R.color.white)
    }
}
