/*
 * Bottom sheet for choosing a day limit from 0 to 30, where 0 means no limit. Done reports the
 * picked value and cancel reports null to a SettingsDialogHost found on attach.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valvodor.loyalfanscreator.R

class PollLimitDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: PollLimitChooserLayoutBinding
    private var callback: SettingsDialogHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PollLimitChooserLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding
            .cancelButton
            .setOnClickListener {
                dismiss()
                // Null tells the host the choice was dropped, unlike 0, which is a chosen "No
                // Limit".
                callback?.onSettingsDialogSelected(null)
            }

        binding.doneButton.setOnClickListener {
            dismiss()
            callback?.onSettingsDialogSelected(
                binding.limitPicker.value.toLong()
            )
        }

        // The bounds are set before the labels, which NumberPicker requires to number at least max
        // - min + 1, here 31.
        binding.limitPicker.maxValue = 30
        binding.limitPicker.minValue = 0
        binding.limitPicker.wrapSelectorWheel = true
        val displayedValues = (0..30).map { day ->
            when (day) {
                0 -> "No Limit"
                // Labels read, for example, 0 "No Limit", 1 "1 day" and 7 "7 days", so the picker
                // value is the day count itself.
                1 -> "1 day"
                else -> "$day days"
            }
        }
        binding.limitPicker.displayedValues = displayedValues.toTypedArray()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins over the parent fragment; with neither, callback stays null and both
        // buttons only dismiss.
        if(context is SettingsDialogHost) callback = context
        else  {
            if(parentFragment is SettingsDialogHost) callback = parentFragment as SettingsDialogHost
            else AppLogger.instance.warn("PollLimitDialogFragment should be displayed inside an activity/fragment that implement SettingsDialogHost : $context")
        }
    }
}
