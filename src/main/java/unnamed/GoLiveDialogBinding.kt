/*
 * Binds the go-live question dialog's layout. inflate inflates it, attaches it to the parent only
 * when asked, and looks up the title, message and two buttons by id. If any is missing, it throws,
 * naming the first missing one. getRoot returns the top LinearLayout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

/**
 * View binding of res/layout/dialog_go_live_custom.xml, the go-live question dialog
 * (CustomGoLiveDialogFragment): title, message and its two buttons.
 */
class GoLiveDialogBinding(
    @JvmField val root: LinearLayout,
    @JvmField val titleTextView: AppCompatTextView,
    @JvmField val messageTextView: AppCompatTextView,
    @JvmField val positiveButton: AppCompatButton,
    @JvmField val negativeButton: AppCompatButton
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoLiveDialogBinding {
            // Inflating with attach false and adding by hand means the returned root is always the
            // inflated LinearLayout, never the parent. With a null parent, attachToParent does
            // nothing.
            val view = inflater.inflate(R.layout.dialog_go_live_custom, parent, false)
            if (attachToParent) parent?.addView(view)
            var id = R.id.titleTextView
            // A missing view leaves the block through return@run and falls to the throw, with id
            // naming it. A full set returns from inflate itself.
            run {
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.messageTextView
                val message = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.positiveButton
                val positive = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
                id = R.id.negativeButton
                val negative = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
                // The cast throws ClassCastException if the layout's top view is not a
                // LinearLayout.
                return GoLiveDialogBinding(view as LinearLayout, title, message, positive, negative)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
