/*
 * Shows two kinds of row in one list: blocked members from the server and the room's members. The
 * diff callback matches rows across list updates. onCreateViewHolder inflates one layout for both
 * kinds, and onBindViewHolder chooses the kind by the item's type. Every item must therefore be a
 * BlockedMemberResponse or a DisplayableMember, or the cast fails.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.userlib.response.BlockedMemberResponse

/**
 * The members of go live's members sheet (GoLiveUsersFragment): each member's name with a guest's or a
 * muted member's mark; the blocked list (the server's blocked members) offers to unblock each.
 */
class MembersAdapter(
    context: Context,
    val isShowingBlocked: Boolean,
    val messageActionsListener: MessageActionsListener,
) : ListAdapter<Any, MembersAdapter.MemberHolder>(SameMembers) {

    /** What the members sheet's rows ask of the sheet. */
    interface MessageActionsListener {
        fun openPrivateNotes(userId: String)
        fun onUserSearched(search: String)
        fun onUserBlocked(userId: String)
        fun onUserUnblocked(userId: String)
        fun onUserNoteSaved(note: String)
    }

    private val inflater = LayoutInflater.from(context)

    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        // requireViewById throws when the layout lacks the id, so a renamed view fails when the
        // row is created rather than later on bind.
        val name: LFUserNameView = view.requireViewById(R.id.memberName)
        val state: AppCompatTextView = view.requireViewById(R.id.memberState)
        val unblock: AppCompatImageView = view.requireViewById(R.id.memberUnblock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberHolder(inflater.inflate(R.layout.list_item_go_live_member, parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val item = getItem(position)
        // The blocked list holds the server's blocked members; the members list the room's.
        if (item is BlockedMemberResponse) {
            holder.name.setUserName(item.displayName, item.slug)
            // Every visibility is set on each bind because holders are recycled. Without this, a
            // blocked row reused for a muted member would keep its state label hidden.
            holder.state.visibility = View.GONE
            holder.unblock.visibility = View.VISIBLE
            holder.unblock.setOnClickListener { messageActionsListener.onUserUnblocked(item.memberId) }
            return
        }
        val member = item as DisplayableMember
        holder.name.setUserName(member.name, member.slug)
        // Muted wins over guest, so a muted guest shows only the muted label. A value of 0 means
        // no label, and setText is skipped for it.
        val state = when {
            member.mute -> R.string.go_live_member_muted
            member.isGuest -> R.string.go_live_member_guest
            else -> 0
        }
        holder.state.visibility = if (state == 0) View.GONE else View.VISIBLE
        if (state != 0) holder.state.setText(state)
        // A member row shows the unblock control only in the blocked list. Its tap reports the
        // member's id, as a blocked row reports its memberId.
        holder.unblock.visibility = if (isShowingBlocked) View.VISIBLE else View.GONE
        holder.unblock.setOnClickListener { messageActionsListener.onUserUnblocked(member.id) }
    }

    private object SameMembers : DiffUtil.ItemCallback<Any>() {
        /**
         * Two DisplayableMember rows are the same row when their ids match, so an edited member
         * updates in place. Any other pair falls back to plain equality.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is DisplayableMember && newItem is DisplayableMember) oldItem.id == newItem.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
