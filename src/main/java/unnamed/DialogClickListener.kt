package unnamed

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import java.time.LocalDateTime

class DialogClickListener(
    val owner: DateTimePickerDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 only dismisses; any other kind reports the picked date and time, then dismisses.
        when (kind) {
            0 -> owner.dialog?.dismiss()
            else -> {
                val binding = owner.binding
                val year = (binding.dateLabelView as DatePicker).year
                // DatePicker months count from 0 and LocalDateTime months from 1; e.g. 0 becomes
                // January (1).
                val month = (binding.dateLabelView as DatePicker).month + 1
                val day = (binding.dateLabelView as DatePicker).dayOfMonth
                val hour = (binding.timeView as TimePicker).hour
                val min = (binding.timeView as TimePicker).minute

                val date = LocalDateTime.of(year, month, day, hour, min)

                owner.callback?.onDateTimeSelected(date)
                owner.dialog?.dismiss()
            }
        }
    }
}
