package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

// The host fragment that Hilt can inject.
// This fragment is lightweight. Its only job is to get injected and set the compose UI.
@AndroidEntryPoint
class ComposeHostFragment : Fragment() {

    /**
     * The ComposeView itself is the fragment root; the inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {

            }
        }
    }
}
