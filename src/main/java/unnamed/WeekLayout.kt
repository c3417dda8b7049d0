package unnamed

import android.content.Context
import android.widget.LinearLayout

/**
 * The row of a week. With squareDayCount set, the row is as tall as one day cell is wide.
 */
class WeekLayout(context: Context) : LinearLayout(context) {

    var squareDayCount = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (squareDayCount > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            val height = width / squareDayCount + paddingTop + paddingBottom
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
