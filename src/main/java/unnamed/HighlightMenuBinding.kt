package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.R

/**
 * View binding of a layout with two text views: for expandable_textview_layout these are
 * textView and readMoreTextView; for the story menu (kind 3, story_menu_bottom_dialog) they are
 * addToStory and deleteStory.
 */
class HighlightMenuBinding(
    private val rootView: View,
    @JvmField val textView: TextView,
    @JvmField val readMoreTextView: TextView,
) : ViewBinding {

    constructor(rootView: View, first: TextView, second: TextView, kind: Int) : this(rootView, first, second)

    /** The story menu's "add to highlight" and "delete" entries. */
    val tvAddToStory: TextView get() = textView
    val tvDeleteStory: TextView get() = readMoreTextView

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
