package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton

/**
 * Kind 6: the rename dialog's input (its binding is BundleItemBinding variant 4); Save is enabled
 * only while the name holds more than blanks.
 */
class TimerListView(private val binding: BundleItemBinding, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        when (kind) {
            6 -> (binding.firstChild as AppCompatButton).isEnabled = text.toString().trim().isNotEmpty()
        }
    }
}
