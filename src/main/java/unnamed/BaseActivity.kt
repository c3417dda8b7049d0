package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of the app's activities; their view models come from the app's component (Hilt's
 * view-model factory).
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The root of the screen's layout, where a screen has one to name. */
    open fun getBindingRoot(): View? = null

    /** Called when the user must sign in again; a screen that is the sign-in itself may close. */
    open fun onLoginRequested() {
    }

    fun fragmentManager(): FragmentManager = supportFragmentManager

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
