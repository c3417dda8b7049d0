package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import unnamed.ErrorReporter2
import unnamed.PollLimitBinding
import unnamed.StyleableAttrs
import unnamed.ViewUtils2

/**
 * Custom view for displaying a user's name and slug.
 *
 * This view allows you to set the user's name and slug.
 * It applies attributes from XML for user name text color and slug text color.
 *
 * @param context The context of the application.
 * @param attrs A collection of attributes passed to the layout.
 */
class LFUserNameView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Always assigned in init before any method can use it.
     */
    private lateinit var binding: PollLimitBinding

    init {
        // Inflated without attaching, then added, so the layout root becomes this view's only
        // child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_lf_user_name_view, this, false)
        addView(rootView)

        // Bind views from the root view.
        val userNameLayout = rootView as LinearLayout
        val userNameSlug = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.userNameSlug)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.userNameSlug)
            )
        val userNameText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.userNameText)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.userNameText)
            )

        // The root is passed twice because it is also the layout whose orientation is set from
        // XML.
        binding = PollLimitBinding(
            userNameLayout,
            userNameLayout,
            userNameSlug,
            userNameText,
            10
        )

        // Runs even when attrs is null; every read below then falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.lfUserNameView)

        // Set text color for the slug from XML.
        (binding.secondView as AppCompatTextView).setTextColor(
            typedArray.getColor(R.styleable.LFUserNameView_userNameViewSlugColor, this.context.getColor(R.color.app_text_color))
        )

        // Set text color for the user name from XML.
        (binding.thirdView as AppCompatTextView).setTextColor(
            typedArray.getColor(R.styleable.LFUserNameView_userNameViewUserNameColor, this.context.getColor(R.color.app_text_color))
        )

        (binding.firstView as LinearLayout).orientation = typedArray.getInt(R.styleable.LFUserNameView_userNameViewOrientation, LinearLayout.HORIZONTAL)

        // Set text size for both user name and slug from XML
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.LFUserNameView_userNameViewTextSize,
            resources.getDimensionPixelSize(R.dimen.text_size_regular)
        )
        typedArray.recycle()
        (binding.secondView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        (binding.thirdView as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Set the user name and slug in the view.
     * The slug is shown only if it is not empty.
     *
     * @param userName The user's name.
     * @param slug The user's slug.
     */
    fun setUserName(userName: String, slug: String?) {
        (binding.thirdView as AppCompatTextView).text = userName
        // The slug view is hidden when slug is null or empty; its text is still written below.
        ViewUtils2.setVisible(binding.secondView as AppCompatTextView, !slug.isNullOrEmpty())
        (binding.secondView as AppCompatTextView).text = context.getString(R.string.user_name_slug, slug)
    }

    /**
     * Show only the slug, hiding the user name.
     */
    fun setSlugName(slug: String) {
        (binding.thirdView as AppCompatTextView).visibility = GONE
        // Only hides the name; nothing in this class makes it visible again, and the slug's
        // current visibility is left as it is.
        (binding.secondView as AppCompatTextView).text = context.getString(R.string.user_name_slug, slug)
    }

}
