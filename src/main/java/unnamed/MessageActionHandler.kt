/*
 * Routes message actions to a host fragment chosen by type. Type 0 means a
 * PrivateConversationDetailsFragment, type 1 a MessageAutomationsPreviewFragment, and any other
 * type a ScheduledMessageDetailsFragment. Scrolling and the media gallery work for all three
 * types. The reactions popup, options dialog, reaction toggling and copyToClipboard act only for
 * type 0. Each branch casts host to its expected class, so a host that does not match type fails
 * with ClassCastException the first time such a branch runs.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel

class MessageActionHandler(private val type: Int, private val host: Fragment) {

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun findDisjointParent(view: View): ViewParent? {
            // An attached view returns its real parent. A detached view falls back to the
            // view_tree_disjoint_parent tag, and the result is null when that tag is not a
            // ViewParent.
            var parent = view.parent
            parent?.let {
                return it
            }

            val disJointParent = view.getTag(R.id.view_tree_disjoint_parent)
            return if (disJointParent is ViewParent) {
                disJointParent
            } else null
        }
    }


    /**
     * The flag is inverted: true locks scrolling by setting scrollEnabled to false on the host's
     * layout manager.
     */
    fun setScrollingEnabled(isLocked: Boolean) {
        when (type) {
            DEFAULT_MODE -> {
                (host as PrivateConversationDetailsFragment).messagesListLayoutManager.scrollEnabled =
                    !isLocked
            }
            1 -> {
                (host as MessageAutomationsPreviewFragment).messagesListLayoutManager.scrollEnabled =
                    !isLocked
            }
            else -> {
                (host as ScheduledMessageDetailsFragment).layoutManager.scrollEnabled = !isLocked
            }
        }
    }


    /**
     * Only type 0 shows a popup; other types get ProvidedValueFactory(14) and nothing is shown.
     */
    fun createReactionsPopup(
        itemview: View,
        message: Message
    ): Function0<*> {
        return when (type) {
            DEFAULT_MODE -> {
                val fragment = host as PrivateConversationDetailsFragment
                // This one callback is handed to every reaction button and to the more-emojis
                // button below.
                val onReactionSelected = DispatchLambda(8, fragment, message)
                PopupWindow(fragment.requireContext()).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    isFocusable = true
                }.run {
                    val binding = ViewMessageReactionsBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()),
                        null,
                        false
                    )
                    // Measuring with UNSPECIFIED before showing gives the content its natural
                    // size; without it measuredWidth and measuredHeight would be 0 and the
                    // position math below would ignore the popup's size.
                    binding.root.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    contentView = binding.root
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val anchorPos = IntArray(2).also(itemview::getLocationOnScreen)
                    val popupSize =
                        Size(contentView.measuredWidth, contentView.measuredHeight)
                    // Example: anchor x 100, popup width 300, item width 200 gives 100 - 150 + 200
                    // = 150; anchor y 500 and popup height 80 give y 580, one popup height below
                    // the item's top.
                    val xPos = anchorPos[0] - (popupSize.width / 2) + itemview.width
                    val yPos = anchorPos[1] + popupSize.height
                    showAtLocation(itemview, Gravity.TOP or Gravity.START, xPos, yPos)

                    // The last argument is the emoji's position in the reel
                    binding.grinning1.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 0)
                    )
                    binding.grinning2.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 1)
                    )
                    binding.grinning3.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 2)
                    )
                    binding.grinning4.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 3)
                    )
                    binding.grinning5.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 4)
                    )
                    binding.grinning6.setOnClickListener(
                        ReactionClickListener2(onReactionSelected, binding, this, 5)
                    )
                    binding.moreEmojis.setOnClickListener(
                        ActionClickListener3(27, onReactionSelected, this)
                    )
                    // This wrapper around the shown popup is what the method returns for type 0.
                    PopupWrapper(this, 1)
                }
            }
            else -> ProvidedValueFactory(14)
        }
    }


    fun showMessageOptions(
        message: Message
    ) {
        // Types other than 0 fall through without doing anything.
        when (type) {
            DEFAULT_MODE -> {
                val fragment = host as PrivateConversationDetailsFragment
                // Stored on the fragment before the dialog opens.
                fragment.selectedMessage = message
                if (message.own) {
                    val listOfItemsList =
                        if (message.addons != null &&
                            message.addons?.addonsType != "SUBSCRIPTIONS_BUNDLES"
                        ) {
                            listOf(
                                listOf(
                                    MenuItemType.REPLY
                                )
                            )
                        } else {
                            listOf(
                                listOf(
                                    MenuItemType.REPLY,
                                    if (message.canEditTextMessage()) MenuItemType.EDIT else MenuItemType.DELETE
                                ),
                                if (message.canEditTextMessage()) listOf(MenuItemType.DELETE) else null
                            ).filterNotNull()
                        }
                    MoreOptionsDialogFragment().apply {
                        arguments = bundleOf(
                            "moreOptionsMenu.key" to MoreOptionsMenu(
                                postId = message.messageId,
                                menu = listOfItemsList
                            )
                        )
                    }
                            .show(
                                fragment.childFragmentManager,
                                "own.message.options.dialog.tag"
                            )
                } else {

                    // Missed and video calls from others offer only REPLY; other messages give
                    // [[REPLY, REPORT_MESSAGE], [DELETE]].
                    val listOfItemsList = if (message.isMissedCall || message.isVideoCall)
                        listOf(
                            listOf(
                                MenuItemType.REPLY
                            )
                        )
                    else listOf(
                        listOf(
                            MenuItemType.REPLY,
                            MenuItemType.REPORT_MESSAGE
                        ),
                        listOf(
                            MenuItemType.DELETE
                        )
                    )

                    // This dialog is shown under a different tag from the own-message dialog, so
                    // the two can be told apart in the child fragment manager.
                    MoreOptionsDialogFragment().apply {
                        arguments =
                            bundleOf(
                                "moreOptionsMenu.key" to MoreOptionsMenu(
                                    postId = message.messageId,
                                    menu = listOfItemsList
                                )
                            )
                    }
                        .show(
                            fragment.childFragmentManager,
                            "message.options.dialog.tag"
                        )
                }
            }
        }
    }

    fun updateReactions(
        automationReactionBody: MessageReactionsResult,
        message: Message
    ) {
        when (type) {
            DEFAULT_MODE -> {
                val fragment = host as PrivateConversationDetailsFragment
                (fragment.getViewModel() as ConversationDetailsViewModel)
                    .toggleReaction(automationReactionBody, message)
            }
        }
    }

    fun copyToClipboard(message: String) {
        when (type) {
            DEFAULT_MODE -> {
                val fragment = host as PrivateConversationDetailsFragment
                // Only type 0 acts; it passes the activity and the text to
                // ContextUtils.startViewIntent.
                ContextUtils.startViewIntent(
                    fragment.requireActivity(),
                    message
                )
            }
        }
    }

    /**
     * A media message's gallery button (the row's React button when it shows media alone): the
     * gallery opens on the medium the message's gallery shows in front.
     */
    fun onMediaClick(gallery: MediaBundleGalleryView, message: Message) {
        // Missing media becomes an empty list, so the gallery still opens with the gallery's
        // selected index and no items.
        openMediaGallery(gallery.selectedIndex, message.media ?: emptyList())
    }

    fun openMediaGallery(position: Int, mediaList: List<MessageMediaResponse>) {
        when (type) {
            0 -> {
                val fragment = host as PrivateConversationDetailsFragment
                // The converted media and the starting index travel to the gallery in its
                // arguments bundle under the two keys shown.
                mediaList.map { it.toMedia() }.run {
                    MediaBundlesGalleryFragment().apply {
                        arguments = Bundle().apply {
                            putInt("mediaBundlesIndexSelected.key", position)
                            putParcelableArrayList("mediaBundlesList.key", ArrayList(this@run))
                        }
                    }.run {
                        // Type 0 adds the gallery over the activity's contentContainer, while the
                        // other types replace the host fragment itself.
                        fragment.add(this, "MediaBundlesGalleryFragment")
                    }
                }
            }
            1 -> {
                val fragment = host as MessageAutomationsPreviewFragment
                mediaList.map { it.toMedia() }.run {
                    MediaBundlesGalleryFragment().apply {
                        arguments = Bundle().apply {
                            putInt("mediaBundlesIndexSelected.key", position)
                            putParcelableArrayList("mediaBundlesList.key", ArrayList(this@run))
                        }
                    }.run {
                        fragment.replace(this, "MediaBundlesGalleryFragment")
                    }
                }
            }
            else -> {
                val fragment = host as ScheduledMessageDetailsFragment
                mediaList.map { it.toMedia() }.run {
                    MediaBundlesGalleryFragment().apply {
                        arguments = Bundle().apply {
                            putInt("mediaBundlesIndexSelected.key", position)
                            putParcelableArrayList("mediaBundlesList.key", ArrayList(this@run))
                        }
                    }.run {
                        fragment.replace(this, "MediaBundlesGalleryFragment")
                    }
                }
            }
        }
    }
}

/** Adds [fragment] over this screen's activity content, on the back stack under [tag]. */
private fun Fragment.add(fragment: Fragment, tag: String) =
    FragmentNavigation.addFragment(requireActivity() as AppCompatActivity, R.id.contentContainer, fragment, true, tag)

/** Puts [fragment] in this screen's place, on the back stack under [tag]. */
private fun Fragment.replace(fragment: Fragment, tag: String) {
    // Uses the host's own container id in its parent manager and records the transaction under
    // tag, so back restores the host.
    parentFragmentManager.beginTransaction().replace(id, fragment, tag).addToBackStack(tag).commit()
}
