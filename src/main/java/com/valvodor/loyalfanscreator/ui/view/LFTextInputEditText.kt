/*
 * Swaps the field's background between a normal drawable and an error drawable whenever an error
 * is set or cleared. Both drawables are loaded once, at construction.
 */
package com.valvodor.loyalfanscreator.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat

/**
 * A TextInputEditText that changes background
 * depending on whether there is an error or not
 */
class LFTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs, 0) {
    /**
     * Each drawable falls back to null if loading it throws, and assigning null leaves the field
     * with no background.
     */
    val normalBackground: Drawable? =
        try { ContextCompat.getDrawable(context, R.drawable.text_input_selector); } catch (e: Exception) {null}
    val errorBackground: Drawable? =
        try { ContextCompat.getDrawable(context, R.drawable.text_input_error_state); } catch (e: Exception) {null}

    init { background = normalBackground }

    override fun setError(error: CharSequence?) {
        // Only the background changes here, because super is not called. Null restores
        // normalBackground, and any non-null text, even an empty one, selects errorBackground.
        background = if (error == null) normalBackground else errorBackground
    }
}
