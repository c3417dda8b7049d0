/*
 * Acts as a composable lambda by implementing Function2<Composer, Int, Unit>, with three untyped
 * slots and a kind that picks the layout. invoke casts body to its compiled (Composer, Int) form
 * and forwards the composer and change flags. Content then casts the slots according to kind.
 * Callers must fill the slots with the types each kind expects, or a cast throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class ComposeSlot2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Swaps the order of the arguments. For example, ComposeSlot2(m, c, s) stores first = m,
     * second = s, third = c and kind = 3, which reaches the else branch.
     */
    constructor(first: Any?, content: Any?, scope: Any?) : this(first, scope, content, 3)

    // A composable lambda compiles to (Composer, Int) -> Unit, so the composer can be handed on to it.
    private val body: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, `$changed`: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, `$changed`)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (kind) {
            0 -> {
                // Kind 0 writes each measured size into this state. The remembered lambda keeps a
                // single callback instance across recompositions.
                val size = second as MutableState<IntSize>
                val content = third as @Composable () -> Unit
                // propagateMinConstraints passes the box's minimum size down, so the content is at
                // least that large.
                Box(
                    modifier = (first as Modifier).onSizeChanged(
                        remember<(IntSize) -> Unit> { { size.value = it } }
                    ),
                    propagateMinConstraints = true
                ) {
                    content()
                }
            }
            // Kind 1 sizes the column to its widest child and scrolls with the ScrollState held in
            // second.
            1 -> Column(
                modifier = (first as Modifier)
                    .padding(vertical = 8.dp)
                    .width(IntrinsicSize.Max)
                    .verticalScroll(second as ScrollState),
                content = third as @Composable ColumnScope.() -> Unit
            )
            // Kind 2 spreads the third slot's array as varargs.
            2 -> ListItem(
                first as String,
                second as String,
                *(third as Array<Any?>)
            )
            else -> {
                // Every other kind, including 3 from the secondary constructor, calls third with
                // second as its argument.
                val content = third as @Composable (Any?) -> Unit
                Box(modifier = Modifier.composed { this }) {
                    content(second)
                }
            }
        }
    }
}
