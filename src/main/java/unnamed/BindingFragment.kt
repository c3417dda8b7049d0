package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

/**
 * Inflates a binding through bindingFactory and renders view-model state into it from
 * onViewCreated until onDestroyView.
 */
abstract class BindingFragment(
    val bindingFactory: (LayoutInflater) -> RootViewProvider,
) : Fragment() {
    private lateinit var viewModel: BaseViewModel
    var viewDisposables = DisposableGroup()
    var binding: RootViewProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onBindingCreated runs inside onCreateView, so subclasses set up adapters and listeners
        // before onViewCreated subscribes to state.
        binding = bindingFactory(inflater)
        binding?.let { onBindingCreated(it, savedInstanceState) }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Subscriptions are disposed before binding is cleared below, so state delivery stops
        // while binding is still set.
        viewDisposables.dispose()
        viewModel.onCreated()
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        getViewModel()
    }

    override fun onPause() {
        super.onPause()
        getViewModel()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onResume()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh group for every view, because the previous one was disposed in onDestroyView and
        // addViewDisposable refuses a disposed group.
        viewDisposables = DisposableGroup()
        viewModel = createViewModel()
        viewModel.reload()

        addViewDisposable(
            viewModel.stateSubject.observeOnMainThread().subscribe {
                // binding stays non-null until onDestroyView, which disposes this subscription
                // first.
                bindState(binding!!, it)
            },
        )
    }

    fun addViewDisposable(d: DisposableItem) {
        if (!viewDisposables.isDisposed) {
            viewDisposables.add(d)
        } else {
            // The item is only logged here, neither kept nor disposed.
            logMessage("View disposables are disposed")
        }
    }

    fun getViewModel(): BaseViewModel = viewModel

    protected abstract fun createViewModel(): BaseViewModel

    protected abstract fun bindState(binding: RootViewProvider, state: Any)

    protected abstract fun onBindingCreated(binding: RootViewProvider, savedInstanceState: Bundle?)
}
