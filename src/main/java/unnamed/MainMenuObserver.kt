package unnamed

import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

/**
 * Observers of the main menu's state; the owner's type and kind pick what a change does.
 * MainMenuActivity: 0 full screen (system bars hidden or shown), 1 network found missing (the
 * retry dialog is asked for), 2 notifications turned off (the notice card shows for a while).
 */
class MainMenuObserver(private val owner: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val activity = owner as MainMenuActivity
        when (kind) {
            0 -> {
                val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                if (value == true) controller.hide(WindowInsetsCompat.Type.systemBars())
                else controller.show(WindowInsetsCompat.Type.systemBars())
            }
            1 -> if (value == false) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("trigger.no.network.retry.intent"))
            }
            2 -> if (value == true) {
                val card = activity.findViewById<CardView>(com.valvodor.loyalfanscreator.R.id.notificationDisabledLayout) ?: return Unit
                card.visibility = View.VISIBLE
                activity.dismissNotificationsDisabledHandler.postDelayed({ card.visibility = View.GONE }, NOTICE_MILLIS)
            }
            else -> throw IllegalArgumentException("MainMenuObserver kind $kind")
        }
        return Unit
    }

    companion object {
        const val NOTICE_MILLIS = 5000L
    }
}
