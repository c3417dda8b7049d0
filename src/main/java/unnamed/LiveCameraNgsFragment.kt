/*
 * Hosts the camera view of a live broadcast and ties the broadcast and its foreground service to
 * the fragment's lifecycle. onCreate starts GoLiveService with the "start" intent. onViewCreated
 * hands the inflated local video layout to the shared GoLiveViewModel. onDestroy stops the
 * broadcast first and then stops the service.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.valvodor.loyalfanscreator.databinding.FragmentGoLiveCameraNgsBinding
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.service.live.GoLiveService

public class LiveCameraNgsFragment : Fragment() {

    /**
     * Scoped to the activity, so the view model and its streamer outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: GoLiveViewModel by activityViewModels()

    private lateinit var binding: FragmentGoLiveCameraNgsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.startForegroundService(
            requireContext(),
            GoLiveService.goLiveServiceIntent(requireContext(), "start")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoLiveCameraNgsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        AppLogger.log("LiveCamera NGS onDestroy")
        viewModel.streamer().stopBroadcast()
        requireContext().stopService(GoLiveService.goLiveServiceIntent(requireContext(), "stop"))
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.log("LiveCamera NGS init broadcast 1920 1080")
        // Runs after onCreateView, so binding is already set; the broadcast is set up at 1920 by
        // 1080.
        viewModel.initLiveBroadcast(binding.localVideoLayout, 1920, 1080)
    }
}
