/*
 * Shows a bottom sheet listing options passed in through the arguments, and reports a tapped
 * option to the parent ReleaseFormFragment. onAttach stores the parent as the callback, and
 * onCreate reads the option list and the title from the arguments. onCreateView inflates the
 * layout and builds the binding, then onViewCreated fills the list from that binding. The lateinit
 * binding is shared by onCreateView and onViewCreated, so onViewCreated depends on onCreateView
 * having returned normally.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

class ChooseOptionDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: PollLimitBinding
    /**
     * Null when the arguments carry no list under the options key; in that case no rows are built.
     */
    var options: ArrayList<ChooseOptionModel>? = null
    var dialogTitle: String? = null
    /**
     * Set only in onAttach, so it stays null until the fragment is attached.
     */
    var callback: ReleaseFormFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val caller = parentFragment
        // Only a parent fragment of type ReleaseFormFragment is accepted. When the sheet is not
        // shown as a child fragment, parentFragment is null and attaching throws.
        if (caller is ReleaseFormFragment) {
            callback = caller
            return
        }
        throw IllegalStateException("caller class must implement ChooseOptionCallback interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme in onCreate, before the dialog is created, so that the style
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Both reads give null when no arguments were set or when the key is absent.
        options = arguments?.let { androidx.core.os.BundleCompat.getParcelableArrayList(it, "optionsList.key", ChooseOptionModel::class.java) }
        dialogTitle = arguments?.getString("dialogTitle.key")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_choose_option, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.closeDialogButton
        // Each lookup first records its id in missingId. If a view is absent, the exception below
        // names the first missing id in lookup order.
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeDialogButton) as AppCompatImageView?
        if (closeButton != null) {
            missingId = R.id.dialogTitle
            val titleView = ViewBindings.findChildViewById<View>(view, R.id.dialogTitle) as AppCompatTextView?
            if (titleView != null) {
                missingId = R.id.headerLayout
                // The header is only checked for presence and is not passed to the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.headerLayout) as RelativeLayout? != null) {
                    missingId = R.id.optionsLayout
                    val layout = ViewBindings.findChildViewById<View>(view, R.id.optionsLayout) as LinearLayout?
                    if (layout != null) {
                        val root = view as ConstraintLayout
                        // onViewCreated reads this lateinit binding, so it must be assigned before
                        // the root is returned.
                        binding = PollLimitBinding(root, closeButton, titleView, layout, 1)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?

    ) {
        binding.apply {
            // Without a title argument, the title view keeps whatever text the layout gives it.
            this@ChooseOptionDialogFragment.dialogTitle?.let { (secondView as AppCompatTextView).text = it }

            // Rows and dividers alternate. For three options the list gets row, divider, row,
            // divider, row, so five children are added.
            options?.forEachIndexed { index, option ->
                // Create row for each option
                val optionView = AppCompatTextView(requireContext(), null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = option.optionName
                    val padding = resources.getDimensionPixelSize(R.dimen.BU4)
                    setPaddingRelative(padding, padding, padding, padding)
                    // The icon is optional. When present it is drawn on the left, spaced from the
                    // text by BU4_0.
                    option.optionIconResId?.let {
                        setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.BU4_0)
                    }
                    background = ContextCompat.getDrawable(context, R.drawable.borderless_selector)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_regular)
                    )
                    setTextColor(
                        ContextCompat.getColor(context, R.color.app_text_color)
                    )
                    isClickable = true
                    isFocusable = true
                    // Tapping a row passes that option to the callback; this listener does not
                    // dismiss the sheet.
                    setOnClickListener { callback?.onOptionSelected(option) }
                }
                (thirdView as LinearLayout).addView(optionView)

                // The last index gets no divider, so no divider follows the final row.
                if (index < options!!.size - 1) {
                    val dividerView = View(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.BU00)
                        )

                        setBackgroundColor(
                            ContextCompat.getColor(context, R.color.app_generic_border_color)
                        )
                    }
                    (thirdView as LinearLayout).addView(dividerView)
                }
            }

            // The view the binding exposes as firstView dismisses the sheet when clicked.
            firstView.setOnClickListener { dismiss() }
        }
    }
}
