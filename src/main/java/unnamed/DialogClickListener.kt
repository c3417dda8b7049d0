package unnamed

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import java.time.LocalDateTime

class DialogClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 only dismisses; kind 26 is the go-live duplicated-session sheet's disconnect: it
        // closes the sheet and leaves the go-live screen. Any other kind reports the picked date
        // and time, then dismisses.
        when (kind) {
            0 -> (target as DateTimePickerDialog).dialog?.dismiss()
            26 -> {
                val sheet = target as DuplicatedSessionDialog
                sheet.dismiss()
                sheet.host?.activity?.finish()
            }
            else -> {
                val owner = target as DateTimePickerDialog
                val binding = owner.binding
                val year = (binding.dateLabelView as DatePicker).year
                // DatePicker months count from 0 and LocalDateTime months from 1; e.g. 0 becomes
                // January (1).
                val month = (binding.dateLabelView as DatePicker).month + 1
                val day = (binding.dateLabelView as DatePicker).dayOfMonth
                val hour = (binding.timeView as TimePicker).hour
                val min = (binding.timeView as TimePicker).minute

                val date = LocalDateTime.of(year, month, day, hour, min)

                owner.callback?.updateScheduledDate(date)
                owner.dialog?.dismiss()
            }
        }
    }
}
