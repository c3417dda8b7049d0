/*
 * bind finds one price block's input, checkbox and error text under the given view, throws if any
 * is missing, and wraps them with the block's root LinearLayout.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.R

/**
 * View binding of res/layout/layout_rule_price_block.xml, one price of the add/edit price rule
 * screen (included five times in fragment_add_message_price_rule).
 */
class LayoutRulePriceBlockBinding(
    val rootView: LinearLayout,
    val input: TextInputEditText,
    val checkBox: AppCompatCheckBox,
    val errorText: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutRulePriceBlockBinding {
            // The ids are searched only under this block's view, so the repeated ids of the other
            // blocks do not clash when each is bound from its own root.
            val input = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.input)
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkBox)
            val errorText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.errorText)
            // All three views are required; any one missing throws before a binding is built.
            if (input == null || checkBox == null || errorText == null) {
                throw NullPointerException("Missing required view in layout_rule_price_block")
            }
            // The view must be a LinearLayout, or the cast throws ClassCastException.
            return LayoutRulePriceBlockBinding(view as LinearLayout, input, checkBox, errorText)
        }
    }
}
