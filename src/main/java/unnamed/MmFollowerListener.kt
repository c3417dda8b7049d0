package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower

/** The screen listing fans for a mass message (MultiItemViewHolder's fan row) hears a fan checked or unchecked. */
interface MmFollowerListener {
    fun onItemCheckedChanged(follower: DisplayableMmFollower, checked: Boolean)
}
