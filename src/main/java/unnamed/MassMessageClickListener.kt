package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import java.time.LocalDateTime

/**
 * One listener serves several views; type picks the action (0 send, 1 collapse to the footer list,
 * 2 member filter, 3 time picker, anything else clears the time).
 */
class MassMessageClickListener(
    private val fragment: MassMessageFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 ->
                (fragment.viewModel as MassMessagesViewModel).sendUseCase.onClicked()

            1 -> {
                val binding = fragment.binding
                (binding.footerView as RecyclerView).visibility = View.VISIBLE
                binding.caption.visibility = View.GONE
                binding.subtitle.visibility = View.GONE
                (binding.closeView as RecyclerView).visibility = View.GONE
                (binding.contentView as AppCompatImageView).visibility = View.GONE
                (binding.image as FrameLayout).visibility = View.GONE
            }

            2 ->
                fragment.showMembersFilter(
                    (fragment.viewModel as MassMessagesViewModel).selectedFilterId
                )

            3 -> {
                val viewModel = fragment.viewModel as MassMessagesViewModel
                val item = viewModel.maintenanceLiveData.value as LocalDateTime?
                val builder = TimePickerDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean(".allowOnlyFutureDate.key", true)
                // Offset in milliseconds: 60 * 60 * 1000 = 3,600,000, one hour.
                bundle.putLong(".dateOffset.key", 60 * 60 * 1000L)
                // May be null when no time is chosen yet; the picker gets no preset value then.
                bundle.putSerializable(".dateTime.key", item)
                builder.arguments = bundle
                builder.show(fragment.parentFragmentManager, "")
            }

            else -> {
                (fragment.viewModel as MassMessagesViewModel).maintenanceLiveData.value = null
                (fragment.binding.badgeView as AppCompatTextView).text = ""
                (fragment.binding.progressView as AppCompatImageView).visibility = View.GONE
            }
        }
    }
}
