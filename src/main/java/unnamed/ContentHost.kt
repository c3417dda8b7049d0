/*
 * Runs as a suspendable action: it wraps the request params in a ChannelCloser and runs a
 * SuspendBlock in a new coroutine scope. Content draws the host lambda with the current state's
 * holder, and draws nothing while that state is null.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composable
import kotlinx.coroutines.coroutineScope

class ContentHost(val host: ComposableLambda) : SuspendableAction {
    val scope = ScopeHolder()
    val currentState: ParcelableMutableState<ChannelCloser?> = createState(null)

    override suspend fun execute(param: RequestParams) {
        val closer = ChannelCloser(param)
        val block = SuspendBlock(this, closer, null, 2)
        coroutineScope(ScopeRunner(InputSource.Default, scope, block, null))
    }

    @Composable
    fun Content(onReady: () -> Unit) {
        val holder = currentState.value ?: return
        host(holder, holder.source, onReady)
    }
}
