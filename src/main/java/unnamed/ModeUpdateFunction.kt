/*
 * Packs two unrelated callbacks into one function object. The private constructor stores a kind, a
 * flag and five untyped slots, and each public constructor fixes which value goes into which slot.
 * invoke casts the slots back by kind, so the slot order in the constructors and in invoke must
 * match. For kind 0 the flag gates every handle, toolbar and platform update.
 */
package unnamed

// Kind 0 reacts to new text field coordinates, kind 1 fills the anchor's semantics.
class ModeUpdateFunction private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : (Any?) -> Unit {

    /**
     * Slots hold state, focusInfo, controller, value and translator in that order, and enabled
     * becomes the flag.
     */
    constructor(
        state: TextFieldUiState,
        enabled: Boolean,
        focusInfo: FocusInfo,
        controller: SelectionController,
        value: EditorValue,
        translator: OffsetTranslator
    ) : this(0, enabled, state, focusInfo, controller, value, translator)

    /**
     * Slots hold the three texts, then dropdown and requester, and expanded becomes the flag.
     */
    constructor(
        expanded: Boolean,
        expandedText: String,
        collapsedText: String,
        toggleText: String,
        dropdown: DropdownController,
        requester: AnchorRequester
    ) : this(1, expanded, expandedText, collapsedText, toggleText, dropdown, requester)

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val state = first as TextFieldUiState
                val cursorVisible = state.cursorHandleVisible
                val focusInfo = second as FocusInfo
                val controller = third as SelectionController
                val value = fourth as EditorValue
                val translator = fifth as OffsetTranslator
                val coordinates = argument as PlacementCoordinates
                // The coordinates are stored on the state, and also on the layout proxy when one
                // exists, even when the flag is false.
                state.coordinates = coordinates
                state.layoutProxy()?.innerCoordinates = coordinates
                // With the flag false nothing else happens: the handles, toolbar and platform
                // layout keep their previous values.
                if (flag) {
                    if (state.handleMode() == HandleMode.Selection) {
                        // The toolbar shows only when it was requested and focus is held; if
                        // either is false, it is hidden.
                        if ((state.toolbarRequested.value as Boolean) && ((focusInfo as FocusInfoImpl).focused.value as Boolean)) {
                            controller.showToolbar()
                        } else {
                            controller.hideToolbar()
                        }
                        state.startHandleVisible.value = HandleBounds.isHandleVisible(controller, true)
                        state.endHandleVisible.value = HandleBounds.isHandleVisible(controller, false)
                        cursorVisible.value = TextRangeUtils.isCollapsed(value.selection)
                    } else if (state.handleMode() == HandleMode.Cursor) {
                        // In cursor mode only the cursor handle is recomputed, and in any other
                        // mode all handle flags are left alone.
                        cursorVisible.value = HandleBounds.isHandleVisible(controller, true)
                    }
                    // Runs in every handle mode while the flag is true.
                    FocusRectNotifier.notify(state, value, translator)
                    val proxy = state.layoutProxy()
                    if (proxy != null) {
                        val session = state.session
                        // The platform update needs a session, focus, attached inner coordinates
                        // and decoration coordinates; if any one is missing, it is skipped
                        // silently.
                        if (session != null && state.isFocused()) {
                            val inner = proxy.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val decoration = proxy.decorationCoordinates
                                if (decoration != null) {
                                    val layout = proxy.layoutResult
                                    // These values are built before the active-session check, so
                                    // they are computed even when the update is then skipped.
                                    val mapper = CoordinatesFunction(inner, 5)
                                    val innerBounds = LayoutBounds.ofRoot(inner)
                                    val decorationBounds = inner.localBoundsOf(decoration, false)
                                    // Only the session that is still active may push layout updates.
                                    if (session.owner.activeSession.get() == session) {
                                        session.platformInput.updateTextLayout(
                                            value, translator, layout, mapper, innerBounds, decorationBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val expandedText = first as String
                val collapsedText = second as String
                val toggleText = third as String
                val dropdown = fourth as DropdownController
                val requester = fifth as AnchorRequester
                val receiver = argument as SemanticsReceiver
                if ("PrimaryNotEditable" == "SecondaryEditable") {
                    SemanticsSetters.setRole(receiver, 0)
                    val stateText = if (!flag) collapsedText else expandedText
                    SemanticsKeys.stateKey.setValue(receiver, stateText)
                    SemanticsSetters.setDescription(receiver, toggleText)
                } else {
                    SemanticsSetters.setRole(receiver, 6)
                }
                // The click action is registered with a null label, whichever role was set.
                val action = ClickLambda(24, dropdown, requester)
                (receiver as SemanticsConfig).set(SemanticsActionKeys.click, LabeledAction(null, action))
            }
        }
    }
}
