/*
 * A text view that shows its text cut to one line ending in a bold, coloured, clickable read-more
 * label, and shows it in full with a read-less label once that label is clicked. setExpandableText
 * stores the full text and, after a short delay, updateText lays it out at the current width and
 * builds the labelled span. It then hands the span to applyText, which measures the new height and
 * either animates to it or falls back to wrap-content. Clicking a label flips expanded and runs
 * updateText again, animated by default.
 */
package com.valvodor.expandabletextview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

import unnamed.ClickSpan
import unnamed.ExpandableLabels

class ExpandableTextViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, 0) {

    private var fullText: CharSequence = ""

    private var expanded: Boolean = false

    private val readMoreText: String by lazy { ExpandableLabels.readMoreLabel(context) }

    private val readLessText: String by lazy { ExpandableLabels.readLessLabel(context) }

    private val expandableTextColor: Int by lazy { ExpandableLabels.expandableColor(context) }

    /**
     * Appends the label after the text and styles only the appended range, from the old length to
     * the new end; for a 5-character text and a 9-character label the spans cover 5 until 14.
     */
    private fun buildExpandableSpan(text: CharSequence, label: String, onClick: () -> Unit): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
            .append(label)
        val start = builder.length - label.length
        val end = builder.length
        builder.setSpan(ClickSpan(onClick), start, end, DEFAULT_FLAGS)
        builder.setSpan(ForegroundColorSpan(expandableTextColor), start, end, DEFAULT_FLAGS)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, DEFAULT_FLAGS)
        return builder
    }

    private fun applyText(
        builder: SpannableStringBuilder,
        singleLine: Boolean,
        animate: Boolean,
    ) {
        // Without a ViewGroup parent nothing is applied, not even the text.
        val parentView = this.parent as? ViewGroup ?: return
        // Height is read before the text changes so the animation starts from what is on screen
        // now.
        val startHeight = height
        text = builder
        isSingleLine = singleLine
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        // Measures with the parent's width as the upper bound and an unbounded height, which gives
        // the height the new text needs.
        measure(
            View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val endHeight = measuredHeight

        if (animate) {
            // Fixes layoutParams.height to each animated value, so after the run the height stays
            // at endHeight rather than at wrap-content.
            ValueAnimator.ofInt(startHeight, endHeight).apply {
                addUpdateListener { animator ->
                    layoutParams.height = animator.animatedValue as Int
                    requestLayout()
                }
                duration = animationDuration
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun updateText(animate: Boolean = true) {
        // A view that is not yet laid out has width 0; the retry repeats every 50 ms until a width
        // exists, and these retries never animate.
        if (width == 0) {
            // when there is no width we can't calculate anything. Try again after we were drawn.
            postDelayed({ updateText(false) }, 50)
            return
        }
        val textPaint = paint
        val text = fullText
        // Width left for text after the compound paddings, never negative.
        val contentWidth = (width - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)

        // Lays out the full text at the current content width to decide whether it runs past one line.
        val staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, textPaint, contentWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .build()

        val lineCount = staticLayout.lineCount

        if (!expanded) {
            if (lineCount > 1) {
                val visibleRange = 0 until staticLayout.getLineEnd(0)
                var currentText = text.subSequence(visibleRange).toString()
                // Shorten the first line until it fits together with the "read more" label.
                while (!(paint.measureText(currentText + readMoreText) <= contentWidth) && currentText.isNotEmpty()) {
                    currentText = currentText.take((currentText.length - 1).coerceAtLeast(0))
                }

                val displayedText = buildExpandableSpan(
                    text = currentText,
                    label = readMoreText,
                    onClick = ::onReadMore
                )
                applyText(displayedText, true, animate)
            } else {
                // A text that fits on one line is shown as it is, with no label.
                this.text = text
            }
        } else {
            val displayedText = buildExpandableSpan(
                text = text,
                label = readLessText,
                onClick = ::onReadLess
            )
            applyText(displayedText, false, animate)
        }
    }

    private fun onReadLess() {
        expanded = false
        updateText()
    }

    private fun onReadMore() {
        expanded = true
        updateText()
    }

    /**
     * Sets text that should be shown in this expandable text view. The current text will be replaced by this.
     */
    fun setExpandableText(text: CharSequence) {
        // Resets to collapsed and clears the text and any fixed size, so a height left by an
        // earlier animation does not carry over.
        expanded = false
        fullText = ""
        this.text = ""

        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        requestLayout()

        if (text.isNotEmpty()) {
            fullText = text
            setText(text)
            // The delay gives layout time to assign a width before updateText measures.
            postDelayed({ updateText(false) }, 50)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val animationDuration = 200L
    }
}
