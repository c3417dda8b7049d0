package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A state row of the blocked-regions screen (ViewHolderFactory kind 1 and the others): the state's
 * full name and whether it is blocked.
 */
class ListViewHolderFactory(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val fragment: BlockedRegionsFragment,
    val blockedList: Int,
) : BaseViewHolder(RegionItemBinding.inflate(inflater, parent, false)) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as RegionItemBinding
        val state = item as StateBlockItemModel
        row.regionName.text = state.fullName
        row.regionBlocked.isChecked = state.isBlocked
        row.unblockButton.setVisible(false)
    }
}
