package unnamed

/**
 * A text field's change, handed on by kind: 14 is the rename label dialog's name field, whose characters left
 * follow the text and whose save button is enabled only for a name that is not blank and differs from the
 * label's name ([initial]).
 */
class TextChangeAction(
    private val kind: Int,
    private val target: Any,
    private val initial: String,
) : (Any?) -> Unit {

    override fun invoke(text: Any?) {
        when (kind) {
            else -> {
                val dialog = target as RenameLabelDialogFragment
                val name = text?.toString().orEmpty()
                dialog.updateCharCount(name)
                dialog.binding.secondaryButton.isEnabled = name.isNotBlank() && name != initial
            }
        }
    }
}
