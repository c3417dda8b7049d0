package com.valvodor.loyalfanscreator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose content fades out at its top edge (the go-live chat's messages). */
class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getBottomFadingEdgeStrength(): Float = 0f
}
