/*
 * Builds and fills RecyclerView rows for several unrelated screens from one adapter class, using a
 * screen code fixed by whichever constructor runs. getItemViewType turns an item into a row type
 * only for the chat (1), notification (8) and calendar (9) screens. onCreateViewHolder combines
 * that row type with the screen code to inflate a layout, look each child view up by id, report
 * any the layout lacks, and wrap the views in a binding and a view holder. onBindViewHolder fills
 * media-cloud file events, notifications and scheduled events itself and hands every other screen
 * to the superclass. The payload stored by a constructor is cast back to its screen's type while
 * holders are built, so the constructor and the screen code must agree or the cast fails.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.StyleSpan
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
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import com.google.android.material.card.MaterialCardView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.data.model.LFNotification
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMessage
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMove
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadRename
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFileEvent
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.userlib.model.User
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Intrinsics

/**
 * List adapter shared by several screens; the constructor used decides which item layouts
 * and view holders it creates.
 */
class TransactionsAdapter : AdapterSupertype {

    // Selects the screen this adapter serves; set by the constructor.
    @JvmField
    val viewType: Int

    /**
     * Created once from the constructor's context and shared by every onCreateViewHolder call.
     * Each inflate passes the RecyclerView parent, so the row gets the right layout parameters,
     * with attachToRoot false, because RecyclerView attaches row views itself.
     */
    @JvmField
    val inflater: LayoutInflater

    // Screen-specific object handed on to some of the view holders.
    @JvmField
    var payload: Any? = null

    /**
     * Leaves payload null, so it suits only screen codes whose holders take no payload: 0, 1, 2
     * and 4 in onCreateViewHolder. Codes 5 to 9, 11 or any unlisted value make onCreateViewHolder
     * cast payload to a fragment or callback type, and casting null to a non-null type fails.
     */
    constructor(context: Context, viewType: Int) : super() {
        // Stored without a range check. A code that matches no branch keeps the superclass
        // behaviour in getItemViewType and onBindViewHolder, but in onCreateViewHolder it reaches
        // the transaction-history branch, which needs a UserStatisticsFragment payload.
        this.viewType = viewType
        // Every constructor assigns viewType and inflater itself, because both are vals with no
        // initializer and the class has no primary constructor that could assign them once.
        inflater = LayoutInflater.from(context)
    }

    /**
     * Fixes the screen code at 4 and keeps the fragment in payload. onBindViewHolder has no case
     * for 4, so filling these rows is left to the superclass.
     */
    constructor(context: Context, payload: TimelineShowCampaignsFragment) : super() {
        viewType = 4
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /* comes in with SelectedFollowerEventViewHolder (left out: the members screen's strip of chosen fans; its holder stands in no file, the built GoLivePrivateMembersItemBinding is go live's private members row, and the chosen fans show on the mass message screen)
    /**
     * Screen 3 hands the superclass the shared SELECTED_FOLLOWER_CALLBACK, so every adapter built
     * for this screen passes it the same object.
     */
    constructor(context: Context, payload: MassMessageMembersFragment) : super(SELECTED_FOLLOWER_CALLBACK) {
        viewType = 3
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }
    */

    constructor(context: Context, payload: FollowersFragment) : super() {
        // Screen 0 is the only code whose submitList branch copies the list. getItemViewType and
        // onBindViewHolder give it the superclass behaviour, and onCreateViewHolder always builds
        // the follower row for it.
        viewType = 0
        // The follower holder built in onCreateViewHolder doesn't read payload; the fragment is
        // kept in the public field.
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * The screen 9 branch of onCreateViewHolder casts payload back to ScheduledEventsHandler once
     * and passes it to every calendar holder, so of the constructors here only this one can serve
     * that screen.
     */
    constructor(context: Context, payload: ScheduledEventsHandler) : super() {
        // Code 9 also sends items through the long event-type chain in getItemViewType and through
        // bindScheduledEvent when rows are filled.
        viewType = 9
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * Code 11 has no branch of its own in onCreateViewHolder. It reaches the final else, which
     * inflates the transaction-history card and casts payload to UserStatisticsFragment; any other
     * unlisted code reaches the same cast.
     */
    constructor(context: Context, payload: UserStatisticsFragment) : super() {
        viewType = 11
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /**
     * Screen 8 is split by getItemViewType into warning rows (1) and ordinary rows (0).
     * onCreateViewHolder casts payload to NotificationsFragment before choosing between them, and
     * both holders receive it.
     */
    constructor(context: Context, payload: NotificationsFragment) : super() {
        viewType = 8
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /* comes in with AddUserToGroupDialogFragment (left out: nothing in this version opens the dialog - its one opener, SwitchClickListener kind 16, is on the stats card of another version of the fan's statistics - and it calls eleven members the built GroupsViewModel lacks, with TeamAdapter, its binding and AddUserToGroupCallback in no file)
    constructor(context: Context, payload: AddUserToGroupDialogFragment) : super(EventUtils(2)) {
        // Screen 10 builds group rows whose holder receives no payload.
        viewType = 10
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }
    */

    constructor(context: Context, payload: MediaCloudFileDetailsFragment) : super() {
        // Screen 5 rows show media-cloud file events. onCreateViewHolder hands this fragment to
        // each EventViewHolder, and bindFileEvent fills the row.
        viewType = 5
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: MediaCloudFragment) : super() {
        // Screen 6 builds the file-already-exists card with this fragment as the holder's second
        // argument. With no case for 6 in onBindViewHolder, filling the card goes through the
        // superclass.
        viewType = 6
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, payload: ProjectCallback) : super() {
        // Screen 7 builds folder rows whose holder receives this callback; filling them also goes
        // through the superclass.
        viewType = 7
        this.payload = payload
        inflater = LayoutInflater.from(context)
    }

    /* comes in with EventUtils (left out: the diff callbacks of ListAdapterBase, a copy of androidx ListAdapter; the list diffs by equality, as AdapterSupertype does)
    /**
     * These instances are shared by every adapter. The followers, selected-follower and campaign
     * constructors pass them to the superclass instead of creating new ones.
     * Callbacks are held in the companion, so every adapter with the same viewType shares one
     * instance.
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

        @JvmField
        val EVENT_CALLBACK_A = EventUtils(3)

        @JvmField
        val EVENT_CALLBACK_B = EventUtils(4)

        @JvmField
        val EVENT_CALLBACK_C = EventUtils(6)

        @JvmField
        val EVENT_CALLBACK_D = EventUtils(10)

        @JvmField
        val EVENT_CALLBACK_E = EventUtils(11)

        @JvmField
        val TRANSACTION_DIFF_CALLBACK = EventUtils(6)

        @JvmField
        val NOTIFICATION_DIFF_CALLBACK = EventUtils(11)
    }
    */

    override fun getItemViewType(position: Int): Int {
        // Branches on the screen code fixed at construction. Screens other than 1, 8 and 9 keep
        // the superclass's row type, which onCreateViewHolder never reads for them.
        when (viewType) {
            // The row types that onCreateViewHolder's screen 1 reads (0, any other value, is the
            // message row). An item that isn't a ChatItem throws ClassCastException.
            1 -> return when (getItem(position) as ChatItem) {
                is GoLiveMessage -> 0
                is GoLiveTips -> 1
                is GoLiveKiss -> 2
                is GoLiveSessionStatus -> 3
                is GoLiveTopic -> 4
                is GoLiveError -> 5
                else -> super.getItemViewType(position)
            }
            // Notification rows come in two kinds. The six types below are the same six that
            // bindNotification's warning branch gives an icon, so a type added here needs a
            // matching case there.
            8 -> {
                // The item must be a DisplayableNotification, or the cast throws
                // ClassCastException.
                val notification = (getItem(position) as DisplayableNotification).notification
                // Matching is exact and case-sensitive. Example: "payout_warning" returns 1, so
                // onCreateViewHolder inflates list_item_notification_special with a
                // WarningViewHolder. "comment" or any unknown type returns 0 and gets
                // list_item_notification with a ReactionViewHolder.
                return when (notification.type) {
                    "w9_sent" -> 1
                    "w9_warning" -> 1
                    "payout_warning" -> 1
                    "shout_outs_showcase_warning" -> 1
                    "payout_submitted_notification" -> 1
                    "payout_rejected_notification" -> 1
                    else -> 0
                }
            }
            // Calendar rows: the event type string and the item's own checks pick one of eighteen
            // row numbers, 0 to 17, and each has a matching case in onCreateViewHolder's screen 9
            // branch.
            9 -> {
                // A non-DisplayableScheduledEvent item throws ClassCastException here; the raw
                // event is read from its scheduledEvent property.
                val scheduledEvent = (getItem(position) as DisplayableScheduledEvent)
                // Kotlin's == is null-safe, so a null event type matches none of the strings below
                // and ends at row 10.
                val eventType = scheduledEvent.scheduledEvent.eventType
                // The first true condition wins, so the order of checks sets precedence. A
                // "message" event for which both isMessageTextEvent and isMessageGifEvent hold
                // gets 0, never 2. A "message" event that fails all five message checks can match
                // nothing after them and ends at 10.
                return if (eventType == "message" && scheduledEvent.isMessageTextEvent()) {
                    0
                } else if (eventType == "message" && scheduledEvent.isMessageGifEvent()) {
                    2
                } else if (eventType == "message" && scheduledEvent.isMessageVideoEvent()) {
                    3
                } else if (eventType == "message" && scheduledEvent.isMessageImageEvent()) {
                    4
                } else if (eventType == "message" && scheduledEvent.isMessageAudioEvent()) {
                    // Audio messages return 1 although their check is fifth. The returned numbers
                    // follow onCreateViewHolder's case list, not the order in which the checks
                    // run.
                    1
                } else if (eventType == "post" && scheduledEvent.isPostImageEvent() == true) {
                    5
                } else if (eventType == "post" && scheduledEvent.isPostTextEvent()) {
                    6
                } else if (eventType == "post" && scheduledEvent.isPostGifEvent() == true) {
                    7
                } else if (eventType == "post" && scheduledEvent.isPostAudioEvent() == true) {
                    8
                } else if (eventType == "post" && scheduledEvent.isPostVideoEvent() == true) {
                    9
                } else if (eventType == "videostore" && scheduledEvent.isPostVideoEvent() == true) {
                    11
                } else if (eventType == "videostore" && scheduledEvent.scheduledEvent.isProcessing == true) {
                    12
                } else if (eventType == "audiostore" && scheduledEvent.isPostAudioEvent() == true) {
                    13
                } else if (eventType == "audiostore" && scheduledEvent.scheduledEvent.isProcessing == true) {
                    14
                }  else if (eventType == "imagestore_bundle" && scheduledEvent.isPostImageBundle() == true) {
                    15
                } else if (eventType == "imagestore_bundle" && scheduledEvent.scheduledEvent.isProcessing == true) {
                    16
                } else if (eventType == "series_episode") {
                    17
                } else {
                    10
                }
            }
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Two codes meet here. The parameter viewType is the row type from getItemViewType and shadows
     * the field, which is read as this.viewType to choose the screen. Screens 1, 8 and 9 use both
     * codes; the others ignore the row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch follows one pattern. It inflates the layout, looks each child up with
        // ViewBindings.findChildViewById, which searches below the root by id and returns null
        // when nothing matches, and casts the result to the type the binding needs. A view of the
        // wrong type throws ClassCastException at the cast, while a missing view goes to the run
        // block.
        when (this.viewType) {
            // Screen 0 always inflates the follower row, whatever row type arrives.
            0 -> {
                val itemView = inflater.inflate(R.layout.list_item_follower, parent, false)
                // Each id is kept in a local so the same value serves the lookup and, on failure,
                // the resource-name lookup in the report.
                val id_tvNewSubscriberStatus = R.id.newSubscriberStatus
                val tvNewSubscriberStatus = ViewBindings.findChildViewById(itemView, id_tvNewSubscriberStatus) as AppCompatTextView?
                    ?: run {
                        // getResourceName expands the numeric id into its package:type/entry name,
                        // so the report names the view the layout lacks rather than giving a bare
                        // number.
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvNewSubscriberStatus)))
                    }

                val id_ivUserStatus = R.id.onlineStatusImageView
                val ivUserStatus = ViewBindings.findChildViewById(itemView, id_ivUserStatus) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_ivUserStatus)))
                    }

                val id_separator = R.id.separator
                val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                    }

                val id_userImageLayout = R.id.userImageLayout
                // This lookup only confirms that the layout holds the view; its result isn't kept
                // and isn't passed to the binding.
                ViewBindings.findChildViewById(itemView, id_userImageLayout) as RelativeLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageLayout)))
                    }

                val id_userImage = R.id.userImageView
                val userImage = ViewBindings.findChildViewById(itemView, id_userImage) as LFUserProfilePictureView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImage)))
                    }

                val id_tvName = R.id.userNameTextView
                val tvName = ViewBindings.findChildViewById(itemView, id_tvName) as LFUserNameView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvName)))
                    }
                // The root is cast to ConstraintLayout, and a layout whose top element is another
                // type throws ClassCastException here. The found views are passed positionally, so
                // reordering the arguments changes which view each binding property refers to.
                return FollowersEventViewHolder(
                    ListItemFollowerBinding(
                        itemView as ConstraintLayout,
                        tvNewSubscriberStatus, ivUserStatus, separator,
                        userImage, tvName, 11
                    )
                )
            }
            // The chat screen chooses its layout from the row type set for each ChatItem subclass
            // in getItemViewType. 0 and any value not listed below fall to the regular message
            // row.
            1 -> {
                when (viewType) {
                    1 -> { // TipMessageHolder
                        // Tips rows inflate go_live_tips_message_item and keep all three child
                        // views they look up.
                        val itemView = inflater.inflate(R.layout.go_live_tips_message_item, parent, false)
                        val id_kissButton = R.id.kissButton
                        val kissButton = ViewBindings.findChildViewById(itemView, id_kissButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_kissButton)))
                            }

                        val id_tipsIcon = R.id.tipsIcon
                        val tipsIcon = ViewBindings.findChildViewById(itemView, id_tipsIcon) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsIcon)))
                            }

                        val id_tipsMessage = R.id.tipsMessage
                        val tipsMessage = ViewBindings.findChildViewById(itemView, id_tipsMessage) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsMessage)))
                            }
                        // GoLiveTipsMessageItemBinding is also built by screen 6 from different
                        // views and with a different final argument; the two uses share only the
                        // class.
                        return TipMessageHolder(
                            GoLiveTipsMessageItemBinding(
                                itemView as ConstraintLayout, kissButton,
                                tipsIcon, tipsMessage, 7
                            )
                        )
                    }
                    2 -> { // KissMessageHolder
                        // The kiss row keeps only the message text. The tips icon is checked for
                        // presence but not stored.
                        val itemView = inflater.inflate(R.layout.go_live_kiss_list_item, parent, false)
                        val id_messageText = R.id.messageText
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_tipsIcon = R.id.tipsIcon
                        ViewBindings.findChildViewById(itemView, id_tipsIcon) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipsIcon)))
                            }
                        // FragmentReleaseFormActionsBinding wraps a root and one text view. It is
                        // reused for the kiss, session-status, stream-error, folder and processing
                        // rows, and each passes its own final argument.
                        return KissMessageHolder(
                            FragmentReleaseFormActionsBinding(
                                itemView as ConstraintLayout, messageText, 0
                            )
                        )
                    }
                    3 -> { // SessionHistoryMessageHolder
                        // Session-status rows need only the status text view besides the root.
                        val itemView = inflater.inflate(R.layout.go_live_session_status_list_item, parent, false)
                        val id_goLiveStatusTextView = R.id.goLiveStatusTextView
                        val goLiveStatusTextView = ViewBindings.findChildViewById(itemView, id_goLiveStatusTextView) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveStatusTextView)))
                            }
                        return SessionHistoryMessageHolder(
                            FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, goLiveStatusTextView, 1)
                        )
                    }
                    4 -> { // TopicHolder
                        // The topic row gathers five child views. Its root is cast before the
                        // remaining lookups, so a wrong root type fails before setTopicButton and
                        // updateTopicButton are checked.
                        val itemView = inflater.inflate(R.layout.go_live_chat_topic_list_item, parent, false)
                        val id_topicActionsLayout = R.id.chatTopicActionsLayout
                        val topicActionsLayout = ViewBindings.findChildViewById(itemView, id_topicActionsLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_topicActionsLayout)))
                            }

                        val id_clearTopicButton = R.id.clearTopicButton
                        val clearTopicButton = ViewBindings.findChildViewById(itemView, id_clearTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_clearTopicButton)))
                            }

                        val id_goLiveTopicTextView = R.id.goLiveTopicTextView
                        val goLiveTopicTextView = ViewBindings.findChildViewById(itemView, id_goLiveTopicTextView) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveTopicTextView)))
                            }
                        val root = itemView as ConstraintLayout

                        val id_setTopicButton = R.id.setTopicButton
                        val setTopicButton = ViewBindings.findChildViewById(itemView, id_setTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_setTopicButton)))
                            }

                        val id_updateTopicButton = R.id.updateTopicButton
                        val updateTopicButton = ViewBindings.findChildViewById(itemView, id_updateTopicButton) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_updateTopicButton)))
                            }
                        // ListItemFollowerBinding is called here with six views and no trailing
                        // number, unlike screen 0's seven-argument call, so the class accepts both
                        // shapes.
                        return TopicHolder(
                            ListItemFollowerBinding(
                                root, topicActionsLayout,
                                clearTopicButton, goLiveTopicTextView, setTopicButton, updateTopicButton
                            )
                        )
                    }
                    5 -> { // StreamErrorMessageHolder
                        // Stream-error rows carry one text view and are wrapped the same way as
                        // the kiss and session rows.
                        val itemView = inflater.inflate(R.layout.go_live_stream_error_list_item, parent, false)
                        val id_goLiveStreamErrorText = R.id.goLiveStreamErrorText
                        val goLiveStreamErrorText = ViewBindings.findChildViewById(itemView, id_goLiveStreamErrorText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_goLiveStreamErrorText)))
                            }
                        return StreamErrorMessageHolder(
                            FragmentReleaseFormActionsBinding(
                                itemView as ConstraintLayout, goLiveStreamErrorText, 2
                            )
                        )
                    }
                    else -> { // GoLiveMessageHolder
                        // The regular message row casts its root before anything else, so a wrong
                        // top element fails before any child lookup runs.
                        val itemView = inflater.inflate(R.layout.go_live_message_list_item, parent, false)
                        val root = itemView as ConstraintLayout

                        val id_messageText = R.id.messageText
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_tipAlert = R.id.tipAlertText
                        val tipAlert = ViewBindings.findChildViewById(itemView, id_tipAlert) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tipAlert)))
                            }

                        val id_userColorMask = R.id.userColorMask
                        val userColorMask = ViewBindings.findChildViewById(itemView, id_userColorMask) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userColorMask)))
                            }

                        val id_userMessageName = R.id.userMessageName
                        val userMessageName = ViewBindings.findChildViewById(itemView, id_userMessageName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userMessageName)))
                            }

                        val id_userMessageNameLayout = R.id.userMessageNameLayout
                        // The name layout is verified but not kept; the name view inside it is
                        // stored on its own.
                        ViewBindings.findChildViewById(itemView, id_userMessageNameLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userMessageNameLayout)))
                            }

                        val id_whisperLabel = R.id.whisperLabel
                        val whisperLabel = ViewBindings.findChildViewById(itemView, id_whisperLabel) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperLabel)))
                            }

                        val id_whisperLabelWithReply = R.id.whisperLabelWithReply
                        val whisperLabelWithReply = ViewBindings.findChildViewById(itemView, id_whisperLabelWithReply) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperLabelWithReply)))
                            }

                        val id_whisperUserName = R.id.whisperUserName
                        val whisperUserName = ViewBindings.findChildViewById(itemView, id_whisperUserName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_whisperUserName)))
                            }
                        // The root goes into the binding twice, filling two of its slots with the
                        // same ConstraintLayout, followed by seven child views.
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
            2 -> {
                // Screen 2 ignores the row type and always builds the members row; its holder is
                // created without payload.
                val itemView = inflater.inflate(R.layout.go_live_private_members_item, parent, false)
                val id_newMessageStatusImageView = R.id.newMessageStatusImageView
                val newMessageStatusImageView = ViewBindings.findChildViewById(itemView, id_newMessageStatusImageView) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_newMessageStatusImageView)))
                    }

                val id_userImageView = R.id.userImageView
                val userImageView = ViewBindings.findChildViewById(itemView, id_userImageView) as LFUserProfilePictureView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageView)))
                    }
                // After the root, the binding takes the new-message status icon and the profile
                // picture.
                val binding = GoLivePrivateMembersItemBinding(itemView as ConstraintLayout, newMessageStatusImageView, userImageView, 0)
                return MassMessageMembersEventViewHolder(binding)
            }
            /* comes in with SelectedFollowerEventViewHolder (left out: see the screen 3 constructor)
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
            */
            // Screen 4 uses the campaign layout, whose root is cast to FrameLayout rather than
            // ConstraintLayout. Its holder receives no payload.
            4 -> {
                // All nine lookups feed the binding. Three of them, description, shareLink and
                // stopPromo, must be AppCompatButton instances in the layout or their casts fail.
                val itemView = inflater.inflate(R.layout.list_item_show_campaigns, parent, false)
                val id_cancel = R.id.promoCancelDescription
                val cancel = ViewBindings.findChildViewById(itemView, id_cancel) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_cancel)))
                    }

                val id_daysLeft = R.id.promoDaysLeft
                val daysLeft = ViewBindings.findChildViewById(itemView, id_daysLeft) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_daysLeft)))
                    }

                val id_description = R.id.promoDescription
                val description = ViewBindings.findChildViewById(itemView, id_description) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_description)))
                    }

                val id_price = R.id.promoPriceDescription
                val price = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                    }

                val id_subscriptionsLeft = R.id.promoSubscriptionsLeft
                val subscriptionsLeft = ViewBindings.findChildViewById(itemView, id_subscriptionsLeft) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_subscriptionsLeft)))
                    }

                val id_type = R.id.promoType
                val type = ViewBindings.findChildViewById(itemView, id_type) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_type)))
                    }

                val id_promoUserMessage = R.id.promoUserMessage
                val promoUserMessage = ViewBindings.findChildViewById(itemView, id_promoUserMessage) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_promoUserMessage)))
                    }

                val id_shareLink = R.id.shareLink
                val shareLink = ViewBindings.findChildViewById(itemView, id_shareLink) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_shareLink)))
                    }

                val id_stopPromo = R.id.stopPromo
                val stopPromo = ViewBindings.findChildViewById(itemView, id_stopPromo) as AppCompatButton?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_stopPromo)))
                    }
                return CampaignsEventViewHolder(
                    ListItemShowCampaignsBinding(
                        itemView as FrameLayout, cancel, daysLeft, description, price,
                        subscriptionsLeft, type, promoUserMessage, shareLink, stopPromo
                    )
                )
            }
            5 -> {
                // Screen 5 looks its children up as plain TextView and ImageView, looser than the
                // AppCompat types used elsewhere, so any subclass of those passes.
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_file_event, parent, false)
                val id_action = R.id.eventAction
                val action = ViewBindings.findChildViewById(itemView, id_action) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_action)))
                    }

                val id_date = R.id.eventDate
                val date = ViewBindings.findChildViewById(itemView, id_date) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                    }

                val id_icon = R.id.eventIcon
                val icon = ViewBindings.findChildViewById(itemView, id_icon) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_icon)))
                    }

                val id_text = R.id.eventText
                val text = ViewBindings.findChildViewById(itemView, id_text) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_text)))
                    }
                // payload is cast to MediaCloudFileDetailsFragment. This holds only when the
                // adapter was built with the screen 5 constructor; otherwise the cast throws.
                return EventViewHolder(
                    ListItemMediaCloudFileEventBinding(
                        itemView as ConstraintLayout, action, date,
                        icon, text, 13
                    ), this.payload as MediaCloudFileDetailsFragment
                )
            }
            6 -> {
                // Screen 6 checks seven views but keeps three: the location text, the remove icon
                // and the take-me-there text.
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_file_already_exists, parent, false)
                val id_iconWarning = R.id.fileExistsImageView
                ViewBindings.findChildViewById(itemView, id_iconWarning) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconWarning)))
                    }

                val id_message = R.id.fileExistsTextView
                ViewBindings.findChildViewById(itemView, id_message) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                    }

                val id_location = R.id.fileLocation
                val location = ViewBindings.findChildViewById(itemView, id_location) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_location)))
                    }

                val id_iconRemoveFile = R.id.removeMessage
                val iconRemoveFile = ViewBindings.findChildViewById(itemView, id_iconRemoveFile) as ImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconRemoveFile)))
                    }

                val id_rootCard = R.id.rootCardView
                ViewBindings.findChildViewById(itemView, id_rootCard) as CardView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_rootCard)))
                    }

                val id_takeMeThere = R.id.takeMeThereButton
                val takeMeThere = ViewBindings.findChildViewById(itemView, id_takeMeThere) as TextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_takeMeThere)))
                    }

                val id_textLayout = R.id.textLayout
                ViewBindings.findChildViewById(itemView, id_textLayout) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_textLayout)))
                    }

                // The three kept views were found as TextView and ImageView, yet the binding needs
                // AppCompat types. These casts succeed only when the inflated views are
                // AppCompatTextView and AppCompatImageView instances.
                val binding = GoLiveTipsMessageItemBinding(
                    itemView as ConstraintLayout, location as AppCompatTextView, iconRemoveFile as AppCompatImageView, takeMeThere as AppCompatTextView, 13
                )
                // payload must be the MediaCloudFragment given to the screen 6 constructor.
                return MediaCloudFileExistsHolder(binding, this.payload as MediaCloudFragment)
            }
            7 -> {
                // Screen 7's folder row keeps only the name view; the folder icon is checked and
                // dropped.
                val itemView = inflater.inflate(R.layout.list_item_media_cloud_folder, parent, false)
                val id_iconFolder = R.id.folderImageView
                ViewBindings.findChildViewById(itemView, id_iconFolder) as AppCompatImageView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_iconFolder)))
                    }

                val id_name = R.id.folderNameTextView
                val name = ViewBindings.findChildViewById(itemView, id_name) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_name)))
                    }
                // payload is cast to ProjectCallback, which matches the screen 7 constructor.
                return ProjectItemCallback(
                    FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, name, 3), this.payload as ProjectCallback
                )
            }
            8 -> {
                // The cast runs before the row layout is chosen. An adapter built with the wrong
                // payload therefore fails on the first notification row of either kind, and both
                // kinds share the same fragment.
                val argument = this.payload as NotificationsFragment

                when (viewType) {
                    // Row type 1 is a warning row, as decided in getItemViewType.
                    1 -> {
                        val itemView = inflater.inflate(R.layout.list_item_notification_special, parent, false)
                        val id_isRead = R.id.isNotificationRead
                        // The read indicator is only checked for presence and isn't passed to the
                        // binding.
                        ViewBindings.findChildViewById(itemView, id_isRead) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_isRead)))
                            }

                        val id_message = R.id.messageNotificationTextView
                        val message = ViewBindings.findChildViewById(itemView, id_message) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                            }

                        val id_imageLayout = R.id.notificationImageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as RelativeLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_image = R.id.notificationImageView
                        val image = ViewBindings.findChildViewById(itemView, id_image) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_image)))
                            }
                        val root = itemView as ConstraintLayout

                        val id_separator = R.id.separator
                        val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                            }

                        val id_userName = R.id.userNameTextView
                        val userName = ViewBindings.findChildViewById(itemView, id_userName) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userName)))
                            }
                        // The special row reuses ListItemFollowerBinding. The root fills two of
                        // its slots, and the image layout is left out.
                        return WarningViewHolder(
                            ListItemFollowerBinding(
                                root, message, image, root, separator, userName, 13
                            ), argument
                        )
                    }
                    else -> { // NotificationViewHolder
                        // Row type 0, and any other value, builds the ordinary notification row.
                        val itemView = inflater.inflate(R.layout.list_item_notification, parent, false)
                        val id_isRead = R.id.isNotificationRead
                        val isRead = ViewBindings.findChildViewById(itemView, id_isRead) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_isRead)))
                            }

                        val id_tvMessageNotificationLayout = R.id.messageNotificationLayout
                        // The message layout, like the reacted-with text further down, is checked
                        // but not stored.
                        ViewBindings.findChildViewById(itemView, id_tvMessageNotificationLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_tvMessageNotificationLayout)))
                            }

                        val id_message = R.id.messageNotificationTextView
                        val message = ViewBindings.findChildViewById(itemView, id_message) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_message)))
                            }

                        val id_date = R.id.notificationDateTextView
                        val date = ViewBindings.findChildViewById(itemView, id_date) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }
                        val root = itemView as ConstraintLayout

                        val id_notificationTypeImage = R.id.notificationTypeImageView
                        val notificationTypeImage = ViewBindings.findChildViewById(itemView, id_notificationTypeImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_notificationTypeImage)))
                            }

                        val id_reactedWithTextView = R.id.reactedWithTextView
                        ViewBindings.findChildViewById(itemView, id_reactedWithTextView) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactedWithTextView)))
                            }

                        val id_reactionImage = R.id.reactionImageView
                        val reactionImage = ViewBindings.findChildViewById(itemView, id_reactionImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionImage)))
                            }

                        val id_reactionLayout = R.id.reactionMessageNotificationLayout
                        val reactionLayout = ViewBindings.findChildViewById(itemView, id_reactionLayout) as LinearLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionLayout)))
                            }

                        val id_reactionOnTextView = R.id.reactionOnTextView
                        val reactionOnTextView = ViewBindings.findChildViewById(itemView, id_reactionOnTextView) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionOnTextView)))
                            }

                        val id_reactionType = R.id.reactionTypeTextView
                        val reactionType = ViewBindings.findChildViewById(itemView, id_reactionType) as TextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_reactionType)))
                            }

                        val id_separator = R.id.separator
                        val separator = ViewBindings.findChildViewById(itemView, id_separator) as View?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_separator)))
                            }

                        val id_userImageLayout = R.id.userImageLayout
                        ViewBindings.findChildViewById(itemView, id_userImageLayout) as RelativeLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userImageLayout)))
                            }

                        val id_userName = R.id.userNameTextView
                        val userName = ViewBindings.findChildViewById(itemView, id_userName) as LFUserNameView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userName)))
                            }

                        val id_userNullImage = R.id.userNullImageView
                        val userNullImage = ViewBindings.findChildViewById(itemView, id_userNullImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userNullImage)))
                            }

                        val id_userProfilePictureImage = R.id.userProfilePictureImageView
                        val userProfilePictureImage = ViewBindings.findChildViewById(itemView, id_userProfilePictureImage) as LFUserProfilePictureView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_userProfilePictureImage)))
                            }
                        // The ordinary row's holder is ReactionViewHolder. bindNotification fills
                        // it through this binding's avatar, profilePicture, timestamp, userName,
                        // message, icon, reactionLayout, parentText, unreadIndicator and container
                        // properties.
                        return ReactionViewHolder(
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
                // Cast once for the whole screen; every calendar holder below receives the same
                // handler as its second argument.
                val itemCallback = this.payload as ScheduledEventsHandler

                // The row numbers are those produced by getItemViewType's screen 9 chain; a number
                // outside 0 to 17 reaches the else case.
                when (viewType) {
                    0 -> {
                        // Row 0 is the scheduled text message, with date, recipient line and
                        // message text.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_text, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }
                        return MessageTextViewHolder(
                            MessageTextItemBinding(
                                itemView as ConstraintLayout, date, viewingFor, messageText, 1
                            ), itemCallback
                        )
                    }
                    1 -> {
                        // Row 1 is the scheduled audio message. The cover layout is checked but
                        // not kept, while the cover image and extra-media count are passed on.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_audio, parent, false)
                        val id_imageMedia = R.id.audioCover
                        val audioCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_audioLayout = R.id.coverAudioLayout
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                            }
                        // PostMediaBinding here takes the root last, while other calls below pass
                        // it first, so the class accepts more than one argument order.
                        return MessageAudioViewHolder(
                            PostMediaBinding(
                                audioCover, date, viewingFor, messageText, otherAttachments,
                                itemView as ConstraintLayout
                            ), itemCallback
                        )
                    }
                    2 -> {
                        // Row 2 is the scheduled GIF message. The GIF layout is checked but not
                        // kept, while the play icon is passed on.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_gif, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_gifLayout = R.id.gifLayout
                        ViewBindings.findChildViewById(itemView, id_gifLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_gifLayout)))
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                            }

                        val id_playGif = R.id.playGifImageView
                        val playGif = ViewBindings.findChildViewById(itemView, id_playGif) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playGif)))
                            }
                        return MessageGifViewHolder(
                            MediaMessageBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                viewingFor, messageText, otherAttachments, playGif, 0
                            ), itemCallback
                        )
                    }
                    3 -> {
                        // Row 3 is the scheduled video message, built like the GIF row but with
                        // the video play icon and a different final argument.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_video, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageMedia = R.id.mediaImage
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                            }

                        val id_playVideo = R.id.playVideoImageView
                        val playVideo = ViewBindings.findChildViewById(itemView, id_playVideo) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playVideo)))
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                            }
                        return MessageVideoViewHolder(
                            MediaMessageBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                viewingFor, messageText, otherAttachments, playVideo, 1
                            ), itemCallback
                        )
                    }
                    4 -> {
                        // Row 4 is the scheduled image message. Unlike rows 2 and 3 it keeps the
                        // image layout, which bindScheduledEvent hides or shows according to how
                        // many medias the message has.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_message_event_image, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        val imageLayout = ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_viewingFor = R.id.messageForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_messageText = R.id.messageTextView
                        val messageText = ViewBindings.findChildViewById(itemView, id_messageText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_messageText)))
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                            }
                        return MessageImagesViewHolder(
                            PostMediaItemBinding(
                                itemView as ConstraintLayout, date, imageLayout, imageMedia, viewingFor,
                                messageText, otherAttachments, 10
                            ), itemCallback
                        )
                    }
                    5 -> {
                        // Row 5 is the scheduled image post, handed to TitleViewHolder with date,
                        // image, extra count, content, audience line and title.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_image, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_otherAttachments = R.id.moreImagesTextView
                        val otherAttachments = ViewBindings.findChildViewById(itemView, id_otherAttachments) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_otherAttachments)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_textLayout = R.id.textLayout
                        ViewBindings.findChildViewById(itemView, id_textLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_textLayout)))
                            }
                        return TitleViewHolder(
                            PostMediaItemBinding(
                                itemView as ConstraintLayout, date, imageMedia, otherAttachments,
                                content, viewingFor, title
                            ), itemCallback
                        )
                    }
                    6 -> {
                        // Row 6 is the scheduled text post, with date, content, audience line and
                        // title.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_text, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }
                        return PostTextViewHolder(
                            PostTextItemBinding(
                                itemView as ConstraintLayout, date, content, viewingFor, title, 1
                            ), itemCallback
                        )
                    }
                    7 -> {
                        // Row 7 is the scheduled GIF post. The GIF layout, play icon and title
                        // layout are checked but not kept.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_gif, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_gifLayout = R.id.gifLayout
                        ViewBindings.findChildViewById(itemView, id_gifLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_gifLayout)))
                            }

                        val id_imageMedia = R.id.imageMediaView
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_playGif = R.id.playGifImageView
                        ViewBindings.findChildViewById(itemView, id_playGif) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playGif)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                            }
                        return PostGifViewHolder(PostMediaBinding(
                            itemView as ConstraintLayout, date, imageMedia,
                            content, viewingFor, title, 3
                        ), itemCallback)
                    }
                    8 -> {
                        // Row 8 is the scheduled audio post, handed to TitleFormatter. It reuses
                        // PostTextItemBinding like row 6 and keeps only date, content, audience
                        // line and title.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_audio, parent, false)
                        val id_audioLayout = R.id.audioLayout
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_playAudioImage = R.id.playAudioImageView
                        ViewBindings.findChildViewById(itemView, id_playAudioImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playAudioImage)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                            }
                        return TitleFormatter(
                            PostTextItemBinding(
                                itemView as ConstraintLayout, date, content, viewingFor, title, 0
                            ), itemCallback
                        )
                    }
                    // Row 9 is the scheduled video post, handed to SectionHeaderViewHolder; the
                    // play icon, title layout and video layout are only checked.
                    9 -> {
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_video, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageMedia = R.id.mediaImage
                        val imageMedia = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_playVideoImage = R.id.playVideoImageView
                        ViewBindings.findChildViewById(itemView, id_playVideoImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_playVideoImage)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_viewingFor = R.id.postForTextView
                        val viewingFor = ViewBindings.findChildViewById(itemView, id_viewingFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_viewingFor)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_titleLayout = R.id.titleLayout
                        ViewBindings.findChildViewById(itemView, id_titleLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_titleLayout)))
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                            }
                        return SectionHeaderViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, date, imageMedia,
                                content, viewingFor, title, 4
                            ), itemCallback
                        )
                    }
                    10 -> {
                        // Row 10, the fallback from getItemViewType, is the post processing card.
                        // Six views are checked but only the date reaches the binding.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_post_event_processing, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_postText = R.id.postTextView
                        ViewBindings.findChildViewById(itemView, id_postText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_postText)))
                            }
                        // The date view is the binding's only child view; bindScheduledEvent
                        // writes the scheduled time through holder.binding.nameView.
                        return PostProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 6))
                    }
                    11 -> {
                        // Row 11 is the video store item with title, content, price and poster.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_video_store_event, parent, false)
                        // The id is used inline here instead of through a local; the lookup and
                        // report behave the same.
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                            }

                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                            }

                        val mediaImage = ViewBindings.findChildViewById(itemView, R.id.mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.mediaImage)))
                            }

                        val id_content = R.id.postContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_title = R.id.postTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                            }

                        val id_videoLayout = R.id.videoLayout
                        ViewBindings.findChildViewById(itemView, id_videoLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_videoLayout)))
                            }
                        return PostPriceVideoViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, date, mediaImage, content,
                                title, priceText, 5
                            ), itemCallback
                        )
                    }
                    12 -> {
                        // Row 12 is the video store processing card, again keeping only the date.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_video_store_event_processing, parent, false)
                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_postText = R.id.postTextView
                        ViewBindings.findChildViewById(itemView, id_postText) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_postText)))
                            }
                        return VideoStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 7))
                    }
                    13 -> {
                        // Row 13 is the audio store item. After the root, the binding gets
                        // content, cover, title, date and price in that order.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_audio_store_event, parent, false)
                        val id_content = R.id.audioContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_imageMedia = R.id.audioCover
                        val audioCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_title = R.id.audioTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_audioLayout = R.id.coverAudioLayout
                        ViewBindings.findChildViewById(itemView, id_audioLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_audioLayout)))
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                            }

                        val id_filterTitle = R.id.filterTitle
                        ViewBindings.findChildViewById(itemView, id_filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_filterTitle)))
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                            }
                        // Which view each binding property reaches depends on this argument order.
                        // bindScheduledEvent writes the date through titleText and the title
                        // through headerText, so the two places must be changed together.
                        return AudioStoreViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, content, audioCover, title, date,
                                priceText, 0
                            ), itemCallback
                        )
                    }
                    14 -> {
                        // Row 14 is the audio store processing card; only the date is kept.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_audio_store_event_processing, parent, false)
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                            }
                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }
                        return AudioStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 4))
                    }
                    15 -> {
                        // Row 15 is the image bundle with cover, title, content and price, built
                        // in the same argument order as row 13.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_image_store_event, parent, false)
                        val id_content = R.id.bundleContentTextView
                        val content = ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }

                        val id_imageMedia = R.id.bundleCover
                        val bundleCover = ViewBindings.findChildViewById(itemView, id_imageMedia) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageMedia)))
                            }

                        val id_title = R.id.bundleTitleTextView
                        val title = ViewBindings.findChildViewById(itemView, id_title) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_title)))
                            }

                        val id_coverLayout = R.id.coverBundleLayout
                        ViewBindings.findChildViewById(itemView, id_coverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_coverLayout)))
                            }

                        val id_date = R.id.dateEvent
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_descriptionLayout = R.id.descriptionLayout
                        ViewBindings.findChildViewById(itemView, id_descriptionLayout) as LinearLayoutCompat?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_descriptionLayout)))
                            }

                        val id_filterTitle = R.id.filterTitle
                        ViewBindings.findChildViewById(itemView, id_filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_filterTitle)))
                            }

                        val id_price = R.id.priceTextView
                        val priceText = ViewBindings.findChildViewById(itemView, id_price) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_price)))
                            }
                        // BundleViewHolder is filled like AudioStoreViewHolder, with the date
                        // written through titleText, so this order must stay in step with
                        // bindScheduledEvent.
                        return BundleViewHolder(
                            PostMediaBinding(
                                itemView as ConstraintLayout, content, bundleCover, title,
                                date, priceText, 1
                            ), itemCallback
                        )
                    }
                    16 -> {
                        // Row 16 is the image bundle processing card, keeping only the date.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_image_store_event_processing, parent, false)
                        val date = ViewBindings.findChildViewById(itemView, R.id.dateEvent) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.dateEvent)))
                            }
                        ViewBindings.findChildViewById(itemView, R.id.filterTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(R.id.filterTitle)))
                            }

                        val id_imageLayout = R.id.imageLayout
                        ViewBindings.findChildViewById(itemView, id_imageLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_imageLayout)))
                            }

                        val id_mediaImage = R.id.imageMediaView
                        ViewBindings.findChildViewById(itemView, id_mediaImage) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaImage)))
                            }

                        val id_mediaProgress = R.id.mediaProgress
                        ViewBindings.findChildViewById(itemView, id_mediaProgress) as ProgressBar?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_mediaProgress)))
                            }

                        val id_content = R.id.postContentTextView
                        ViewBindings.findChildViewById(itemView, id_content) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_content)))
                            }
                        return ImageStoreProcessingViewHolder(FragmentReleaseFormActionsBinding(itemView as ConstraintLayout, date, 5))
                    }
                    17 -> {
                        // Row 17 is the series episode. Its layout uses dateTextView rather than
                        // dateEvent, and both cover layouts are checked but not kept.
                        val itemView = inflater.inflate(R.layout.list_item_scheduled_series_episode_event, parent, false)
                        val id_date = R.id.dateTextView
                        val date = ViewBindings.findChildViewById(itemView, id_date) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_date)))
                            }

                        val id_episodeCover = R.id.episodeCoverImage
                        val episodeCover = ViewBindings.findChildViewById(itemView, id_episodeCover) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeCover)))
                            }

                        val id_episodeCoverLayout = R.id.episodeCoverLayout
                        ViewBindings.findChildViewById(itemView, id_episodeCoverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeCoverLayout)))
                            }

                        val id_episodeLabel = R.id.episodeLabelTextView
                        val episodeLabel = ViewBindings.findChildViewById(itemView, id_episodeLabel) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeLabel)))
                            }

                        val id_episodeTitle = R.id.episodeTitleTextView
                        val episodeTitle = ViewBindings.findChildViewById(itemView, id_episodeTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_episodeTitle)))
                            }

                        val id_scheduledFor = R.id.scheduledForTextView
                        val scheduledFor = ViewBindings.findChildViewById(itemView, id_scheduledFor) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_scheduledFor)))
                            }

                        val id_seriesCover = R.id.seriesCoverImage
                        val seriesCover = ViewBindings.findChildViewById(itemView, id_seriesCover) as AppCompatImageView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesCover)))
                            }

                        val id_seriesCoverLayout = R.id.seriesCoverLayout
                        ViewBindings.findChildViewById(itemView, id_seriesCoverLayout) as ConstraintLayout?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesCoverLayout)))
                            }

                        val id_seriesTitle = R.id.seriesTitleTextView
                        val seriesTitle = ViewBindings.findChildViewById(itemView, id_seriesTitle) as AppCompatTextView?
                            ?: run {
                                ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_seriesTitle)))
                            }
                        // bindScheduledEvent hands this holder the whole event through bind, so
                        // the holder fills these views itself.
                        return UnknownEventViewHolder(
                            FragmentBuildersKt(
                                itemView as ConstraintLayout, date, episodeCover,
                                episodeLabel, episodeTitle, scheduledFor,
                                seriesCover, seriesTitle, 10
                            ), itemCallback
                        )
                    }
                    else -> {
                        // An unsupported row type is reported and no holder is created.
                        ErrorReporter2.fail(viewType.toString() + " is not supported")
                    }
                }
            }
            /* comes in with AddUserToGroupDialogFragment (left out: nothing in this version opens the dialog - its one opener, SwitchClickListener kind 16, is on the stats card of another version of the fan's statistics - and it calls eleven members the built GroupsViewModel lacks, with TeamAdapter, its binding and AddUserToGroupCallback in no file)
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
            */
            else -> {
                // Any screen code not listed, 11 included, builds the transaction-history card.
                // The four label layouts are only checked; the six value views are kept.
                val itemView = inflater.inflate(R.layout.list_item_transaction_history, parent, false)
                val id_amountLabel = R.id.amountLabel
                ViewBindings.findChildViewById(itemView, id_amountLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_amountLabel)))
                    }

                val id_amountValue = R.id.amountValue
                val amountValue = ViewBindings.findChildViewById(itemView, id_amountValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_amountValue)))
                    }

                val id_dateLabel = R.id.dateLabel
                ViewBindings.findChildViewById(itemView, id_dateLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_dateLabel)))
                    }

                val id_dateTimeValue = R.id.dateTimeValue
                val dateTimeValue = ViewBindings.findChildViewById(itemView, id_dateTimeValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_dateTimeValue)))
                    }

                val id_feeLabel = R.id.feeLabel
                ViewBindings.findChildViewById(itemView, id_feeLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_feeLabel)))
                    }

                val id_feeValue = R.id.feeValue
                val feeValue = ViewBindings.findChildViewById(itemView, id_feeValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_feeValue)))
                    }

                val id_netLabel = R.id.netLabel
                ViewBindings.findChildViewById(itemView, id_netLabel) as LinearLayout?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_netLabel)))
                    }

                val id_netValue = R.id.netValue
                val netValue = ViewBindings.findChildViewById(itemView, id_netValue) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_netValue)))
                    }

                val id_transactionType = R.id.transactionType
                val transactionType = ViewBindings.findChildViewById(itemView, id_transactionType) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_transactionType)))
                    }

                val id_username = R.id.username
                val username = ViewBindings.findChildViewById(itemView, id_username) as AppCompatTextView?
                    ?: run {
                        ErrorReporter2.report("Missing required view with ID: ".plus(itemView.getResources().getResourceName(id_username)))
                    }
                // The root must be a MaterialCardView and payload a UserStatisticsFragment. An
                // adapter built with the plain constructor and an unlisted code has a null payload
                // and fails this cast.
                return TransactionViewHolder(
                    PostMediaItemBinding(
                        itemView as MaterialCardView, amountValue, dateTimeValue,
                        feeValue, netValue, transactionType, username
                    ), this.payload as UserStatisticsFragment
                )
            }
        }
    }

    /** Binds a row through the bind of this adapter's screen (the notifications tab's rows: bindNotification). */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only screens 5, 8 and 9 are filled here; for the rest the superclass binds the holders
        // that onCreateViewHolder made.
        when (viewType) {
            5 -> bindFileEvent(holder, position)
            8 -> bindNotification(holder, position)
            9 -> bindScheduledEvent(holder, position)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Fills one media-cloud event row: a formatted date, a sentence describing the event, an
     * action button styled per event type, and an icon with matching background and tint.
     */
    private fun bindFileEvent(holder: RecyclerView.ViewHolder, position: Int) {
        // Screen 5 items must be DisplayableMediaCloudFileEvent, and the holder an
        // EventViewHolder, which only screen 5 of onCreateViewHolder creates.
        val item = getItem(position) as DisplayableMediaCloudFileEvent
        val fileEventHolder = holder as EventViewHolder
        val fileEvent = item.fileEvent

        (fileEventHolder.binding.dateText as TextView).let { valueTextView ->
            val context = holder.itemView.context
            // The pattern is built on each bind from the device's 24-hour setting: "dd MMMM yyyy
            // HH:mm" or "dd MMMM yyyy hh:mm a", that is, a full month name followed by a 24-hour
            // time or a 12-hour time with an AM/PM marker. The value formatted must carry both
            // date and time fields, or DateTimeFormatter throws.
            valueTextView.text = fileEvent.createdAt.date.run {
                DateTimeFormatter.ofPattern(
                    "dd MMMM yyyy ${
                        if (DateFormat.is24HourFormat(
                                context
                            )
                        ) "HH:mm" else "hh:mm a"
                    }"
                ).format(this)
            }
        }

        (fileEventHolder.binding.eventText as TextView).let { titleTextView ->
            val unknownName = holder.itemView.context.getString(R.string.unknown_name)
            // The sentence depends on eventType. RENAME, MOVE and the message types cast the
            // payload to their own class, so an event whose payload doesn't match its type throws
            // ClassCastException. Unknown types, UPLOAD among them, use the upload text.
            titleTextView.text = when (fileEvent.eventType) {
                "RENAME" -> {
                    val renamePayload = fileEvent.payload as PayloadRename
                    // Both names are substituted into the rename string resource, old name first,
                    // then new name.
                    holder.itemView.context.getString(
                        R.string.mc_event_rename_text,
                        renamePayload.oldName,
                        renamePayload.newName
                    )
                }
                "MOVE" -> {
                    val movePayload = fileEvent.payload as PayloadMove
                    // Only the destination folder appears in the move text.
                    holder.itemView.context.getString(R.string.mc_event_move_text, movePayload.newFolder)
                }
                "POST" -> {
                    holder.itemView.context.getString(R.string.mc_event_post_text)
                }
                "POST_VIDEO_STORE" -> {
                    holder.itemView.context.getString(R.string.mc_event_post_video_store_text)
                }
                "SCHEDULED_POST" -> {
                    holder.itemView.context.getString(R.string.mc_event_scheduled_post_text)
                }
                "MESSAGE" -> {
                    val message = fileEvent.payload as PayloadMessage
                    // isLcm chooses between the locked text, which also carries the price, and the
                    // free text.
                    if (message.isLcm) {
                        // When toUser is null, the fallback name fills both the name and the slug
                        // placeholders.
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_message_locked_text,
                            message.toUser?.name ?: unknownName,
                            message.toUser?.slug ?: unknownName,
                            message.price
                        )
                        // Three bold spans are located with indexOf on the formatted text: from
                        // the name to just before "@", from "locked" to just before "for", and
                        // from "$" to the end. Each marker must occur in the formatted resource in
                        // this order, since indexOf returns -1 when a marker is absent and the
                        // first match when it repeats. Example: name at 9 and "@" at 14 bolds
                        // characters 9 to 13.
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.toUser?.name ?: unknownName),
                                text.indexOf("@"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge
                            // of a span outside the bold style.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("locked"),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The end index is exclusive, so ending at text.length makes the price
                            // span cover the last character.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("$"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        // The free variant takes only the recipient's name and slug, with no price
                        // argument.
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_message_text,
                            message.toUser?.name ?: unknownName,
                            message.toUser?.slug ?: unknownName
                        )
                        // Here the bold runs from the name to just before "@", then from "Free" to
                        // the end; the formatted resource must contain "Free" for the second span
                        // to start.
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.toUser?.name ?: unknownName),
                                text.indexOf("@"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("Free"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                "MASS_MESSAGE" -> {
                    // Mass messages have no single recipient, so the label, or the fallback name
                    // when the label is null, takes the recipient's place.
                    val message = fileEvent.payload as PayloadMessage
                    if (message.isLcm) {
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_mass_message_locked_text,
                            message.label ?: unknownName,
                            message.price
                        )
                        // The "to " marker includes its trailing space, so only an occurrence
                        // followed by a space ends the "locked" span.
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("locked"),
                                text.indexOf("to "),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // indexOf takes the first "for" in the whole text, so the label must
                            // not contain "for" if the span is to end after it.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.label ?: unknownName),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("$"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        // The free mass message bolds from "mass" to "to ", from the label to
                        // "for", and from "Free" to the end.
                        val text = holder.itemView.context.getString(
                            R.string.mc_event_mass_message_text,
                            message.label ?: unknownName
                        )
                        SpannableString(text).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("mass"),
                                text.indexOf("to "),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf(message.label ?: unknownName),
                                text.indexOf("for"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                text.indexOf("Free"),
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                else -> {
                    // Any type not listed, UPLOAD among them, shows the upload sentence.
                    holder.itemView.context.getString(R.string.mc_event_upload_text)
                }
            }
        }
        // The action button is hidden for RENAME, UPLOAD, MOVE and MASS_MESSAGE and shown for
        // every other type, and visibility is set in both cases on every bind. Unlisted types get
        // background resource 0, which clears the background, plus the post button text and post
        // colour. The click listener is rebuilt on every bind, so it carries this row's event and
        // holder.
        when (fileEvent.eventType) {
            "RENAME", "UPLOAD", "MOVE", "MASS_MESSAGE" -> {
                (fileEventHolder.binding.actionButton as TextView).visibility = View.GONE
            }
            else -> {
                (fileEventHolder.binding.actionButton as TextView).visibility = View.VISIBLE
            }
        }
        (fileEventHolder.binding.actionButton as TextView).setBackgroundResource(
            when (fileEvent.eventType) {
                "POST_VIDEO_STORE" -> R.drawable.bg_mc_event_view_video
                "SCHEDULED_POST" -> R.drawable.bg_mc_event_view_scheduled_post
                "POST" -> R.drawable.bg_mc_event_view_post
                "MESSAGE" -> R.drawable.bg_mc_event_view_message
                else -> 0
            }
        )
        (fileEventHolder.binding.actionButton as TextView).text = when (fileEvent.eventType) {
            "POST_VIDEO_STORE" -> holder.itemView.context.getString(R.string.mc_event_post_video_store_button_text)
            "SCHEDULED_POST" -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
            "POST" -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
            "MESSAGE" -> holder.itemView.context.getString(R.string.mc_event_message_button_text)
            else -> holder.itemView.context.getString(R.string.mc_event_post_button_text)
        }

        (fileEventHolder.binding.actionButton as TextView).setTextColor(
            ContextCompat.getColor(holder.itemView.context, 
                when (fileEvent.eventType) {
                    "POST_VIDEO_STORE" -> R.color.media_cloud_video_type_color
                    "SCHEDULED_POST" -> R.color.mc_event_view_scheduled_post_color
                    "POST" -> R.color.mc_event_view_post_color
                    "MESSAGE" -> R.color.mc_event_view_message_text_color
                    else -> R.color.mc_event_view_post_color
                }
            )
        )
        (fileEventHolder.binding.actionButton as TextView).setOnClickListener(ActionClickListener3(10, fileEvent, fileEventHolder))
        (fileEventHolder.binding.eventIcon as ImageView).setImageResource(
            when (fileEvent.eventType) {
                "RENAME" -> R.drawable.ic_pencil_edit_solid
                "POST_VIDEO_STORE" -> R.drawable.ic_videostore_solid
                "SCHEDULED_POST" -> R.drawable.ic_calendar_detailed_outline
                "MOVE" -> R.drawable.ic_move_folder_solid
                "POST" -> R.drawable.ic_timeline_outline
                "MASS_MESSAGE" -> R.drawable.ic_mass_message_solid
                "MESSAGE" -> R.drawable.ic_message_solid
                else -> R.drawable.ic_upload_solid
            }
        )
        (fileEventHolder.binding.eventIcon as ImageView).setBackgroundResource(
            when (fileEvent.eventType) {
                "RENAME" -> R.drawable.mc_rename_file_event_bg
                "POST_VIDEO_STORE" -> R.drawable.mc_video_store_file_event_bg
                "SCHEDULED_POST" -> R.drawable.mc_schedule_file_event_bg
                "MOVE" -> R.drawable.mc_move_file_event_bg
                "POST" -> R.drawable.mc_post_file_event_bg
                "MASS_MESSAGE" -> R.drawable.mc_mass_message_file_event_bg
                "MESSAGE" -> R.drawable.mc_message_file_event_bg
                else -> R.drawable.mc_upload_file_event_bg
            }
        )
        (fileEventHolder.binding.eventIcon as ImageView).setColorFilter(
            ContextCompat.getColor(holder.itemView.context, 
                when (fileEvent.eventType) {
                    "RENAME" -> R.color.mc_rename_event_icon_color
                    "POST_VIDEO_STORE" -> R.color.mc_video_store_event_icon_color
                    "SCHEDULED_POST" -> R.color.mc_schedule_event_icon_color
                    "MOVE" -> R.color.mc_move_event_icon_color
                    "POST" -> R.color.mc_post_event_icon_color
                    "MASS_MESSAGE" -> R.color.mc_mass_message_event_icon_color
                    "MESSAGE" -> R.color.mc_message_event_icon_color
                    else -> R.color.mc_upload_event_icon_color
                }
            )
        )
    }

    // Binds notification rows to reaction and warning holders.
    private fun bindNotification(holder: RecyclerView.ViewHolder, position: Int) {
        // The item must be a DisplayableNotification. The two holder checks below are separate
        // ifs, and each runs its part only for its own holder class.
        val notification = getItem(position) as DisplayableNotification
        // Ordinary rows: sender, message or reaction, type icon, unread mark and click handling.
        if (holder is ReactionViewHolder) {
            val itemView = holder.itemView
            // A null notification returns from the whole method, so the warning branch is skipped
            // as well.
            val data: LFNotification = notification.notification ?: return
            val binding = holder.binding
            // The sender comes from the notification itself, or from its notification object when
            // the notification has none.
            var fromUser: User? = data.fromUser
            if (fromUser == null) {
                fromUser = data.notificationObject?.fromUser
            }
            // Without a sender, the generic avatar replaces the profile picture and the timestamp
            // is hidden.
            if (fromUser == null) {
                binding.avatar.visibility = View.VISIBLE
                binding.profilePicture.visibility = View.GONE
                binding.timestamp.visibility = View.GONE
            } else {
                // With a sender, the picture gets the small image URL, which is null when the
                // sender has no photo or images, and the name view gets both name and slug.
                val avatar = binding.avatar
                val timestamp: TextView = binding.timestamp
                val profilePicture = binding.profilePicture
                avatar.visibility = View.GONE
                profilePicture.visibility = View.VISIBLE
                val profilePhoto: ProfilePhoto? = fromUser.profilePhoto
                val url: String? = profilePhoto?.images?.small
                profilePicture.updateProfile(url, fromUser.name, false, false)
                val userName: LFUserNameView = binding.userName
                userName.setUserName(fromUser.name, fromUser.slug)
                timestamp.visibility = View.VISIBLE
                val createdAt = data.createdAt
                // createdAt.date is turned into a relative timestamp by
                // TimeUtils.formatRelativeTimestamp with the row's context.
                timestamp.text = TimeUtils.formatRelativeTimestamp(itemView.context, createdAt.date)
            }
            // A non-empty object type picks the typed text and icon below; a null or empty one
            // falls to the reaction path in the else branch.
            val notificationObjectType =
                data.notificationObject?.notificationObjectType
            if (!notificationObjectType.isNullOrEmpty()) {
                val message = binding.message
                val icon = binding.icon
                // string collects the message text; every branch of the first when assigns it
                // before it is shown.
                var string: String?
                when (data.notificationObject.notificationObjectType) {
                    "TIP" -> {
                        // For TIP, params.value is parsed with TextUtils2.parseLocalizedDouble and
                        // passed as the single format argument; a null value passes null.
                        val value = data.notificationObject.i18nObject?.params?.value
                        // java.lang.String.format uses the default locale, and the spread array
                        // turns the one value into its varargs list.
                        string = java.lang.String.format(
                            ResourceUtils.getString(
                                itemView,
                                R.string.notification_user_simple_tip_text
                            ),
                            *arrayOf<Any?>(value?.let { TextUtils2.parseLocalizedDouble(it) })
                        )
                    }

                    "TAGGED" -> {
                        // TAGGED uses a fixed mention text; the second when hides its icon.
                        string = itemView.context.getString(R.string.notification_user_mention_text)
                    }

                    "TIP_POST" -> {
                        // TIP_POST reads the anonymous sender, the amount and the post name from
                        // the i18n params.
                        val anonymousUserText =
                            data.notificationObject.i18nObject?.params?.anonymousUser
                        val valuePost =
                            data.notificationObject.i18nObject?.params?.value
                        val postName =
                            data.notificationObject.i18nObject?.params?.post

                        // An empty or missing anonymousUser gives the two-argument text (amount,
                        // post); otherwise the anonymous template takes three arguments (sender,
                        // amount, post).
                        string = if (data.notificationObject.i18nObject?.params?.anonymousUser.isNullOrEmpty()) {
                            java.lang.String.format(
                                ResourceUtils.getString(
                                    itemView,
                                    R.string.notification_user_tip_post_text
                                ),
                                valuePost?.let { TextUtils2.parseLocalizedDouble(it) },
                                postName
                            )
                        } else {
                            java.lang.String.format(
                                ResourceUtils.getString(
                                    itemView,
                                    R.string.notification_user_tip_post_anonymous_fan_text
                                ),
                                anonymousUserText,
                                valuePost?.let { TextUtils2.parseLocalizedDouble(it) },
                                postName
                            )
                        }
                    }

                    "TIP_AUDIO_STORE" -> {
                        // Here the variable holds params.value, the amount, which is parsed before
                        // being formatted with the post name.
                        val anonymousUserText =
                            data.notificationObject.i18nObject?.params?.value
                        val postName =
                            data.notificationObject.i18nObject?.params?.post

                        string = java.lang.String.format(
                            ResourceUtils.getString(
                                itemView,
                                R.string.notification_user_tip_audio_text
                            ),
                            anonymousUserText?.let { TextUtils2.parseLocalizedDouble(it) },
                            postName
                        )

                    }

                    else -> {
                        // Every other type shows the notification object's own message unchanged.
                        string = data.notificationObject.message
                    }
                }

                // The typed path always shows the message and hides the reaction layout before the
                // icon is chosen.
                message.text = string
                binding.reactionLayout.visibility = View.GONE
                message.visibility = View.VISIBLE

                // The second when styles the icon. Most named types show a white-tinted drawable
                // on a coloured background, scaled with CENTER_CROP; the drawable and background
                // pair is what tells the kinds apart.
                when (data.notificationObject.notificationObjectType) {
                    "reactions", "likes" -> {
                        // Reactions and likes go through the holder's reaction binding, and the
                        // parent text is chosen from the parent's type.
                        holder.bindReaction(data.notificationObject.reaction)
                        val parentText = binding.parentText
                        parentText.text = holder.getReactionMessage(data.notificationObject.notificationParent?.parentType)
                    }

                    "subscriptions", "MEMBER_SUBSCRIBED", "MEMBER_RENEW_SUBSCRIPTION", "MEMBER_RENEWED_SUBSCRIPTION" -> {
                        // All subscription types share the unlock icon on the subscribed
                        // background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_unlock_solid_small)
                        icon.setBackgroundResource(R.drawable.bg_subscribed_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        // CENTER_CROP scales the drawable to fill the icon view and crops whatever
                        // overflows.
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "locked_contents" -> {
                        // Locked content uses the coin on the tip background, the same look as the
                        // tip types below.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "PHOTO", "TIP_PHOTO" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_VIDEO" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "PROFILE_PHOTO_APPROVED", "COVER_PHOTO_APPROVED" -> {
                        // Approved profile and cover photos show the image icon on the comment
                        // background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_image_solid)
                        icon.setBackgroundResource(R.drawable.bg_comment_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "COVER_PHOTO_REJECTED", "PROFILE_PHOTO_REJECTED" -> {
                        // Rejected photos keep the image icon but switch to the rejection
                        // background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_image_solid)
                        icon.setBackgroundResource(R.drawable.bg_photo_rejected_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_ANONYMOUS" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_CLIP" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.white_lf))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_GIF", "TIP_POST" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "TIP_AUDIO_STORE", "TIP_AUDIO", "TIP" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "CONTENT_BOUGHT_AUDIO_STORE" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_volume_low_solid)
                        icon.setBackgroundResource(R.drawable.bg_video_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "ENCODING_SUCCESS", "CONTENT_BOUGHT_VIDEO_STORE" -> {
                        // Successful encoding and video-store purchases share the play icon on the
                        // video background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_video_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "ENCODING_FAIL", "WIDGET_VIDEO_REJECTED" -> {
                        // Failed encoding and rejected widget videos use the same play icon on the
                        // rejection background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_photo_rejected_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "WIDGET_VIDEO_APPROVED" -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_play_circle_outline)
                        icon.setBackgroundResource(R.drawable.bg_video_approved_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "CONTENT_BOUGHT" -> {
                        // CONTENT_BOUGHT uses the video store icon on the approved-video
                        // background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_videostore_solid)
                        icon.setBackgroundResource(R.drawable.bg_video_approved_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "FRIEND_CONFIRMATION" -> {
                        // Friend confirmations show the user-group icon on their own background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_user_group_solid)
                        icon.setBackgroundResource(R.drawable.bg_friend_added_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "LCM_UNLOCK" -> {
                        // LCM_UNLOCK uses the unlock icon on the unlocked background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_unlock_solid_small)
                        icon.setBackgroundResource(R.drawable.bg_lcm_unlocked_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "WHATS_NEW_NOTIFICATION" -> {
                        // What's-new, TAGGED and shout-out review notifications hide the icon
                        // entirely.
                        icon.visibility = View.GONE
                    }
                    "TAGGED" -> {
                        icon.visibility = View.GONE
                    }
                    "NEW_SHOUTOUT_REVIEW" -> {
                        icon.visibility = View.GONE
                    }
                    "NEW_SHOUTOUT_REQUEST" -> {
                        // Shout-out requests show their own icon on the same background as
                        // LCM_UNLOCK.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_shout_outs_solid)
                        icon.setBackgroundResource(R.drawable.bg_lcm_unlocked_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "model_referrals" -> {
                        // Model referrals use the coin on the tip background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_coin)
                        icon.setBackgroundResource(R.drawable.bg_tip_notification_type)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    "MASS_MESSAGE_DELIVERED" -> {
                        // Delivered mass messages use the mass message icon and background.
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(R.drawable.ic_mass_message)
                        icon.setBackgroundResource(R.drawable.mass_message_bg)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context, R.color.white_lf
                            ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
            } else {
                // Without an object type, a non-empty reaction is bound as a reaction; otherwise
                // the notification type decides the icon and text.
                val reaction = data.notificationObject?.reaction
                if (reaction.isNullOrEmpty()) {
                    val message = binding.message
                    val icon = binding.icon
                    message.visibility = View.VISIBLE
                    binding.reactionLayout.visibility = View.GONE
                    // The icon is made visible before the type check; only "referral" hides it
                    // again.
                    icon.visibility = View.VISIBLE
                    val notificationType = data.type
                    // Intrinsics.areEqual compares with equals and accepts nulls, so a null type
                    // matches neither case.
                    if (Intrinsics.areEqual(notificationType, "comment")) {
                        icon.setImageResource(R.drawable.ic_chat_settings_solid)
                        icon.setBackgroundResource(R.drawable.bg_comment_notification_type)
                        icon.setColorFilter(ContextCompat.getColor(
                            itemView.context, R.color.white_lf
                        ))
                        icon.scaleType = ImageView.ScaleType.CENTER_CROP
                        val parentType =
                            data.notificationObject?.notificationParent?.parentType
                        // The parent type picks the comment text: "photos" gives the photo text,
                        // "comments" the reply text, and anything else, null included, the post
                        // text.
                        val messageRes: Int =
                            when (parentType) {
                            "photos" -> {
                                R.string.notifications_message_comment_photo
                            }

                            "comments" -> {
                                R.string.notifications_message_comment_comment
                            }

                            else -> {
                                R.string.notifications_message_comment_post
                            }
                        }
                        message.text = itemView.context.getString(messageRes)
                    } else if (Intrinsics.areEqual(
                            notificationType, "referral"
                        )
                    ) {
                        // Referral notifications show a fixed text without an icon.
                        icon.visibility = View.GONE
                        message.text =
                            itemView.context.getString(R.string.notifications_message_referral_url)
                    }
                } else {
                    // On the reaction path the holder binds the reaction, and the parent text
                    // comes from the parent type.
                    holder.bindReaction(data.notificationObject?.reaction)
                    val parentText = binding.parentText
                    parentText.text =
                        holder.getReactionMessage(data.notificationObject?.notificationParent?.parentType)
                }
            }
            // The unread indicator is set in both states on every bind, so a recycled row always
            // matches its own notification.
            if (!data.isRead) {
                binding.unreadIndicator.visibility = View.VISIBLE
            } else {
                binding.unreadIndicator.visibility = View.GONE
            }
            // A new listener is attached on every bind, so a click carries this row's holder and
            // data.
            binding.container.setOnClickListener(
                ActionClickListener3(
                    20, holder, data
                )
            )
        }
        // Warning rows show the sender name as title, the object's message, and an icon per type.
        if (holder is WarningViewHolder) {
            val data: LFNotification = notification.notification ?: return
            val binding = holder.binding
            // Same sender fallback as the ordinary rows; with neither sender, the title gets null
            // text.
            var fromUser: User? = data.fromUser
            if (fromUser == null) {
                fromUser = data.notificationObject?.fromUser
            }
            // title and icon are cast from the binding, so the special layout must supply a
            // TextView and an AppCompatImageView there.
            val title = binding.title as TextView
            val icon = binding.icon as AppCompatImageView
            title.text = fromUser?.name
            val message = binding.message
            message.text = data.notificationObject?.message
            // Five of the six warning types use the warning icon, and shout_outs_showcase_warning
            // uses the video clip icon. These are the same six types that getItemViewType sends to
            // this holder.
            when (data.type) {
                "w9_sent" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_warning" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "shout_outs_showcase_warning" -> {
                    icon.setImageResource(R.drawable.ic_video_clip_outline)
                }

                "w9_warning" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_rejected_notification" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }

                "payout_submitted_notification" -> {
                    icon.setImageResource(R.drawable.ic_warning_solid)
                }
            }
            // The click listener receives the data and then the holder, the reverse order of the
            // ordinary row's listener arguments.
            binding.container.setOnClickListener(
                ActionClickListener3(19, data, holder)
            )
        }
    }

    // Binds each kind of calendar view holder to its scheduled event.
    private fun bindScheduledEvent(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast allows null, but every branch below dereferences the item with !!, so a null
        // item throws NullPointerException once its holder matches. A holder class not listed gets
        // no binding here.
        val event = getItem(position) as DisplayableScheduledEvent?
        when (holder) {
            is MessageTextViewHolder -> {
                val itemView = holder.itemView
                val binding = holder.binding
                // The text row uses a safe cast. A non-message event object gives null, the header
                // then takes the plain path with a null type, and the date is skipped.
                val eventObject = event!!.scheduledEvent.eventObject as? MessageEventObject
                // Every calendar holder gets a fresh EventClickListener carrying the holder and
                // the event; the first argument differs for each holder class.
                binding.container.setOnClickListener(EventClickListener(9, holder, event))
                val messageInformation = eventObject?.messageInformation
                // Locked messages show price and recipients. Anything else, a missing
                // messageInformation included, shows the plain header.
                if (messageInformation != null && messageInformation.isLcm == true) {
                    // The locked header is formatted with the price, then the recipient type.
                    val headerPriceString = String.format(itemView.context.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    // Bold the price and the recipients
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Starting at indexOf("to") + 2 skips the two letters of "to", so the bold
                    // begins just after it and runs to the end; indexOf takes the first "to" in
                    // the string.
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    // The plain header takes only the recipient type.
                    val header = itemView.context.getString(R.string.scheduled_message_header_text)
                    val headerString =
                             String.format(header, messageInformation?.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }
                // Skipped when scheduledAt is null, so in that case the date view isn't written.
                eventObject?.scheduledAt?.apply {
                    // The calendar pattern "MMM dd" plus "HH:mm" or "hh:mm a" shows an abbreviated
                    // month, the day and the time, without the year.
                    binding.dateText.text = DateTimeFormatter
                            .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                            .format(this)
                }

                // The message goes through ViewUtils.setHtmlText, which is given null when
                // messageInformation is missing.
                ViewUtils.setHtmlText(binding.messageText, messageInformation?.message)
            }
            is MessageGifViewHolder -> {
                val binding = holder.binding
                // From here on the event object is cast with as, so an event whose object isn't a
                // MessageEventObject throws ClassCastException.
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                binding.container.setOnClickListener(EventClickListener(7, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                // Worked example of the price spans: if the formatted text has "$" at 7 and "to"
                // at 13, characters 7 to 12 become bold, and then the recipients from 15 to the
                // end.
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.context.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                // Same calendar pattern as the text row, chosen afresh on each bind from the
                // 24-hour setting.
                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                ViewUtils.setHtmlText(binding.messageText, messageInformation.message)

                val medias = messageInformation.medias
                // The cover is the first media's GIF cover URL, or null when there are no medias.
                ImageLoader.load(binding.coverImage, medias?.firstOrNull()?.gifCoverUrl, null)

                // More than one media shows a count of the extra ones and hides the overlay; zero
                // or one media shows the overlay instead. Example: three medias format
                // calendar_plus_images with 2.
                if (medias != null && medias.size > 1) {
                    binding.plusText.visibility = View.VISIBLE
                    binding.plusOverlay.visibility = View.GONE
                    binding.plusText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.plusText.visibility = View.GONE
                    binding.plusOverlay.visibility = View.VISIBLE
                }
            }
            is MessageVideoViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                // Video messages are filled like GIF messages, with the same header, date and
                // count rules.
                binding.container.setOnClickListener(EventClickListener(10, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.context.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                ViewUtils.setHtmlText(binding.messageText, messageInformation.message)
                val medias = messageInformation.medias
                // Here the cover comes from the first media's videoPoster.
                ImageLoader.load(binding.coverImage, medias?.firstOrNull()?.videoPoster, null)
                if (medias != null && medias.size > 1) {
                    binding.plusText.visibility = View.VISIBLE
                    binding.plusOverlay.visibility = View.GONE
                    binding.plusText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.plusText.visibility = View.GONE
                    binding.plusOverlay.visibility = View.VISIBLE
                }
            }
            is MessageImagesViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                // The image row's binding exposes generic properties, so each is cast to the view
                // type this layout provides.
                val container = binding.container as ConstraintLayout
                val coverImage = binding.primaryView as AppCompatImageView
                val mediaLayout = binding.mediaView as ConstraintLayout
                val headerTextView = binding.secondaryText as AppCompatTextView
                val plusText = binding.extraText as AppCompatTextView
                container.setOnClickListener(EventClickListener(8, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.context.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    headerTextView.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerTextView.text = headerText

                }
                (binding.dateText as AppCompatTextView).text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                ViewUtils.setHtmlText(binding.messageText as AppCompatTextView, messageInformation.message)

                // Medias by count: an empty list hides the media layout; one media shows its asset
                // without the count; more show the first asset and the count of the rest, e.g.
                // four medias give 3.
                val itemMedias = messageInformation.medias
                if (itemMedias != null) {
                    if (itemMedias.isEmpty()) {
                        mediaLayout.visibility = View.GONE
                    } else if (itemMedias.size == 1) {
                        mediaLayout.visibility = View.VISIBLE
                        plusText.visibility = View.GONE
                        val item = itemMedias.first()
                        ImageLoader.load(coverImage, item.asset, null)
                    } else {
                        mediaLayout.visibility = View.VISIBLE
                        plusText.visibility = View.VISIBLE
                        plusText.text = itemView.context.getString(R.string.calendar_plus_images, itemMedias.size - 1)
                        val mediaItem = itemMedias.first()
                        ImageLoader.load(coverImage, mediaItem.asset, null)
                    }
                }
            }
            is MessageAudioViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as MessageEventObject
                binding.container.setOnClickListener(EventClickListener(6, holder, event))
                val itemView = holder.itemView
                val messageInformation = eventObject.messageInformation
                if (messageInformation.isLcm == true) {
                    val headerPriceString = String.format(itemView.context.getString(R.string.scheduled_locked_messaged_header_text),
                            messageInformation.price, messageInformation.type)
                    val priceText = SpannableString(headerPriceString)
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("$"),
                            headerPriceString.indexOf("to"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerPriceString.indexOf("to") + 2,
                            headerPriceString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.headerText.text = priceText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_message_header_text), messageInformation.type)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("to") + 2,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.headerText.text = headerText
                }

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                ViewUtils.setHtmlText(binding.titleText, messageInformation.message)
                val itemMedias = messageInformation.medias
                // The cover loads from the first media's audio cover medium URL; when that audio
                // cover object is null, the placeholder is set afterwards.
                ImageLoader.load(binding.coverImage, itemMedias?.firstOrNull()?.audioCover?.mediumUrl, null)
                if (messageInformation.medias?.firstOrNull()?.audioCover == null) {
                    binding.coverImage.setImageResource(R.drawable.media_audio_placeholder)
                }
                val medias = messageInformation.medias
                // bodyText holds the extra-media count here and is shown only for more than one
                // media.
                if (medias != null && medias.size > 1) {
                    binding.bodyText.visibility = View.VISIBLE
                    binding.bodyText.text = itemView.context.getString(R.string.calendar_plus_images, medias.size - 1)
                } else {
                    binding.bodyText.visibility = View.GONE
                }
            }
            is TitleViewHolder -> {
                val binding = holder.binding
                // Post rows cast the event object to PostEventObject, which carries price, privacy
                // rule, title and content.
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                val container = binding.container as ConstraintLayout
                val coverImage = binding.mediaView as AppCompatImageView
                val plusText = binding.secondaryText as AppCompatTextView
                val headerTextView = binding.primaryView as AppCompatTextView
                container.setOnClickListener(EventClickListener(14, holder, event))
                val itemView = holder.itemView

                (binding.dateText as AppCompatTextView).text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                // A positive postPrice picks the priced header; null or 0.0 picks the plain one.
                // Example: postPrice 2.5 formats the audience from
                // holder.formatTitle(privacy.rule) and the price, while postPrice 0.0 formats the
                // audience only.
                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    // In the priced header the audience is bold from three characters past "for"
                    // up to "Price", and the price from "$" to the end.
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    headerTextView.text = headerText
                } else {
                    // The plain header bolds everything from three characters past "for" to the
                    // end.
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    headerTextView.text = headerText
                }
                (binding.extraText as AppCompatTextView).text = eventObject.title
                // The post's title fills extraText, and its original content goes through
                // ViewUtils.setHtmlText.
                ViewUtils.setHtmlText(binding.messageText as AppCompatTextView, eventObject.originalContent)

                // Photos: a single photo hides the count; otherwise the count shows the size minus
                // one. In both cases the first photo's medium image is loaded as the cover.
                val photo = eventObject.timelinePhotos
                if (photo != null) {
                    val images = photo.photos
                    if (images != null) {
                        if (images.size == 1) {
                            plusText.visibility = View.GONE
                            val image = images.firstOrNull()
                            ImageLoader.load(coverImage, image?.images?.medium, null)
                        } else {
                            plusText.visibility = View.VISIBLE
                            plusText.text = itemView.context.getString(R.string.calendar_plus_images, images.size - 1)
                            val image = images.firstOrNull()
                            ImageLoader.load(coverImage, image?.images?.medium, null)
                        }
                    }
                }
            }
            is PostTextViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                // Text posts use the same header rules as image posts, with no media.
                binding.container.setOnClickListener(EventClickListener(15, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                }
                binding.titleText.text = eventObject.title
                ViewUtils.setHtmlText(binding.contentText, eventObject.originalContent)
            }
            is PostGifViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(13, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    // GIF posts format the audience with holder.capitalizeFirst instead of
                    // formatTitle and write the header through titleText.
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_with_price_text), holder.capitalizeFirst(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_text), holder.capitalizeFirst(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                }
                binding.bodyText.text = eventObject.title
                // The content goes to headerText and the title to bodyText, following the binding
                // built for row 7.
                ViewUtils.setHtmlText(binding.headerText, eventObject.originalContent)
                val gifObject = eventObject.gifObject
                // The cover is the GIF's medium image, or null when the post has no GIF object.
                ImageLoader.load(binding.coverImage, gifObject?.images?.medium, null)
            }
            is TitleFormatter -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                // Audio posts are filled like text posts, with the same header rules.
                binding.container.setOnClickListener(EventClickListener(12, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_with_price_text), holder.formatTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_text), holder.formatTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.headerText.text = headerText
                }
                binding.titleText.text = eventObject.title
                ViewUtils.setHtmlText(binding.contentText, eventObject.originalContent)
            }
            is SectionHeaderViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(16, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                if (eventObject.postPrice != null && eventObject.postPrice!! > 0.0) {
                    // Video posts format the audience with holder.formatSectionTitle and write the
                    // header through titleText.
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_with_price_text), holder.formatSectionTitle(eventObject.privacy.rule), eventObject.postPrice)
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.indexOf("Price"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("$"),
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                } else {
                    val headerString =
                            String.format(itemView.context.getString(R.string.scheduled_event_header_text), holder.formatSectionTitle(eventObject.privacy.rule))
                    val headerText = SpannableString(headerString)
                    headerText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            headerString.indexOf("for") + 3,
                            headerString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.titleText.text = headerText
                }
                binding.bodyText.text = eventObject.title
                ViewUtils.setHtmlText(binding.headerText, eventObject.originalContent)
                val videoObject = eventObject.videoObject
                // The cover is the video's poster, or null without a video object.
                ImageLoader.load(binding.coverImage, videoObject?.poster, null)
            }
            is PostProcessingViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                // Processing rows show only the scheduled time, read from
                // scheduledEvent.scheduledAt.date rather than from an event object.
                holder.binding.nameView.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is PostPriceVideoViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(18, holder, event))
                val itemView = holder.itemView

                binding.dateText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                // bodyText is hidden first and shown again only when postPrice isn't null, so a
                // recycled row from a priced event doesn't keep its price. Unlike the post
                // headers, a price of 0.0 is still shown here.
                binding.bodyText.visibility = View.GONE
                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    // The price is formatted into calendar_price_text and made bold from "$" to
                    // the end.
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.titleText.text = eventObject.title
                ViewUtils.setHtmlText(binding.headerText, eventObject.originalContent)

                val video = eventObject.videoObject
                ImageLoader.load(binding.coverImage, video?.poster, null)
            }
            is VideoStoreProcessingViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.nameView.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is AudioStoreViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(4, holder, event))
                val itemView = holder.itemView

                // Audio store rows write the date through titleText, the title through headerText
                // and the content through dateText, matching the argument order used when the
                // binding was built.
                binding.titleText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                binding.bodyText.visibility = View.GONE
                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.headerText.text = eventObject.title
                ViewUtils.setHtmlText(binding.dateText, eventObject.originalContent)

                val audio = eventObject.audioObject
                ImageLoader.load(binding.coverImage, audio?.audioCover, null)

                // When the cover URL is null or empty, the placeholder is set after the load call.
                if (audio?.audioCover.isNullOrEmpty()) {
                    binding.coverImage.setImageResource(R.drawable.media_audio_placeholder)
                }
            }
            is AudioStoreProcessingViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.nameView.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is BundleViewHolder -> {
                val binding = holder.binding
                val eventObject = event!!.scheduledEvent.eventObject as PostEventObject
                binding.container.setOnClickListener(EventClickListener(5, holder, event))
                val itemView = holder.itemView

                binding.titleText.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(eventObject.scheduledAt)

                binding.bodyText.visibility = View.GONE
                eventObject.postPrice?.let {
                    binding.bodyText.visibility = View.VISIBLE
                    val price = itemView.context.getString(R.string.calendar_price_text, it)
                    val priceText = price.toSpannable()
                    priceText.setSpan(StyleSpan(Typeface.BOLD), price.indexOf("$"), price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.bodyText.text = priceText
                }

                binding.headerText.text = eventObject.title
                ViewUtils.setHtmlText(binding.dateText, eventObject.originalContent)

                val coverImage = eventObject.imageBundleCover
                ImageLoader.load(binding.coverImage, coverImage?.thumbnail, null)

                // Bundles fall back to the series cover background when the thumbnail is null or
                // empty.
                if (coverImage?.thumbnail.isNullOrEmpty()) {
                    binding.coverImage.setImageResource(R.drawable.series_cover_default_bkg)
                }
            }
            is ImageStoreProcessingViewHolder -> {
                val scheduledEvent = event!!.scheduledEvent
                holder.binding.nameView.text = DateTimeFormatter
                        .ofPattern("MMM dd ${if (DateFormat.is24HourFormat(holder.itemView.context)) "HH:mm" else "hh:mm a"}")
                        .format(scheduledEvent.scheduledAt.date)
            }
            is UnknownEventViewHolder -> {
                // Series episodes are filled by the holder itself from the whole event.
                holder.bind(event!!)
            }
        }
    }

    /**
     * Submit a list of items to supervise for changes and display.
     * @param list List of items to display.
     */
    override fun submitList(list: List<Any>?) {
        // On the followers screen a null list becomes empty through orEmpty before it is copied;
        // the other screens hand the list, or null, to the superclass as given.
        when (viewType) {
            // Only the followers list is handed on as a fresh copy.
            0 -> super.submitList(ArrayList<Any>().apply { addAll(list.orEmpty()) })
            10 -> {
                ArrayList<Any?>().addAll(list.orEmpty())
                super.submitList(list)
            }
            11 -> {
                ArrayList<Any?>().addAll(list.orEmpty())
                super.submitList(list)
            }
            else -> super.submitList(list)
        }
    }
}
