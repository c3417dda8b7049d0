/*
 * Carries the views of one campaign row, built by a caller that has already found them. The
 * properties expose the texts and the three buttons, and since root is private, callers reach the
 * FrameLayout only through getRoot.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

/** View binding of res/layout/list_item_show_campaigns.xml, one campaign of TransactionsAdapter's screen 4. */
class ListItemShowCampaignsBinding(
    private val root: FrameLayout,
    val promoCancelDescription: AppCompatTextView,
    val promoDaysLeft: AppCompatTextView,
    val promoDescription: AppCompatButton,
    val promoPriceDescription: AppCompatTextView,
    val promoSubscriptionsLeft: AppCompatTextView,
    val promoType: AppCompatTextView,
    val promoUserMessage: AppCompatTextView,
    val shareLink: AppCompatButton,
    val stopPromo: AppCompatButton,
) : RootViewProvider {
    override fun getRoot(): View = root
}
