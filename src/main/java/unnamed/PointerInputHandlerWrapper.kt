/*
 * Wraps a suspend pointer-input block as a PointerInputEventHandler that runs it on invoke and is
 * compared by that block.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerInputHandlerWrapper(private val block: suspend PointerInputScope.() -> Unit) : PointerInputEventHandler,
    FunctionProvider {
    override val function get() = block
    /**
     * Equal to any handler that also exposes an equal block, matching hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is PointerInputEventHandler &&
                other is FunctionProvider &&
                block == other.function
    override fun hashCode(): Int = block.hashCode()
    override suspend fun PointerInputScope.invoke() = block(this)
}
