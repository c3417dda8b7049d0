/*
 * Routes a click on one member action to a single callback on the dialog's actionCallback, chosen
 * by kind: 0 profile, 1 message, 2 mute, 3 kick. Each branch passes the member's id and then calls
 * z2 on the dialog.
 */
package unnamed

import android.view.View

class ActionClickListener4(private val dialog: GoLiveUserActionsDialog, private val item: DisplayableMember,
                           private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.actionCallback.onViewProfileClicked(item.id)
                dialog.z2()
            }
            1 -> {
                dialog.actionCallback.onMessageClicked(item.id)
                dialog.z2()
            }
            2 -> {
                dialog.actionCallback.onMuteClicked(item.id)
                dialog.z2()
            }
            3 -> {
                dialog.actionCallback.onKickClicked(item.id)
                dialog.z2()
            }
            else -> {
                // Any kind outside 0 to 3, such as 5 or -1, ends up here as block.
                dialog.actionCallback.onBlockClicked(item.id)
                dialog.z2()
            }
        }
    }
}
