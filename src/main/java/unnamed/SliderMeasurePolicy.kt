/*
 * Lays out a slider from one thumb child and one track child, matched against SliderPart.THUMB and
 * SliderPart.TRACK. The thumb is measured first with the full constraints, and the track then gets
 * what remains along the slider's axis. The layout is their sum along that axis and the larger of
 * the two across it. The track starts half a thumb in, and the thumb sits at the value fraction of
 * the track length, so its centre lands on the matching track point. The chosen size is written
 * back to the shared SliderState on every measure pass.
 */
package unnamed

import kotlin.math.max

internal class SliderMeasurePolicy(private val state: SliderState) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val stepValues = state.stepValues
        val orientation = state.orientation

        // Only the first thumb is used: the method returns from inside this loop, so later thumb
        // or track children are ignored.
        for (thumbIndex in 0 until measurables.size) {
            val thumbMeasurable = measurables[thumbIndex]
            if (androidx.compose.ui.layout.a.a(thumbMeasurable) == SliderPart.THUMB) {
                val thumbPlaceable = thumbMeasurable.measure(constraints)

                for (trackIndex in 0 until measurables.size) {
                    val trackMeasurable = measurables[trackIndex]
                    if (androidx.compose.ui.layout.a.a(trackMeasurable) == SliderPart.TRACK) {
                        // The track takes the space the thumb leaves along the slider's axis
                        val trackPlaceable =
                            if (orientation == Orientation.Vertical) {
                                // Shrinking by the thumb's height keeps thumb plus track inside
                                // the max height, and dropping minWidth lets a thin track be
                                // narrower than the slider's minimum width.
                                trackMeasurable.measure(
                                    constraints.offset(vertical = -thumbPlaceable.height).copy(minWidth = 0)
                                )
                            } else {
                                trackMeasurable.measure(
                                    constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0)
                                )
                            }

                        var thumbOffsetY = 0
                        val fraction = state.valueFraction
                        if (fraction != stepValues.firstOrNull()) {
                            fraction == stepValues.lastOrNull()
                        }

                        trackPlaceable.get(SliderTrackLine)

                        val layoutWidth: Int
                        val layoutHeight: Int
                        val trackOffsetX: Int
                        val trackOffsetY: Int
                        val thumbOffsetX: Int

                        if (orientation == Orientation.Vertical) {
                            layoutWidth = max(trackPlaceable.width, thumbPlaceable.width)
                            layoutHeight = thumbPlaceable.height + trackPlaceable.height
                            trackOffsetX = (layoutWidth - trackPlaceable.width) / 2
                            trackOffsetY = thumbPlaceable.height / 2
                            thumbOffsetX = (layoutWidth - thumbPlaceable.width) / 2
                            thumbOffsetY = roundToNearest(trackPlaceable.height * fraction)
                        } else {
                            layoutWidth = thumbPlaceable.width + trackPlaceable.width
                            layoutHeight = max(trackPlaceable.height, thumbPlaceable.height)
                            trackOffsetX = thumbPlaceable.width / 2
                            trackOffsetY = (layoutHeight - trackPlaceable.height) / 2
                            // Example: a thumb 40 wide, a track 200 wide and fraction 0.25 give
                            // layout width 240, track x 20 and thumb x 50, so the thumb's centre
                            // sits at 70, a quarter of the way along the track.
                            thumbOffsetX = roundToNearest(trackPlaceable.width * fraction)
                            thumbOffsetY = (layoutHeight - thumbPlaceable.height) / 2
                        }

                        state.totalWidthState.setIntValue(layoutWidth)
                        state.totalHeightState.setIntValue(layoutHeight)

                        return layout(layoutWidth, layoutHeight) {
                            trackPlaceable.placeRelative(trackOffsetX, trackOffsetY)
                            thumbPlaceable.placeRelative(thumbOffsetX, thumbOffsetY)
                        }
                    }
                }
                // Reached when a thumb exists but no child is tagged as the track.
                throwNoSuchElement("Collection contains no element matching the predicate.")
            }
        }
        // Reached when no child is tagged as the thumb.
        throwNoSuchElement("Collection contains no element matching the predicate.")
    }
}
