/*
 * A phone input layout that inflates labeled_input_container_view into itself and then binds its
 * child views. Binding checks five children in order and throws if any is missing. Callers reach
 * the country picker and the phone number input only through the two getters, which read from that
 * binding.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.view

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

import unnamed.ErrorReporter2
import unnamed.PollLimitBinding

class LabeledInputContainerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: PollLimitBinding

    /**
     * The layout must be inflated before createBinding. Every lookup searches this view's
     * children, so binding first would find nothing and the constructor would throw.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.labeled_input_container_view, this)
        binding = createBinding()
    }

    /**
     * viewId is advanced before each lookup, so on failure it names the first missing child. For
     * example, with contentContainer present but no countryPicker, the report names
     * R.id.countryPicker. contentContainer and labelTextView are only checked for presence and are
     * not passed to the binding.
     */
    private fun createBinding(): PollLimitBinding {
        var viewId = R.id.contentContainer
        val contentContainer = ViewBindings.findChildViewById<View>(this, R.id.contentContainer) as LinearLayout?
        if (contentContainer != null) {
            viewId = R.id.countryPicker
            val countryPicker = ViewBindings.findChildViewById<View>(this, R.id.countryPicker) as CountryCodePicker?
            if (countryPicker != null) {
                viewId = R.id.labelTextView
                val labelTextView = ViewBindings.findChildViewById<View>(this, R.id.labelTextView) as TextView?
                if (labelTextView != null) {
                    viewId = R.id.line
                    val line: View? = ViewBindings.findChildViewById(this, R.id.line)
                    if (line != null) {
                        viewId = R.id.phoneNumberInput
                        val phoneNumberInput = ViewBindings.findChildViewById<View>(this, R.id.phoneNumberInput) as TextInputEditText?
                        if (phoneNumberInput != null) {
                            return PollLimitBinding(this, countryPicker, line, phoneNumberInput, 9)
                        }
                    }
                }
            }
        }
        // The resource name of the missing id goes into the report, and the NullPointerException
        // then aborts construction of the view.
        val missingId = resources.getResourceName(viewId)
        ErrorReporter2.report("Missing required view with ID: $missingId")
        throw NullPointerException()
    }

    /**
     * Casts the binding's firstView. A view of another type there would throw ClassCastException.
     */
    fun getCountryPickerView(): CountryCodePicker = binding.firstView as CountryCodePicker

    /**
     * Casts thirdView in the same way, so it fails the same way if another view type is stored
     * there.
     */
    fun getPhoneNumberInputView(): TextInputEditText = binding.thirdView as TextInputEditText
}
