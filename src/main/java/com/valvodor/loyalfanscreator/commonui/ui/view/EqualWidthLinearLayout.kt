package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.max
import unnamed.ViewUtils2

/**
 * A custom LinearLayout that ensures all children have equal width.
 * This is useful for scenarios where uniform sizing across child views is required.
 *
 * The width of each child is adjusted to match the widest visible child.
 *
 * @param context The context of the application.
 * @param attrs A collection of attributes passed to the layout.
 */
class EqualWidthLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Children's heights are summed in onMeasure, so they must stack vertically.
     */
    init {
        // Set the orientation of the layout to vertical
        orientation = VERTICAL
    }

    /**
     * Measures the layout and its children to set the equal width.
     *
     * This method standardizes the width of all visible children by setting them to match
     * the widest visible child. It then measures the height of each child and adjusts the
     * total height of the LinearLayout accordingly.
     *
     * @param widthMeasureSpec The horizontal space requirements imposed by the layout's parent.
     * @param heightMeasureSpec The vertical space requirements imposed by the layout's parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent pass runs first so every child has a measuredWidth to compare below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Starts at 0, so with no visible children the content is 0 wide and, below, 0 tall.
        var maxWidth = 0
        // Loop through each child to find the maximum width
        (0 until childCount).forEach { i ->
            val child = getChildAt(i)
            // Check if the child is visible
            if (ViewUtils2.isVisible(child)) {
                // Update maxWidth to be the largest measured width
                maxWidth = max(maxWidth, child.measuredWidth)
            }
        }

        // Set all visible children to the same maximum width
        (0 until childCount).forEach { i ->
            val child = getChildAt(i)
            // Check if the child is visible
            if (ViewUtils2.isVisible(child)) {
                // Only the width is forced; the height spec still honours each child's own layout
                // height, with no padding subtracted.
                val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height)
                // Set the measured dimensions of the child
                child.measure(
                    /* widthMeasureSpec= */ View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                    /* heightMeasureSpec= */ childHeightMeasureSpec
                )
            }
        }

        // Measure and sum the heights of all visible children
        val totalHeight = (0 until childCount).fold(0) { acc, element ->
            val child = getChildAt(element)
            // Check if the child is visible
            acc + if (ViewUtils2.isVisible(child)) {
                // Calculate the total height including margins
                child.measuredHeight +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                // Children that fail the visibility check add nothing to the height.
                0
            }
        }

        // Set the measured dimensions of the LinearLayout
        val maxHorizontalMargin = (0 until childCount).map { getChildAt(it) }
            .filter { ViewUtils2.isVisible(it) }
            .maxOfOrNull { child ->
                ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            } ?: 0
        setMeasuredDimension(
            maxWidth + maxHorizontalMargin + paddingLeft + paddingRight,
            totalHeight + paddingTop + paddingBottom
        )
    }
}
