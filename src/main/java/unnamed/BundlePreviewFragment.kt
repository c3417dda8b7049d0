/*
 * Hosts the bundle preview screen as a Compose view that fills its container, passing the host
 * activity and a fragment-scoped BundlePreviewViewModel to BundlePreviewRoute.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The Hilt base (kind 0: no members to inject) stands for the class Hilt's plugin would generate. */
@AndroidEntryPoint
class BundlePreviewFragment : BaseHiltFragment2(0) {

    /**
     * Created lazily on first use and scoped to this fragment, so the Compose content gets the
     * same instance across configuration changes.
     */
    private val viewModel: BundlePreviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setContent {
                BundlePreviewRoute(activity = requireActivity(), viewModel = viewModel)
            }
        }
    }

}
