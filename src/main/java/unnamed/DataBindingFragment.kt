package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Dialog screen base over a view binding: inflates the binding through bindingFactory, hands it to
 * initView, then renders the view model's state into it with bindState until the view is destroyed.
 */
abstract class DataBindingFragment<B : ViewBinding, S : Any, VM : BaseViewModel<S>>(
    val bindingFactory: (LayoutInflater) -> B,
) : DialogFragment() {
    var binding: B? = null
    private lateinit var viewModel: BaseViewModel<*>
    private var viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingFactory(inflater)
        binding = created
        initView(created, savedInstanceState)
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDisposables = CompositeDisposable()
        viewModel = createViewModel()!!
        viewModel.reload()
        @Suppress("UNCHECKED_CAST")
        viewDisposables.add(viewModel.stateSubject.observeOnMainThread().subscribe { state ->
            binding?.let { bindState(it, state as S) }
        })
    }

    override fun onDestroyView() {
        viewDisposables.dispose()
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM = viewModel as VM

    /** The dialog's theme (a style resource), set before the dialog is created. */
    fun setDialogTheme(theme: Int) = setStyle(STYLE_NORMAL, theme)

    abstract fun createViewModel(): BaseViewModel<*>?

    abstract fun initView(binding: B, savedInstanceState: Bundle?)

    abstract fun bindState(binding: B, state: S)
}
