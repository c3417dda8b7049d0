package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel

@InjectableScreen
abstract class BaseLFFragment<T : BaseLFViewModel> : InjectableFragment() {

    lateinit var viewModel: BaseLFViewModel

    abstract fun createViewModel(): T

    override fun onStart() {
        super.onStart()
        // onFirstLoad runs on every start, not just the first.
        viewModel.onFirstLoad()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStart()
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        val model = createViewModel()
        // savedInstanceState is null when the fragment is first created.
        model.restoreState(savedInstanceState)
        viewModel = model
    }

}
