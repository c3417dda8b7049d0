/*
 * Draws the cam jam host list from a list of items that setItems replaces whole. Each
 * CamJamUserItem becomes a user row inflated from a layout, showing name, slug and state, with an
 * invite button that reports to onEvent. Every other item becomes a plain TextView row that shows
 * a topic or a fixed label, or hides itself.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.valvodor.loyalfanscreator.R

/**
 * The cam jam host list's rows (GoLiveViewModel.buildCamJamItems): a creator's row with its invite
 * button, or where the creator stands, and the topic and section labels as text rows. The settings
 * and search-bar rows are not drawn. An invite goes to [onEvent] as ActionEvent.InviteClicked.
 */
class HostCamJamAdapter(
    val activity: Activity,
    val onItemEvent: (ItemEvent) -> Unit,
    val onEvent: (ActionEvent) -> Unit,
    val owner: LifecycleOwner,
) : AbstractAdapter<AbstractViewHolder<AdaptableItem>>() {

    private var items: List<AdaptableItem> = emptyList()

    /**
     * Replaces the whole list and rebinds every row; callers pass the full list each time, not a
     * change.
     */
    fun setItems(newItems: List<AdaptableItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Only CamJamUserItem gets the user layout; every other item, topics and labels included,
     * falls to the text row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is CamJamUserItem) USER_ROW else TEXT_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<AdaptableItem> {
        return if (viewType == USER_ROW) {
            UserRow(LayoutInflater.from(activity).inflate(R.layout.list_item_host_cam_jam_user, parent, false))
        } else {
            // The text row is a bare TextView made in code, full width and as tall as its text.
            TextRow(TextView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, 12, 0, 12)
                setTextColor(Color.WHITE)
            })
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<AdaptableItem>, position: Int) = holder.bind(items[position])

    inner class UserRow(view: View) : AbstractViewHolder<AdaptableItem>(view) {
        // requireViewById throws if the layout lacks the id, so a missing view fails when the row
        // is created, not when it is bound.
        private val name: TextView = ViewCompat.requireViewById(view, R.id.userName)
        private val slug: TextView = ViewCompat.requireViewById(view, R.id.userSlug)
        private val state: TextView = ViewCompat.requireViewById(view, R.id.userState)
        private val invite: View = ViewCompat.requireViewById(view, R.id.inviteButton)

        override fun bind(item: AdaptableItem) {
            val row = item as CamJamUserItem
            val user = row.user
            name.text = user.name
            slug.text = "@${user.slug}"
            // Only an available creator can be invited, and not once the cam jam is full or started.
            invite.visibility = if (user.role == CamJamUserAvailable && !row.isMyPage) View.VISIBLE else View.GONE
            // The listener is set on every bind, replacing the old one, so a recycled row reports
            // its current user.
            invite.setOnClickListener { onEvent(ActionEvent.InviteClicked(user)) }
            // Any role other than invited or joined, for example available, leaves the state text
            // empty.
            state.text = when (user.role) {
                CamJamUserInvited -> activity.getString(R.string.cam_jam_host_invited)
                CamJamUserJoined -> activity.getString(R.string.cam_jam_host_joined)
                else -> ""
            }
        }
    }

    inner class TextRow(private val text: TextView) : AbstractViewHolder<AdaptableItem>(text) {
        override fun bind(item: AdaptableItem) {
            // TopicItem is checked before the two fixed ids. Any other item, such as a settings or
            // search-bar row, gets an empty label, which makes the row gone.
            val label = when {
                item is TopicItem -> item.topic
                item.id == "invited_creators_label_id" -> activity.getString(R.string.cam_jam_host_invited_creators)
                item.id == "creators_not_found_id" -> activity.getString(R.string.cam_jam_host_creators_not_found)
                else -> ""
            }
            text.text = label
            text.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * getItemViewType returns only these two values, and onCreateViewHolder treats anything
         * but USER_ROW as a text row.
         */
        const val USER_ROW = 1
        const val TEXT_ROW = 0
    }
}
