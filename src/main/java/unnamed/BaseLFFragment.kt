package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel

abstract class BaseLFFragment<T : BaseLFViewModel> : AnalyticsFragment() {

    lateinit var viewModel: T
        @JvmName("viewModelProperty") get

    fun getViewModel(): T = viewModel

    abstract fun createViewModel(): BaseLFViewModel?

    /** Subscribes the screen to its view model's data, on every start. */
    open fun observeViewModel() { }

    /** Removes what observeViewModel subscribed, on every stop. */
    open fun removeObservers() { }

    /** Shows [message] briefly over the screen; an empty message shows nothing. */
    fun showErrorMessage(message: Any?) {
        val text = message?.toString()
        if (!text.isNullOrEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens [fragment] over this screen in the activity's content container (a fan's statistics
     * opens the conversation so); [clearTop] first empties the back stack.
     */
    fun navigate(fragment: Fragment, addToBackStack: Boolean, clearTop: Boolean) {
        val activity = requireActivity() as AppCompatActivity
        if (clearTop) FragmentNavigation.popAllFragments(activity)
        FragmentNavigation.addFragment(activity, R.id.contentContainer, fragment, addToBackStack, fragment.javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // onFirstLoad runs on every start, not just the first.
        viewModel.onFirstLoad()
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        removeObservers()
        viewModel.onStart()
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val model = createViewModel() as T
        // savedInstanceState is null when the fragment is first created.
        model.restoreState(savedInstanceState)
        viewModel = model
    }

}
