package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

abstract class ViewBindingFragment(
    val bindingInflater: (LayoutInflater) -> ViewBinding
) : BaseDialogFragment() {

    lateinit var viewModel: BaseViewModel

    var disposables = CompositeDisposable(0)
    var binding : ViewBinding?=null



    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs before onViewCreated assigns viewModel, so reading viewModel inside
        // initView throws.
        binding = bindingInflater.invoke(inflater)
        binding?.let { initView(it, savedInstanceState) }

        return binding!!.root
    }

    final override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh container is made each time the view is created, so a later view never reuses an
        // earlier one.
        disposables = CompositeDisposable(0)
        val model = createViewModel()
        model.reload()
        viewModel = model

        // State updates are dropped while binding is null.
        ObservableWrapper(viewModel.stateSubject, 1)
            .observeOnMainThread()
            .subscribe { _state ->
                binding?.let { bindState(it, _state) }
            }
            .addToDisposables(disposables)
    }

    abstract fun createViewModel(): BaseViewModel

    abstract fun initView(binding: ViewBinding, savedInstanceState: Bundle?)
    abstract fun bindState(binding: ViewBinding, state: Any)

    private fun Disposable.addToDisposables(disposables: CompositeDisposable) {
        // When the container is already disposed, the subscription is only logged. Nothing here
        // disposes it.
        if (disposables.isDisposed) {
            CoroutineSupport.e("View disposables are disposed")
        } else {
            disposables.add(this)
        }
    }
}
