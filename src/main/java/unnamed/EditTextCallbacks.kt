package unnamed

import android.widget.EditText

/** Calls [callback] with the field's text after each change (EditTextUtils.addTextChangedCallback as an extension). */
fun EditText.addTextChangedCallback(callback: (String) -> Unit) {
    EditTextUtils.addTextChangedCallback(this) { text: Any? -> callback(text.toString()) }
}
