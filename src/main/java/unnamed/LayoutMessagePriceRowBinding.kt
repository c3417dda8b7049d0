/*
 * bind looks up the row's price input, checkbox and error text, fails at once if any is absent,
 * and wraps them in a binding. The one LinearLayout serves as both root and container.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/layout_message_price_row.xml, one default price row of the message
 * prices screen (included five times; MessagesPricesBindingInflater binds each include).
 */
class LayoutMessagePriceRowBinding(
    val rootView: LinearLayout,
    val container: LinearLayout,
    val priceInput: EditText,
    val checkBox: CheckBox,
    val errorText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutMessagePriceRowBinding {
            // findChildViewById searches the row's descendants by id and gives null when the id is
            // not among them.
            val priceInput = androidx.viewbinding.ViewBindings.findChildViewById<EditText>(view, com.valvodor.loyalfanscreator.R.id.priceInput)
            val checkBox = androidx.viewbinding.ViewBindings.findChildViewById<CheckBox>(view, com.valvodor.loyalfanscreator.R.id.checkBox)
            val errorText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, com.valvodor.loyalfanscreator.R.id.errorText)
            // A missing view throws here, at bind time, rather than leaving a null field to fail
            // later.
            if (priceInput == null || checkBox == null || errorText == null) {
                throw NullPointerException("Missing required view in layout_message_price_row")
            }
            // The cast throws ClassCastException unless the row's root is a LinearLayout; that
            // view is passed twice, as rootView and as container.
            return LayoutMessagePriceRowBinding(view as LinearLayout, view, priceInput, checkBox, errorText)
        }
    }
}
