package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope tied to a view model: lifecycle's viewModelScope, one per view model,
 * cancelled when the view model is cleared. Callers name the lookup in four ways.
 */
object ViewModelScopes {

  @JvmStatic
  fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

  @JvmStatic
  fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

  @JvmStatic
  fun get(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

  @JvmStatic
  fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
