package unnamed

import android.widget.EditText

/** The digit boxes of a code form. */
object PinCodeHelper {

    /**
     * Each box takes one digit and moves the focus to the next one; [onComplete] is told after every
     * change whether all boxes hold a digit.
     */
    fun setupCodeInputs(fields: Array<out EditText>, onComplete: (Boolean) -> Unit) {
        fields.forEachIndexed { index, field ->
            field.addTextChangedCallback { text ->
                if (text.isNotEmpty()) fields.getOrNull(index + 1)?.requestFocus()
                onComplete(fields.all { it.text?.isNotEmpty() == true })
            }
        }
    }
}
