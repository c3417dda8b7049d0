/*
 * Draws a grey placeholder shaped like a post while real content loads, and offers a thin wrapper
 * over the Compose Layout primitive. postSkeleton stacks fixed-size and width-fraction boxes in
 * nested columns and a row, each styled through the skeleton modifier with a dp argument, with
 * colours read from LocalAppColors. sectionWithContent does no measuring itself: the MeasurePolicy
 * handed in by the caller sizes and places every child of content. Neither function holds or
 * shares state, so both can be called from any composition in any order.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object PostSkeletonLayout {

    // Loading placeholder shaped like a post: media block, header row and text lines.
    @Composable
    fun postSkeleton(modifier: Modifier) {
        // spacedBy(12.dp) puts 12 dp between every pair of children, spacers included, so the 4 dp
        // spacer below the pill makes a 28 dp gap (12 + 4 + 12) before the text block.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.background)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The media block is a fixed 250 dp square, so it keeps that size on any screen width
            // and is centred by the column.
            Box(
                modifier = Modifier
                    .size(250.dp)
                    .skeleton(8.dp)
            )

            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(36.dp)
                    .skeleton(20.dp)
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The 16 dp side padding narrows the width that the fractions below refer to: on a 360
            // dp wide column, 0.85f gives (360 - 32) × 0.85 ≈ 278.8 dp and 0.6f gives about 196.8
            // dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .height(20.dp)
                        .skeleton(4.dp)
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(20.dp)
                        .skeleton(4.dp)
                )

                // Header row: a 40 dp avatar and two short lines, 8 dp apart and centred on each
                // other vertically.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The circular fill with the placeholder colour is added after skeleton in the
                    // chain.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .skeleton(20.dp)
                            .background(LocalAppColors.current.placeholder, CircleShape)
                    )

                    // The 120 dp and 80 dp lines are fixed widths, so they do not change with
                    // screen width.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .width(120.dp)
                                .height(14.dp)
                                .skeleton(4.dp)
                        )

                        Box(
                            modifier = Modifier
                                .width(80.dp)
                                .height(12.dp)
                                .skeleton(4.dp)
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .skeleton(4.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .skeleton(4.dp)
                )
                // The last body line is only 0.7 of the width, so the block ends with a shorter
                // line.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(14.dp)
                        .skeleton(4.dp)
                )
            }

            // Together with the 12 dp arrangement gap in front of it, this spacer leaves 20 dp
            // under the last line.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    fun sectionWithContent(
        modifier: Modifier,
        content: @Composable () -> Unit,
        measurePolicy: MeasurePolicy
    ) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = measurePolicy
        )
    }

    /**
     * A const val is inlined as 0 at each place that uses it.
     */
    const val ZERO = 0
}
