package unnamed

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each value according to [kind] before passing it on to [downstream]:
 * 0 maps a float size to a target size, 1 maps layout constraints to a target size,
 * 2 unwraps stored data and any other kind reads a string preference.
 */
class TransformingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * The repository argument is not kept; this constructor always selects kind 3, the
     * preference-reading branch.
     */
    constructor(downstream: FlowCollector<Any?>, repository: PreferencesRepository) : this(downstream, 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val size = value as FloatSize
                // This packed value marks an unspecified size.
                val target: TargetSize? = if (size.packedValue == 9205357640488583168L) {
                    TargetSize.DEFAULT
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // Each axis is rounded to whole pixels, and an infinite axis becomes
                    // UndefinedDimension instead. For example, 10.4 by infinity gives a target of
                    // 10 pixels by undefined.
                    val width = if (size.width.isFinite()) {
                        PixelDimension(size.width.roundToInt())
                    } else {
                        UndefinedDimension
                    }
                    val height = if (size.height.isFinite()) {
                        PixelDimension(size.height.roundToInt())
                    } else {
                        UndefinedDimension
                    }
                    TargetSize(width, height)
                } else {
                    // If either side is below 0.5 it would round to zero pixels, and NaN fails
                    // both comparisons, so nothing is emitted for such sizes.
                    null
                }
                if (target != null) {
                    downstream.emit(target)
                }
            }

            1 -> {
                val constraints = value as LayoutConstraints
                val packed = constraints.packedValue
                // Decodes the packed max width and max height; each is stored plus one,
                // so a stored one means a zero bound.
                val mode = (packed and 3L).toInt()
                // The mode picks how many of the packed bits belong to each bound. Modes 0, 1, 2
                // and 3 give widthBits 0, 2, 3 and 5, so width masks are 13, 15, 16 and 18 bits
                // and height masks are 18, 16, 15 and 13 bits.
                val widthBits = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                val zeroWidth = ((packed shr 33).toInt() and ((1 shl (widthBits + 13)) - 1)) - 1 == 0
                val zeroHeight = (((1 shl (18 - widthBits)) - 1) and (packed shr (widthBits + 46)).toInt()) - 1 == 0
                // If either maximum bound is zero, nothing is emitted.
                if (!(zeroWidth or zeroHeight)) {
                    val width = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        UndefinedDimension
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        PixelDimension(constraints.maxHeight)
                    } else {
                        UndefinedDimension
                    }
                    downstream.emit(TargetSize(width, height))
                }
            }

            2 -> {
                // A failed read rethrows its stored error into the collector. Uninitialized and
                // final states end with an IllegalStateException.
                when (val state = value as StoreState) {
                    is ReadFailedState -> throw state.error
                    is DataState -> downstream.emit(state.value)
                    is UninitializedState, is FinalState -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // A missing key yields null text, which is still wrapped and emitted. A stored
                // value that is not a String makes the cast throw.
                val text = (value as Preferences).get(ErrorKeys.MESSAGE) as String?
                downstream.emit(ErrorTransform(text))
            }
        }
    }
}
