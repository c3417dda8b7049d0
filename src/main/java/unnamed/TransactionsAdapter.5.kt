package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.google.android.material.card.MaterialCardView

/**
 * List adapter shared by several screens; the constructor used decides which item layouts
 * and view holders it creates.
 */
class TransactionsAdapter : ListAdapterBase {

    // Selects the screen this adapter serves; set by the constructor.
    @JvmField
    val viewType: Int

    /**
     * Created once from the constructor's context and reused for every row this adapter inflates.
     */
    @JvmField
    val inflater: LayoutInflater

    // Screen-specific object handed on to some of the view holders.
    @JvmField
    var payload: Any?

    constructor(context: Context, payload: TimelineShowCampaignsFragment) : super(CAMPAIGN_CALLBACK) {
        // Each constructor ties one screen number to one payload type. onCreateViewHolder casts
        // payload back to that type for screens 5 to 9 and for the fallback branch, so a screen
        // number and its payload type must always change together.
        viewType = 4
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * Screen 3 hands the superclass the shared SELECTED_FOLLOWER_CALLBACK, so every adapter built
     * for this screen passes it the same object.
     */
    constructor(context: Context, payload: MassMessageMembersFragment) : super(SELECTED_FOLLOWER_CALLBACK) {
        viewType = 3
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * Screen 0 is the only screen whose submitList copies the incoming list before handing it on.
     */
    constructor(context: Context, payload: FollowersFragment) : super(FOLLOWER_CALLBACK) {
        viewType = 0
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * This and the constructors below each build their own EventUtils(2), where the three
     * constructors above use a shared companion instance.
     */
    constructor(context: Context, payload: ScheduledEventsHandler) : super(EventUtils(2)) {
        // Screen 9 is the only screen with a row-type switch covering row types 0 to 17.
        viewType = 9
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * Screen 11 has no branch of its own in onCreateViewHolder. It falls to the else branch, which
     * builds transaction-history rows and casts payload to UserStatisticsFragment, the type this
     * constructor stores.
     */
    constructor(context: Context, payload: UserStatisticsFragment) : super(EventUtils(2)) {
        viewType = 11
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: NotificationsFragment) : super(EventUtils(2)) {
        // Screen 8 switches on the row type. Row type 1 gets the special notification layout and
        // any other value gets the regular one. Both receive this payload.
        viewType = 8
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: AddUserToGroupDialogFragment) : super(EventUtils(2)) {
        // Screen 10 builds group rows whose holder receives no payload.
        viewType = 10
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: MediaCloudFileDetailsFragment) : super(EventUtils(2)) {
        // Screen 5 casts payload back to MediaCloudFileDetailsFragment each time a holder is
        // created.
        viewType = 5
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: MediaCloudFragment) : super(EventUtils(2)) {
        // Screen 6 casts payload back to MediaCloudFragment each time a holder is created.
        viewType = 6
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: ProjectCallback) : super(EventUtils(2)) {
        // Screen 7 casts payload back to ProjectCallback each time a holder is created.
        viewType = 7
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * These instances are shared by every adapter. The followers, selected-follower and campaign
     * constructors pass them to the superclass instead of creating new ones.
     */
    companion object {
        @JvmField
        val FOLLOWER_CALLBACK = EventUtils(3)
        @JvmField
        val ITEM_CALLBACK = EventUtils(4)
        @JvmField
        val SELECTED_FOLLOWER_CALLBACK = EventUtils(10)
        @JvmField
        val CAMPAIGN_CALLBACK = EventUtils(11)
    }

    /**
     * Builds the holder for one row. The screen chosen at construction (the field viewType) picks
     * the layout family. The parameter viewType, which is the row type, is read only inside
     * screens 1, 8 and 9. Returns null when a required child view is missing from the inflated
     * layout, after reporting that view's resource name. Screen 9 also returns null for a row type
     * it does not support.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder? {
        // The field, not the parameter of the same name, selects the branch here. Inside screens
        // 1, 8 and 9 the bare name viewType refers to the parameter. Renaming either one changes
        // which value the nested switches read.
        when (this.viewType) {
            0 -> {
                // Inflated with attachToRoot false, so the parent supplies layout params but the
                // view is not added to it. The RecyclerView attaches the view itself when it
                // places the holder.
                val itemView = inflater.inflate(R.layout.list_item_follower, parent, false)
                val id_tvNewSubscriberStatus = R.id.newSubscriberStatus
                // The nullable cast turns an absent view into null, which the elvis branch
                // reports. A view that exists but has a different class is not reported: the cast
                // throws ClassCastException instead.
                val tvNewSubscriberStatus = ViewBindings.findChildViewById(itemView, id_tvNewSubscriberStatus) as AppCompatTextView?
                    ?: run {
                        // The report carries the full resource name of the missing ID so it can be
                        // traced to the layout. No holder is built for this row and the method
                        // returns null.
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvNewSubscriberStatus)))
                        return null
                    }

                val id_ivUserStatus = R.id.onlineStatusImageView
                val ivUserStatus = ViewBindings.findChildViewById(itemView, id_ivUserStatus) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_ivUserStatus)))
                        return null
                    }

                val id_separator = R.id.separator
                val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                        return null
                    }

                val id_userImageLayout = R.id.userImageLayout
                // Looked up only so that a layout without this view is rejected. The found view is
                // not passed to the holder.
                ViewBindings.findChildViewById(itemView, id_userImageLayout) as RelativeLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageLayout)))
                        return null
                    }

                val id_userImage = R.id.userImageView
                val userImage = ViewBindings.findChildViewById(itemView, id_userImage) as LFUserProfilePictureView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImage)))
                        return null
                    }

                val id_tvName = R.id.userNameTextView
                val tvName = ViewBindings.findChildViewById(itemView, id_tvName) as LFUserNameView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvName)))
                        return null
                    }
                // Reached only after all six lookups succeed. The binding receives five of them,
                // plus the root cast to ConstraintLayout, which throws if the layout's root is
                // another class.
                return FollowersEventViewHolder(
                    ListItemFollowerBinding(
                        itemView as ConstraintLayout,
                        tvNewSubscriberStatus, ivUserStatus, separator,
                        userImage, tvName, 11
                    )
                )
            }
            // Screen 1 selects by row type: 1 is a tip message, 2 a kiss message, 3 session
            // history, 4 a topic, 5 a stream error. Any other value, including 0, falls to the
            // regular message layout.
            1 -> {
                // Here viewType is the row-type parameter, not the screen field.
                when (viewType) {
                    1 -> { // TipMessageHolder
                        val itemView = inflater.inflate(R.layout.go_live_tips_message_item, parent, false)
                        val id_kissButton = R.id.kissButton
                        val kissButton = ViewBindings.findChildViewById(itemView, id_kissButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_kissButton)))
                                return null
                            }

                        val id_tipsIcon = R.id.tipsIcon
                        val tipsIcon = ViewBindings.findChildViewById(itemView, id_tipsIcon) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsIcon)))
                                return null
                            }

                        val id_tipsMessage = R.id.tipsMessage
                        val tipsMessage = ViewBindings.findChildViewById(itemView, id_tipsMessage) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsMessage)))
                                return null
                            }
                        // All three views found are passed on, together with the root cast to
                        // ConstraintLayout.
                        return TipMessageHolder(
                            GoLiveTipsMessageItemBinding(
                                itemView as ConstraintLayout, kissButton,
                                tipsIcon, tipsMessage, 7
                            )
                        )
                    }
                    // The kiss layout must contain tipsIcon even though only messageText reaches
                    // the holder.
                    2 -> { // KissMessageHolder
                        val itemView = inflater.inflate(R.layout.go_live_kiss_list_item, parent, false)
                        val id_messageText = R.id.messageText
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_tipsIcon = R.id.tipsIcon
                        ViewBindings.findChildViewById(itemView, id_tipsIcon) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsIcon)))
                                return null
                            }
                        // FragmentReleaseFormActionsBinding wraps several different layouts in
                        // this method: kiss, session status, stream error, folder and the
                        // processing rows. Each call site passes the root, one view and a
                        // different final number.
                        return KissMessageHolder(
                            FragmentReleaseFormActionsBinding(
                                itemView as ConstraintLayout, messageText, 0
                            )
                        )
                    }
                    3 -> { // SessionHistoryMessageHolder
                        val itemView = inflater.inflate(R.layout.go_live_session_status_list_item, parent, false)
                        val id_goLiveStatusTextView = R.id.goLiveStatusTextView
                        val goLiveStatusTextView = ViewBindings.findChildViewById(itemView, id_goLiveStatusTextView) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveStatusTextView)))
                                return null
                            }
                        // Only the status text view is required and passed. Its final number 1
                        // differs from the kiss row's 0 at the same binding class.
                        return SessionHistoryMessageHolder(
                            FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, goLiveStatusTextView, 1)
                        )
                    }
                    4 -> { // TopicHolder
                        val itemView = inflater.inflate(R.layout.go_live_chat_topic_list_item, parent, false)
                        val id_topicActionsLayout = R.id.chatTopicActionsLayout
                        val topicActionsLayout = ViewBindings.findChildViewById(itemView, id_topicActionsLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_topicActionsLayout)))
                                return null
                            }

                        val id_clearTopicButton = R.id.clearTopicButton
                        val clearTopicButton = ViewBindings.findChildViewById(itemView, id_clearTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_clearTopicButton)))
                                return null
                            }

                        val id_goLiveTopicTextView = R.id.goLiveTopicTextView
                        val goLiveTopicTextView = ViewBindings.findChildViewById(itemView, id_goLiveTopicTextView) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveTopicTextView)))
                                return null
                            }
                        // The root is cast before the last two lookups. A root that is not a
                        // ConstraintLayout throws here instead of being reported the way a missing
                        // view is.
                        val root = itemView as ConstraintLayout

                        val id_setTopicButton = R.id.setTopicButton
                        val setTopicButton = ViewBindings.findChildViewById(itemView, id_setTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_setTopicButton)))
                                return null
                            }

                        val id_updateTopicButton = R.id.updateTopicButton
                        val updateTopicButton = ViewBindings.findChildViewById(itemView, id_updateTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_updateTopicButton)))
                                return null
                            }
                        // ListItemFollowerBinding is reused here with a different argument list
                        // from screen 0. The arguments are positional, so reordering them hands
                        // the holder different views.
                        return TopicHolder(
                            ListItemFollowerBinding(
                                root, topicActionsLayout,
                                clearTopicButton, goLiveTopicTextView, setTopicButton, updateTopicButton
                            )
                        )
                    }
                    5 -> { // StreamErrorMessageHolder
                        val itemView = inflater.inflate(R.layout.go_live_stream_error_list_item, parent, false)
                        val id_goLiveStreamErrorText = R.id.goLiveStreamErrorText
                        val goLiveStreamErrorText = ViewBindings.findChildViewById(itemView, id_goLiveStreamErrorText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveStreamErrorText)))
                                return null
                            }
                        // Same binding class as the kiss and session rows, with final number 2.
                        return StreamErrorMessageHolder(
                            FragmentReleaseFormActionsBinding(
                                itemView as ConstraintLayout, goLiveStreamErrorText, 2
                            )
                        )
                    }
                    else -> { // GoLiveMessageHolder
                        val itemView = inflater.inflate(R.layout.go_live_message_list_item, parent, false)
                        // The root is cast before any lookup, so a wrong root class fails before
                        // any missing-view report can happen.
                        val root = itemView as ConstraintLayout

                        val id_messageText = R.id.messageText
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_tipAlert = R.id.tipAlertText
                        val tipAlert = ViewBindings.findChildViewById(itemView, id_tipAlert) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipAlert)))
                                return null
                            }

                        val id_userColorMask = R.id.userColorMask
                        val userColorMask = ViewBindings.findChildViewById(itemView, id_userColorMask) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userColorMask)))
                                return null
                            }

                        val id_userMessageName = R.id.userMessageName
                        val userMessageName = ViewBindings.findChildViewById(itemView, id_userMessageName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userMessageName)))
                                return null
                            }

                        val id_userMessageNameLayout = R.id.userMessageNameLayout
                        // The name layout must exist but is not passed to the holder.
                        ViewBindings.findChildViewById(itemView, id_userMessageNameLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userMessageNameLayout)))
                                return null
                            }

                        val id_whisperLabel = R.id.whisperLabel
                        val whisperLabel = ViewBindings.findChildViewById(itemView, id_whisperLabel) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperLabel)))
                                return null
                            }

                        val id_whisperLabelWithReply = R.id.whisperLabelWithReply
                        val whisperLabelWithReply = ViewBindings.findChildViewById(itemView, id_whisperLabelWithReply) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperLabelWithReply)))
                                return null
                            }

                        val id_whisperUserName = R.id.whisperUserName
                        val whisperUserName = ViewBindings.findChildViewById(itemView, id_whisperUserName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperUserName)))
                                return null
                            }
                        // The root fills the first two slots of the binding. All other required
                        // views except the name layout follow in lookup order.
                        return GoLiveMessageHolder(
                            CamJamInvitationDialogBinding(
                                root, root, messageText, tipAlert,
                                userColorMask, userMessageName, whisperLabel,
                                whisperLabelWithReply, whisperUserName
                            )
                        )
                    }
                }
            }
            // Screen 2 uses the private-members layout. Its holder receives no payload.
            2 -> {
                val itemView = inflater.inflate(R.layout.go_live_private_members_item, parent, false)
                val id_newMessageStatusImageView = R.id.newMessageStatusImageView
                val newMessageStatusImageView = ViewBindings.findChildViewById(itemView, id_newMessageStatusImageView) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_newMessageStatusImageView)))
                        return null
                    }

                val id_userImageView = R.id.userImageView
                val userImageView = ViewBindings.findChildViewById(itemView, id_userImageView) as LFUserProfilePictureView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageView)))
                        return null
                    }
                // Same binding class as screen 3. The final number is 0 here and 1 there, with the
                // status image in the slot where screen 3 puts the remove icon.
                val binding = GoLivePrivateMembersItemBinding(itemView as ConstraintLayout, newMessageStatusImageView, userImageView, 0)
                return MassMessageMembersEventViewHolder(binding)
            }
            // Screen 3 uses the selected-follower layout. Its holder receives no payload.
            3 -> {
                val itemView = inflater.inflate(R.layout.list_item_mm_selected_follower, parent, false)
                val id_removeFollower = R.id.removeFollower
                val removeFollower = ViewBindings.findChildViewById(itemView, id_removeFollower) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_removeFollower)))
                        return null
                    }

                val id_userImageView = R.id.userImageView
                val userImageView = ViewBindings.findChildViewById(itemView, id_userImageView) as LFUserProfilePictureView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageView)))
                        return null
                    }
                val binding = GoLivePrivateMembersItemBinding(itemView as ConstraintLayout, removeFollower, userImageView, 1)
                return SelectedFollowerEventViewHolder(binding)
            }
            // Screen 4 uses the campaign layout, whose root is cast to FrameLayout rather than
            // ConstraintLayout. Its holder receives no payload.
            4 -> {
                val itemView = inflater.inflate(R.layout.list_item_show_campaigns, parent, false)
                val id_cancel = R.id.promoCancelDescription
                val cancel = ViewBindings.findChildViewById(itemView, id_cancel) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_cancel)))
                        return null
                    }

                val id_daysLeft = R.id.promoDaysLeft
                val daysLeft = ViewBindings.findChildViewById(itemView, id_daysLeft) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_daysLeft)))
                        return null
                    }

                val id_description = R.id.promoDescription
                // promoDescription, shareLink and stopPromo are looked up as AppCompatButton.
                // Changing any of them to another widget class in the layout makes its cast throw
                // rather than produce a report.
                val description = ViewBindings.findChildViewById(itemView, id_description) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_description)))
                        return null
                    }

                val id_price = R.id.promoPriceDescription
                val price = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                        return null
                    }

                val id_subscriptionsLeft = R.id.promoSubscriptionsLeft
                val subscriptionsLeft = ViewBindings.findChildViewById(itemView, id_subscriptionsLeft) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_subscriptionsLeft)))
                        return null
                    }

                val id_type = R.id.promoType
                val type = ViewBindings.findChildViewById(itemView, id_type) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_type)))
                        return null
                    }

                val id_promoUserMessage = R.id.promoUserMessage
                val promoUserMessage = ViewBindings.findChildViewById(itemView, id_promoUserMessage) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_promoUserMessage)))
                        return null
                    }

                val id_shareLink = R.id.shareLink
                val shareLink = ViewBindings.findChildViewById(itemView, id_shareLink) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_shareLink)))
                        return null
                    }

                val id_stopPromo = R.id.stopPromo
                val stopPromo = ViewBindings.findChildViewById(itemView, id_stopPromo) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_stopPromo)))
                        return null
                    }
                // Every view looked up on this screen is passed on; none is checked only for
                // presence.
                return CampaignsEventViewHolder(
                    ListItemShowCampaignsBinding(
                        itemView as FrameLayout, cancel, daysLeft, description, price,
                        subscriptionsLeft, type, promoUserMessage, shareLink, stopPromo
                    )
                )
            }
            // Screen 5 uses the media-cloud file event layout. It uses plain TextView and
            // ImageView types, so the AppCompat subclasses are not required here.
            5 -> {
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_file_event, parent, false)
                val id_action = R.id.eventAction
                val action = ViewBindings.findChildViewById(itemView, id_action) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_action)))
                        return null
                    }

                val id_date = R.id.eventDate
                val date = ViewBindings.findChildViewById(itemView, id_date) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                        return null
                    }

                val id_icon = R.id.eventIcon
                val icon = ViewBindings.findChildViewById(itemView, id_icon) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_icon)))
                        return null
                    }

                val id_text = R.id.eventText
                val text = ViewBindings.findChildViewById(itemView, id_text) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_text)))
                        return null
                    }
                // payload is cast while the holder is built. If payload is reassigned to an object
                // of another type, creating a row on this screen throws ClassCastException.
                return EventViewHolder(
                    ListItemMediaCloudFileEventBinding(
                        itemView as ConstraintLayout, action, date,
                        icon, text, 13
                    ), this.payload as MediaCloudFileDetailsFragment
                )
            }
            // Screen 6 requires seven views. Only the location text, the remove icon and the
            // take-me-there text reach the holder; the rest are checked for presence only.
            6 -> {
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_file_already_exists, parent, false)
                val id_iconWarning = R.id.fileExistsImageView
                ViewBindings.findChildViewById(itemView, id_iconWarning) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconWarning)))
                        return null
                    }

                val id_message = R.id.fileExistsTextView
                ViewBindings.findChildViewById(itemView, id_message) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                        return null
                    }

                val id_location = R.id.fileLocation
                val location = ViewBindings.findChildViewById(itemView, id_location) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_location)))
                        return null
                    }

                val id_iconRemoveFile = R.id.removeMessage
                val iconRemoveFile = ViewBindings.findChildViewById(itemView, id_iconRemoveFile) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconRemoveFile)))
                        return null
                    }

                val id_rootCard = R.id.rootCardView
                ViewBindings.findChildViewById(itemView, id_rootCard) as CardView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_rootCard)))
                        return null
                    }

                val id_takeMeThere = R.id.takeMeThereButton
                val takeMeThere = ViewBindings.findChildViewById(itemView, id_takeMeThere) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_takeMeThere)))
                        return null
                    }

                val id_textLayout = R.id.textLayout
                ViewBindings.findChildViewById(itemView, id_textLayout) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_textLayout)))
                        return null
                    }

                // GoLiveTipsMessageItemBinding is shared with the tip-message row. The final
                // number is 13 here and 7 there.
                val binding = GoLiveTipsMessageItemBinding(
                    itemView as ConstraintLayout, location, iconRemoveFile, takeMeThere, 13
                )
                return MediaCloudCallback(binding, this.payload as MediaCloudFragment)
            }
            // Screen 7 requires the folder icon but passes only the folder name to the holder,
            // along with the ProjectCallback payload.
            7 -> {
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_folder, parent, false)
                val id_iconFolder = R.id.folderImageView
                ViewBindings.findChildViewById(itemView, id_iconFolder) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconFolder)))
                        return null
                    }

                val id_name = R.id.folderNameTextView
                val name = ViewBindings.findChildViewById(itemView, id_name) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_name)))
                        return null
                    }
                return ProjectItemCallback(
                    FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, name, 3), this.payload as ProjectCallback
                )
            }
            8 -> {
                // Cast once, before the row-type switch, so it runs for both notification layouts.
                val argument = this.payload as NotificationsFragment

                when (viewType) {
                    // Row type 1 is the special notification. Every other value falls to the
                    // regular layout.
                    1 -> {
                        val itemView = inflater.inflate(R.layout.list_item_notification_special, parent, false)
                        val id_isRead = R.id.isNotificationRead
                        // The read marker and the image layout must exist in the special layout
                        // but are not passed to the holder.
                        ViewBindings.findChildViewById(itemView, id_isRead) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_isRead)))
                                return null
                            }

                        val id_message = R.id.messageNotificationTextView
                        val message = ViewBindings.findChildViewById(itemView, id_message) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                                return null
                            }

                        val id_imageLayout = R.id.notificationImageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as RelativeLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_image = R.id.notificationImageView
                        val image = ViewBindings.findChildViewById(itemView, id_image) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_image)))
                                return null
                            }
                        // Cast after four lookups. A wrong root class throws here instead of being
                        // reported like a missing view.
                        val root = itemView as ConstraintLayout

                        val id_separator = R.id.separator
                        val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                                return null
                            }

                        val id_userName = R.id.userNameTextView
                        val userName = ViewBindings.findChildViewById(itemView, id_userName) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userName)))
                                return null
                            }
                        // The root fills two slots of this binding, the first and the fourth.
                        return WarningViewHolder(
                            ListItemFollowerBinding(
                                root, message, image, root, separator, userName, 13
                            ), argument
                        )
                    }
                    else -> { // NotificationViewHolder
                        // The regular notification layout requires fifteen views. Three of them,
                        // the message layout, the reacted-with text and the user image layout, are
                        // checked for presence only.
                        val itemView = inflater.inflate(R.layout.list_item_notification, parent, false)
                        val id_isRead = R.id.isNotificationRead
                        val isRead = ViewBindings.findChildViewById(itemView, id_isRead) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_isRead)))
                                return null
                            }

                        val id_tvMessageNotificationLayout = R.id.messageNotificationLayout
                        ViewBindings.findChildViewById(itemView, id_tvMessageNotificationLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvMessageNotificationLayout)))
                                return null
                            }

                        val id_message = R.id.messageNotificationTextView
                        val message = ViewBindings.findChildViewById(itemView, id_message) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                                return null
                            }

                        val id_date = R.id.notificationDateTextView
                        val date = ViewBindings.findChildViewById(itemView, id_date) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }
                        // Cast in the middle of the lookups, so a wrong root class throws before
                        // the remaining checks run.
                        val root = itemView as ConstraintLayout

                        val id_notificationTypeImage = R.id.notificationTypeImageView
                        val notificationTypeImage = ViewBindings.findChildViewById(itemView, id_notificationTypeImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_notificationTypeImage)))
                                return null
                            }

                        val id_reactedWithTextView = R.id.reactedWithTextView
                        ViewBindings.findChildViewById(itemView, id_reactedWithTextView) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactedWithTextView)))
                                return null
                            }

                        val id_reactionImage = R.id.reactionImageView
                        val reactionImage = ViewBindings.findChildViewById(itemView, id_reactionImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionImage)))
                                return null
                            }

                        val id_reactionLayout = R.id.reactionMessageNotificationLayout
                        val reactionLayout = ViewBindings.findChildViewById(itemView, id_reactionLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionLayout)))
                                return null
                            }

                        val id_reactionOnTextView = R.id.reactionOnTextView
                        val reactionOnTextView = ViewBindings.findChildViewById(itemView, id_reactionOnTextView) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionOnTextView)))
                                return null
                            }

                        val id_reactionType = R.id.reactionTypeTextView
                        val reactionType = ViewBindings.findChildViewById(itemView, id_reactionType) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionType)))
                                return null
                            }

                        val id_separator = R.id.separator
                        val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                                return null
                            }

                        val id_userImageLayout = R.id.userImageLayout
                        ViewBindings.findChildViewById(itemView, id_userImageLayout) as RelativeLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageLayout)))
                                return null
                            }

                        val id_userName = R.id.userNameTextView
                        val userName = ViewBindings.findChildViewById(itemView, id_userName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userName)))
                                return null
                            }

                        val id_userNullImage = R.id.userNullImageView
                        val userNullImage = ViewBindings.findChildViewById(itemView, id_userNullImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userNullImage)))
                                return null
                            }

                        val id_userProfilePictureImage = R.id.userProfilePictureImageView
                        val userProfilePictureImage = ViewBindings.findChildViewById(itemView, id_userProfilePictureImage) as LFUserProfilePictureView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userProfilePictureImage)))
                                return null
                            }
                        // The root fills the first and fifth slots. The other arguments follow
                        // lookup order, leaving out the presence-only views.
                        return NotificationViewHolder(
                            ListItemNotificationBinding(
                                root, isRead, message, date, root,
                                notificationTypeImage, reactionImage,
                                reactionLayout, reactionOnTextView, reactionType, separator,
                                userName, userNullImage, userProfilePictureImage
                            ), argument
                        )
                    }
                }
            }
            9 -> {
                // Cast once, before the row-type switch. It runs even for an unsupported row type,
                // which then logs and returns null.
                val itemCallback = this.payload as ScheduledEventsHandler

                // Row types 0 to 4 are scheduled messages: text, audio, gif, video and image. Row
                // types 5 to 10 are scheduled posts: image, text, gif, audio, video and
                // processing. Row types 11 and 12 are the video store and its processing row, 13
                // and 14 the audio store and its processing row, 15 and 16 the image store and its
                // processing row, and 17 is a series episode. Anything else is logged and produces
                // no holder.
                when (viewType) {
                    0 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_text, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }
                        // Text messages pass all three views with final number 1.
                        return MessageTextViewHolder(
                            MessageTextItemBinding(
                                itemView as ConstraintLayout, date, viewingFor, messageText, 1
                            ), itemCallback
                        )
                    }
                    1 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_audio, parent, false)
                        val id_imageMedia = R.id.audioCover
                        val audioCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_audioLayout = R.id.coverAudioLayout
                        // The cover layout must exist in the audio message layout but is not
                        // passed to the holder.
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                                return null
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                                return null
                            }
                        // PostMediaBinding takes the root last at this call site but first at
                        // every other one. The arguments are positional, so check the order before
                        // copying a call between rows.
                        return MessageAudioViewHolder(
                            PostMediaBinding(
                                audioCover, date, viewingFor, messageText, otherAttachments,
                                itemView as ConstraintLayout
                            ), itemCallback
                        )
                    }
                    2 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_gif, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_gifLayout = R.id.gifLayout
                        ViewBindings.findChildViewById(itemView, id_gifLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_gifLayout)))
                                return null
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                                return null
                            }

                        val id_playGif = R.id.playGifImageView
                        val playGif = ViewBindings.findChildViewById(itemView, id_playGif) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playGif)))
                                return null
                            }
                        // The gif and video message rows share MediaMessageBinding with the same
                        // argument shape. The play icon sits in the same slot, and the final
                        // number is 0 for gif and 1 for video.
                        return MessageGifViewHolder(
                            MediaMessageBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                viewingFor, messageText, otherAttachments, playGif, 0
                            ), itemCallback
                        )
                    }
                    3 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_video, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageMedia = R.id.mediaImage
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                                return null
                            }

                        val id_playVideo = R.id.playVideoImageView
                        val playVideo = ViewBindings.findChildViewById(itemView, id_playVideo) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playVideo)))
                                return null
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                                return null
                            }
                        return MessageVideoViewHolder(
                            MediaMessageBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                viewingFor, messageText, otherAttachments, playVideo, 1
                            ), itemCallback
                        )
                    }
                    4 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_image, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        val imageLayout = ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                                return null
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                                return null
                            }
                        // The image message row passes imageLayout to its holder, unlike the
                        // scheduled post image row, which only checks that it exists.
                        return MessageImagesViewHolder(
                            PostMediaItemBinding(
                                itemView as ConstraintLayout, date, imageLayout, imageMedia, viewingFor,
                                messageText, otherAttachments, 10
                            ), itemCallback
                        )
                    }
                    5 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_image, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_textLayout = R.id.textLayout
                        ViewBindings.findChildViewById(itemView, id_textLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_textLayout)))
                                return null
                            }
                        // Seven views are passed. The image layout and text layout are required
                        // but stay out of the binding.
                        return TitleViewHolder(
                            PostMediaItemBinding(
                                itemView as ConstraintLayout, date, imageMedia, otherAttachments,
                                content, viewingFor, title
                            ), itemCallback
                        )
                    }
                    6 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_text, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }
                        // The text post row uses PostTextItemBinding with final number 1. The
                        // audio post row uses the same class with 0.
                        return PostTextViewHolder(
                            PostTextItemBinding(
                                itemView as ConstraintLayout, date, content, viewingFor, title, 1
                            ), itemCallback
                        )
                    }
                    7 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_gif, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_gifLayout = R.id.gifLayout
                        ViewBindings.findChildViewById(itemView, id_gifLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_gifLayout)))
                                return null
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_playGif = R.id.playGifImageView
                        // The play icon is required in the gif post layout but, unlike the gif
                        // message row, is not passed to the holder.
                        ViewBindings.findChildViewById(itemView, id_playGif) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playGif)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                                return null
                            }
                        // PostMediaBinding with the root first and final number 3. Video posts use
                        // the same shape with 4.
                        return PostGifViewHolder(PostMediaBinding(
                            itemView as ConstraintLayout, date, imageMedia,
                            content, viewingFor, title, 3
                        ), itemCallback)
                    }
                    8 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_audio, parent, false)
                        val id_audioLayout = R.id.audioLayout
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                                return null
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_playAudioImage = R.id.playAudioImageView
                        ViewBindings.findChildViewById(itemView, id_playAudioImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playAudioImage)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                                return null
                            }
                        // The audio post row passes only the date, content, audience and title.
                        // Its audio layout, play icon and title layout are checked for presence
                        // only.
                        return TitleFormatter(
                            PostTextItemBinding(
                                itemView as ConstraintLayout, date, content, viewingFor, title, 0
                            ), itemCallback
                        )
                    }
                    9 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_video, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageMedia = R.id.mediaImage
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_playVideoImage = R.id.playVideoImageView
                        ViewBindings.findChildViewById(itemView, id_playVideoImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playVideoImage)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                                return null
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                                return null
                            }
                        // The play icon, title layout and video layout are checked for presence
                        // only.
                        return SectionHeaderViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                content, viewingFor, title, 4
                            ), itemCallback
                        )
                    }
                    10 -> {
                        // Processing rows require six views but pass only the date to the holder.
                        // The other lookups only enforce that the layout still has those views.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_processing, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                                return null
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_postText = R.id.postTextView
                        ViewBindings.findChildViewById(itemView, id_postText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_postText)))
                                return null
                            }
                        // FragmentReleaseFormActionsBinding with final number 6. The video store
                        // processing row uses 7, the audio store processing row 4 and the image
                        // store processing row 5.
                        return PostProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 6))
                    }
                    11 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_video_store_event, parent, false)
                        // This row passes R.id values inline instead of through a local. The check
                        // and the report behave the same as elsewhere.
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                                return null
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                                return null
                            }

                        // filterTitle must exist in every store layout but is never passed to a
                        // store holder.
                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                                return null
                            }

                        val mediaImage = ViewBindings.findChildViewById(itemView, R.id.mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.mediaImage)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                                return null
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                                return null
                            }
                        // The video store row passes the date first and the price last, with final
                        // number 5.
                        return PostPriceVideoViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, date, mediaImage, content,
                                title, priceText, 5
                            ), itemCallback
                        )
                    }
                    12 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_video_store_event_processing, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                                return null
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_postText = R.id.postTextView
                        ViewBindings.findChildViewById(itemView, id_postText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_postText)))
                                return null
                            }
                        // Only the date reaches the holder. The image, progress bar and text views
                        // are presence checks.
                        return VideoStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 7))
                    }
                    13 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_audio_store_event, parent, false)
                        val id_content = R.id.audioContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_imageMedia = R.id.audioCover
                        val audioCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_title = R.id.audioTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_audioLayout = R.id.coverAudioLayout
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                                return null
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                                return null
                            }

                        val id_filterTitle = R.id.filterTitle
                        ViewBindings.findChildViewById(itemView, id_filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_filterTitle)))
                                return null
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                                return null
                            }
                        // The argument order differs from the video store row: content comes
                        // before the cover, and the date comes after the title.
                        return AudioStoreViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, content, audioCover, title, date,
                                priceText, 0
                            ), itemCallback
                        )
                    }
                    14 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_audio_store_event_processing, parent, false)
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                                return null
                            }
                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                                return null
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }
                        // Unlike the other processing rows, this one also requires filterTitle but
                        // does not check postTextView.
                        return AudioStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 4))
                    }
                    15 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_image_store_event, parent, false)
                        val id_content = R.id.bundleContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }

                        val id_imageMedia = R.id.bundleCover
                        val bundleCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                                return null
                            }

                        val id_title = R.id.bundleTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                                return null
                            }

                        val id_coverLayout = R.id.coverBundleLayout
                        ViewBindings.findChildViewById(itemView, id_coverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_coverLayout)))
                                return null
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                                return null
                            }

                        val id_filterTitle = R.id.filterTitle
                        ViewBindings.findChildViewById(itemView, id_filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_filterTitle)))
                                return null
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                                return null
                            }
                        // Same argument order as the audio store row, with the bundle cover in the
                        // cover slot and final number 1.
                        return BundleViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, content, bundleCover, title,
                                date, priceText, 1
                            ), itemCallback
                        )
                    }
                    16 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_image_store_event_processing, parent, false)
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                                return null
                            }
                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                                return null
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                                return null
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                                return null
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                                return null
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                                return null
                            }
                        // Same required views as the audio store processing row. Only the date and
                        // final number 5 are passed.
                        return ImageStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 5))
                    }
                    17 -> {
                        // The series episode row reads its date from dateTextView rather than the
                        // dateEvent ID used by every other scheduled row.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_series_episode_event, parent, false)
                        val id_date = R.id.dateTextView
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                                return null
                            }

                        val id_episodeCover = R.id.episodeCoverImage
                        val episodeCover = ViewBindings.findChildViewById(itemView, id_episodeCover) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeCover)))
                                return null
                            }

                        val id_episodeCoverLayout = R.id.episodeCoverLayout
                        ViewBindings.findChildViewById(itemView, id_episodeCoverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeCoverLayout)))
                                return null
                            }

                        val id_episodeLabel = R.id.episodeLabelTextView
                        val episodeLabel = ViewBindings.findChildViewById(itemView, id_episodeLabel) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeLabel)))
                                return null
                            }

                        val id_episodeTitle = R.id.episodeTitleTextView
                        val episodeTitle = ViewBindings.findChildViewById(itemView, id_episodeTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeTitle)))
                                return null
                            }

                        val id_scheduledFor = R.id.scheduledForTextView
                        val scheduledFor = ViewBindings.findChildViewById(itemView, id_scheduledFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_scheduledFor)))
                                return null
                            }

                        val id_seriesCover = R.id.seriesCoverImage
                        val seriesCover = ViewBindings.findChildViewById(itemView, id_seriesCover) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesCover)))
                                return null
                            }

                        val id_seriesCoverLayout = R.id.seriesCoverLayout
                        ViewBindings.findChildViewById(itemView, id_seriesCoverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesCoverLayout)))
                                return null
                            }

                        val id_seriesTitle = R.id.seriesTitleTextView
                        val seriesTitle = ViewBindings.findChildViewById(itemView, id_seriesTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesTitle)))
                                return null
                            }
                        // Eight views are passed in lookup order. The two cover layouts are
                        // checked for presence only.
                        return UnknownEventViewHolder(
                            FragmentBuildersKt(
                                itemView as ConstraintLayout, date, episodeCover,
                                episodeLabel, episodeTitle, scheduledFor,
                                seriesCover, seriesTitle, 10
                            ), itemCallback
                        )
                    }
                    else -> {
                        // The unsupported row type is logged and no holder is created, so the
                        // caller receives null.
                        Logger6.error(BundleUtils.concat(viewType, " is not supported"))
                        return null
                    }
                }
            }
            // Screen 10 requires the group image but passes only the checkbox, name, member count
            // and progress bar.
            10 -> {
                val itemView = inflater.inflate(R.layout.list_item_add_user_to_group, parent, false)
                val id_groupCheckBox = R.id.groupCheckbox
                val groupCheckBox = ViewBindings.findChildViewById(itemView, id_groupCheckBox) as CheckBox?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_groupCheckBox)))
                        return null
                    }

                val id_groupImage = R.id.groupImage
                ViewBindings.findChildViewById(itemView, id_groupImage) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_groupImage)))
                        return null
                    }

                val id_groupName = R.id.groupName
                val groupName = ViewBindings.findChildViewById(itemView, id_groupName) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_groupName)))
                        return null
                    }

                val id_membersCount = R.id.membersCount
                val membersCount = ViewBindings.findChildViewById(itemView, id_membersCount) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_membersCount)))
                        return null
                    }

                val id_progressBar = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById(itemView, id_progressBar) as ProgressBar?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_progressBar)))
                        return null
                    }
                return GroupViewHolder(
                    ListItemMediaCloudFileEventBinding(itemView as ConstraintLayout, groupCheckBox, groupName, membersCount, progressBar)
                )
            }
            else -> {
                // With the constructors above, only screen 11 reaches this branch. It builds
                // transaction-history rows and casts payload to UserStatisticsFragment.
                val itemView = inflater.inflate(R.layout.list_item_transaction_history, parent, false)
                val id_amountLabel = R.id.amountLabel
                // The four label layouts are checked for presence only. The matching value text
                // views are the ones passed to the holder.
                ViewBindings.findChildViewById(itemView, id_amountLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_amountLabel)))
                        return null
                    }

                val id_amountValue = R.id.amountValue
                val amountValue = ViewBindings.findChildViewById(itemView, id_amountValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_amountValue)))
                        return null
                    }

                val id_dateLabel = R.id.dateLabel
                ViewBindings.findChildViewById(itemView, id_dateLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_dateLabel)))
                        return null
                    }

                val id_dateTimeValue = R.id.dateTimeValue
                val dateTimeValue = ViewBindings.findChildViewById(itemView, id_dateTimeValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_dateTimeValue)))
                        return null
                    }

                val id_feeLabel = R.id.feeLabel
                ViewBindings.findChildViewById(itemView, id_feeLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_feeLabel)))
                        return null
                    }

                val id_feeValue = R.id.feeValue
                val feeValue = ViewBindings.findChildViewById(itemView, id_feeValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_feeValue)))
                        return null
                    }

                val id_netLabel = R.id.netLabel
                ViewBindings.findChildViewById(itemView, id_netLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_netLabel)))
                        return null
                    }

                val id_netValue = R.id.netValue
                val netValue = ViewBindings.findChildViewById(itemView, id_netValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_netValue)))
                        return null
                    }

                val id_transactionType = R.id.transactionType
                val transactionType = ViewBindings.findChildViewById(itemView, id_transactionType) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_transactionType)))
                        return null
                    }

                val id_username = R.id.username
                val username = ViewBindings.findChildViewById(itemView, id_username) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_username)))
                        return null
                    }
                // The root of this layout is cast to MaterialCardView, so changing the layout's
                // root class breaks the cast here.
                return TransactionViewHolder(
                    PostMediaItemBinding(
                        itemView as MaterialCardView, amountValue, dateTimeValue,
                        feeValue, netValue, transactionType, username
                    ), this.payload as UserStatisticsFragment
                )
            }
        }
    }

    /**
     * Submit a list of items to supervise for changes and display.
     * @param list List of items to display.
     */
    override fun submitList(list: List<Any?>) {
        // Switches on the screen field. For every screen except 0, the caller's list object is
        // handed to the superclass as it is.
        when (viewType) {
            // Only the followers list is handed on as a fresh copy.
            0 -> super.submitList(ArrayList<Any?>().apply { addAll(list) })
            10 -> {
                ArrayList<Any?>().addAll(list)
                super.submitList(list)
            }
            11 -> {
                ArrayList<Any?>().addAll(list)
                super.submitList(list)
            }
            else -> super.submitList(list)
        }
    }
}
