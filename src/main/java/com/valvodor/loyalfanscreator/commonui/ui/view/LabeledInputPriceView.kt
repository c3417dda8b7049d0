/*
 * Builds a labeled price field from a layout and exposes its text input. The constructor inflates
 * the layout into this view and checks that six child views exist. It keeps a binding over this
 * view, the line view and the price input, and getPriceInputView hands that input to callers.
 */
package com.valvodor.loyalfanscreator.commonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import unnamed.ErrorReporter2
import unnamed.EmptyStateBinding2

class LabeledInputPriceView : ConstraintLayout {

	private val binding : EmptyStateBinding2;

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		// Holds the last ID looked up, so the error message names the first child that is missing.
		var viewId : Int
		// View.inflate with a root attaches the layout to this view and returns that root, so
		// every lookup searches this view's children.
		this.binding = inflate(context, R.layout.labeled_input_price_view, this).let {
			viewId = R.id.contentContainer
			if (ViewBindings.findChildViewById<LinearLayout>(it, viewId) != null) {
				viewId = R.id.dollarIcon
				if (ViewBindings.findChildViewById<AppCompatImageView>(it, viewId) != null) {
					viewId = R.id.labelTextView
					if (ViewBindings.findChildViewById<TextView>(it, viewId) != null) {
						viewId = R.id.line
						val line = ViewBindings.findChildViewById<android.view.View>(it, viewId)
						if (line != null) {
							viewId = R.id.priceInput
							val priceInput = ViewBindings.findChildViewById<TextInputEditText>(it, viewId)
							if (priceInput != null) {
								viewId = R.id.pricePerLayout
								if (ViewBindings.findChildViewById<AppCompatTextView>(it, viewId) != null) {
									// Only line and priceInput are stored; the other four children
									// are checked for presence only.
									EmptyStateBinding2(this, line, priceInput, 7, false)
								} else {
									null
								}
							} else {
								null
							}
						} else {
							null
						}
					} else {
						null
					}
				} else {
					null
				}
			} else {
				null
			}
		} ?: ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
 	}

	fun getPriceInputView() : TextInputEditText {
		// The cast throws at runtime if this binding field holds any other view type.
		return binding.progressLoading as TextInputEditText
	}

}
