/*
 * Hosts a Compose screen in a fragment: onCreateView returns a ComposeView whose content is
 * AudioDetailsRoute, and passes it a view model that is scoped to this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The Hilt base (kind 0: no members to inject) stands for the class Hilt's plugin would generate. */
@AndroidEntryPoint
class AudioDetailsComposeFragment : BaseHiltFragment2(0) {
    
    /**
     * Created lazily on first access through viewModels(), so it is held by this fragment's
     * ViewModelStore and outlives configuration changes while the fragment lives.
     */
    private val viewModel: AudioDetailsComposeViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is detached; during onCreateView it is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                AudioDetailsRoute(
                    onBackPressed = {
                    },
                    viewModel = viewModel
                )
            }
        }
    }
}
