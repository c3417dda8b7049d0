package unnamed

import android.view.View

/**
 * The messages tab's header and list buttons; kind picks the button: 0 mass messages, 1 go live,
 * 2 more actions, 3 the video call price, 4 scroll to top.
 */
class MessagesClickListener(val fragment: MessagesListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.onEvent(MoreOption.SEND_MASS_MESSAGES, "")
            // As the settings menu's go-live entry does; armeabi-only devices can't stream.
            1 -> if (!DeviceRestrictionCheck.isArmeabiOnly()) fragment.getViewModel().navigator.openGoLive(false)
            4 -> {
                fragment.scrollToTop()
                fragment.binding.scrollToTop.visibility = View.GONE
            }
            // 2 (the more-actions menu, whose options wait on their screens) and 3 (the price
            // dialog, in no file) are not handled yet.
            else -> AppLogger.instance.warn("Messages button $kind not handled")
        }
    }
}
