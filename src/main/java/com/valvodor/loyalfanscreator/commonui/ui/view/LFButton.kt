package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import androidx.core.content.ContextCompat
import unnamed.EmptyStateBinding2

/**
 * A custom button view that encapsulates a [AppCompatTextView] and [ProgressBar]
 * along with layout and logic for handling click states, loading state, and text.
 *
 * It also supports dynamic text changes, text color, enabling/disabling buttons,
 * and toggling loading states.
 *
 * @param context The context of the application.
 * @param attrs A collection of attributes passed to the layout.
 */
class LFButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Always assigned in init before any method can use it.
     */
    private lateinit var binding: EmptyStateBinding2

    /**
     * Captured after the XML text is applied and updated by setButtonText; setLoading(false)
     * restores this value.
     */
    private var originalText: String

    init {
        // Inflate the button layout manually from the XML file.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_lf_button, this, false)
        // Inflated without attaching, then added, so the layout root becomes this view's only
        // child.
        addView(rootView)

        // Bind views from the root view.
        val button = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.button)
            )
        // A missing view stops construction with a NullPointerException instead of
        // leaving a null field.
        val progressLoading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressLoading)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressLoading)
            )

        binding = EmptyStateBinding2(
            rootView as ConstraintLayout,
            button,
            progressLoading,
            8,
            false
        )

        // Apply custom attributes from XML.
        attrs?.let {
            // With null attrs none of these are applied, and the button keeps the values from
            // layout_lf_button.
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.LFButton)

            // Set button background from XML
            val backgroundDrawable = typedArray.getDrawable(R.styleable.LFButton_lfButtonViewBackground)
            (binding.button as AppCompatTextView).background = backgroundDrawable
            // Set button text from XML
            (binding.button as AppCompatTextView).text = typedArray.getText(R.styleable.LFButton_lfButtonText)

            // Set button enabled state from XML
            setEnabled(typedArray.getBoolean(R.styleable.LFButton_lfButtonEnabled, true))

            // Set button text color from XML
            val textColor = typedArray.getColor(
                R.styleable.LFButton_lfButtonViewTextColor,
                ContextCompat.getColor(this.context, R.color.app_text_color_over_primary)
            )
            (binding.button as AppCompatTextView).setTextColor(textColor)

            // Set text size and padding from XML
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.LFButton_lfButtonTextSize,
                this.context.resources.getDimensionPixelSize(R.dimen.text_size_normal)
            )
            // The horizontal padding sets left and right (default BU4); the vertical padding sets top
            // and bottom (default BU3).
            val padding = typedArray.getDimensionPixelSize(
                R.styleable.LFButton_lfButtonHorizontalPadding,
                this.context.resources.getDimensionPixelSize(R.dimen.BU4)
            )
            val paddingVertical = typedArray.getDimensionPixelSize(
                R.styleable.LFButton_lfButtonVerticalPadding,
                this.context.resources.getDimensionPixelSize(R.dimen.BU3)
            )

            (binding.button as AppCompatTextView).setPadding(padding, paddingVertical, padding, paddingVertical)

            (binding.button as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // All reads above must finish before the array is recycled.
            typedArray.recycle()
        }

        // Store the original text of the button.
        originalText = (binding.button as AppCompatTextView).text.toString()
    }

    /**
     * Reports the inner text view's state, which setEnabled keeps in step with this layout.
     */
    override fun isEnabled(): Boolean = (binding.button as AppCompatTextView).isEnabled

    /**
     * Set the button text from resources.
     */
    fun setButtonText(@StringRes text: Int) {
        (binding.button as AppCompatTextView).setText(text)
        originalText = (binding.button as AppCompatTextView).text.toString()
    }

    /**
     * Set the button text color from resources.
     */
    fun setButtonTextColor(@ColorRes color: Int) {
        (binding.button as AppCompatTextView).setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Enable or disable the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.button as AppCompatTextView).isEnabled = enabled
    }

    /**
     * Set or remove the button's loading state.
     * When loading is active, the text is hidden and a ProgressBar is shown.
     */
    fun setLoading(isLoading: Boolean) {
        // Loading blanks the text and disables the button; ending loading always re-enables it,
        // whatever the enabled state was before.
        if (isLoading) {
            (binding.button as AppCompatTextView).text = ""
            (binding.progressLoading as ProgressBar).visibility = VISIBLE
        } else {
            (binding.button as AppCompatTextView).text = originalText
            (binding.progressLoading as ProgressBar).visibility = GONE
        }
        setEnabled(!isLoading)
    }

    /**
     * Set a custom click listener on the button.
     *
     * @param listener The click listener to be applied to the button.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes on both this layout and the inner text view, so clicks landing on
        // either one reach it.
        super.setOnClickListener(listener)
        (binding.button as AppCompatTextView).setOnClickListener(listener)
    }
}
