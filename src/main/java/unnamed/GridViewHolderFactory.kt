package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A country row of the blocked-regions screen (ViewHolderFactory kinds 0 and 2). In the countries
 * list (blockedList 0) it shows whether the country is blocked; in the blocked list (1) its unblock
 * button asks the fragment to unblock it.
 */
class GridViewHolderFactory(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val fragment: BlockedRegionsFragment,
    val blockedList: Int,
) : BaseViewHolder(RegionItemBinding.inflate(inflater, parent, false)) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as RegionItemBinding
        val country = item as CountryBlockModel
        row.regionName.text = country.countryName
        row.regionBlocked.setVisible(blockedList == 0)
        row.unblockButton.setVisible(blockedList == 1)
        row.regionBlocked.isChecked = country.blocked || country.states.any { it.isBlocked }
        row.unblockButton.setOnClickListener { fragment.unblockRegion(country.countryCode) }
    }
}
