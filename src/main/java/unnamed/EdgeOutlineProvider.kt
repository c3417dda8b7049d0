package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.valvodor.loyalfanscreator.R

/**
 * Rounds a view's outline on the chosen edge (or every corner for ALL), with the app's corner
 * radius; the other corners stay square. Used with clipToOutline.
 */
class EdgeOutlineProvider(private val alignment: EdgeAlignment) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimensionPixelSize(R.dimen.message_layout_corner_radius)
        val w = view.width
        val h = view.height
        // The square corners are pushed outside the view by the radius, so only the chosen ones round.
        when (alignment) {
            EdgeAlignment.TOP, EdgeAlignment.TOP_LEFT, EdgeAlignment.TOP_RIGHT -> outline.setRoundRect(0, 0, w, h + radius, radius.toFloat())
            EdgeAlignment.BOTTOM, EdgeAlignment.BOTTOM_LEFT, EdgeAlignment.BOTTOM_RIGHT -> outline.setRoundRect(0, -radius, w, h, radius.toFloat())
            EdgeAlignment.LEFT -> outline.setRoundRect(0, 0, w + radius, h, radius.toFloat())
            EdgeAlignment.RIGHT -> outline.setRoundRect(-radius, 0, w, h, radius.toFloat())
            EdgeAlignment.ALL -> outline.setRoundRect(0, 0, w, h, radius.toFloat())
        }
    }
}
