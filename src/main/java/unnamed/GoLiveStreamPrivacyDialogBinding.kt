package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The more-options sheet's binding (dialog_fragment_more_options, MoreOptionsDialogFragment binds it by hand):
 * its root and its options list; kind is the layout it binds (0, the only one).
 */
class GoLiveStreamPrivacyDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val kind: Int,
) : RootViewProvider {
    override fun getRoot(): View = rootView
}
