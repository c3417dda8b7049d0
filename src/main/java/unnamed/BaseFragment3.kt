package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of screens that name themselves for analytics; their view models come from the app's
 * component (Hilt's view-model factory).
 */
abstract class BaseFragment3 : Fragment() {

    abstract fun getScreenName(): String

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
