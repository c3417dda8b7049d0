/*
 * Wraps an already inflated no-results view. bind looks up its text child by R.id.noResultsText
 * and throws NullPointerException naming that id if it is absent; otherwise it keeps the root,
 * cast to ConstraintLayout, together with the text view, and getRoot returns that root.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/layout_messages_no_results.xml (the messages tab's noResults include). */
class NoResultsBinding(val container: ConstraintLayout, val text: AppCompatTextView) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun bind(rootView: View): NoResultsBinding {
            val text = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.noResultsText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.noResultsText)
                )
            return NoResultsBinding(rootView as ConstraintLayout, text)
        }
    }
}
