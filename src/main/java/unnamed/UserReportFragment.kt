/*
 * Hilt-injected fragment whose whole view is a ComposeView rendering ContentView with a
 * UserReportViewModel. The view model comes from viewModels(), so it is created lazily on first
 * use, scoped to this fragment, and kept when the view is recreated.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserReportFragment : Hilt_UserReportFragment() {
    private val viewModel: UserReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ContentView(viewModel = viewModel)
            }
        }
    }
}
