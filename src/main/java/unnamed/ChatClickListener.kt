package unnamed

import android.view.View

/** Clicks of [GoLiveChatFragment]: [kind] 0 sends the typed message, 1 stops whispering. */
class ChatClickListener(
    @JvmField val fragment: GoLiveChatFragment,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.sendInputMessage()
            else -> fragment.viewModel._selectedMember.setValue(DisplayableMember.EMPTY)
        }
    }
}
