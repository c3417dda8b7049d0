/*
 * Shows generated covers in a two-column grid and forwards each user action to
 * SelectGeneratedCoverViewModel as a view event. initDataBinding wires the regenerate, photo list
 * and complete buttons and builds the adapter. bindState then redraws from each state: it toggles
 * the loader, gates the complete button and submits the cover list. Cover taps come back through
 * onEvent because the fragment is the adapter's listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.SelectGeneratedCoverViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectGeneratedCoverFragment : HiltBaseFragment7<SelectGeneratedCoverBinding, CoversState>(SelectGeneratedCoverBinding::inflate), OnEventListener<GeneratedCoverModel> {
  /**
   * Assigned in initDataBinding and read in bindState, so binding setup must run before the first
   * state arrives or access throws UninitializedPropertyAccessException.
   */
  private lateinit var coversAdapter: CoversAdapter

  override fun createViewModel(): BaseViewModel<CoversState> {
    return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SelectGeneratedCoverViewModel::class.java]
  }

  override fun initDataBinding(binding: SelectGeneratedCoverBinding, savedInstanceState: Bundle?) {
    with(binding) {
      btnRegenerate.setOnClickListener {
        sendViewEvent<SelectGeneratedCoverViewModel>(SelectGeneratedCovers)
      }
      btnListPhotos.setOnClickListener {
        sendViewEvent<SelectGeneratedCoverViewModel>(ListPhotos)
      }
      btnComplete.setOnClickListener {
        sendViewEvent<SelectGeneratedCoverViewModel>(Complete)
      }

      recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
      coversAdapter = CoversAdapter(LayoutInflater.from(requireContext()), this@SelectGeneratedCoverFragment, 8)
      recyclerView.adapter = coversAdapter
    }
  }

  override fun bindState(binding: SelectGeneratedCoverBinding, state: CoversState) {
    with(binding) {
      loadingView.setVisible(state.isLoading)
      // Complete is enabled only when loading has finished and at least one cover is selected, so
      // an empty list keeps it disabled.
      btnComplete.isEnabled = (!state.isLoading && state.covers.any { it.selected })
      coversAdapter.submitList(state.covers)
    }
  }

  override fun onEvent(event: GeneratedCoverModel) {
    // Wraps the tapped cover in a SelectCover event so the view model, not the fragment, decides
    // the selection.
    sendViewEvent<SelectGeneratedCoverViewModel>(SelectCover(event, 1))
  }
}
