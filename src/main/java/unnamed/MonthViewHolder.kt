package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The view of one month: optional header and footer around six week rows.
 */
class MonthViewHolder(
    rootLayout: ViewGroup,
    val headerView: View?,
    val footerView: View?,
    val weekHolders: List<Week>,
    val headerBinder: MonthSectionBinderImpl?,
    val footerBinder: MonthSectionBinderImpl?,
) : RecyclerView.ViewHolder(rootLayout) {
    var headerContainer: SectionContainer? = null
    var footerContainer: SectionContainer? = null
}
