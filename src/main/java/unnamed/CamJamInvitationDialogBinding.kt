package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R

/**
 * View binding shared by several layouts; so far layout_individual_price_input, one individual price
 * row of the one-fan message price screen: the price, its "free" box and the row's error; and
 * go_live_message_list_item, a go-live chat message (TransactionsAdapter's screen 1): priceInput is the
 * text, freeCheckBox the tip alert, errorText the colour mark, and the name and whisper views below.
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
        fun a(view: View): CamJamInvitationDialogBinding = CamJamInvitationDialogBinding(
            view,
            view.requireViewById<View>(R.id.individualPriceInput),
            view.requireViewById<View>(R.id.individualPriceFree),
            view.requireViewById<View>(R.id.individualPriceError),
        )
    }
}
