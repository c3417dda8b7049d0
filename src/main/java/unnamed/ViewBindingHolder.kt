/*
 * A hand-built ViewBinding whose constructor takes every view of the messages tab already found.
 * It includes the empty-state and no-results parts as nested bindings rather than raw views.
 * getRoot returns the ConstraintLayout, so the holder works wherever a ViewBinding is expected.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/fragment_messages.xml (the messages tab), as MessagesListFragment.onCreateView builds it. */
class ViewBindingHolder(
    val rootView: ConstraintLayout,
    val allowVideoCallSwitch: SwitchCompat,
    val emptyList: EmptyStateBinding,
    val goLive: ImageView,
    val groupsListComposeView: ComposeView,
    val massMessages: AppCompatImageView,
    val messagesList: RecyclerView,
    val moreActionsButton: AppCompatImageButton,
    val noResults: NoResultsBinding,
    val scrollToTop: AppCompatImageView,
    val searchRowDummyBackground: View,
    val searchView: View,
    val swipeToRefreshMessages: SwipeRefreshLayout,
    val videoCallPriceTextView: AppCompatTextView
) : ViewBinding {
    /**
     * Returns the layout's root ConstraintLayout.
     */
    override fun getRoot(): View = rootView
}
