package unnamed

import android.os.Bundle
import android.view.View

/**
 * The messages tab's header and list buttons; kind picks the button: 0 mass messages, 1 go live,
 * 2 more actions, 3 the video call price, 4 scroll to top, 5 the conversation filters.
 */
class MessagesClickListener(val fragment: MessagesListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.onEvent(MoreOption.SEND_MASS_MESSAGES, "")
            // As the settings menu's go-live entry does; armeabi-only devices can't stream.
            1 -> if (!DeviceRestrictionCheck.isArmeabiOnly()) fragment.getViewModel().navigator.openGoLive(false)
            // The tab's own actions, in the sheet the rows' swipe menu uses; the picked one comes
            // back to the fragment's onEvent.
            2 -> {
                val groups = listOf(
                    listOf(MoreOption.SEND_MASS_MESSAGES, MoreOption.MARK_ALL_CONV_AS_READ),
                    listOf(MoreOption.MESSAGE_SETTINGS)
                )
                val dialog = MoreOptionsDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("moreOptionsMenu.key", MoreOptionsMenu("", groups))
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "messages.actions.dialog.tag")
            }
            // The search field's filter button: the filters sheet, with the view model's filter
            // checked; its apply reloads the list (ClickDispatcher3 kind 11).
            5 -> {
                val dialog = ConversationFiltersDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("selectedFilter.key", fragment.getViewModel().filter)
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "ConversationFiltersDialogFragment")
            }
            4 -> {
                fragment.scrollToTop()
                fragment.binding.scrollToTop.visibility = View.GONE
            }
            // 3 (the price dialog, in no file) is not handled yet.
            else -> AppLogger.instance.warn("Messages button $kind not handled")
        }
    }
}
