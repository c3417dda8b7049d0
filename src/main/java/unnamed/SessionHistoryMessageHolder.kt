package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** The session's status line of the go-live chat, in bold (TransactionsAdapter's screen 1, row type 3). */
class SessionHistoryMessageHolder(binding: FragmentReleaseFormActionsBinding) : BaseViewHolder(binding) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val text = (item as GoLiveSessionStatus).text
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as FragmentReleaseFormActionsBinding).nameView.text = spannable
    }
}
