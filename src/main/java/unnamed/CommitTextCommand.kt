package unnamed

/**
 * Replaces the currently composing text (or the selection, when there is no composition) with
 * the given text, and moves the cursor according to [newCursorPosition].
 *
 * @param text The text to commit.
 * @param newCursorPosition The cursor position to be applied after this edit is applied.
 */
internal class CommitTextCommand(
    val text: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {
    constructor(
        text: String,
        newCursorPosition: Int
    ) : this(AnnotatedString(text), newCursorPosition)

    /**
     * A composition takes priority. When one exists, the selection is left alone and only the
     * composing range is replaced.
     */
    override fun applyTo(buffer: EditingBuffer) {
        if (buffer.hasComposition()) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text)
        }

        // convert newCursorPosition from "1-indexed coordinates" to "0-indexed coordinates".
        // 1-indexed coordinates mean the index of the edge of characters, where 0 means the
        // left-most edge.
        // 0-indexed coordinates mean the index of the character itself, where 0 means the
        // left-most character.
        val newCursor = if (newCursorPosition > 0) {
            val cursorPos = buffer.cursor
            cursorPos + newCursorPosition - 1
        } else {
            buffer.cursor + newCursorPosition - text.length
        }

        // Clamping keeps out-of-range positions inside [0, buffer.length].
        buffer.cursor = newCursor.coerceIn(0, buffer.length)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        // Only the plain text is compared, so spans are ignored. hashCode uses text.text as well,
        // which keeps the two consistent.
        if (text.text != other.text.text) return false

        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = text.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
