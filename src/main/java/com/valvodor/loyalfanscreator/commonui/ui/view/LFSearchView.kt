package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import unnamed.BundleItemBinding
import unnamed.ErrorReporter2
import unnamed.MultiTextWatcher
import unnamed.SearchClickListener
import unnamed.SearchInputListener
import unnamed.StyleableAttrs

/**
 * A custom search view component that includes an input field, search and filter buttons.
 *
 * @param context The context of the application.
 * @param attrs The attributes of the XML tag that is inflating the view.
 */
class LFSearchView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Always assigned in init before any method can use it.
     */
    private lateinit var binding: BundleItemBinding

    /** Delays each query until typing pauses (MultiTextWatcher posts to it). */
    @JvmField val handler = Handler(Looper.getMainLooper())

    var searchInputChangedListener: SearchInputListener? = null

    init {
        // Inflated without attaching, then added, so the layout root becomes this view's only
        // child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, false)
        addView(rootView)

        // Bind views from the root view.
        val clearSearch = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.clearSearch)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.clearSearch)
            )
        val deleteButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.clearSearch2)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.clearSearch2)
            )
        val discountPercentage = ViewBindings.findChildViewById<View>(rootView, R.id.fakeViewForFocus)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.fakeViewForFocus)
            )
        val massMessageButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.filterButton)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.filterButton)
            )
        val editButton = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.searchInput)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.searchInput)
            )
        val shareButton = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.searchLayout)
            ?: ErrorReporter2.throwException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.searchLayout)
            )

        // Local names differ from the view ids: deleteButton is clearSearch2, discountPercentage
        // is fakeViewForFocus, massMessageButton is filterButton, editButton is searchInput and
        // shareButton is searchLayout. The binding (variant 7) keeps clearSearch in primaryView,
        // clearSearch2 in secondaryView, the input in secondChild, the filter button in thirdChild
        // and the search layout in trailingView.
        binding = BundleItemBinding(
            rootView as ConstraintLayout,
            clearSearch,
            deleteButton,
            discountPercentage,
            massMessageButton,
            editButton,
            shareButton
        )

        // Apply custom attributes from XML.
        attrs?.let {
            // Only when attrs is non-null; otherwise background, text colour, hint, size and icon
            // all come from layout_search_view.
            val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.lfSearchView)

            // Default background resource if not provided
            val background: Drawable? = typedArray.getDrawable(R.styleable.LFSearchView_searchViewBackground)

            // search_bar_background applies only when searchViewBackground is absent from the XML.
            if (background != null) {
                (binding.trailingView as RelativeLayout).background = background
            } else {
                (binding.trailingView as RelativeLayout).setBackgroundResource(R.drawable.search_bar_background)
            }

            (binding.secondChild as TextInputEditText).setTextColor(
                typedArray.getColor(R.styleable.LFSearchView_searchViewTextColor, this.context.getColor(R.color.app_text_color)))

            (binding.secondChild as TextInputEditText).hint = typedArray.getText(R.styleable.LFSearchView_searchViewHint)

            // Apply text size from XML
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.LFSearchView_searchViewTextSize,
                resources.getDimensionPixelSize(R.dimen.text_size_regular)
            )
            (binding.secondChild as TextInputEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // Apply image
            val imageSearch = typedArray.getDrawable(R.styleable.LFSearchView_searchViewIcon)

            // Without searchViewIcon the ic_search icon is placed at the start of the input, at its
            // intrinsic size.
            if (imageSearch != null) {
                (binding.secondChild as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(imageSearch, null, null, null)
            } else {
                (binding.secondChild as TextInputEditText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
            }

            // All attribute reads must finish before the array is recycled.
            typedArray.recycle()
        }

        // Set up the text change and click listeners.
        (binding.secondChild as TextInputEditText).addTextChangedListener(MultiTextWatcher(this, 4))

        (binding.thirdChild as AppCompatImageButton).setOnClickListener(SearchClickListener(this, 0))

        (binding.primaryView as AppCompatImageView).setOnClickListener(SearchClickListener(this, 1))
        (binding.secondaryView as AppCompatImageView).setOnClickListener(SearchClickListener(this, 2))
    }

    /**
     * Set icon visible.
     */
    fun setClearVisible(shouldVisitLoading: Boolean) {
        (binding.primaryView as AppCompatImageView).visibility = if (shouldVisitLoading) VISIBLE else GONE
    }

    /**
     * Set icon two visible.
     */
    fun setClearTwoVisible(shouldVisitLoading: Boolean) {
        (binding.secondaryView as AppCompatImageView).visibility = if (shouldVisitLoading) VISIBLE else GONE
    }

    /**
     * Set the visibility of the filter button.
     */
    fun setFilterVisible(shouldVisitLoading: Boolean) {
        (binding.thirdChild as AppCompatImageButton).visibility = if (shouldVisitLoading) VISIBLE else GONE
    }

    /**
     * Set the input text.
     */
    fun setInputText(inputText: String) {
        (binding.secondChild as TextInputEditText).setText(inputText)
        (binding.secondChild as TextInputEditText).setSelection(inputText.length)
    }

    /**
     * Get the input text.
     */
    fun getTextInput(): String? {
        // Null when the input has no text buffer; otherwise the current text as a String.
        return (binding.secondChild as TextInputEditText).text?.toString()
    }

    /**
     * Set the input hint text.
     */
    fun setHintText(hintText: String?) {
        // A null hint leaves the current hint in place rather than clearing it.
        hintText?.let {
            (binding.secondChild as TextInputEditText).hint = hintText
        }
    }

    /**
     * Returns the filter button's top-left corner in window coordinates, x at index 0 and y at
     * index 1.
     */
    fun getFilterIconLocation(): IntArray {
        // A fresh array on every call, so callers may keep or change it.
        val location = IntArray(2)
        (binding.thirdChild as AppCompatImageButton).getLocationInWindow(location)
        return location
    }
}
