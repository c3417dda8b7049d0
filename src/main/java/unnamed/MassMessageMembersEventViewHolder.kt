package unnamed

import android.view.View

/**
 * A private member's row in go live's chat section strip (TransactionsAdapter screen 2): the member's
 * picture (or initials) and the mark of a message not read yet.
 */
class MassMessageMembersEventViewHolder(binding: GoLivePrivateMembersItemBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as GoLivePrivateMembersItemBinding
        val member = item as DisplayableMember
        row.userImageView.updateProfile(member.pictureUrl, member.name, false, false)
        row.newMessageStatusImageView.visibility = if (member.hasNewMessage) View.VISIBLE else View.GONE
    }
}
