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
import unnamed.StyleableAttrs
import unnamed.UserNameVerticalBinding

/**
 * Shows a user name and slug. Only the slug colour and the shared text size come from XML; the
 * name keeps its layout colour.
 */
class LFUserNameViewVertical(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {


    /**
     * Always assigned in init before any method can use it.
     */
    private lateinit var binding: UserNameVerticalBinding

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.lf_user_name_view_vertical, this, false)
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

        binding = UserNameVerticalBinding(
            userNameLayout,
            userNameSlug,
            userNameText,
            1
        )

        // Runs even when attrs is null; the slug colour and the text size then use their
        // defaults.
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.lfUserNameViewVertical
        )

        // Set text color for the slug from XML.
        binding.userNameSlug.setTextColor(
            typedArray.getColor(
                R.styleable.LFUserNameViewVertical_userNameVerticalSlugColor,
                this.context.getColor(R.color.app_text_color)
            )
        )

        // Set text size for both user name and slug from XML
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.LFUserNameViewVertical_userNameVerticalTextSize,
            resources.getDimensionPixelSize(R.dimen.text_size_regular)
        )
        // Both texts share one size, so the slug and the name always change together.
        binding.userNameSlug.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        typedArray.recycle()
    }

    /**
     * Set the user name and slug in the view.
     * The slug is formatted only if it is not empty.
     *
     * @param userName The user's name.
     * @param slug The user's slug.
     */
    fun setUserName(userName: String, slug: String) {
        binding.userNameText.text = userName

        // Only a non-empty slug goes through the user_name_slug format.
        if (slug.isNotEmpty()) {
            binding.userNameSlug.text = context.getString(R.string.user_name_slug, slug)
        } else {
            // An empty slug clears any earlier formatted slug; visibility is never changed here,
            // so the empty view stays in place.
            binding.userNameSlug.text = slug
        }
    }

}
