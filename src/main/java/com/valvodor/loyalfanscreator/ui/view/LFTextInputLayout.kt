/*
 * Forwards errors to the child edit text and keeps that child's background free of color filters
 * after state changes and error updates.
 */
package com.valvodor.loyalfanscreator.ui.view

import android.content.Context
import android.util.AttributeSet
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A TextInputLayout that apply some custom properties to the edittext
 */
class LFTextInputLayout(context: Context, attributeSet: AttributeSet?) :
    TextInputLayout(context, attributeSet, R.attr.editTextStyle) {

    init {
        background = null
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        editText?.let { it.background?.clearColorFilter() }
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        editText?.let {
            // This runs after super.setError, so the child's own setError, such as
            // LFTextInputEditText's background swap, receives the same text.
            it.error = errorText
            it.background?.clearColorFilter()
        }
    }
}
