package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableMessages
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel

/**
 * Observer callbacks of the conversation details screen, picked by [index].
 */
internal class ConversationUpdateHandler(private val index: Int,private val fragment: PrivateConversationDetailsFragment) : (Any?) -> Unit {
    /**
     * Each index expects its own payload type and casts p1 to it, so a payload of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
        0-> {
            p1 as Conversation?
            p1 ?: return
            fragment.messagesAdapter.run {
                currentUser = p1.partner
                val profileName = p1.partner.run {
                    val string = fragment.getString(R.string.user_name_and_slug_with_new_line)
                    String.format(string, name, slug)
                }
                val profileNameString = SpannableString(profileName)
                val boldTypefaceSpan = TypefaceSpan("sans-serif-regular")
                // The lighter span runs from the first "@" to the end. The formatted name must
                // contain "@", because setSpan rejects a negative start.
                val slugIndex =
                    profileName.indexOf("@")
                profileNameString.setSpan(
                    boldTypefaceSpan,
                    slugIndex,
                    profileName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.binding.userNameTextView.text = profileNameString
                if (p1.partner.isOnline) {
                    fragment.binding.onlineStatusImageView.visibility = View.VISIBLE
                } else {
                    fragment.binding.onlineStatusImageView.visibility = View.GONE
                }
                // The avatar shows the blocked state when either side has blocked the other.
                fragment.binding.userProfilePictureView.updateProfile(
                    p1.partner.profilePhoto?.images?.small,
                    p1.partner.name,
                    p1.blocked || p1.block,
                    p1.mute
                )
                fragment.binding.userBadgeImageView.setVisible(
                    p1.partner.userType == "member"
                )
                // When neither subscribed nor followed, resource 0 clears the icon and its
                // background.
                fragment.binding.userBadgeImageView.setImageResource(
                    when {
                        p1.partner.friendshipStatus?.isSubscribed == true -> R.drawable.ic_membership
                        p1.partner.friendshipStatus?.isFollow == true -> R.drawable.ic_user_solid
                        else -> 0
                    }
                )
                fragment.binding.userBadgeImageView.setBackgroundResource(
                    when {
                        p1.partner.friendshipStatus?.isSubscribed == true -> R.drawable.bg_user_subscriber
                        p1.partner.friendshipStatus?.isFollow == true -> R.drawable.bg_user_follower
                        else -> 0
                    }
                )
                val prices = p1.messagePrice

                val isModel = p1.partner.isUserCreator()
                fragment.binding.pricesLayout.run section@{
                    fragment.binding.priceTextView.run {
                        // The composer input is hidden whenever the partner is a creator, whether
                        // or not prices are known.
                        fragment.messageComposerFragment.run {
                            binding?.messageActionsLayout?.setVisible(
                                !isModel
                            )
                        }
                        // The divider and the price section are always shown or hidden together,
                        // and only for a non-creator partner with known prices.
                        if (!isModel && prices != null) {
                            visibility = View.VISIBLE
                            this@section.visibility = View.VISIBLE
                            // Only an exact 0.0 reads as free; any other value, including a
                            // negative one, goes through the price format.
                            fragment.binding.messagePriceTextField.text =
                                if (prices.textMessagePrice == 0.0) fragment.getString(R.string.free_text)
                                else String.format(
                                    fragment.getString(R.string.message_price_tag_text),
                                    prices.textMessagePrice
                                )
                            fragment.binding.imagePriceTextField.text =
                                if (prices.imageMessagePrice == 0.0) fragment.getString(R.string.free_text)
                                else String.format(
                                    fragment.getString(R.string.message_price_tag_text),
                                    prices.imageMessagePrice
                                )
                            fragment.binding.videoPriceTextField.text =
                                if (prices.videoMessagePrice == 0.0) fragment.getString(R.string.free_text)
                                else String.format(
                                    fragment.getString(R.string.message_price_tag_text),
                                    prices.videoMessagePrice
                                )
                            fragment.binding.gifPriceTextField.text =
                                if (prices.gifMessagePrice == 0.0) fragment.getString(R.string.free_text)
                                else String.format(
                                    fragment.getString(R.string.message_price_tag_text),
                                    prices.gifMessagePrice
                                )
                            fragment.binding.audioPriceTextField.text =
                                if (prices.audioMessagePrice == 0.0) fragment.getString(R.string.free_text)
                                else String.format(
                                    fragment.getString(R.string.message_price_tag_text),
                                    prices.audioMessagePrice
                                )
                        } else {
                            visibility = View.GONE
                            this@section.visibility = View.GONE
                        }
                    }
                }
                when {
                    // block is checked before blocked, so when both are set, the block texts win.
                    p1.block -> fragment.messageComposerFragment.run {
                        binding?.run {
                            blockedTitle.text = requireContext().getString(R.string.message_block_title)
                            blockedText.text =
                                requireContext().getString(R.string.message_block_description)
                            blockedLayout.visibility = View.VISIBLE
                        }
                    }
                    p1.blocked -> fragment.messageComposerFragment.run {
                        binding?.run {
                            blockedTitle.text = requireContext().getString(R.string.message_blocked_title)
                            blockedText.text =
                                requireContext().getString(R.string.message_blocked_description)
                            blockedLayout.visibility = View.VISIBLE
                        }
                    }
                    else -> fragment.messageComposerFragment.run {
                        binding?.run {
                            // The banner is hidden only here. Both block branches reuse the same
                            // title and description views.
                            blockedLayout.visibility = View.GONE
                        }
                    }
                }
                /* comes in with the partner's model and member badges (left out: views of another layout than fragment_conversation_details)
                fragment.binding.modelBadge.setVisible(p1.partner.userType == "model")
                fragment.binding.memberBadge.setVisible(p1.partner.userType == "member")
                */
            }

        }
        1-> {
            // A null list is ignored and autoScroll stays as it was.
            val messages = p1 as DisplayableMessages? ?: return
            fragment.messagesAdapter.run {
                // The first submission into an empty list uses callback 0; every later one uses
                // callback 1.
                if (currentList.isEmpty())
                setItems(messages.messages, SubmitCallback(0, fragment)::run)
                else
                    setItems(messages.messages, SubmitCallback(1, fragment)::run)
            }
            fragment.autoScroll = false
        }
    2->{
        val shouldShowTyping = p1 as Boolean
        fragment.messagesAdapter.run {
            // The list changes only on a transition. The typing item is always inserted at index
            // 0, so removeAt(0) removes the item added earlier.
            if (isRefreshing != shouldShowTyping) {
                val updated = ArrayList(currentList)

                if (shouldShowTyping) {
                    // typing indicator item
                    updated.add(0, MessageDisplayableItem("mdi.typingMessage.id", null, true))
                } else {
                    updated.removeAt(0)
                }

                submitList(updated)
            }

            isRefreshing = shouldShowTyping
            // pendingCallback runs at most once per update and is cleared, even when nothing
            // changed.
            pendingCallback?.invoke()
            pendingCallback = null

            if (shouldShowTyping && fragment.isNearTop()) {
                fragment.scrollToBottomDelayed()
            }
        }
    }
        /* comes in with pendingActionSubject (left out: no such member in ConversationDetailsViewModel; no observer of the screen passes 3)
        3-> {
            // Near the top, the partner status is reloaded. Otherwise the pending action is set to
            // false.
            if (fragment.isNearTop())
                (fragment.viewModel as ConversationDetailsViewModel).loadPartnerStatus()
            else
                (fragment.viewModel as ConversationDetailsViewModel).pendingActionSubject.update(false)
            if (fragment.isNearTop()) {
                fragment.scrollToBottomDelayed()
            }
            fragment.binding.run {
                // This shows the count when the badge is visible but never hides it.
                if (unreadBadge.isVisible) {
                    unreadCount.visibility = View.VISIBLE
                }
            }
        }
        */
        // A null payload is shown as the text "null".
        4->fragment.binding.scrollToBottomNotification.text= p1.toString()
        /* comes in with a load-failure event (left out: no observer of the screen passes 5; the view model only logs a failed load; ConversationDetailsAction's base is in no file)
        // The payload is not read. Any value opens the load-failure dialog.
        5->p1.run {
            val alertMessage = fragment.getString(R.string.conversation_cannot_be_started)
            val alertTitle = fragment.getString(R.string.oops_text)

            val dialog = ConfirmDialogFragment()
            dialog.arguments = bundleOf(
                "mdf.titleArgument.key", alertTitle,
                "mdf.messageArgument.key", alertMessage
            ).apply {
                putInt(
                    "mdf.positiveButtonTextArgument.key",
                    R.string.close_button
                )
            }
            dialog.confirmListener = ConversationDetailsAction(0, fragment)
            // The dialog cannot be dismissed, so closing it always goes through action 0.
            dialog.isCancelable = false
            dialog.show(
                fragment.hostFragmentManager,
                "conversation.load.failed.tag"
            )
        }
        */
        // The dialog opens only when messages are disabled; true does nothing.
        6->(p1 as DisplayableMaintenance).messagesEnabled.let{
            if (!it){
                val alertMessage = fragment.getString(R.string.messages_maintenance_text)
            val alertTitle = fragment.getString(R.string.oops_text)

            // The mdf.* message dialog (the code named it ConfirmDialogFragment).
            val dialog = MessageDialogFragment()
            dialog.arguments = androidx.core.os.bundleOf(
                "mdf.titleArgument.key" to alertTitle,
                "mdf.messageArgument.key" to alertMessage
            ).apply {
                putInt(
                    "mdf.positiveButtonTextArgument.key",
                    R.string.go_to_home
                )
            }
                // The dialog cannot be cancelled, so the only way out is the home button, which
                // closes the conversation (DialogCallback kind 4, ConversationDetailsAction's step).
                dialog.isCancelable = false
            dialog.listener = DialogCallback(null, 4, fragment)
            dialog.show(
                fragment.parentFragmentManager,
                ""
                           )
                           }
            }

        /* comes in with the conversation's colour icon (left out: colorIcon is a view of another layout; no observer of the screen passes a DisplayableThemeColor)
        7->(p1 as DisplayableThemeColor).run {
            fragment.binding.colorIcon.run {
                setBackgroundResource(themeColorResource)
                // color1 through color7 get the generic icon tint; every other name, unknown ones
                // included, gets white.
                setColorFilter(fragment.requireContext().resolveColor(when (colorName) {
                    "color1",
                    "color2",
                    "color3",
                    "color4",
                    "color5",
                    "color6",
                    "color7" -> R.color.app_generic_icon_tint_color
                    else -> R.color.app_white_color
                }))
                fragment.messagesAdapter.highlightKey = colorName
                // The key is set before the notify, so the refresh sees the new colour.
                fragment.messagesAdapter.notifyHighlightChanged()
            }
        }
       */
       // The payload must be a drawable resource id.
       8-> fragment.binding.conversationBackgroundImage.setImageResource(p1 as Int)
        else->fragment.messagesAdapter.apply {
            isHighlighted = p1 as Boolean
        }
    }
    }
}
