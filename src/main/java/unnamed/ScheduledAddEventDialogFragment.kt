/*
 * Shows a bottom sheet for choosing what kind of scheduled item to create and for what time. The
 * time comes from the ".scheduledDate.key" argument or defaults to one hour from now. It is
 * displayed as day, month and year plus a time that follows the device's 24-hour setting. The date
 * row and each content button pass this fragment and an integer to ScheduleClickListener. A date
 * picker reports back through updateScheduledDate, which stores the value and refreshes the label.
 * Boolean resources decide which store buttons show, and the sheet is set to expand when shown.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.valvodor.loyalfanscreator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint
class ScheduledAddEventDialogFragment: BaseBottomSheetDialogFragment(), DatePickerDialogCallback {

    private lateinit var binding: DialogScheduledAddEventBinding

    /**
     * Set in onCreate before any view exists, and replaced whenever updateScheduledDate runs.
     */
    lateinit var scheduledDate: LocalDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Falls back to now plus one hour when the arguments or the key are absent; for example,
        // 14:20 now gives 15:20.
        scheduledDate = arguments?.let {
            BundleCompat.getSerializable(it, ".scheduledDate.key", LocalDateTime::class.java)
        } ?: LocalDateTime.now().plusHours(1)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogScheduledAddEventBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Writes to binding, so it is only valid after onCreateView. The pattern is chosen on each
     * call: 15:20 shows as HH:mm on 24-hour devices and as 03:20 PM otherwise.
     */
    @SuppressLint("SetTextI18n")
    override fun updateScheduledDate(date: LocalDateTime) {
        this.scheduledDate = date
        binding.scheduleDate.text =
            scheduledDate.format(
                DateTimeFormatter.ofPattern(
                    "dd MMM yyyy / " + if (DateFormat.is24HourFormat(requireContext())) "HH:mm" else "hh:mm a"
                )
            )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.apply {
            // Each listener gets this fragment plus its own integer; the date row uses 0.
            binding.scheduledDateLayout.setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 0))

            binding.scheduleDate.run {
                val dateTimeFormatter = DateTimeFormatter.ofPattern(
                    "dd MMM yyyy / " + if (DateFormat.is24HourFormat(requireContext())) "HH:mm" else "hh:mm a"
                )
                text = scheduledDate.format(dateTimeFormatter)
            }

            binding.closeButton.setOnClickListener {
                dismiss()
            }
            binding.massMessageButton.setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 3))
            binding.timelinePostButton.setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 2))

            // Each store button's visibility comes from a boolean resource rather than from code.
            binding.videoStoreButton.apply {
                setVisible(
                    this@ScheduledAddEventDialogFragment.resources.getBoolean(R.bool.show_video_store)
                )
                setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 4))
            }

            binding.audioStoreButton.apply {
                setVisible(
                    this@ScheduledAddEventDialogFragment.resources.getBoolean(R.bool.show_audio_store)
                )
                setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 5))
            }

            binding.imageStoreButton.apply {
                setVisible(
                    this@ScheduledAddEventDialogFragment.resources.getBoolean(R.bool.show_image_store)
                )
                setOnClickListener(ScheduleClickListener(this@ScheduledAddEventDialogFragment, 6))
            }

        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast depends on the base class creating a BottomSheetDialog; the show listener is
        // attached before returning, so it runs on the first display.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(dialog, 0))
        return dialog
    }

}
