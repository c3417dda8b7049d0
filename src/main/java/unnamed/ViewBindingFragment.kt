/*
 * A base dialog fragment that inflates a binding through the supplied function and creates its
 * view model once the view exists. It then forwards each emitted state to bindState on the main
 * thread. Start, resume, pause and stop callbacks are relayed to the view model, so they rely on
 * onViewCreated having assigned it first. Subscriptions are held in disposables, which is disposed
 * in onDestroyView and replaced in onViewCreated, so each view instance starts with a fresh set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class ViewBindingFragment(
    val bindingInflater: (LayoutInflater) -> RootViewProvider
) : BaseDialogFragment() {

    lateinit var viewModel: BaseViewModel<*>

    var disposables = CompositeDisposable()
    var binding : RootViewProvider?=null



    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflater.invoke(inflater)
        // initView runs before the view is returned, so subclasses set up widgets before
        // onViewCreated binds any state.
        binding?.let { initView(it, savedInstanceState) }

        return binding!!.root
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

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The previous composite was disposed in onDestroyView, and a disposed CompositeDisposable
        // would not keep new subscriptions.
        disposables = CompositeDisposable()
        val model = createViewModel()!!
        model.reload()
        viewModel = model

        viewModel.stateSubject
            .observeOnMainThread()
            .subscribe { _state ->
                binding?.let { bindState(it, _state) }
            }
            .addToDisposables(disposables)
    }

    abstract fun createViewModel(): BaseViewModel<*>?

    abstract fun initView(binding: RootViewProvider, savedInstanceState: Bundle?)
    abstract fun bindState(binding: RootViewProvider, state: Any?)

    /**
     * A subscription that meets an already disposed composite is only logged and is not added.
     */
    private fun Disposable.addToDisposables(disposables: CompositeDisposable) {
        if (disposables.isDisposed) {
            AppLogger.warn("View disposables are disposed")
        } else {
            disposables.add(this)
        }
    }
}
