/*
 * Inflates a ViewBinding through the constructor factory and passes it to the subclass in
 * onBindingCreated. Then onViewCreated creates the view model, reloads it and subscribes to its
 * stateSubject, drawing each state with bindState on the main thread. The subscriptions live in
 * viewDisposables, which is rebuilt for each view and disposed in onDestroyView before the binding
 * is cleared.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BindingFragment<B : ViewBinding, S : Any>(
    val bindingFactory: (LayoutInflater) -> B,
) : Fragment() {
    /**
     * Assigned only in onViewCreated, so lifecycle calls that read it earlier throw
     * UninitializedPropertyAccessException. The JvmName keeps the getter from clashing with the
     * getViewModel() function on the JVM.
     */
    lateinit var viewModel: BaseViewModel<out S>
        @JvmName("viewModelProperty") get
        private set
    /**
     * A disposed CompositeDisposable cannot be reused, so onViewCreated replaces it with a new one
     * for each view.
     */
    var viewDisposables = CompositeDisposable()
    var binding: B? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = bindingFactory(inflater)
        binding?.let { onBindingCreated(it, savedInstanceState) }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Disposing first stops the state subscription before binding becomes null, so bindState
        // never runs on a cleared binding.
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
        viewDisposables = CompositeDisposable()
        viewModel = createViewModel()
        viewModel.reload()

        addViewDisposable(
            viewModel.stateSubject.observeOnMainThread().subscribe {
                // binding!! holds because the subscription is disposed before binding is nulled.
                bindState(binding!!, it)
            },
        )
    }

    fun addViewDisposable(d: Disposable) {
        // Once the container is disposed, the given disposable is neither added nor disposed; only
        // a warning is logged.
        if (!viewDisposables.isDisposed) {
            viewDisposables.add(d)
        } else {
            Log.w("BindingFragment", "View disposables are disposed")
        }
    }

    fun getViewModel(): BaseViewModel<out S> = viewModel

    protected abstract fun createViewModel(): BaseViewModel<out S>

    protected abstract fun bindState(binding: B, state: S)

    protected abstract fun onBindingCreated(binding: B, savedInstanceState: Bundle?)
}
