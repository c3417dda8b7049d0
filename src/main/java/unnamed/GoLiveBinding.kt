/*
 * Holds the go-live control overlay's views for the fragment that drives them. It only stores the
 * views handed to its constructor, so the arguments' order must match the parameters'. Kotlin
 * checks the non-null parameters when the binding is built, so a null for any view except the two
 * nullable layouts throws there. Several buttons are typed as plain View, so code that needs more
 * than View's methods must cast them. Callers must null-check recordStreamButtonLayout and
 * settingsLayout before every use.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

/**
 * View binding of res/layout/fragment_go_live_control.xml (the go-live control overlay), built by
 * GoLiveControlFragment.onCreateView from the views it looks up, in that order. The two layouts
 * that the layout may lack (recordStreamButtonLayout, settingsLayout) are nullable.
 */
class GoLiveBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val audienceDescription: AppCompatTextView,
    @JvmField val audienceImage: AppCompatImageView,
    @JvmField val audienceLayout: LinearLayout,
    @JvmField val audienceTitle: AppCompatTextView,
    @JvmField val blockedUsersButton: View,
    @JvmField val camJamButton: AppCompatImageButton,
    @JvmField val camJamStartBattleButton: View,
    @JvmField val camjamBattleCountDown: AppCompatTextView,
    @JvmField val camjamNoInvitationAccepted: AppCompatTextView,
    @JvmField val leaveBroadcastButton: AppCompatTextView,
    @JvmField val leaveScreenButton: AppCompatTextView,
    @JvmField val liveSessionStatus: AppCompatTextView,
    @JvmField val liveSessionViewersCount: AppCompatTextView,
    @JvmField val moreActionsButton: AppCompatImageButton,
    @JvmField val moreControlsLayout: View,
    @JvmField val muteStreamMicButton: AppCompatImageButton,
    @JvmField val onlyPrivateButton: AppCompatTextView,
    @JvmField val progressLoading: ProgressBar,
    @JvmField val recordStreamButton: AppCompatImageButton,
    @JvmField val recordStreamButtonLayout: LinearLayout?,
    @JvmField val settingsButton: AppCompatImageButton,
    @JvmField val settingsLayout: LinearLayout?,
    @JvmField val shareStreamLinkButton: AppCompatImageButton,
    @JvmField val startBroadcastButton: LFButton,
    @JvmField val streamControlBar: LinearLayout,
    @JvmField val switchCameraButton: AppCompatImageButton,
    @JvmField val tipMenuButton: View,
    @JvmField val usersButton: View
) : ViewBinding {
    // Exposes the ConstraintLayout as the ViewBinding root.
    override fun getRoot(): View = root
}
