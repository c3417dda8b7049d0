/*
 * Sends page events to one target whose type depends on kind. onStateChanged reacts only for kinds
 * 0 and 1. onEventDispatched handles those two, plus pager moves, a callback and a default
 * fragment case. The fragment cases pass the new position to the target's view model as a
 * PositionUpdate.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel

// kind selects what the target is and how page events are forwarded to it
class ForwardingListener(
    val target: Any,
    val kind: Int,
) : PageListener {
    /**
     * Kinds other than 0 and 1 match no branch here and ignore state changes.
     */
    override fun onStateChanged(event: PageEvent?) {
        when (kind) {
            0 -> {
                event?.position?.let { position ->
                    with(target as EditHighlightFragment) {
                        // An update is sent only when the tab differs: at index 1, position 1
                        // sends nothing and position 2 sends an update.
                        if ((viewModel.viewState as EditHighlightViewState).tabSelectedIndex != position) {
                            viewModel.updateState(PositionUpdate(position, 2))
                        }
                    }
                }
            }
            1 -> {
                event?.position?.let { position ->
                    with(target as IncomeStatisticsFragment) {
                        if ((viewModel.viewState as IncomeStatisticsViewState).tabSelectedIndex != position) {
                            viewModel.updateState(PositionUpdate(position, 3))
                        }
                    }
                }
            }
        }
    }

    override fun onEventDispatched(event: PageEvent?) {
        when (kind) {
            0 -> {
                event?.position?.let { position ->
                    with(target as EditHighlightFragment) {
                        if ((viewModel.viewState as EditHighlightViewState).tabSelectedIndex != position) {
                            viewModel.updateState(PositionUpdate(position, 2))
                        }
                    }
                }
            }
            1 -> {
                event?.position?.let { position ->
                    with(target as IncomeStatisticsFragment) {
                        if ((viewModel.viewState as IncomeStatisticsViewState).tabSelectedIndex != position) {
                            viewModel.updateState(PositionUpdate(position, 3))
                        }
                    }
                }
            }
            // Because of the !!, kinds 2 and 4 throw on a null event, while the view-model cases
            // skip it.
            2 -> (target as ViewPager).setCurrentItem(event!!.position)
            // The target is cast unchecked to a callback and gets the event as it is, null
            // included.
            3 -> (target as (PageEvent?) -> Unit).invoke(event)
            // true asks ViewPager2 to scroll smoothly to the page.
            4 -> (target as ViewPager2).setCurrentItem(event!!.position, true)
            else -> {
                // Any kind above 4 or below 0 lands here, and it updates without comparing against
                // the current tab.
                event?.position?.let { position ->
                    with(target as TermsAndConditionsFragment) {
                        (viewModel as TermsAndConditionsViewModel).updateState(PositionUpdate(position, 11))
                    }
                }
            }
        }
    }
}
