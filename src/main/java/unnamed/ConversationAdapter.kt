package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.userlib.model.FriendshipStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Conversation list rows: partner name and avatar, last-message preview, relative time, unread
 * styling and friendship badge.
 */
class ConversationAdapter(
    context: Context,
    val conversationListener: ConversationFragmentCallback,
    private val userClickListener: MessagesListFragment
) :
    ListAdapter<Conversation, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Created once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    companion object {

        /**
         * Kept in the companion, so one instance is shared by every adapter.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Conversation>() {
            override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem.partner.uid == newItem.partner.uid

            override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = getItem(position)
        // This cast holds because onCreateViewHolder only builds ConversationViewHolder.
        val conversationViewHolder = holder as ConversationViewHolder
        val item = conversationViewHolder.itemView
        val binding = conversationViewHolder.binding

        // For a null item only the row click listener is set, and the recycled views keep whatever
        // they showed before.
        if (conversation != null) {
            val messageProfile = conversation.partner

            val userNameTextView = binding.userNameTextView
            val userBadgeImageView = binding.userBadgeImageView
            userNameTextView.setUserName(messageProfile.name, messageProfile.slug)

            val messageText = binding.lastMessageTextView
            val mediaIcon = binding.hasMediaImageView
            val seenStatusIcon = binding.messageSeenImageView
            val messageDate = binding.messageDateTextView
            val newMessageBackground = binding.newMessageBackground
            val newMessageStatus = binding.isNewMessageStatusImageView

            if (messageProfile.isOnline){
                binding.onlineStatusImageView.visibility = View.VISIBLE
            } else {
                binding.onlineStatusImageView.visibility = View.GONE
            }

            // True when the last message has media or tips, or the conversation has an image, gif,
            // audio or video.
            val showMediaIcon: Boolean = if (conversation.lastMessageDetails?.hasMedia == true) {
                true
            } else {
                !(conversation.lastMessageDetails?.hasTips != true && !conversation.hasImage
                        && !conversation.hasGif && !conversation.hasAudio && !conversation.hasVideo)
            }

            // A last message shows when it has a timestamp and either text or media. Otherwise the
            // removed-message string is used. Media with null or empty text leaves the text empty.
            val lastMessage =
                if (conversation.lastMessageAt != null && (!conversation.lastMessage.isNullOrEmpty() || showMediaIcon)) {
                    conversation.lastMessage
                } else {
                    item.context.getString(R.string.last_message_has_been_removed)
                }

            messageText.text = lastMessage
            ViewUtils2.setVisible(messageText, messageText.getText().isNotEmpty())

            if (showMediaIcon) {
                var mediaIconId = R.drawable.ic_conversation_message_media

                // The tips icon replaces the generic media icon.
                if (conversation.lastMessageDetails?.hasTips == true) {
                    mediaIconId = R.drawable.ic_message_tips
                }

                mediaIcon.setImageResource(mediaIconId)
                mediaIcon.visibility = View.VISIBLE
            } else {
                mediaIcon.visibility = View.GONE
            }

            // The seen tick appears only on the user's own last message. Its tint shows whether
            // the partner has seen it.
            if (conversation.lastMessageDetails?.own == true) {

                if (conversation.lastMessageDetails?.isSeenPartner == true) {
                    seenStatusIcon.setColorFilter(ContextCompat.getColor(item.context, R.color.conversation_message_seen_color))
                } else {
                    seenStatusIcon.setColorFilter(ContextCompat.getColor(item.context, R.color.app_generic_icon_tint_color))
                }

                seenStatusIcon.visibility = View.VISIBLE
            } else {
                seenStatusIcon.visibility = View.GONE
            }

            // Requires lastMessageAt and its date to be non-null, or this throws
            // NullPointerException.
            val startTime: LocalDateTime = conversation.lastMessageAt!!.date!!
            val endTime: LocalDateTime = LocalDateTime.now()
            // Each unit counts whole units only. So 90 minutes gives "1 hr.", 23 h 59 min gives
            // "23 hr.", and 47 hours gives "1 day". A time in the future yields negative counts
            // and shows "Now".
            val minutes = ChronoUnit.MINUTES.between(startTime, endTime)
            val hours = ChronoUnit.HOURS.between(startTime, endTime)
            val days = ChronoUnit.DAYS.between(startTime, endTime)

            val dateString: String = if (minutes < 1) {
                "\u2022 Now"
            } else if (minutes < 60) {
                "\u2022 $minutes min."
            } else if (hours < 24) {
                "\u2022 $hours hr."
            } else if (days == 1.toLong()) {
                "\u2022 $days day"
            } else if (days < 30) {
                "\u2022 $days days"
            } else {
                // From 30 days on, the full date is shown with the month spelled out in the
                // default locale.
                val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
                "\u2022 " + startTime.format(formatter)
            }
            messageDate.text = dateString

            val messagesLayout = binding.messagesLayout
            messagesLayout.visibility = View.VISIBLE

            val photoUrl = messageProfile.profilePhoto?.images?.small
            binding.userProfilePictureView.updateProfile(
                imageUrl = photoUrl,
                name = messageProfile.name,
                isBlocked = conversation.blocked || conversation.block,
                isActive = conversation.mute,
            )

            // Both branches set background, dot, date color and weight, because recycled rows
            // carry over the previous row's styling.
            if (!conversation.read) {
                newMessageBackground.visibility = View.VISIBLE
                newMessageStatus.visibility = View.VISIBLE

                messageDate.setTextColor(item.resources
                    .getColor(R.color.app_primary_color, null))
                messageDate.setTypeface(messageDate!!.getTypeface(), Typeface.BOLD)
            } else {
                newMessageBackground.visibility = View.GONE
                newMessageStatus.visibility = View.GONE

                messageDate.setTextColor(item.resources
                    .getColor(R.color.app_text_color_secondary, null))
                messageDate.setTypeface(messageDate!!.getTypeface(), Typeface.NORMAL)
            }

            // Only member partners get an avatar click handler, code 14.
            if (messageProfile.userType == "member") {
                binding.userImageLayout.setOnClickListener(
                    ViewClickDispatcher(
                        14,
                        conversationViewHolder, messageProfile
                    )
                )
            }

            // The badge is shown only for member partners.
            ViewUtils2.setVisible(userBadgeImageView, messageProfile.userType == "member")

            /*
            Indicate friendship(subscribe or follow) status:
             */
            val friendshipStatus: FriendshipStatus? = messageProfile.friendshipStatus

            // A subscription takes precedence over a follow. Resource 0 clears the image.
            val userBadgeIconId = if (friendshipStatus?.isSubscribed == true) {
                R.drawable.ic_membership
            } else if (friendshipStatus?.isFollow == true) {
                R.drawable.ic_user_solid
            } else {
                0
            }

            userBadgeImageView.setImageResource(userBadgeIconId)

            // Same precedence as the icon. Resource 0 clears the background.
            val userBadgeBackgroundId = if (friendshipStatus?.isSubscribed == true) {
                R.drawable.bg_user_subscriber
            } else if (friendshipStatus?.isFollow == true) {
                R.drawable.bg_user_follower
            } else {
                0
            }

            userBadgeImageView.setBackgroundResource(userBadgeBackgroundId)
        }

        // Set for every position, so the dispatcher with code 15 may receive a null conversation.
        item.setOnClickListener(
            ViewClickDispatcher(
                15, this,
                conversation
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.list_item_conversation, parent, false)
        // Same first-missing-id pattern as the dialog. contentLayout and lastMessageLayout must
        // exist, but they are not kept in the binding.
        var missingId = R.id.contentLayout
        if ((ViewBindings.findChildViewById<View>(view, R.id.contentLayout) as FrameLayout?) != null) {
            missingId = R.id.hasMediaImageView
            val hasMediaImageView =
                ViewBindings.findChildViewById<View>(view, R.id.hasMediaImageView) as AppCompatImageView?
            if (hasMediaImageView != null) {
                missingId = R.id.isNewMessageStatusImageView
                val isNewMessageStatusImageView =
                    ViewBindings.findChildViewById<View>(view, R.id.isNewMessageStatusImageView) as AppCompatImageView?
                if (isNewMessageStatusImageView != null) {
                    missingId = R.id.lastMessageLayout
                    if ((ViewBindings.findChildViewById<View>(view, R.id.lastMessageLayout) as ConstraintLayout?) != null) {
                        missingId = R.id.lastMessageTextView
                        val lastMessageTextView =
                            ViewBindings.findChildViewById<View>(view, R.id.lastMessageTextView) as AppCompatTextView?
                        if (lastMessageTextView != null) {
                            missingId = R.id.messageDateTextView
                            val messageDateTextView =
                                ViewBindings.findChildViewById<View>(view, R.id.messageDateTextView) as AppCompatTextView?
                            if (messageDateTextView != null) {
                                missingId = R.id.messageSeenImageView
                                val messageSeenImageView =
                                    ViewBindings.findChildViewById<View>(view, R.id.messageSeenImageView) as AppCompatImageView?
                                if (messageSeenImageView != null) {
                                    missingId = R.id.messagesLayout
                                    val messagesLayout =
                                        ViewBindings.findChildViewById<View>(view, R.id.messagesLayout) as ConstraintLayout?
                                    if (messagesLayout != null) {
                                        missingId = R.id.newMessageBackground
                                        val newMessageBackground =
                                            ViewBindings.findChildViewById<View>(view, R.id.newMessageBackground) as AppCompatImageView?
                                        if (newMessageBackground != null) {
                                            missingId = R.id.onlineStatusImageView
                                            val onlineStatusImageView =
                                                ViewBindings.findChildViewById<View>(view, R.id.onlineStatusImageView) as AppCompatImageView?
                                            if (onlineStatusImageView != null) {
                                                missingId = R.id.separator
                                                val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                                                if (separator != null) {
                                                    missingId = R.id.userBadgeImageView
                                                    val userBadgeImageView =
                                                        ViewBindings.findChildViewById<View>(view, R.id.userBadgeImageView) as AppCompatImageView?
                                                    if (userBadgeImageView != null) {
                                                        missingId = R.id.userImageLayout
                                                        val userImageLayout =
                                                            ViewBindings.findChildViewById<View>(view, R.id.userImageLayout) as RelativeLayout?
                                                        if (userImageLayout != null) {
                                                            missingId = R.id.userNameTextView
                                                            val userNameTextView =
                                                                ViewBindings.findChildViewById<View>(view, R.id.userNameTextView) as LFUserNameView?
                                                            if (userNameTextView != null) {
                                                                missingId = R.id.userProfilePictureView
                                                                val userProfilePictureView =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.userProfilePictureView) as LFUserProfilePictureView?
                                                                if (userProfilePictureView != null) {
                                                                    // The inflated root must be a ConstraintLayout, or
                                                                    // this cast throws.
                                                                    val binding = ListItemConversationBinding(
                                                                        view as ConstraintLayout, hasMediaImageView,
                                                                        isNewMessageStatusImageView, lastMessageTextView,
                                                                        messageDateTextView, messageSeenImageView,
                                                                        messagesLayout, newMessageBackground,
                                                                        onlineStatusImageView, separator,
                                                                        userBadgeImageView, userImageLayout,
                                                                        userNameTextView, userProfilePictureView
                                                                    )
                                                                    return ConversationViewHolder(
                                                                        binding,
                                                                        userClickListener
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
