/*
 * Handles field callbacks in two modes. Mode 0 stores the new value, remembers its text and calls
 * onChange only when the text differs. Any other mode stores the focus flag, sets
 * previousTextState to true once focused and passes the focus flag to onChange if it is set.
 */
package unnamed

class FieldStateHandler(
    val onChange: ((Any?) -> Unit)?,
    val valueState: StateHolder<Any?>,
    val previousTextState: StateHolder<Any?>,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val contentCallbacks = value as ComparableState
                valueState.setValue(contentCallbacks)

                // The comparison uses the text stored before this update, so the first change
                // fires unless previousTextState already holds the same string.
                val wasEqual = previousTextState.getValue() as String? == contentCallbacks.annotatedText.text
                val textValue = contentCallbacks.annotatedText
                previousTextState.setValue(textValue.text)

                if (!wasEqual) {
                    // the input text has changed, call onChange
                    onChange!!.invoke(textValue.text)
                }
            }
            else -> {
                val focusState = value as ListSubject
                valueState.setValue(focusState.isFocused())

                if (focusState.isFocused()) {
                    previousTextState.setValue(true)
                }

                onChange?.invoke(focusState.isFocused())
            }
        }
    }
}
