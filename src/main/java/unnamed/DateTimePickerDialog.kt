package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R

import java.time.LocalDateTime

class DateTimePickerDialog : BaseBottomSheetDialogFragment() {

    private var callback : FragmentLifecycleInterface? = null
    private lateinit var binding: DateTimePickerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is preferred over the parent fragment. If neither implements the
        // interface the error is only logged, callback stays null, and the result at the done
        // click is dropped.
        when {
            context is FragmentLifecycleInterface -> callback = context
            parentFragment is FragmentLifecycleInterface -> callback = parentFragment as FragmentLifecycleInterface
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
        // Without a supplied date, the picker opens at the current time shifted by the offset.
        val dateTime = arguments?.getSerializableCompat<LocalDateTime>(".dateTime.key") ?: LocalDateTime.now().plusHours(getDateOffsetHours())
        setDateTime(dateTime)

        binding.timeView.setOnTimeChangedListener { _, _, _ ->
            updateDoneBtnLabel()
        }

        binding.contentView.setOnClickListener {
            // The result key is "<tag>.result", so the dialog must be shown with a tag or this
            // throws.
            val tag = tag!!

            when {
                // The done button's state only changes when a picker changes, so validity is
                // checked again against the current time.
                isSelectionValid() -> {
                    // DatePicker months are zero-based, and seconds and nanos are dropped.
                    val date = LocalDateTime.of(
                        binding.dateLabelView.year,
                        binding.dateLabelView.month + 1,
                        binding.dateLabelView.dayOfMonth,
                        binding.timeView.hour,
                        binding.timeView.minute,
                        0, 0
                    )

                    callback?.onFragmentResultValues(this, "$tag.result", date)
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
            binding.dateLabelView.show()
            binding.timeView.show()
            updateDoneBtnLabel()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BaseBottomSheetDialog

        dialog.setOnShowListener { shownDialog ->
            (shownDialog as BaseBottomSheetDialog).setupFullHeightAndDraggable()
        }

        return dialog
    }

    /**
     * The offset argument is in milliseconds and is truncated to whole hours. For example,
     * 5_400_000 ms gives 1.
     */
    private fun getDateOffsetHours() = (arguments?.getLong(".dateOffset.key", 0) ?: 0L) / 1000 / 60 / 60

    private fun updateDoneBtnLabel() {
        when {
            !isSelectionValid() -> {
                binding.contentView.isEnabled = false
                binding.contentView.setTextColor(requireContext().getColor(R.color.black, 0.2f))
                binding.contentView.setText(R.string.error_invalid_date)
            }

            else -> {
                binding.contentView.isEnabled = true
                binding.contentView.setTextColor(requireContext().getColor(R.color.black, 0.9f))
                binding.contentView.setText(R.string.done_text)
            }
        }
    }

    private fun isSelectionValid(): Boolean {
        // Unless future-only is requested, every selection is accepted.
        if(arguments?.getBoolean(".allowOnlyFutureDate.key", false) != true) return true

        val nowDateTime = LocalDateTime.now().plusHours(getDateOffsetHours())

        // Minute precision is used here. The selection must be strictly later than now plus the
        // offset, so an equal time is rejected.
        val selectedDateTime = LocalDateTime.of(
            binding.dateLabelView.year,
            binding.dateLabelView.month + 1,
            binding.dateLabelView.dayOfMonth,
            binding.timeView.hour,
            binding.timeView.minute
        )

        return nowDateTime.isBefore(selectedDateTime)
    }

    private fun setDateTime(dateTime: LocalDateTime) {
        // This month is zero-based, matching the +1 used on read.
        binding.dateLabelView.init(
            dateTime.year,
            dateTime.monthValue - 1,
            dateTime.dayOfMonth
        ) { _, _, _ ->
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

        binding.timeView.setIs24HourView(is24hours)
        binding.timeView.hour = dateTime.hour
        binding.timeView.minute = dateTime.minute
    }
}
