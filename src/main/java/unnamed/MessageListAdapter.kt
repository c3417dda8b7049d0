/*
 * Turns a list of Message records into rows of a chat RecyclerView built on ListAdapter. setItems
 * marks and drops expired messages and submits the rest, DIFF_CALLBACK decides which rows changed,
 * getItemViewType sorts each item into one of ten row kinds, onCreateViewHolder inflates the
 * matching layout and gathers its child views into a binding and holder, and onBindViewHolder
 * fills those views from the item. In this class currentUser, highlightKey and isHighlighted are
 * read only in onBindViewHolder, and setting them does not rebind anything, so new values show
 * only on rows bound afterwards. scheduleScrollAfterKeyboard hides the soft keyboard and then
 * posts a MessageOptionsPopup runnable for the chosen message.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.timeline.ui.view.LFCrawlView
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView
import com.valvodor.loyalfanscreator.ui.view.list.TipsMessageView
import com.valvodor.loyalfanscreator.userlib.model.User

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor context is used here only to build the inflater; binding code reads the context
 * from each holder's itemView instead. actionListener and the adapter itself are handed to every
 * holder except TypingViewHolder, and showAvatars is passed only to own-message rows.
 */
class MessageListAdapter(
    val context: Context,
    val actionListener: MessageActionHandler,
    val showAvatars: Boolean
) : ListAdapter<MessageDisplayableItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * One inflater serves every onCreateViewHolder call; each layout is inflated with attachToRoot
     * false because RecyclerView attaches item views itself.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Its photo and name fill the avatar on typing, tips, story, story-tips and incoming rows, and
     * the seen-at avatar on discount rows. When it is null those views get a null photo and an
     * empty name.
     */
    var currentUser: User? = null
    /**
     * Set to false at the start of each setItems call; nothing else in this class reads or sets
     * it.
     */
    var isRefreshing: Boolean = false
    /**
     * Passed unchanged to MessageViewHolder.bindMessage for own-message rows; no other row kind
     * reads it.
     */
    var isHighlighted: Boolean = false
    /**
     * One-shot callback: setItems runs it and clears it before building the new list, so a value
     * stored here fires at most once, on the next setItems call.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Passed to own-message rows together with isHighlighted; every other binding branch except
     * typing and the call rows copies it into a local key at the start of its bind.
     */
    var highlightKey: String? = null


    companion object {
        // Rows are the same item by id and show the same while their reactions match and the typing
        // placeholder meets another or the message has the same content (Message equality is its id alone).
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageDisplayableItem>() {
            // Identity is itemId alone, which setItems fills with the message's messageId, so a
            // message whose content changes keeps its row and is reported as changed rather than
            // removed and inserted.
            override fun areItemsTheSame(oldItem: MessageDisplayableItem, newItem: MessageDisplayableItem) =
                oldItem.itemId == newItem.itemId

            // messageReactions are compared first, so differing reactions make the row changed
            // whatever its kind. If the new item is a typing placeholder, the contents match only
            // when the old one was one too. Otherwise hasSameContent decides; when the old item
            // has no message that call yields null and the row counts as changed.
            override fun areContentsTheSame(oldItem: MessageDisplayableItem, newItem: MessageDisplayableItem) =
                oldItem.message?.messageReactions == newItem.message?.messageReactions &&
                    if (newItem.isTypingMessage) oldItem.isTypingMessage else oldItem.message?.hasSameContent(newItem.message) == true
        }

        /**
         * getItemViewType and both when blocks below switch on these same constants, so a new row
         * kind needs an entry in all three places.
         */
        private const val TYPING_MESSAGE_VIEW_TYPE = 0
        private const val MISSED_CALL_VIEW_TYPE = 1
        private const val INCOMING_MESSAGE_VIEW_TYPE = 2
        private const val OWN_MESSAGE_VIEW_TYPE = 3
        private const val TIPS_MESSAGE_VIEW_TYPE = 4
        private const val VIDEO_CALL_VIEW_TYPE = 5
        private const val DISCOUNT_VIEW_TYPE = 6
        private const val BUNDLES_VIEW_TYPE = 7
        private const val STORY_TIPS_MESSAGE_VIEW_TYPE = 8
        private const val STORY_VIEW_TYPE = 9
    }

    /**
     * Opens the message options for model once the keyboard is out of the way. The keyboard is
     * hidden at once, and the popup runnable is posted on menuAnchor with a 150 ms delay if the
     * keyboard was showing, or none otherwise. clickHandler and the boolean flags are only
     * forwarded to MessageOptionsPopup, in a fixed order.
     */
    fun scheduleScrollAfterKeyboard(
        menuAnchor: View,
        model: Message,
        clickHandler: (() -> Unit)?,
        isDismissToMedia: Boolean = false,
        isShowSnack: Boolean = false,
        withSecondaryActions: Boolean = false,
        withTertiaryActions: Boolean = false
    ) {
        // The check runs before hideKeyboard so it reflects the state the user left. On the
        // isROrLater branch the IME insets answer directly; a view with no root window insets
        // counts as having no keyboard.
        val keyboardVisible = if (PlatformUtilsKt.isROrLater()) {
            menuAnchor.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false
        } else {
            // The visible display frame shrinks when the keyboard covers the window, so a gap
            // below it larger than 15% of the root view height counts as a keyboard. Example: root
            // height 2000 and frame bottom 1500 give a gap of 500, above 300, so keyboardVisible
            // is true; a bottom of 1900 gives 100 and false.
            val rect = Rect()
            menuAnchor.getWindowVisibleDisplayFrame(rect)
            val height = menuAnchor.rootView.height
            (height - rect.bottom) > height * 0.15
        }
        // Wait longer while the soft keyboard is still shown
        val delay = if (keyboardVisible) 150L else 0L
        // Hiding comes after the state check and before posting, so the delayed popup runs after
        // the keyboard has been asked to close.
        ViewUtils2.hideKeyboard(menuAnchor)

        // MessageOptionsPopup is posted as a Runnable on the view's message queue, so even with a
        // delay of 0 it runs on a later pass of the main thread, not inside this call.
        menuAnchor.postDelayed(
            MessageOptionsPopup(
                this, menuAnchor, isShowSnack, isDismissToMedia, withSecondaryActions, withTertiaryActions,
                clickHandler, model
            ),
            delay
        )
    }


    /**
     * Checks in this order: typing placeholder, missed call, video call, tips with a story addon,
     * other tips, subscription discount addon, subscription bundles addon, story addon, own
     * message, and anything else as incoming. The first match wins, so a missed call that also
     * carries an addon still gets a call row.
     */
    override fun getItemViewType(position: Int): Int {
        val isTypingMessage = getItem(position).isTypingMessage
        val message = getItem(position).message

        // Typing comes first because a typing placeholder may hold no message; every later check
        // guards against a null message, and a non-typing item with no message falls through to
        // INCOMING_MESSAGE_VIEW_TYPE.
        if (isTypingMessage) {
            return TYPING_MESSAGE_VIEW_TYPE
        } else if (message !== null && message.isMissedCall) {
            return MISSED_CALL_VIEW_TYPE
        } else if (message !== null && message.isVideoCall) {
            return VIDEO_CALL_VIEW_TYPE
        } else if (message !== null && message.isTipsMessage()) {
            // A tips message whose addon type is "story" gets the combined story-tips row; any
            // other tips message leaves this chain and is caught by the tips check below.
            if (message.addons?.addonsType == "story") {
                return STORY_TIPS_MESSAGE_VIEW_TYPE
            }
        }

        // Tips outrank every addon type and ownership. Example: a tips message with addonsType
        // "SUBSCRIPTION_DISCOUNT", or an own tips message, returns TIPS_MESSAGE_VIEW_TYPE here.
        if (message !== null && message.isTipsMessage()) {
            return TIPS_MESSAGE_VIEW_TYPE
        } else if (message?.addons?.addonsType == "SUBSCRIPTION_DISCOUNT") {
            return DISCOUNT_VIEW_TYPE
        } else if (message?.addons?.addonsType == "SUBSCRIPTIONS_BUNDLES") {
            return BUNDLES_VIEW_TYPE
        } else if (message?.addons?.addonsType == "story") {
            // A story addon on a message that is not tips lands here, own or not, because the own
            // check comes after it.
            return STORY_VIEW_TYPE
        } else if (message !== null && message.own) {
            return OWN_MESSAGE_VIEW_TYPE
        } else {
            return INCOMING_MESSAGE_VIEW_TYPE
        }
    }

    // Finds a required child of an inflated layout, failing with the view's resource name
    private inline fun <reified T : View> View.requireChild(id: Int): T {
        // The lookup yields null when the layout has no descendant with this id.
        val child: View? = ViewBindings.findChildViewById<View>(this, id)
        // The reified cast is checked at runtime, so a view of another class fails with
        // ClassCastException, while a null child reaches the throw below carrying the resource
        // name.
        return child as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Inflates the layout for viewType into parent without attaching it, looks up each child view
     * the binding needs, and wraps them in the holder class that onBindViewHolder casts to for the
     * same type. A type outside the ten constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPING_MESSAGE_VIEW_TYPE -> {
                // The typing layout's root must be a ConstraintLayout for the cast below; its
                // binding holds only the avatar view and that root.
                val view = inflater.inflate(
                    R.layout.list_item_typing_message,
                    parent,
                    false
                )
                val userProfileImageView =
                    view.requireChild<LFUserProfilePictureView>(R.id.userProfileImageView)
                TypingViewHolder(
                    ActivityMainBinding(13, userProfileImageView, view as ConstraintLayout)
                )
            }

            // Missed and video calls share one layout and CallViewHolder; onBindViewHolder tells
            // them apart, and only the video branch writes a duration.
            MISSED_CALL_VIEW_TYPE, VIDEO_CALL_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.list_item_video_call_message,
                    parent,
                    false
                )
                val detailsTextView = view.requireChild<AppCompatTextView>(R.id.detailsTextView)
                val dayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                val missedCallDate = view.requireChild<AppCompatTextView>(R.id.missedCallDate)
                CallViewHolder(
                    CallMessageBinding(
                        view as ConstraintLayout,
                        detailsTextView,
                        dayDateTextView,
                        missedCallDate,
                        2
                    ),
                    actionListener,
                    this
                )
            }

            // Each requireChild throws when the layout lacks the id, so a layout change that drops
            // a view fails here at inflation time rather than later during binding.
            INCOMING_MESSAGE_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_media_bundle_message, parent, false)
                // Result discarded: the call only asserts that the header exists in this layout.
                view.requireChild<ConstraintLayout>(R.id.bundleHeaderLayout)
                val bundleItemsTextView = view.requireChild<AppCompatTextView>(R.id.bundleItemsTextView)
                val bundlesContainer = view.requireChild<MediaBundleGalleryView>(R.id.bundlesContainer)
                val expirationTimeTextView = view.requireChild<AppCompatTextView>(R.id.expirationTimeTextView)
                val messageActionsButtonTop = view.requireChild<AppCompatImageView>(R.id.messageActionsButtonTop)
                val messageActionsLayout = view.requireChild<LinearLayout>(R.id.messageActionsLayout)
                val messageCrawlView = view.requireChild<LFCrawlView>(R.id.messageCrawlView)
                val messageDateTimeTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTimeTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                val messageLayout = view.requireChild<LinearLayoutCompat>(R.id.messageLayout)
                val messageReactionsButtonTop =
                    view.requireChild<AppCompatImageView>(R.id.messageReactionsButtonTop)
                val messageTextView = view.requireChild<AppCompatTextView>(R.id.messageTextView)
                val parentMessageToReplyView =
                    view.requireChild<ParentMessageToReplyView>(R.id.parentMessageToReplyView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                // The root must be a ConstraintLayout; the binding receives it first, followed by
                // the child views in the constructor's parameter order.
                val root = view as ConstraintLayout
                val userImageView = view.requireChild<LFUserProfilePictureView>(R.id.userImageView)
                MediaBundleViewHolder(
                    MediaBundleMessageBinding(
                        root, bundleItemsTextView, bundlesContainer, expirationTimeTextView,
                        messageActionsButtonTop, messageActionsLayout, messageCrawlView, messageDateTimeTextView,
                        messageDayDateTextView, messageLayout, messageReactionsButtonTop, messageTextView,
                        parentMessageToReplyView, reactionsComposeView, userImageView
                    ),
                    actionListener,
                    this
                )
            }

            // Own messages use their own media bundle layout with seen status, paid content and a
            // tag list as extra children; every child found here goes into
            // OwnMediaBundleMessageBinding.
            OWN_MESSAGE_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_own_media_bundle_message, parent, false)
                val bundleHeaderLayout = view.requireChild<ConstraintLayout>(R.id.bundleHeaderLayout)
                val bundleItemsTextView = view.requireChild<AppCompatTextView>(R.id.bundleItemsTextView)
                val bundlesContainer = view.requireChild<MediaBundleGalleryView>(R.id.bundlesContainer)
                val expirationTimeTextView = view.requireChild<AppCompatTextView>(R.id.expirationTimeTextView)
                val messageActionsButtonTop = view.requireChild<AppCompatImageView>(R.id.messageActionsButtonTop)
                val messageActionsLayout = view.requireChild<LinearLayout>(R.id.messageActionsLayout)
                val messageCrawlView = view.requireChild<LFCrawlView>(R.id.messageCrawlView)
                val messageDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                val messageLayout = view.requireChild<LinearLayout>(R.id.messageLayout)
                val messageOwnTextView = view.requireChild<AppCompatTextView>(R.id.messageOwnTextView)
                val messageReactionsButtonTop =
                    view.requireChild<AppCompatImageView>(R.id.messageReactionsButtonTop)
                val messageSeenStatusImageView = view.requireChild<ImageView>(R.id.messageSeenStatusImageView)
                val paidContentTextView = view.requireChild<AppCompatTextView>(R.id.paidContentTextView)
                val parentMessageToReplyView =
                    view.requireChild<ParentMessageToReplyView>(R.id.parentMessageToReplyView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                val tagsReleaseFormsList = view.requireChild<RecyclerView>(R.id.tagsReleaseFormsList)
                // MessageViewHolder receives the whole binding and fills it in bindMessage, which
                // is why the own-message branch of onBindViewHolder is a single call.
                MessageViewHolder(
                    OwnMediaBundleMessageBinding(
                        view as ConstraintLayout, bundleHeaderLayout, bundleItemsTextView, bundlesContainer,
                        expirationTimeTextView, messageActionsButtonTop, messageActionsLayout, messageCrawlView,
                        messageDateTextView, messageDayDateTextView, messageLayout, messageOwnTextView,
                        messageReactionsButtonTop, messageSeenStatusImageView, paidContentTextView,
                        parentMessageToReplyView, reactionsComposeView, tagsReleaseFormsList
                    ),
                    actionListener,
                    this
                )
            }

            // Tips rows have a LinearLayoutCompat root; the text layout below is looked up only to
            // assert that it exists.
            TIPS_MESSAGE_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_message_tips, parent, false)
                val messageDateTimeTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTimeTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                view.requireChild<LinearLayoutCompat>(R.id.messageTextLayout)
                val messageTextView = view.requireChild<AppCompatTextView>(R.id.messageTextView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                val tipsContainer = view.requireChild<LinearLayoutCompat>(R.id.tips_container)
                val tipsMessageLayoutRoot = view.requireChild<TipsMessageView>(R.id.tipsMessageLayoutRoot)
                // Tips and story rows both build MessageWithAvatarBinding from a
                // LinearLayoutCompat root but with different children, so onBindViewHolder reads
                // the same binding fields as different views per type; bodyView, for instance, is
                // the reactions view in the tips branch and the message text in the story branch.
                val root = view as LinearLayoutCompat
                val userImageView = view.requireChild<LFUserProfilePictureView>(R.id.userImageView)
                TipsViewHolder(
                    MessageWithAvatarBinding(
                        root, messageDateTimeTextView, messageDayDateTextView, messageTextView,
                        reactionsComposeView, tipsContainer, tipsMessageLayoutRoot, userImageView, 9
                    ),
                    actionListener,
                    this
                )
            }

            // Discount rows have a LinearLayout root. The arrow, the personal discount label and
            // the reactivate controls are only checked for presence and are not kept in the
            // binding.
            DISCOUNT_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_message_addons_subscription_discount, parent, false)
                val root = view as LinearLayout
                view.requireChild<AppCompatImageView>(R.id.addonsMessageArrowUp)
                val discountExpirationDaysTextView =
                    view.requireChild<AppCompatTextView>(R.id.discountExpirationDaysTextView)
                val discountPercentTextView = view.requireChild<AppCompatTextView>(R.id.discountPercentTextView)
                val discountedPriceTextView = view.requireChild<AppCompatTextView>(R.id.discountedPriceTextView)
                val messageAddonsDiscountLayout = view.requireChild<LinearLayout>(R.id.messageAddonsDiscountLayout)
                val messageAddonsTextView = view.requireChild<AppCompatTextView>(R.id.messageAddonsTextView)
                val messageDateTimeTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTimeTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                view.requireChild<AppCompatTextView>(R.id.personalDiscountLabelTextView)
                val priceTextView = view.requireChild<AppCompatTextView>(R.id.priceTextView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                view.requireChild<LinearLayout>(R.id.reactivateLayout)
                view.requireChild<AppCompatTextView>(R.id.reactivateTextView)
                val seenAtTextView = view.requireChild<AppCompatTextView>(R.id.seenAtTextView)
                val seenAtUserImageView = view.requireChild<LFUserProfilePictureView>(R.id.seenAtUserImageView)
                val userLockedImageView = view.requireChild<LFUserProfilePictureView>(R.id.userLockedImageView)
                DiscountViewHolder(
                    SubscriptionDiscountBinding(
                        root, discountExpirationDaysTextView, discountPercentTextView, discountedPriceTextView,
                        messageAddonsDiscountLayout, messageAddonsTextView, messageDateTimeTextView,
                        messageDayDateTextView, priceTextView, reactionsComposeView, seenAtTextView,
                        seenAtUserImageView, userLockedImageView
                    ),
                    actionListener,
                    this
                )
            }

            // Bundles rows have a ConstraintLayout root; the bundles layout, subscribe button and
            // tag list are only checked for presence.
            BUNDLES_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_message_addons_subscription_bundles_new, parent, false)
                val discountPercentTextView = view.requireChild<AppCompatTextView>(R.id.discountPercentTextView)
                val discountedPriceTextView = view.requireChild<AppCompatTextView>(R.id.discountedPriceTextView)
                view.requireChild<LinearLayout>(R.id.messageAddonsBundlesLayout)
                val messageDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                val messageLayout = view.requireChild<LinearLayout>(R.id.messageLayout)
                val messageOwnTextView = view.requireChild<AppCompatTextView>(R.id.messageOwnTextView)
                val messageSeenStatusImageView = view.requireChild<ImageView>(R.id.messageSeenStatusImageView)
                val monthsTextView = view.requireChild<AppCompatTextView>(R.id.monthsTextView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                view.requireChild<AppCompatTextView>(R.id.subscribeNowButton)
                view.requireChild<RecyclerView>(R.id.tagsReleaseFormsList)
                BundlesViewHolder(
                    SubscriptionBundlesBinding(
                        view as ConstraintLayout, discountPercentTextView, discountedPriceTextView,
                        messageDateTextView, messageDayDateTextView, messageLayout, messageOwnTextView,
                        messageSeenStatusImageView, monthsTextView, reactionsComposeView, 4
                    ),
                    actionListener,
                    this
                )
            }

            // Story-tips rows combine a story cover image with the tips view; repliedToStoryText
            // and the outer container are only checked for presence.
            STORY_TIPS_MESSAGE_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_story_tips_message, parent, false)
                val messageDateTimeTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTimeTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                view.requireChild<LinearLayoutCompat>(R.id.messageLayoutContainer)
                val messageTextLayout = view.requireChild<LinearLayoutCompat>(R.id.messageTextLayout)
                val messageTextView = view.requireChild<AppCompatTextView>(R.id.messageTextView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                view.requireChild<AppCompatTextView>(R.id.repliedToStoryText)
                val storyImage = view.requireChild<AppCompatImageView>(R.id.storyImage)
                val tipsMessageLayoutRoot = view.requireChild<TipsMessageView>(R.id.tipsMessageLayoutRoot)
                val root = view as LinearLayoutCompat
                val userImageView = view.requireChild<LFUserProfilePictureView>(R.id.userImageView)
                StoryTipsViewHolder(
                    StoryTipsMessageBinding(
                        root, messageDateTimeTextView, messageDayDateTextView, messageTextLayout,
                        messageTextView, reactionsComposeView, storyImage, tipsMessageLayoutRoot, userImageView
                    ),
                    actionListener,
                    this
                )
            }

            // Story rows use the same binding class as tips rows, filled in order with the story
            // layout's views, cover image included.
            STORY_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.list_item_story_message, parent, false)
                val messageDateTimeTextView = view.requireChild<AppCompatTextView>(R.id.messageDateTimeTextView)
                val messageDayDateTextView = view.requireChild<AppCompatTextView>(R.id.messageDayDateTextView)
                val messageLayout = view.requireChild<LinearLayoutCompat>(R.id.messageLayout)
                val messageTextView = view.requireChild<AppCompatTextView>(R.id.messageTextView)
                val reactionsComposeView = view.requireChild<ComposeView>(R.id.reactionsComposeView)
                view.requireChild<AppCompatTextView>(R.id.repliedToStoryText)
                view.requireChild<LinearLayoutCompat>(R.id.replyContainerLayout)
                val storyImage = view.requireChild<AppCompatImageView>(R.id.storyImage)
                val root = view as LinearLayoutCompat
                val userImageView = view.requireChild<LFUserProfilePictureView>(R.id.userImageView)
                StoryViewHolder(
                    MessageWithAvatarBinding(
                        root, messageDateTimeTextView, messageDayDateTextView, messageLayout, messageTextView,
                        reactionsComposeView, storyImage, userImageView, 11
                    ),
                    actionListener,
                    this
                )
            }

            else -> throw IllegalArgumentException("Message type $viewType not handled")
        }
    }

    /**
     * The type is recomputed from the current item rather than read from the holder, and each
     * branch casts the holder to the class onCreateViewHolder made for that type. Every branch
     * except typing works inside message?.let, so an item with no message leaves the holder
     * showing whatever it was last bound with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPING_MESSAGE_VIEW_TYPE -> {
                val user = currentUser
                val userProfileImageView =
                    (holder as TypingViewHolder).binding.view as LFUserProfilePictureView
                // The typing indicator shows currentUser's small photo; a null user gives a null
                // photo and an empty name.
                userProfileImageView.updateProfile(
                    user?.profilePhoto?.images?.small,
                    user?.name ?: "",
                    false,
                    false,
                )
            }

            // Own rows hand all work to MessageViewHolder.bindMessage with the adapter's
            // showAvatars, highlightKey and isHighlighted.
            OWN_MESSAGE_VIEW_TYPE -> {
                getItem(position).message?.let {
                    (holder as MessageViewHolder).bindMessage(
                        it,
                        showAvatars,
                        highlightKey,
                        isHighlighted,
                    )
                }
            }

            MISSED_CALL_VIEW_TYPE -> {

                // Missed-call rows show the optional day header, the call time and the fixed
                // missed-call string; no duration is read here.
                getItem(position).message?.let { model ->

                    val binding = (holder as CallViewHolder).binding
                    val context = holder.itemView.context

                    // The GONE branch matters because holders are reused: a header shown for an
                    // earlier message would otherwise stay visible on this one.
                    if (model.showDayHeader) {
                        binding.dayDateTextView.visibility = View.VISIBLE
                        binding.dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        binding.dayDateTextView.visibility = View.GONE
                    }

                    // Set the time
                    binding.dateTextView.text = TimeUtils.formatTime(model.createdAt, context)

                    // Set call details
                    binding.detailsTextView.text =
                        holder.itemView.context.getString(R.string.missed_call_text)

                    // A new listener is built on each bind so the click refers to this model
                    // rather than to the message the holder showed before.
                    binding.rootLayout.setOnClickListener(CallClickListener(holder, model, 1))

                }
            }

            // Video-call rows share the missed-call layout and binding; they differ only in the
            // details text and the listener's trailing argument.
            VIDEO_CALL_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as CallViewHolder).binding
                    val context = holder.itemView.context

                    if (model.showDayHeader) {
                        binding.dayDateTextView.visibility = View.VISIBLE
                        binding.dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        binding.dayDateTextView.visibility = View.GONE
                    }

                    // Set the time
                    binding.dateTextView.text = TimeUtils.formatTime(model.createdAt, context)

                    // Set call details
                    val callDetailsText = binding.detailsTextView

                    // An empty videoCallDuration falls back to the missed-call string; otherwise
                    // the duration is formatted into the video call string.
                    if (model.videoCallDuration.isEmpty()) {
                        callDetailsText.text =
                            holder.itemView.context.getString(R.string.missed_call_text)
                    } else {
                        val videoCallText =
                            holder.itemView.context.getString(
                                R.string.message_video_call_text,
                                model.videoCallDuration,
                            )

                        val spannable =
                            SpannableString(videoCallText)
                        // Bold covers index 0 up to the first space, the text's first word.
                        // Example: for the text "Call 03:21", indexOf(" ") is 4, so "Call" is bold
                        // and the duration stays regular.
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            videoCallText.indexOf(
                                " ",
                                ignoreCase = false,
                            ),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )

                        callDetailsText.text =
                            spannable
                    }

                    binding.rootLayout.setOnClickListener(CallClickListener(holder, model, 0))

                }


            }

            // Tips rows set, in order, the click listener, the optional day header, time plus
            // avatar, message text, the tips view and reactions visibility; the binding's generic
            // fields are cast to the tips layout's views.
            TIPS_MESSAGE_VIEW_TYPE -> {
                getItem(position).message?.let {

                    val binding = (holder as TipsViewHolder).binding
                    val context = holder.itemView.context
                    val user = currentUser
                    val key = highlightKey

                    val reactionsComposeView = binding.bodyView as ComposeView
                    val dateTimeTextView = binding.dateTimeTextView as AppCompatTextView
                    val messageTextView = binding.messageView as AppCompatTextView
                    val userImageView = binding.userImageView as LFUserProfilePictureView

                    // The listener is replaced on every bind, so it refers to the model of the
                    // latest bind.
                    holder.itemView.setOnClickListener(ActionClickListener(holder, binding, it, 9))
                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView
                    if (it.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(it.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    // showTime drives the time label and the avatar together. When hidden, the
                    // avatar becomes INVISIBLE rather than GONE, so it keeps its space and the
                    // bubble does not shift sideways.
                    if (it.showTime) {
                        dateTimeTextView.visibility = View.VISIBLE
                        dateTimeTextView.text =
                            TimeUtils.formatTime(it.createdAt, context)

                        userImageView.visibility = View.VISIBLE
                        userImageView.updateProfile(
                            user?.profilePhoto?.images?.small,
                            user?.name ?: "",
                            false,
                            false,
                        )
                    } else {
                        dateTimeTextView.visibility = View.GONE
                        userImageView.visibility = View.INVISIBLE
                    }

                    // Set message text if present
                    if (!it.message.isNullOrEmpty()) {
                        // Only the non-empty check on message decides whether the text view shows;
                        // setRichText then gets both originalMessage and message.
                        messageTextView.visibility = View.VISIBLE

                        messageTextView.setRichText(it.originalMessage, it.message)

                    } else {
                        messageTextView.visibility = View.GONE
                    }


                    // In this binding attachmentView is the tips container; showTips receives the
                    // whole message.
                    val tipsMessageView = binding.attachmentView as TipsMessageView

                    tipsMessageView.showTips(it)


                    // Add reactions
                    val messageReactions = it.messageReactions
                    // Only a null or empty reaction list sets GONE; a non-empty list leaves the
                    // visibility as it was.
                    if (!messageReactions.isNullOrEmpty()) {
                        /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ComposeLambdaDispatcher(
                                it,
                                key,
                                holder,
                            )
                        }
                        */
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }

                }
            }

            // Discount rows set the day header, the seen-at line, message text, time, sender
            // avatar, expiry countdown, both prices, the click listener and reactions visibility.
            // Unlike the other rows, the main avatar here uses the message's own user, while the
            // seen-at avatar uses currentUser.
            DISCOUNT_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as DiscountViewHolder).binding
                    val context = holder.itemView.context
                    val user = currentUser
                    val key = highlightKey

                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView

                    // Date header
                    if (model.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    val seenAtTextView = binding.seenAtTextView as AppCompatTextView
                    val seenAtUserImageView = binding.seenAtUserImageView as LFUserProfilePictureView

                    // Is seen state
                    if (model.isSeen) {
                        // When isSeen is set the message must carry seenAt, since it is read with
                        // !! below.
                        seenAtTextView.visibility = View.VISIBLE
                        seenAtUserImageView.visibility = View.VISIBLE

                        seenAtUserImageView.updateProfile(
                            user?.profilePhoto?.images?.small,
                            user?.name ?: "",
                            false,
                            false,
                        )
                        // The clock pattern follows the device setting: 24-hour gives "HH:mm",
                        // such as 14:05, otherwise "hh:mm a", such as 02:05 PM.
                        seenAtTextView.text =
                            context.getString(
                                R.string.message_seen_at,
                                DateTimeFormatter.ofPattern(
                                    if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a",
                                ).format(model.seenAt!!),
                            )
                    } else {
                        seenAtTextView.visibility = View.GONE
                        seenAtUserImageView.visibility = View.GONE
                    }

                    val messageTextView = binding.messageTextView as AppCompatTextView

                    // Message
                    if (!model.message.isNullOrEmpty()) {
                        messageTextView.visibility = View.VISIBLE

                        messageTextView.setRichText(
                            model.originalMessage,
                            model.message,
                        )
                    } else {
                        messageTextView.visibility = View.GONE
                    }

                    val dateTimeTextView = binding.dateTimeTextView as AppCompatTextView
                    val reactionsComposeView = binding.reactionsComposeView as ComposeView
                    val expirationDaysTextView = binding.expirationDaysTextView as AppCompatTextView

                    // The time is written on every bind, with no showTime check in this branch.
                    dateTimeTextView.text =
                        TimeUtils.formatTime(model.createdAt, context)

                    (binding.userImageView as LFUserProfilePictureView).updateProfile(
                        model.user.profilePhoto?.images?.small,
                        model.user.name,
                        false,
                        false,
                    )

                    // Timer section
                    ViewUtils2.setVisible(expirationDaysTextView, model.addons?.expireAt?.date != null)


                    // Visibility was set just above from the same expiry date, so a row without
                    // one hides the countdown and skips this block.
                    model.addons?.expireAt?.date?.let { expireAt ->

                        val timeRemainingText =
                            try {
                                // Both times become instants with the same UTC offset, so the
                                // offset cancels and millisLeft is the plain difference between
                                // the two local date-times.
                                val offset = ZoneOffset.UTC
                                val millisLeft =
                                    expireAt.toInstant(offset).toEpochMilli() -
                                        LocalDateTime.now().toInstant(offset).toEpochMilli()

                                // A past expiry shows the expired text.
                                if (millisLeft < 0) {
                                    context.getString(
                                        R.string.addons_discount_expired_text,
                                    )
                                } else {
                                    // Each unit is the whole remaining time truncated, not a
                                    // remainder, so the first non-zero unit picks the text.
                                    // Example: 25 hours is 90000000 ms, daysLeft 1, one day left;
                                    // 90 minutes is 5400000 ms, daysLeft 0 and hoursLeft 1, one
                                    // hour left; 59 minutes gives minutesLeft 59.
                                    val daysLeft =
                                        (millisLeft / 86400000L).toInt()
                                    val hoursLeft =
                                        (millisLeft / 3600000L).toInt()
                                    val minutesLeft =
                                        (millisLeft / 60000L).toInt()

                                    // Exactly 1 is checked before the greater-than-zero case for
                                    // each unit, so the singular strings win. Under one minute
                                    // left gives minutesLeft 0, which reaches the plural minutes
                                    // string with 0.
                                    when {
                                        daysLeft == 1 ->
                                            context.getString(
                                                R.string.addons_discount_one_day_left,
                                            )

                                        daysLeft > 0 ->
                                            context.getString(
                                                R.string.addons_discount_days_left_text,
                                                daysLeft,
                                            )

                                        hoursLeft == 1 ->
                                            context.getString(
                                                R.string.addons_discount_one_hour_left,
                                            )

                                        hoursLeft > 0 ->
                                            context.getString(
                                                R.string.addons_discount_hours_left,
                                                hoursLeft,
                                            )

                                        minutesLeft == 1 ->
                                            context.getString(
                                                R.string.addons_discount_one_minute_left,
                                            )

                                        else ->
                                            context.getString(
                                                R.string.addons_discount_minutes_left,
                                                minutesLeft,
                                            )
                                    }
                                }
                            } catch (e: ArithmeticException) {
                                // toEpochMilli throws ArithmeticException when the instant does
                                // not fit in a long count of milliseconds; such a date is logged
                                // and shown as expired.
                                AppLogger.instance.error(e)
                                context.getString(R.string.addons_discount_expired_text)
                            }

                        expirationDaysTextView.text = timeRemainingText
                    }


                    (binding.discountPercentTextView as AppCompatTextView).text =
                        String.format(
                            context.getString(R.string.addons_discount_percent_text),
                            model.addons?.discountPercent,
                        )

                    (binding.discountedPriceTextView as AppCompatTextView).text =
                        String.format(
                            context.getString(R.string.addons_discounted_price_text),
                            model.addons?.discount?.discountedPrice,
                        )

                    // Strike through the original price
                    val priceText =
                        String.format(
                            context.getString(R.string.addons_discounted_price_text),
                            model.addons?.discount?.price,
                        )

                    // The strike covers the whole formatted text, from 0 to its length. Both
                    // prices use the same discounted-price format string, so only the strike marks
                    // this one as the original.
                    val strikeThroughSpan = SpannableString(priceText).apply {
                        setSpan(
                            StrikethroughSpan(),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }

                    (binding.priceTextView as AppCompatTextView).text = strikeThroughSpan

                    // Replaced on every bind so the click refers to this model.
                    holder.itemView.setOnClickListener(
                        ActionClickListener(holder, binding, model, 5)
                    )

                    // Reactions
                    val messageReactions = model.messageReactions
                    if (!messageReactions.isNullOrEmpty()) {
                        /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ComposeLambdaDispatcher(
                                model,
                                key,
                                holder,
                            )
                        }
                        */
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }


                }
            }

            // Bundles rows set the day header, the status icon, an optional message block with its
            // time, the month count, a coloured discount percent, the discounted price, the click
            // listener and reactions visibility; no avatar is bound here.
            BUNDLES_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as BundlesViewHolder).binding
                    val context = holder.itemView.context
                    val key = highlightKey

                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView

                    // Date header
                    if (model.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    val seenStatusImageView = binding.seenStatusImageView as ImageView

                    // Status icon (sent/seen)
                    when {
                        // The first true case wins: seen beats still-sending, and a message that
                        // is neither gets the sent icon. An icon is set in every case, so a
                        // recycled row never keeps an earlier status.
                        model.isSeen ->
                            seenStatusImageView.setImageResource(R.drawable.ic_message_seen_symbol)

                        model.isMockedMessage ->
                            seenStatusImageView.setImageResource(R.drawable.ic_message_sending_symbol)

                        else ->
                            seenStatusImageView.setImageResource(R.drawable.ic_message_sent_symbol)
                    }

                    // The whole message layout, time included, is hidden when the text is empty,
                    // so a bundle offer without text shows no time.
                    val messageLayout = binding.messageLayout as LinearLayout

                    // Message text
                    if (!model.message.isNullOrEmpty()) {
                        messageLayout.visibility = View.VISIBLE

                        (binding.dateTextView as AppCompatTextView).text = TimeUtils.formatTimeOfDay(model.createdAt, context)

                        (binding.messageTextView as AppCompatTextView).setRichText(
                            model.originalMessage,
                            model.message,
                        )
                    } else {
                        messageLayout.visibility = View.GONE
                    }

                    // Bundle info
                    val numberOfMonths = model.addons?.addonsData?.months
                    val reactionsComposeView = binding.reactionsComposeView as ComposeView
                    // Exactly 1 month picks the singular string; any other value, such as 3, goes
                    // through the numbered string.
                    val monthsText =
                        if (numberOfMonths == 1) {
                            context.getString(R.string.addons_one_month_text)
                        } else {
                            context.getString(
                                R.string.addons_number_of_months,
                                numberOfMonths,
                            )
                        }

                    (binding.monthsTextView as AppCompatTextView).text = monthsText

                    val percentOff = model.addons?.addonsData?.discount
                    val percentText =
                        context.getString(
                            R.string.addons_bundles_discount_percent,
                            percentOff,
                        )

                    val spannable =
                        SpannableString(percentText)

                    // Red covers index 0 up to the first space. Example: if the formatted text is
                    // "20% OFF", spaceIndex is 3 and only "20%" is red.
                    val spaceIndex = percentText.indexOf(" ", ignoreCase = false)

                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.red_lf,
                            ),
                        ),
                        0,
                        spaceIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    binding.discountPercentTextView.text = spannable

                    (binding.discountedPriceTextView as AppCompatTextView).text =
                        context.getString(
                            R.string.addons_discounted_price_text,
                            model.addons?.addonsData?.discountedPrice,
                        )

                    holder.itemView.setOnClickListener(ActionClickListener(holder, binding, model, 4))

                    // Reactions
                    val messageReactions = model.messageReactions
                    if (!messageReactions.isNullOrEmpty()) {
                        /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ComposeLambdaDispatcher(
                                model,
                                key,
                                holder,
                            )
                        }
                        */
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }


                }
            }

            // Story-tips rows follow the tips pattern, with day header, time and currentUser
            // avatar on showTime, optional text and the tips view, and add the story cover loaded
            // from addons.addonsStory.storyCover.
            STORY_TIPS_MESSAGE_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as StoryTipsViewHolder).binding
                    val context = holder.itemView.context
                    val user = currentUser
                    val key = highlightKey

                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView

                    // Date header
                    if (model.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    val dateTimeTextView = binding.dateTimeTextView as AppCompatTextView
                    val userImageView = binding.userImageView as LFUserProfilePictureView

                    // As in tips rows, the avatar is INVISIBLE rather than GONE when the time is
                    // hidden, so its space is kept.
                    if (model.showTime) {
                        dateTimeTextView.visibility = View.VISIBLE
                        dateTimeTextView.text =
                            TimeUtils.formatTime(model.createdAt, context)

                        userImageView.visibility = View.VISIBLE
                        userImageView.updateProfile(
                            user?.profilePhoto?.images?.small,
                            user?.name ?: "",
                            false,
                            false,
                        )
                    } else {
                        dateTimeTextView.visibility = View.GONE
                        userImageView.visibility = View.INVISIBLE
                    }

                    val messageTextView = binding.messageTextView as AppCompatTextView

                    // Message text
                    if (!model.message.isNullOrEmpty()) {
                        messageTextView.visibility = View.VISIBLE

                        messageTextView.setRichText(
                            model.originalMessage,
                            model.message,
                        )
                    } else {
                        messageTextView.visibility = View.GONE
                    }

                    val tipsMessageView = binding.tipsMessageView as TipsMessageView
                    val reactionsComposeView = binding.reactionsComposeView as ComposeView

                    tipsMessageView.showTips(model)

                    // Story image
                    ImageLoader.loadImage(
                            binding.storyImageView as AppCompatImageView,
                            model.addons
                                ?.addonsStory
                                ?.storyCover,
                            null
                    )

                    holder.itemView.setOnClickListener(
                        ActionClickListener(holder, binding, model, 6)
                    )

                    val messageReactions = model.messageReactions
                    if (!messageReactions.isNullOrEmpty()) {
                        /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ComposeLambdaDispatcher(
                                model,
                                key,
                                holder,
                            )
                        }
                        */
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }


                }
            }

            // Story rows set the day header, avatar visibility, cover image, time and text. Here
            // the time is written on every bind and the text is set even when empty, unlike tips
            // and story-tips rows.
            STORY_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as StoryViewHolder).binding
                    val context = holder.itemView.context
                    val user = currentUser
                    val key = highlightKey

                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView

                    // Date header
                    if (model.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    val userImageView = binding.userImageView as LFUserProfilePictureView

                    if (model.showTime) {
                        userImageView.visibility = View.VISIBLE
                        userImageView.updateProfile(
                            user?.profilePhoto?.images?.small,
                            user?.name ?: "",
                            false,
                            false,
                        )
                    } else {
                        userImageView.visibility = View.INVISIBLE
                    }

                    // In this binding extraView is the reactions view and bodyView the message
                    // text, the reverse of the tips branch, where bodyView held the reactions.
                    val reactionsComposeView = binding.extraView as ComposeView
                    val messageTextView = binding.bodyView as AppCompatTextView

                    // Story image
                    ImageLoader.loadImage(
                            binding.attachmentView as AppCompatImageView,
                            model.addons
                                ?.addonsStory
                                ?.storyCover,
                            null
                    )


                    /* comes in with AnimationLongClickHandler (left out: in no file)
                    messageTextView.setOnLongClickListener(AnimationLongClickHandler(2, holder, model))
                    */

                    (binding.dateTimeTextView as AppCompatTextView).text =
                        TimeUtils.formatTimeOfDay(model.createdAt, context)

                    messageTextView.setRichText(
                        model.originalMessage,
                        model.message,
                    )


                    holder.itemView.setOnClickListener(
                        ActionClickListener(holder, binding, model, 7)
                    )

                    // Reactions
                    val messageReactions = model.messageReactions
                    if (!messageReactions.isNullOrEmpty()) {
                        /* comes in with ComposeLambdaDispatcher (left out: the reactions composable stays out)
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ComposeLambdaDispatcher(
                                model,
                                key,
                                holder,
                            )
                        }
                        */
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }


                }
            }

            // Incoming rows combine up to four parts: a quoted parent message, message text, a
            // media gallery and a crawl addon. hasMessage and hasReply choose between two layouts:
            // without either, the gallery carries the time, expiry and action buttons; with
            // either, the message bubble carries the time and expiry.
            INCOMING_MESSAGE_VIEW_TYPE -> {
                getItem(position).message?.let { model ->
                    val binding = (holder as MediaBundleViewHolder).binding
                    val context = holder.itemView.context
                    val user = currentUser
                    val key = highlightKey

                    val hasMedia = !model.media.isNullOrEmpty()
                    val hasMessage = !model.message.isNullOrEmpty()
                    // A reply counts whenever parentMessage is set, even if its own text is empty.
                    val hasReply = model.parentMessage !== null

                    val parentMessageView = binding.parentMessageView as ParentMessageToReplyView
                    val reactionsComposeView = binding.reactionsComposeView as ComposeView
                    val crawlView = binding.crawlView as LFCrawlView
                    val expirationTimeTextView = binding.expirationTimeTextView
                    val actionsLayout = binding.actionsLayout as LinearLayout
                    val userImageView = binding.userImageView as LFUserProfilePictureView
                    val dayDateTextView = binding.dayDateTextView as AppCompatTextView
                    val itemsCountTextView = binding.itemsCountTextView
                    val messageLayout = binding.messageLayout as LinearLayoutCompat
                    val galleryView = binding.galleryView as MediaBundleGalleryView

                    // Visibility is set on every bind so a recycled row that quoted a message
                    // hides the quote when this one has none.
                    ViewUtils2.setVisible(parentMessageView, hasReply)

                    val parentMessage = model.parentMessage
                    if (parentMessage !== null) {
                        // Null text and media on the parent become "" and an empty list, and a
                        // null isDeleted becomes false, so the reply view receives no nulls for
                        // these fields.
                        parentMessageView.bindModel(
                            SelectedMessageToReplyModel(
                                parentMessage.messageId,
                                parentMessage.user,
                                parentMessage.own,
                                parentMessage.message ?: "",
                                parentMessage.media ?: emptyList(),
                                parentMessage.hasTips,
                                parentMessage.tipsValue,
                                parentMessage.tipsGrossValue,
                                parentMessage.isVideoCall,
                                parentMessage.isMissedCall,
                                parentMessage.videoCallDuration,
                                parentMessage.createdAt,
                                parentMessage.addons?.addonsType,
                                parentMessage.isDeleted ?: false,
                            ),
                        )
                    }

                    // Without text or reply the row itself takes no clicks; setting null removes a
                    // listener left from an earlier bind of this holder.
                    if (!hasMessage && !hasReply) {
                        holder.itemView.setOnClickListener(null)
                    } else {
                        holder.itemView.setOnClickListener(GalleryFilterClickListener(holder, hasMessage, binding, model))
                    }

                    /* comes in with ReactionHeaderArgs (left out: the reactions composable and ColorResources stand out of the build)
                    // Without a highlight key, no column colour is passed and the default
                    // secondary text colour is used as the background value. With a key, both
                    // values come from ColorResources for that key.
                    val column =
                        if (key !=
                            null
                        ) {
                            ColorResources.getColorResId(key)
                        } else {
                            null
                        }
                    val drawable =
                        if (key !=
                            null
                        ) {
                            ColorResources.getBackgroundResId(key)
                        } else {
                            R.color.app_text_color_secondary
                        }

                    val reactionCallback = HolderAction(holder, 21)

                    val messageReactions = model.messageReactions
                    if (!messageReactions.isNullOrEmpty()) {
                        reactionsComposeView.visibility = View.VISIBLE
                        reactionsComposeView.setContent {
                            ReactionHeaderArgs(
                                model,
                                reactionCallback,
                                column,
                                drawable,
                            )
                        }
                    } else {
                        reactionsComposeView.visibility = View.GONE
                    }

                    */

                    ViewUtils2.setVisible(galleryView, hasMedia)

                    // Each media entry becomes one GalleryItemData; a null media list gives an
                    // empty list, and the gallery is then hidden by the call above.
                    galleryView.setItems(
                        model.media?.map {
                                // Cover by media type: gif uses gifCoverUrl, audio tries
                                // audioCover.smallUrl, then imageCover, then "", image uses
                                // imageCover, video uses videoPoster, and any other type gets "".
                                // A null cover from the gif, image or video case becomes "" when
                                // the item is built.
                                it ->
                                val coverUrl =
                                    when (it.mediaType) {
                                        "gif" -> it.gifCoverUrl
                                        "audio" -> it.audioCover?.smallUrl
                                            ?: it.imageCover
                                            ?: ""

                                        "image" -> it.imageCover
                                        "video" -> it.videoPoster
                                        else -> ""
                                    }
                                // Duration text exists only for video and audio. Seconds become
                                // milliseconds and are printed as "mm:ss" in UTC, so the device
                                // time zone adds no offset. Example: 125.4 seconds gives 125400 ms
                                // and "02:05"; a null duration gives "00:00".
                                val duration =
                                    if (it.mediaType == "video" || it.mediaType == "audio") {
                                        val millis =
                                            (it.duration ?: 0.0) * 1000.0
                                        val date = Date(millis.toLong())
                                        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                                        sdf.format(date)
                                    } else {
                                        ""
                                    }

                                // isLocked is passed only for items with isLcm set; for the rest
                                // it is null, not false.
                                val isLocked = if (it.isLcm) it.isLocked else null

                                // asset fills both of the first two fields, with "" for a null
                                // asset.
                                GalleryItemData(
                                    it.asset ?: "",
                                    it.asset ?: "",
                                    coverUrl ?: "",
                                    it.mediaType,
                                    duration,
                                    isLocked,
                                    it.canDownload,
                                )
                            } ?: emptyList(),
                    )
                    // Both gallery callbacks are replaced on every bind so they point at this
                    // holder and model.
                    galleryView.itemGalleryListener = CaseDispatchFunction(2, holder, model)

                    galleryView.itemGalleryScrollStateChanged = GalleryScrollListener2(holder, 0)

                    // The count label shows only when there is media; otherwise it is hidden and
                    // gets "".
                    ViewUtils2.setVisible(itemsCountTextView, hasMedia)

                    // The plural string depends on the media mix: exactly one of images, audio,
                    // gifs or videos picks that kind's plural, and any mix, or no flag set, picks
                    // the generic items plural. Example: three images only give message_images
                    // with quantity 3; two images and a video give message_items with 3.
                    itemsCountTextView.text =
                        if (hasMedia) {
                            when {
                                model.hasImages &&
                                    !model.hasAudio &&
                                    !model.hasGif &&
                                    !model.hasVideo
                                -> {
                                    context.resources.getQuantityString(
                                        R.plurals.message_images,
                                        model.media?.size ?: 0,
                                        model.media?.size ?: 0,
                                    )
                                }
                                !model.hasImages &&
                                    model.hasAudio &&
                                    !model.hasGif &&
                                    !model.hasVideo
                                -> {
                                    context.resources.getQuantityString(
                                        R.plurals.message_audios,
                                        model.media?.size ?: 0,
                                        model.media?.size ?: 0,
                                    )
                                }
                                !model.hasImages &&
                                    !model.hasAudio &&
                                    model.hasGif &&
                                    !model.hasVideo
                                -> {
                                    context.resources.getQuantityString(
                                        R.plurals.message_gifs,
                                        model.media?.size ?: 0,
                                        model.media?.size ?: 0,
                                    )
                                }
                                !model.hasImages &&
                                    !model.hasAudio &&
                                    !model.hasGif &&
                                    model.hasVideo
                                -> {
                                    context.resources.getQuantityString(
                                        R.plurals.message_videos,
                                        model.media?.size ?: 0,
                                        model.media?.size ?: 0,
                                    )
                                }
                                else -> {
                                    context.resources.getQuantityString(
                                        R.plurals.message_items,
                                        model.media?.size ?: 0,
                                        model.media?.size ?: 0,
                                    )
                                }
                            }
                        } else {
                            ""
                        }

                    // Day header
                    if (model.showDayHeader) {
                        dayDateTextView.visibility = View.VISIBLE
                        dayDateTextView.text =
                            TimeUtils.formatRelativeDay(model.createdAt, context)
                    } else {
                        dayDateTextView.visibility = View.GONE
                    }

                    // The avatar shows currentUser and appears only when showTime is set;
                    // INVISIBLE keeps its space otherwise.
                    if (model.showTime) {
                        userImageView.visibility = View.VISIBLE
                        userImageView.updateProfile(
                            user?.profilePhoto?.images?.small,
                            user?.name ?: "",
                            false,
                            false,
                        )
                    } else {
                        userImageView.visibility = View.INVISIBLE
                    }

                    // Media-only layout: the bubble is hidden and the gallery overlay shows the
                    // time of day. The action and reaction buttons are shown and wired only when
                    // there is media.
                    if (!hasMessage && !hasReply) {
                        messageLayout.visibility = View.GONE
                        if (hasMedia) {
                            actionsLayout.visibility = View.VISIBLE

                            (binding.actionsButton as AppCompatImageView).setOnClickListener(ActionClickListener3(15, holder, model))

                            (binding.reactionsButton as AppCompatImageView).setOnClickListener(ActionClickListener(holder, binding, model, 8))
                        }

                        // The overlay gets the time here; the message branch passes null instead,
                        // so a recycled row does not keep an overlay time.
                        galleryView.setMessageInfo(
                                TimeUtils.formatTimeOfDay(model.createdAt, context),
                                false,
                                false,
                                null,
                        )

                        // LocalDateTime.MIN is treated like null, as in setItems; a real date gets
                        // expiry text formatted against the current time, otherwise the overlay
                        // expiry is cleared with null.
                        if (model.expirationDate != null &&
                            model.expirationDate != LocalDateTime.MIN
                        ) {
                            val now = LocalDateTime.now()
                            galleryView.setExpirationText(
                                TimeTextUtils.formatMessageExpiry(context, now, model.expirationDate),
                                false,
                            )
                        } else {
                            galleryView.setExpirationText(null, false)
                        }
                    } else {
                        // Message layout: the bubble shows time and text, the gallery's action
                        // buttons are hidden, and the gallery overlay time and expiry are cleared
                        // so only the bubble carries them.
                        messageLayout.visibility = View.VISIBLE
                        actionsLayout.visibility = View.GONE

                        binding.dateTimeTextView.text = TimeUtils.formatTimeOfDay(model.createdAt, context)

                        (binding.messageTextView as AppCompatTextView).setRichText(
                            model.originalMessage,
                            model.message,
                        )

                        galleryView.setMessageInfo(null, false, false, null)

                        // True only when the message is flagged not expired and has a real
                        // expiration date; a null isExpired gives false. Since setItems sets
                        // isExpired for every message with a real date and drops those already
                        // past, for rows it submits this amounts to having such a date.
                        val isExpired = model.isExpired == false && model.expirationDate != null && model.expirationDate != LocalDateTime.MIN

                        if (isExpired) {
                            val now = LocalDateTime.now()
                            expirationTimeTextView.text =
                                TimeTextUtils.formatMessageExpiry(context, now, model.expirationDate)
                        }

                        // The label is shown or hidden on every bind from the same flag, so a
                        // recycled row that showed a countdown hides it when this message has
                        // none.
                        ViewUtils2.setVisible(expirationTimeTextView, isExpired)

                        galleryView.setExpirationText(null, false)
                    }

                    // The crawl view is shown exactly when the addon has a crawl, which is then
                    // bound with a listener built for this holder.
                    ViewUtils2.setVisible(crawlView, model.addons?.addonsCrawl !== null)

                    model.addons?.addonsCrawl?.let { crawl ->
                        crawlView.bindData(crawl, GalleryScrollListener2(holder, 1))
                    }


                }
            }
        }
    }


    /**
     * Replaces the shown list. The previous pendingCallback fires first, expiry is then judged
     * against one timestamp for the whole batch, expired messages are dropped, and the rest go to
     * submitList; onCommitted runs once ListAdapter has applied the new list.
     */
    fun setItems(items: List<Message>, onCommitted: (() -> Unit)?) {
        // Run-and-clear means a callback stored before this call fires once, before the new list
        // is even built.
        pendingCallback?.invoke()
        pendingCallback = null
        isRefreshing = false

        // One timestamp for all items, so every message in the batch is judged against the same
        // moment.
        val now = LocalDateTime.now()

        val activeMessages =
            items
                .map { message ->
                    val expireAt = message.expirationDate

                    // Only a real expiration date is re-evaluated; LocalDateTime.MIN counts as
                    // none, like null. Example: expiring at 10:00 with now at 10:05 gives
                    // isExpired true and the message is dropped; expiring at 10:10 gives false and
                    // it stays.
                    if (expireAt !=
                        null &&
                        expireAt != LocalDateTime.MIN
                    ) {
                        val isActuallyExpired = expireAt.isBefore(now)
                        MessageDisplayableItem(
                            message.messageId,
                            message.copy(
                                isExpired = isActuallyExpired,
                            ),
                        )
                    } else {
                        // Without a real date the message is copied with its isExpired unchanged,
                        // so one already flagged true is still dropped by the filter below.
                        MessageDisplayableItem(
                            message.messageId,
                            message.copy(),
                        )
                    }
                }.filter { item ->
                    // Expired messages are left out of the list
                    item.message?.isExpired != true
                }

        // ListAdapter computes the diff against the current list off the main thread and runs the
        // callback after the result is committed; a null onCommitted is skipped.
        submitList(activeMessages) { onCommitted?.invoke() }
    }


}
