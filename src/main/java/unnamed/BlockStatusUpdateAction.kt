/*
 * Applies a block-status update to the conversation held in a menu view state. When the state's
 * partner has the update's user id, it sets one block flag chosen by caseId and then calls the
 * view model's onBackPressed.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

class BlockStatusUpdateAction(
    val update: BlockedUser,
    val viewModel: ConversationMenuViewModel,
    val caseId: Int,
) : (ConversationMenuViewState) -> Unit {
    override fun invoke(xn: ConversationMenuViewState) {
        val userId =
            update.userId
        val willBeBlocked =
            update.blocked
        // Cases 0 and else also set the conversation's own block flag, while 1 and 2 change only
        // the partner's block status. A null conversation or partner, or a different user, leaves
        // the state unchanged and skips onBackPressed.
        when (caseId) {
            0 -> if (xn.conversation?.partner?.uid == userId) {
                xn.conversation?.partner?.blockStatus?.setBlockOnMessages(willBeBlocked)
                xn.conversation?.setBlock(willBeBlocked)
                viewModel.onBackPressed()
            }
            1 -> if (xn.conversation?.partner?.uid == userId) {
                xn.conversation?.partner?.blockStatus?.setBlockOnLive(willBeBlocked)
                viewModel.onBackPressed()
            }
            2 -> if (xn.conversation?.partner?.uid == userId) {
                xn.conversation?.partner?.blockStatus?.setBlockOnSocial(willBeBlocked)
                viewModel.onBackPressed()
            }
            else -> if (xn.conversation?.partner?.uid == userId) {
                xn.conversation?.partner?.blockStatus?.setBlockOnGeneral(willBeBlocked)
                xn.conversation?.setBlock(willBeBlocked)
                viewModel.onBackPressed()
            }
        }
    }
}
