package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

/**
 * kind 3: back on MainMenuActivity closes the screen opened over the menu first; on the menu itself
 * it goes to the menu's own handler (MainMenuFragment picks the messages tab), and leaves the app
 * when that does not take it. kind 2: back on GoLiveActivity closes the go-live screen. kind 5: back
 * on the call screen keeps the call, in picture-in-picture where the device allows it.
 */
class MainMenuBackCallback(private val activity: FragmentActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> {
                val fragments = activity.supportFragmentManager
                if (fragments.backStackEntryCount > 0) {
                    fragments.popBackStack()
                    return
                }
                val shown = fragments.findFragmentById(R.id.contentContainer)
                if (shown is BackPressHandler && shown.onBackPressed()) return
                activity.finish()
            }
            2 -> activity.finish()
            5 -> (activity as VideoCallActivity).enterPipOrRun {}
            else -> throw IllegalArgumentException("MainMenuBackCallback kind $kind")
        }
    }
}
