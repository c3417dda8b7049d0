package unnamed

import android.content.Context
import kotlin.math.max

/**
 * A [SizeProvider] whose width and height are both the larger side of the
 * Context's Display Metrics.
 */
data class MaxDimensionProvider(
    val context: Context
) : SizeProvider {
    override suspend fun provide():SizeData {
        val displayMetrics = context.resources.displayMetrics
        // For example, 1080 by 2400 gives 2400 for both sides, so the size fits either
        // orientation.
        val maxDimension = MaxDimension(max(
            displayMetrics.widthPixels, displayMetrics.heightPixels)
        )
        return SizeData(maxDimension, maxDimension)
    }
}
