/*
 * Holds the views of a message price screen under a ConstraintLayout root. Among them are five
 * GlobalPriceRowBinding rows and five CamJamInvitationDialogBinding rows, one of each for audio,
 * GIF, image, text and video, alongside a switch, a group name and the user's picture and name.
 * The primary constructor stores them all as JVM fields. inflate, in the companion object, leaves
 * the lookup to FragmentMessagePriceBindingInflater.INSTANCE and casts the result to this class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameViewVertical
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * View binding of fragment_message_price (FragmentMessagePriceBindingInflater fills it):
 * globalPriceHint is the individual prices block, pricesContainer the standard prices block.
 */
class FragmentMessagePriceBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: AppCompatImageView,
    @JvmField val saveButton: LFButton,
    @JvmField val globalPriceHint: LinearLayout,
    @JvmField val fakeViewForFocus: View,
    @JvmField val audioGlobalPrice: GlobalPriceRowBinding,
    @JvmField val gifGlobalPrice: GlobalPriceRowBinding,
    @JvmField val imageGlobalPrice: GlobalPriceRowBinding,
    @JvmField val pricesContainer: LinearLayout,
    @JvmField val textGlobalPrice: GlobalPriceRowBinding,
    @JvmField val videoGlobalPrice: GlobalPriceRowBinding,
    @JvmField val groupNameView: AppCompatTextView,
    @JvmField val priceSwitch: SwitchCompat,
    @JvmField val audioRow: CamJamInvitationDialogBinding,
    @JvmField val gifRow: CamJamInvitationDialogBinding,
    @JvmField val imageRow: CamJamInvitationDialogBinding,
    @JvmField val textRow: CamJamInvitationDialogBinding,
    @JvmField val videoRow: CamJamInvitationDialogBinding,
    @JvmField val userPhoto: LFUserProfilePictureView,
    @JvmField val userInfo: LFUserNameViewVertical,
) : ViewBinding {
    /**
     * Returns the root as a plain View, as ViewBinding declares it.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentMessagePriceBinding =
            FragmentMessagePriceBindingInflater.INSTANCE.invoke(inflater) as FragmentMessagePriceBinding
    }
}
