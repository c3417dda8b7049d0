package unnamed

import android.content.res.Resources
import android.widget.Toast

/** Short messages to the user over the screen the navigator shows. */
object UiMessages {

    /** Shows the string [messageId] as a toast on the navigator's activity; nothing when no screen is shown. */
    @JvmStatic
    fun showMessage(resources: Resources?, messageId: Int, navigator: AppNavigator) {
        val activity = navigator.activity ?: return
        Toast.makeText(activity, (resources ?: activity.resources).getString(messageId), Toast.LENGTH_SHORT).show()
    }
}
