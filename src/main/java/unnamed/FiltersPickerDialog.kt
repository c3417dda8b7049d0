/*
 * Shows a bottom sheet where the user picks a sort field and a sort direction for fan discounts,
 * and reports apply or dismiss to the parent fragment. onAttach finds the callback, onCreateView
 * inflates the layout and resolves every required child into the binding, and onViewCreated
 * preselects radios from the arguments and wires the clicks. onViewCreated reads the binding that
 * onCreateView sets, so the two must run in that order.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

class FiltersPickerDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned only when onCreateView finds every required child; reading it before then throws.
     */
    lateinit var binding: FragmentPrivateNotesBinding
    /**
     * Stays null when the parent fragment does not implement the interface, which makes both click
     * handlers do nothing.
     */
    var callback: FanDiscountsFiltersCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only parentFragment is checked; on a mismatch the error is logged and attachment carries
        // on.
        if (parentFragment is FanDiscountsFiltersCallback) {
            callback = parentFragment as FanDiscountsFiltersCallback?
        } else {
            AppLogger.getInstance().logger.error("FanDiscountsFiltersDialogFragment should be displayed inside an activity/fragment that implements FanDiscountsFiltersCallback : $context")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, for the bottom-sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view: View = layoutInflater.inflate(R.layout.dialog_fan_discounts_filters, viewGroup, false)
        // id is reused for each lookup so the failing ID can be passed to missingView, which logs
        // its resource name.
        var id: Int = R.id.applyFilters
        val applyButton: AppCompatButton? = ViewBindings.findChildViewById(view, id) as AppCompatButton?
        if (applyButton == null) {
            // Returning null leaves the fragment without a view, so the framework skips
            // onViewCreated and binding stays uninitialised.
            return missingView(view, id)
        }
        id = R.id.cancelButton
        val textView: AppCompatTextView? = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
        if (textView == null) {
            return missingView(view, id)
        }
        id = R.id.directionFiltersGroup
        val rgDirection: RadioGroup? = ViewBindings.findChildViewById(view, id) as RadioGroup?
        if (rgDirection == null) {
            return missingView(view, id)
        }
        id = R.id.divider
        val divider: View? = ViewBindings.findChildViewById(view, id)
        if (divider == null) {
            return missingView(view, id)
        }
        id = R.id.filterAscending
        val rbAscending: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbAscending == null) {
            return missingView(view, id)
        }
        id = R.id.filterCreatedAt
        val rbCreatedAt: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbCreatedAt == null) {
            return missingView(view, id)
        }
        id = R.id.filterDescending
        val rbDescending: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbDescending == null) {
            return missingView(view, id)
        }
        id = R.id.filterDiscount
        val rbDiscount: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbDiscount == null) {
            return missingView(view, id)
        }
        id = R.id.filterEndDate
        val rbEndDate: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbEndDate == null) {
            return missingView(view, id)
        }
        id = R.id.filterStartDate
        val rbStartDate: AppCompatRadioButton? = ViewBindings.findChildViewById(view, id) as AppCompatRadioButton?
        if (rbStartDate == null) {
            return missingView(view, id)
        }
        id = R.id.filtersContainer
        val filtersContainer: LinearLayout? = ViewBindings.findChildViewById(view, id) as LinearLayout?
        if (filtersContainer == null) {
            return missingView(view, id)
        }
        id = R.id.sortFiltersGroup
        val rgSort: RadioGroup? = ViewBindings.findChildViewById(view, id) as RadioGroup?
        if (rgSort == null) {
            return missingView(view, id)
        }
        // The cast expects the inflated layout's root to be a ConstraintLayout; any other root
        // throws ClassCastException here.
        val root = view as ConstraintLayout
        binding = FragmentPrivateNotesBinding(
            root = root,
            applyButton = applyButton,
            cancelButton = textView,
            directionFiltersGroup = rgDirection,
            divider = divider,
            ascendingRadio = rbAscending,
            createdAtRadio = rbCreatedAt,
            descendingRadio = rbDescending,
            discountPercentRadio = rbDiscount,
            endDateRadio = rbEndDate,
            startDateRadio = rbStartDate,
            sortFiltersGroup = rgSort
        )
        return root
    }

    /**
     * Logs the resource name of the missing ID and returns null so callers can return it straight
     * from onCreateView.
     */
    private fun missingView(view: View, i: Int): View? {
        EmptyMarker.logError("Missing required view with ID: " + view.resources.getResourceName(i))
        return null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val arguments: Bundle? = getArguments()
        var filterOptions: FanDiscountsFilters? = null
        if (arguments != null) {
            // The safe cast turns a missing key or a value of another type into null, and then no
            // radio is preselected.
            filterOptions = arguments.get("fanDiscountsFilterOptions.key") as? FanDiscountsFilters
        }
        if (filterOptions != null) {
            // Only these four sort keys map to a radio, e.g. "start_date" checks the start date
            // radio; any other string leaves the sort group as the layout set it.
            when (filterOptions.sortFilter) {
                "start_date" -> binding.startDateRadio.setChecked(true)
                "end_date" -> binding.endDateRadio.setChecked(true)
                "discount_percent" -> binding.discountPercentRadio.setChecked(true)
                "created_at" -> binding.createdAtRadio.setChecked(true)
            }
            // Direction works the same way: "asc" or "desc" checks a radio, anything else keeps
            // the layout's default.
            if (filterOptions.directionFilter == "asc") {
                binding.ascendingRadio.setChecked(true)
            } else if (filterOptions.directionFilter == "desc") {
                binding.descendingRadio.setChecked(true)
            }
        }
        // Tapping the root view reports a dismissal; neither listener reads the checked radios or
        // closes the sheet itself.
        binding.root.setOnClickListener(View.OnClickListener {
            callback?.onFiltersDismissed()
        })
        binding.applyButton.setOnClickListener(View.OnClickListener {
            callback?.onFiltersApplied()
        })
    }
}
