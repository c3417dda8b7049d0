/*
 * A ConstraintLayout that shows HTML text in one of two forms, a short one while collapsed and a
 * long one while expanded, with a clickable label that switches between them. Styled attributes
 * seed the texts, labels and flags once in init. After that, each setter stores its value and
 * rebuilds through updateView, which picks the shown text, the label's wording and whether the
 * label is visible. Clicking the label flips expanded and runs updateView again.
 */
package com.valvodor.expandabletextview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

import unnamed.HighlightMenuBinding
import unnamed.ViewUtils

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs, R.attr.expandableTextView), View.OnClickListener {

    /**
     * Inflated with attachToRoot false and then added through addView, so the inflated layout
     * becomes a child of this view.
     */
    private val binding = HighlightMenuBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.expandable_textview_layout, this,
            false).also(::addView))

    private var readMoreText = "Read more"

    private var readLessText = "Read less"

    private var shortText = ""

    private var longText = ""

    fun setReadMoreText(readMore: String) {
        readMoreText = readMore
        updateView()
    }

    fun setReadLessText(readLess: String) {
        readLessText = readLess
        updateView()
    }

    fun setShortText(text: String) {
        shortText = text
        // While collapsed the short text is shown at once; updateView below sets it again.
        if (!expanded) ViewUtils.setHtmlText(binding.textView, text)
        updateView()
    }

    /**
     * Clearing the long text while expanded falls back to collapsed, since nothing longer is left
     * to show, and the label hides whenever the long text is empty.
     */
    fun setLongText(text: String) {
        if (text.isEmpty()) {
            if (expanded && longText.isNotEmpty()) {
                expanded = !expanded
                updateView()
            }
            binding.readMoreTextView.visibility = GONE
        } else {
            if (expanded) {
                ViewUtils.setHtmlText(binding.textView, text)
            }
            binding.readMoreTextView.visibility = VISIBLE
        }
        longText = text
        updateView()
    }

    /**
     * When false, the label disappears once expanded, so a click cannot collapse the text again.
     */
    private var toggleVisible = false

    private var maxLinesCount = Int.MAX_VALUE

    private var expanded = false

    init {
        // Attributes are stored without going through the setters; the view is refreshed once below.
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            try {
                // The defaults apply when an attribute is absent.
                maxLinesCount = getInt(R.styleable.ExpandableTextView_android_maxLines, DefValLines)
                readMoreText = getString(R.styleable.ExpandableTextView_etv_readMoreText)
                    ?: "Read more"
                readLessText = getString(R.styleable.ExpandableTextView_etv_readLessText)
                    ?: "Read less"
                expanded = getBoolean(R.styleable.ExpandableTextView_etv_expanded, DefValExpanded)
                toggleVisible =
                    getBoolean(R.styleable.ExpandableTextView_etv_toggleVisible, DefValToggleVis)
                shortText = getString(R.styleable.ExpandableTextView_etv_shortText)
                    ?: "Read more"
                longText = getString(R.styleable.ExpandableTextView_etv_longText)
                    ?: "Read less"
            } finally {
                recycle()
            }
        }
        updateView()
        binding.readMoreTextView.setOnClickListener(this)
    }

    private fun setupText(text: String) {
        ViewUtils.setHtmlText(binding.textView, text)
    }

    /**
     * Collapsed shows the short text, with the label only when a long text exists. Expanded shows
     * the long text, or the short text if there is none, with the label only when toggleVisible is
     * set. The label reads readLessText while expanded and readMoreText otherwise.
     */
    fun updateView() {
        if (!expanded) {
            setupText(shortText)
            if (longText.isEmpty()) {
                binding.readMoreTextView.visibility = GONE
            } else binding.readMoreTextView.visibility = VISIBLE
        } else {
            setupText(if (longText.isEmpty()) shortText else longText)
            if (toggleVisible) {
                binding.readMoreTextView.visibility = VISIBLE
            } else binding.readMoreTextView.visibility = GONE
        }
        binding.readMoreTextView.text = if (expanded) readLessText else readMoreText
    }

    override fun onClick(view: View?) {
        // Without a long text a click does nothing, so expanded never becomes true from a click in
        // that case.
        if (longText.isEmpty()) return
        expanded = !expanded
        updateView()
    }

    companion object {
        private const val DefValLines = Int.MAX_VALUE
        private const val DefValExpanded = false
        private const val DefValToggleVis = false
    }
}
