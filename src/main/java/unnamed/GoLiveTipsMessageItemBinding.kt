package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of res/layout/go_live_tips_message_item.xml, a tip in the go-live chat
 * (TransactionsAdapter's screen 1): the kiss-back button, the tip's icon and its text.
 */
class GoLiveTipsMessageItemBinding(
    val rootView: ConstraintLayout,
    val kissButton: AppCompatTextView,
    val tipsIcon: AppCompatImageView,
    val tipsMessage: AppCompatTextView,
    val kind: Int,
) : RootViewProvider {
    override fun getRoot(): View = rootView
}
