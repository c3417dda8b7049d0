/*
 * Picks one composable body by kind. Kinds 0 and 1 both draw the stored lambda inside OffsetBox at
 * the offset. Any other kind treats content as a Modifier and draws a Dot.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset

class ComposeContentLambda4(
    private val offset: DpOffset,
    private val content: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OffsetBox(offset, content as @Composable () -> Unit)

            1 -> OffsetBox(offset, content as @Composable () -> Unit)

            else -> {
                // With a specified offset, the Dot sits centred in a Box padded by x at the start
                // and y at the top. An unspecified offset hands the Modifier straight to Dot.
                if (offset != DpOffset.Unspecified) {
                    Box(
                            (content as Modifier).padding(
                                    start = offset.x,
                                    top = offset.y
                            ),
                            Alignment.Center) {
                        Dot()
                    }
                } else {
                    Dot(content as Modifier)
                }
            }
        }
    }
}
