/*
 * A single click listener serves several views of a private conversation screen, with actionType
 * choosing what a click does. Actions 0 to 6 go back, open the partner's statistics, scroll to the
 * bottom, open private notes, show the message price (both 4 and 5), or open the conversation
 * menu. Any other value hides the warning layout. Branches 0, 1, 4, 5 and 6 cast the fragment's
 * view model to ConversationDetailsViewModel; the other branches act on the fragment directly.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel

class ConversationDetailsClickListener(
    private val actionType: Int,
    private val fragment: PrivateConversationDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if the fragment holds a view model of another
                // type.
                val viewModel = fragment.viewModel as ConversationDetailsViewModel
                viewModel.activityProvider.goBack()
            }

            1 -> {
                val viewModel = fragment.viewModel as ConversationDetailsViewModel
                // With no conversation loaded, the click does nothing.
                viewModel.getConversation()?.let { conversation ->
                    val partner = conversation.partner
                    val blockStatus = partner.blockStatus
                    // A null blockStatus counts as no block; with only blockOnLive true,
                    // hasAnyBlock is true.
                    val hasAnyBlock =
                        (blockStatus?.blockOnGeneral == true) ||
                                (blockStatus?.blockOnSocial == true) ||
                                (blockStatus?.blockOnLive == true) ||
                                (blockStatus?.blockOnMessages == true)

                    // Only a userType of exactly "member" opens the statistics screen; any other
                    // partner makes this click do nothing.
                    if (partner.userType == "member") {
                        // The view model itself is passed as the callback, and each block flag is
                        // passed separately alongside the combined isBlocked.
                        viewModel.activityProvider.openUserStatisticsWithCallback(
                            userId = partner.uid,
                            userSlug = partner.slug,
                            userName = partner.name,
                            profilePhotoUrl = partner.profilePhoto?.images?.small,
                            isBlocked = hasAnyBlock,
                            isSubscriber = partner.subscriptionStatus?.isSubscribedTo == true,
                            hasBlockMessages = partner.blockStatus?.blockOnMessages == true,
                            hasBlockLivestreams = partner.blockStatus?.blockOnLive == true,
                            hasBlockSocial = partner.blockStatus?.blockOnSocial == true,
                            hasBlockGeneral = partner.blockStatus?.blockOnGeneral == true,
                            callback = viewModel
                        )
                    }
                }
            }

            2 -> {
                fragment.scrollToBottomDelayed()
            }

            3 -> {
                // Notes are opened for the fragment's userId with isEditable true and
                // isEditableFromMenu false, pushed with a slide-right transition.
                val userId = fragment.userId
                val privateNotesFragment = PrivateNotesFragment2()
                val bundle = Bundle()
                bundle.putString("pnf.userId.key", userId)
                bundle.putBoolean("pnf.isEditable.key", true)
                bundle.putBoolean("pnf.isEditableFromMenu.key", false)
                privateNotesFragment.arguments = bundle
                FragmentNavigator.pushSlideRight(fragment, privateNotesFragment, "PrivateNotesFragment")
            }

            4 -> {
                val viewModel = fragment.viewModel as ConversationDetailsViewModel
                val userSlug = viewModel.partnerSlug
                viewModel.showMessagePrice(userSlug)
            }

            // Same as action 4: shows the message price for the partner's slug.
            5 -> {
                val viewModel = fragment.viewModel as ConversationDetailsViewModel
                val userSlug = viewModel.partnerSlug
                viewModel.showMessagePrice(userSlug)
            }

            6 -> {
                val viewModel = fragment.viewModel as ConversationDetailsViewModel
                val userSlug = viewModel.partnerSlug
                val userId = viewModel.partnerUid
                // The menu opens only while the activity provider has an activity; with none, the
                // click does nothing.
                viewModel.activityProvider.activity?.let { container ->
                    val menuFragment = ConversationMenuHolder()
                    val bundle = Bundle()
                    bundle.putString("cmf.userslug.key", userSlug)
                    bundle.putString("cmf.userId.key", userId)
                    menuFragment.arguments = bundle
                    FragmentNavigation.addFragmentSlideRight(container, menuFragment, "ConversationMenuFragment")
                }
            }

            else -> {
                // Any actionType not matched above, negative values included, hides the warning
                // layout.
                fragment.binding.warningModelConversationLayout.visibility = View.GONE
            }
        }
    }
}
