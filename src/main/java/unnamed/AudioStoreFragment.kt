package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Required for Hilt to supply the view model to viewModels(); the Hilt base (kind 0: no members
 * to inject) stands for the class Hilt's plugin would generate.
 */
@AndroidEntryPoint
class AudioStoreFragment : BaseHiltFragment2(0) {

  /**
   * Scoped to this fragment and kept across configuration changes.
   */
  private val viewModel: AudioStoreComposeViewModel by viewModels()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ) =
      ComposeView(requireContext()).apply {
        setContent(AudioStoreComposables.screen)
      }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, including a return from the background.
    viewModel.onAction(ImageStoreAction)
  }
}
