/*
 * The binding gives typed access to the mass-message members layout. inflate builds the view tree,
 * looks up each child by id and passes the children with the root to the constructor, and the
 * binding keeps no other state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/fragment_mass_message_members.xml (MassMessageMembersFragment). */
class MassMessageMembersBinding(
    private val rootView: ConstraintLayout,
    val addMembersButton: AppCompatTextView,
    val emptyText: TextView,
    val emptyView: View,
    val followersList: RecyclerView,
    val loadingView: View,
    val searchContainer: View,
    val selectedList: RecyclerView,
    val titleView: TextView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MassMessageMembersBinding {
            // The layout is inflated with no parent and is not attached, so the caller places the
            // root itself.
            val root = inflater.inflate(R.layout.fragment_mass_message_members, null, false)
            // When an id is absent from the tree, its resource name goes to ErrorReporter2.report.
            fun <T : View> find(id: Int): T =
                root.findViewById(id) ?: ErrorReporter2.report("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root tag of the layout must be a ConstraintLayout, or this cast throws a
            // ClassCastException; the lookups follow the constructor's parameter order.
            return MassMessageMembersBinding(
                root as ConstraintLayout, find(R.id.addMembersButton), find(R.id.emptyText), find(R.id.emptyView),
                find(R.id.followersList), find(R.id.loadingView), find(R.id.searchContainer), find(R.id.selectedList),
                find(R.id.titleView)
            )
        }
    }
}
