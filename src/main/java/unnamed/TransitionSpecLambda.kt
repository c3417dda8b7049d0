/*
 * Gives one of two results, chosen by caseIndex: case 0 maps a transition segment to an alpha
 * animation spec, and any other index maps an EnterExitState to a target alpha.
 */
package unnamed

class TransitionSpecLambda(
    val enterData: EnterPlaceholder,
    val exitData: ExitPlaceholder,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            // animation spec for the given segment
            0 -> {
                val segment = input as TransitionSegment<EnterExitState>
                // Entering uses the enter fade's spec and exiting uses the exit fade's spec. A
                // missing fade, or any other segment, falls back to DefaultAlpha.
                if (segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    enterData.data.fade?.animationSpec ?: EnterExitDefaults.DefaultAlpha
                } else if (segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
                    exitData.data.fade?.animationSpec ?: EnterExitDefaults.DefaultAlpha
                } else {
                    EnterExitDefaults.DefaultAlpha
                }
            }
            // target alpha for the given state
            else -> when (input as EnterExitState) {
                EnterExitState.Visible -> 1f
                // With an enter fade, PreEnter targets 0 so the item fades in to 1 at Visible;
                // without one it starts at 1 and no fade is seen.
                EnterExitState.PreEnter -> if (enterData.data.fade != null) 0f else 1f
                EnterExitState.PostExit -> if (exitData.data.fade != null) 0f else 1f
            }
        }
    }
}
