/*
 * Runs one of two suspend actions chosen by kind. Kind 0 sets the conversation state's current
 * item and then calls a with a state factory and a work lambda built on that state. Any other kind
 * runs a frame-holder lambda under a timeout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class SuspendTimeoutAction(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int // 0 = runConversation, otherwise runWithTimeout
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> runConversation(
                target as ConversationState,
                argument,
                extra as Function4<Any?, Any?, Any?, Any?, Any?>
            )
            else -> runWithTimeout(
                target as LoadingController,
                argument as ComposeStackTraceFrameHolder,
                extra as InputPriority
            )
        }
    }

    private suspend fun runWithTimeout(
        controller: LoadingController,
        frameHolder: ComposeStackTraceFrameHolder,
        priority: InputPriority
    ) {
        try {
            // withTimeout cancels the lambda and throws after 1500 ms; the finally runs in that
            // case as well.
            withTimeout(
                1500L,
                DispatchingSuspendLambda(frameHolder, null, 22) as suspend CoroutineScope.() -> Any?
            )
        } finally {
            // Only PreventUserInput keeps the controller from being dismissed.
            if (priority != InputPriority.PreventUserInput) controller.dismiss()
        }
    }

    private suspend fun runConversation(
        state: ConversationState,
        value: Any?,
        function: Function4<Any?, Any?, Any?, Any?, Any?>
    ) {
        state.setCurrentItem(value)
        androidx.compose.material3.internal.a(
            StateValueFactory(state, 4),
            SuspendWorkLambda(function, state, null, 3)
        )
    }
}
