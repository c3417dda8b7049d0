package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/***
 *
 * Base class for bottom sheet fragments that use view binding and a ViewModel.
 *
 * @param VIEW_BINDING The type of the view binding associated with the fragment.
 * @param VIEW_STATE The type of the state the view model emits.
 * @property bindingInflater A function reference to inflate the view binding.
 *
 */
abstract class BaseBindingFragment<VIEW_BINDING : RootViewProvider, VIEW_STATE>(
    private val bindingInflater: (LayoutInflater) -> VIEW_BINDING,
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that runs after the view is
     * destroyed must go through a null check.
     */
    var binding: VIEW_BINDING? = null
        private set
    lateinit var viewModel: BaseViewModel<*>
        private set

    private var viewDisposables = CompositeDisposable()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflater.invoke(inflater)
        // bindContent runs before onViewCreated, so viewModel is still uninitialized here and
        // reading it would throw UninitializedPropertyAccessException.
        binding?.let { bindContent(it, savedInstanceState) }
        return binding!!.root
    }

    override fun onDestroyView() {
        viewDisposables.dispose()
        viewModel.onCreated()
        super.onDestroyView()
        // Cleared after super so the binding stays reachable while the view is torn down; later
        // state emissions are then dropped by the null check in onNext.
        binding = null
    }

    final override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onHide()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Method to create the ViewModel associated with this fragment.
     * This method should be implemented by subclasses.
     *
     * @return The ViewModel instance.
     */
    abstract fun createViewModel(): BaseViewModel<*>?


    /***
     *
     * Binds the view to the fragment.
     * This method should be implemented by subclasses.
     *
     * @param binding The inflated view binding instance.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state, if any. Can be null.
     */
    abstract fun bindContent(binding: VIEW_BINDING, savedInstanceState: Bundle?)

    /***
     *
     * Abstract method to update the view.
     * This method should be implemented by subclasses.
     *
     * @param binding The inflated view binding instance.
     * @param state The view's state.
     *
     */
    abstract fun updateView(binding: VIEW_BINDING, state: VIEW_STATE)


    /** Runs one of the sheet's steps (a click or a pick it hands on) with the sheet. */
    fun sendAction(action: (BaseBindingFragment<*, *>) -> Unit) = action(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaced for every new view because the previous container was disposed in
        // onDestroyView.
        viewDisposables = CompositeDisposable()
        // A fresh ViewModel is created and reloaded each time the view is created, not once per
        // fragment.
        viewModel = createViewModel()!!.apply { reload() }
        viewModel.stateSubject
            .observeOnMainThread()
            .subscribe { state ->
                @Suppress("UNCHECKED_CAST")
                binding?.let { updateView(it, state as VIEW_STATE) }
            }
            .also {
                if (!viewDisposables.isDisposed) {
                    viewDisposables.add(it)
                } else {
                    AppLogger.warn("View disposables are disposed")
                }
            }
    }

}
