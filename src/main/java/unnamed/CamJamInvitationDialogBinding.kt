package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * View binding shared by several layouts; so far layout_individual_price_input, one individual price
 * row of the one-fan message price screen: the price, its "free" box and the row's error; and
 * go_live_message_list_item, a go-live chat message (TransactionsAdapter's screen 1): priceInput is the
 * text, freeCheckBox the tip alert, errorText the colour mark, and the name and whisper views below; and
 * dialog_cam_jam_invitation, the cam jam invitation (bind): the inviter's picture and name, who may message,
 * the topic and its container, and the close, decline and accept buttons.
 */
class CamJamInvitationDialogBinding(
    private val rootView: View,
    @JvmField val priceInput: View,
    @JvmField val freeCheckBox: View,
    @JvmField val errorText: View,
) : RootViewProvider {
    @JvmField var userName: View? = null
    @JvmField var whisperLabel: View? = null
    @JvmField var whisperLabelWithReply: View? = null
    @JvmField var whisperUserName: View? = null
    lateinit var userImageView: LFUserProfilePictureView
    lateinit var whoCanMessageDescription: AppCompatTextView
    lateinit var camJamTopicContainer: View
    lateinit var camjamTopicTextView: AppCompatTextView
    lateinit var closeButton: View
    lateinit var declineButton: View
    lateinit var acceptButton: View

    constructor(
        rootView: View,
        container: View,
        messageText: View,
        tipAlert: View,
        userColorMask: View,
        userName: View,
        whisperLabel: View,
        whisperLabelWithReply: View,
        whisperUserName: View,
    ) : this(rootView, messageText, tipAlert, userColorMask) {
        this.userName = userName
        this.whisperLabel = whisperLabel
        this.whisperLabelWithReply = whisperLabelWithReply
        this.whisperUserName = whisperUserName
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bindPriceInput(view: View): CamJamInvitationDialogBinding = CamJamInvitationDialogBinding(
            view,
            view.requireViewById<View>(R.id.individualPriceInput),
            view.requireViewById<View>(R.id.individualPriceFree),
            view.requireViewById<View>(R.id.individualPriceError),
        )

        @JvmStatic
        fun bind(view: View): CamJamInvitationDialogBinding = CamJamInvitationDialogBinding(
            view,
            view.requireViewById<View>(R.id.camjamTopicTextView),
            view.requireViewById<View>(R.id.camJamTopicContainer),
            view.requireViewById<View>(R.id.whoCanMessageDescription),
        ).apply {
            userName = view.requireViewById(R.id.userName)
            userImageView = view.requireViewById(R.id.userImageView)
            whoCanMessageDescription = view.requireViewById(R.id.whoCanMessageDescription)
            camJamTopicContainer = view.requireViewById(R.id.camJamTopicContainer)
            camjamTopicTextView = view.requireViewById(R.id.camjamTopicTextView)
            closeButton = view.requireViewById(R.id.closeButton)
            declineButton = view.requireViewById(R.id.declineButton)
            acceptButton = view.requireViewById(R.id.acceptButton)
        }
    }
}
