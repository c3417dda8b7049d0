/*
 * A bottom sheet for choosing a date and time and handing the result to its host through
 * DatePickerDialogCallback. onAttach picks up the callback from the host context or the parent
 * fragment. onViewCreated fills the pickers from the arguments, or from now shifted by an hour
 * offset, and attaches listeners that re-run the validity check and refresh the done button. When
 * the future-only argument is set, a selection counts as valid only if it falls after now plus
 * that offset. The picker accessors read the lateinit binding, so they work only after
 * onCreateView has inflated it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.valvodor.loyalfanscreator.R

import java.time.LocalDateTime

class DateTimePickerDialog : BaseBottomSheetDialogFragment() {

    var callback : DatePickerDialogCallback? = null
    lateinit var binding: DateTimePickerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when {
            // The context is checked first, so if both hosts implement the callback, the activity
            // gets the result. If neither does, callback stays null and done just dismisses.
            context is DatePickerDialogCallback -> callback = context
            parentFragment is DatePickerDialogCallback -> callback = parentFragment as DatePickerDialogCallback
            else -> AppLogger.instance.error("DateTimePickerDialog should be displayed inside an activity/fragment that implement DatePickerDialogCallback : $context")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DateTimePickerBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A date passed in the arguments takes priority. Otherwise the start is now plus the
        // offset from getDateOffsetHours.
        val dateTime = arguments?.let { BundleCompat.getSerializable(it, ".dateTime.key", LocalDateTime::class.java) } ?: LocalDateTime.now().plusHours(getDateOffsetHours())
        setDateTime(dateTime)

        timePicker.setOnTimeChangedListener { _, _, _ ->
            updateDoneBtnLabel()
        }

        doneButton.setOnClickListener {
            when {
                // The check runs again here because the clock keeps moving after the label was
                // last refreshed.
                isSelectionValid() -> {
                    // DatePicker months are 0-based, so month 0 becomes January. Seconds and
                    // nanoseconds are zeroed.
                    val date = LocalDateTime.of(
                        datePicker.year,
                        datePicker.month + 1,
                        datePicker.dayOfMonth,
                        timePicker.hour,
                        timePicker.minute,
                        0, 0
                    )

                    callback?.updateScheduledDate(date)
                    dismiss()
                }

                else -> AppToaster.show(
                    requireContext(),
                    R.string.dateTimePicker_dateError,
                    true,
                    R.string.generic_ok,
                    null
                )
            }
        }

        binding.secondaryView.setOnClickListener {
            datePicker.visibility = View.VISIBLE
            timePicker.visibility = View.VISIBLE
            updateDoneBtnLabel()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Shown at full height and still draggable down to close.
        dialog.setOnShowListener { shownDialog ->
            (shownDialog as BottomSheetDialog).behavior.apply {
                skipCollapsed = true
                isDraggable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    // The binding's slots hold the pickers and the done button under generic names.
    private val datePicker get() = binding.dateLabelView as DatePicker
    private val timePicker get() = binding.timeView as TimePicker
    private val doneButton get() = binding.contentView as TextView

    private fun blackWithAlpha(alpha: Float) =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.black), (alpha * 255).toInt())

    /**
     * The offset argument is in milliseconds and is integer-divided down to whole hours. For
     * example, 5,400,000 ms becomes 1 hour and the half hour is dropped. A missing argument gives
     * 0.
     */
    private fun getDateOffsetHours() = (arguments?.getLong(".dateOffset.key", 0) ?: 0L) / 1000 / 60 / 60

    private fun updateDoneBtnLabel() {
        when {
            !isSelectionValid() -> {
                doneButton.isEnabled = false
                doneButton.setTextColor(blackWithAlpha(0.2f))
                doneButton.setText(R.string.error_invalid_date)
            }

            else -> {
                doneButton.isEnabled = true
                doneButton.setTextColor(blackWithAlpha(0.9f))
                doneButton.setText(R.string.done_text)
            }
        }
    }

    private fun isSelectionValid(): Boolean {
        // Without the future-only flag, every selection is valid.
        if(arguments?.getBoolean(".allowOnlyFutureDate.key", false) != true) return true

        val nowDateTime = LocalDateTime.now().plusHours(getDateOffsetHours())

        val selectedDateTime = LocalDateTime.of(
            datePicker.year,
            datePicker.month + 1,
            datePicker.dayOfMonth,
            timePicker.hour,
            timePicker.minute
        )

        // The comparison is strict, and nowDateTime keeps its seconds. At 10:30:15, choosing 10:30
        // is rejected and choosing 10:31 is accepted.
        return nowDateTime.isBefore(selectedDateTime)
    }

    private fun setDateTime(dateTime: LocalDateTime) {
        // The date listener is passed through init, so each date change re-evaluates the done
        // button.
        datePicker.init(
            dateTime.year,
            dateTime.monthValue - 1,
            dateTime.dayOfMonth
        ) { _, _, _, _ ->
            updateDoneBtnLabel()
        }

        val is24hours = DateFormat.is24HourFormat(requireContext())
        if(is24hours){
            binding.cancelView.visibility = View.GONE
            binding.doneView.visibility = View.GONE
        }
        else {
            binding.cancelView.visibility = View.VISIBLE
            binding.doneView.visibility = View.VISIBLE
        }

        timePicker.setIs24HourView(is24hours)
        // setDateTime runs before onViewCreated attaches the time listener, so these assignments
        // do not refresh the done button.
        timePicker.hour = dateTime.hour
        timePicker.minute = dateTime.minute
    }
}
