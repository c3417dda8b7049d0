/*
 * Binds one of two row kinds, chosen once for the whole adapter by the constructor's viewType. A
 * value of 0 shows mass-message filter options, and any other value shows selected followers with
 * a remove button. The same viewType picks the DiffUtil callback passed to ListAdapter, plus the
 * layout and holder in onCreateViewHolder, so every row in one adapter has the same kind. Filter
 * clicks and follower removals are forwarded to callback, which is cast at click time to the type
 * each branch expects.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption

/**
 * callback is untyped: a filter row needs it to be a MassMessageFragment, and a follower row needs
 * an MmFollowerListener or else a MassMessageFragment, or the cast throws on click.
 */
class SendOptionsAdapter(context: Context, val callback: Any, val viewType: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        if (viewType == 1) {
            ITEM_CALLBACK_FOLLOWER
        } else {
            ITEM_CALLBACK
        }) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Branches on the adapter-wide viewType, not on a per-position type, so the holder cast
        // below matches what onCreateViewHolder built.
        when (viewType) {
            0 -> {
                val item = getItem(position) as MmFilterOption
                val filterHolder = holder as FilterViewHolder
                val binding = filterHolder.binding
                val itemView = filterHolder.itemView
                // imageView shows for an empty non-custom filter, for example count 0 with id
                // "FOLLOWERS"; the "CUSTOM" filter never shows it, whatever its count.
                if (item.count == 0 && item.id != "CUSTOM") {
                    (binding.imageView as AppCompatImageView).visibility = View.VISIBLE
                } else {
                    (binding.imageView as AppCompatImageView).visibility = View.GONE
                }
                // Unknown filter ids fall back to the subscribers icon
                val iconRes = when (item.id) {
                    "SUBSCRIBERS24HOURS" -> R.drawable.ic_subscribers_time
                    "CANCELEDSUBSCRIBERS", "SUBSCRIBERS", "EXPIREDSUBSCRIBERS" -> R.drawable.ic_subscribers_solid
                    "FOLLOWERS" -> R.drawable.ic_fans_solid
                    "FOLLOWERS24HOURS" -> R.drawable.ic_followers_time
                    "EVERYONE" -> R.drawable.ic_globe
                    "CUSTOM" -> R.drawable.ic_user_search_outline
                    else -> R.drawable.ic_subscribers_solid
                }
                (binding.extraView as AppCompatImageView).setImageResource(iconRes)
                val title = SpannableString(item.title)
                // For the title "Followers (12)" the span runs from index 10 to 14, covering
                // "(12)".
                if (item.title.contains("(")) {
                    // Grey out the title from the first "(" to the end
                    val color = ContextCompat.getColor(itemView.context, R.color.dark_gray_lf)
                    title.setSpan(ForegroundColorSpan(color), item.title.indexOf("("), item.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                (binding.titleView as AppCompatTextView).text = title
                val subtitle = if (item.id == "CUSTOM") {
                    itemView.context.getString(R.string.custom_filter_subtitle)
                } else {
                    val countLabel = item.countLabel
                    // Appends "s" unless count is exactly 1: the label "fan" gives "1 fan" and "3
                    // fans", and count 0 gives "0 fans"; a null or empty label leaves the subtitle
                    // blank.
                    if (countLabel != null && countLabel.length != 0) {
                        if (item.count == 1) "${item.count} ${item.countLabel}"
                        else "${item.count} ${item.countLabel}s"
                    } else {
                        ""
                    }
                }
                (binding.subtitleView as AppCompatTextView).text = subtitle
                // The listener is replaced on every bind, so a recycled row reports its current
                // item.
                holder.itemView.setOnClickListener {
                    (callback as MassMessageFragment).onFilterClick(item)
                }
            }
            else -> {
                val item = getItem(position) as DisplayableMmFollower
                // Captures this bind's item, so the remove button on a recycled row removes the
                // current follower. On the members screen (an MmFollowerListener) removing unchecks the fan.
                val onRemove = {
                    if (callback is MmFollowerListener) callback.onItemCheckedChanged(item, false)
                    else (callback as MassMessageFragment).removeFollower(item)
                }
                val binding = (holder as FollowerViewHolder).binding
                binding.userImageView.updateProfile(item.imageUrl, item.name, false, false)
                binding.userNameTextView.setUserName(item.name, item.slug)
                binding.removeButton.setOnClickListener {
                    onRemove()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ignores the viewType argument that RecyclerView passes and uses the adapter's own,
        // matching onBindViewHolder.
        when (this.viewType) {
            0 -> {
                return FilterViewHolder(CampaignOffersBinding.inflate(inflater, parent))
            }
            else -> {
                val view = inflater.inflate(R.layout.list_item_selected_follower_for_send, parent, false)
                // Holds the id being checked, so the error below names the first required child
                // that was not found.
                var missingId = R.id.removeButton
                val removeButton = ViewBindings.findChildViewById<View>(view, R.id.removeButton) as AppCompatImageView?
                if (removeButton != null) {
                    missingId = R.id.userImageView
                    val userImageView =
                        ViewBindings.findChildViewById<View>(view, R.id.userImageView) as LFUserProfilePictureView?
                    if (userImageView != null) {
                        missingId = R.id.userNameTextView
                        val userNameTextView =
                            ViewBindings.findChildViewById<View>(view, R.id.userNameTextView) as LFUserNameView?
                        if (userNameTextView != null) {
                            val layout = view as ConstraintLayout
                            return FollowerViewHolder(
                                ReactionItemBinding(layout, removeButton, userImageView, userNameTextView, 0)
                            )
                        }
                    }
                }
                // A missing view is reported, which throws.
                ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    companion object {
        /**
         * Shared across adapter instances; which one an adapter uses depends only on its viewType
         * at construction.
         */
        @JvmField
        val ITEM_CALLBACK = DiffItemCallback(7)

        @JvmField
        val ITEM_CALLBACK_FOLLOWER = DiffItemCallback(8)
    }

}
