package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main menu's video store tab (SwitchDelegate and MainMenuTabListener add it under the tag
 * "VideoStoreHostFragment"): it shows VideoStoreRoute with the view model Hilt supplies to
 * viewModels() through this fragment (the Hilt base, kind 0, stands for the class Hilt's plugin would
 * generate; the app's hand-written activity component holds no entry point for Compose's hiltViewModel).
 */
@AndroidEntryPoint
class VideoStoreHostFragment : BaseHiltFragment2(0) {

  /** Scoped to this fragment and kept across configuration changes. */
  private val viewModel: VideoStoreViewModel by viewModels()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ) =
      ComposeView(requireContext()).apply {
        setContent { VideoStoreRoute(viewModel) }
      }
}
