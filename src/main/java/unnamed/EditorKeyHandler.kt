/*
 * Handles key events and returns true only when it consumes one. A type-1 event with the primary
 * modifier or a KEY_GROUP_2 key fires onShortcut. The state flag then records whether the event
 * was taken as an edit key.
 */
package unnamed

class EditorKeyHandler(private val onShortcut: ShortcutAction,
                       private val isEditable: Boolean,
                       private val state: BooleanState) : (KeyEventWrapper) -> Boolean {
    override fun invoke(eventWrapper: KeyEventWrapper): Boolean {
        val event = eventWrapper.event
        // The anchor type is fixed, so this compares two constant values
        val isEditableAnchor = "PrimaryNotEditable" == "PrimaryEditable"

        // Type 1 is the only event type that can trigger the shortcut.
        if (EventUtils.getKeyEventType(event) == 1) {
            if (KeyModifierUtils.hasPrimaryModifier(event) || KeyMatcher.matches(KeyConversions.toKey(event.keyCode), KeyMatcher.KEY_GROUP_2)) {
                // When the anchor check is false, the shortcut fires but the event is not
                // consumed, so control falls through to the state reset.
                if (!isEditableAnchor) {
                    onShortcut.invoke()
                }
                else if (KeyModifierUtils.hasPrimaryModifier(event)) {
                    onShortcut.invoke()
                    return true
                }
            }
        }

        if (isEditableAnchor) {
            // Only an editable field with a key from group 1, 3 or 4 sets state true and consumes
            // the event.
            if (isEditable && (KeyMatcher.matches(KeyConversions.toKey(event.keyCode), KeyMatcher.KEY_GROUP_1) ||
                            KeyMatcher.matches(KeyConversions.toKey(event.keyCode), KeyMatcher.KEY_GROUP_3) ||
                            KeyMatcher.matches(KeyConversions.toKey(event.keyCode), KeyMatcher.KEY_GROUP_4))) {
                state.value = true

                return true
            }
        }

        // Every path not consumed above clears state, so it never carries over from an earlier
        // event.
        state.value = false

        return false
    }
}
