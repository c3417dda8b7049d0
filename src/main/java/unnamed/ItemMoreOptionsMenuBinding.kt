/*
 * Inflates one option group of the more-options menu and throws if its list is missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/item_more_options_menu.xml: one option group of the more-options menu. */
class ItemMoreOptionsMenuBinding(private val rootView: LinearLayout, @JvmField val recyclerView: RecyclerView) : RootViewProvider {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMoreOptionsMenuBinding {
            // Inflating unattached and adding by hand means the returned view is always the
            // layout's own root, never the parent, while parent still supplies layout params.
            val root = inflater.inflate(R.layout.item_more_options_menu, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            val list = root.findViewById<RecyclerView>(R.id.moreOptionsMenuList)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.moreOptionsMenuList))
            return ItemMoreOptionsMenuBinding(root as LinearLayout, list)
        }
    }
}
