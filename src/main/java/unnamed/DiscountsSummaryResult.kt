package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel

/** One page of video discount summaries and the page to ask for next (TaskDispatcher id 14). */
class DiscountsSummaryResult(val items: List<DiscountSummaryModel>, val nextPageIndex: Int)
