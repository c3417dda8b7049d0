package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R

/**
 * View binding of a layout with two text views: for expandable_textview_layout these are
 * textView and readMoreTextView.
 */
class HighlightMenuBinding(
    private val rootView: View,
    @JvmField val textView: TextView,
    @JvmField val readMoreTextView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): HighlightMenuBinding {
            val textView = view.findViewById<TextView>(R.id.textView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
            val readMoreTextView = view.findViewById<TextView>(R.id.readMoreTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.readMoreTextView))
            return HighlightMenuBinding(view, textView, readMoreTextView)
        }
    }
}
