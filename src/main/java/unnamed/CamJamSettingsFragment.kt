package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvodor.loyalfanscreator.R

/**
 * Go live's cam jam settings sheet outside a cam jam, shown by the control overlay (its parent): the
 * switch accepts other creators' invitations or not (its first state from the arguments'
 * availability), and "Host a cam jam" opens the host's list of creators. Both run through
 * HostCamJamClickListener.
 */
class CamJamSettingsFragment : BottomSheetDialogFragment() {

    lateinit var binding: CamJamSettingsBinding

    /** The go-live control overlay that showed this sheet; null when shown elsewhere. */
    val hostFragment: GoLiveControlFragment?
        get() = parentFragment as? GoLiveControlFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CamJamSettingsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.switchView.isChecked = arguments?.getBoolean("camJamAvailability.key") == true
        binding.switchView.setOnClickListener(HostCamJamClickListener(this, 0))
        binding.hostButton.setOnClickListener(HostCamJamClickListener(this, 1))
    }
}
