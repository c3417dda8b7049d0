package unnamed

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel

/**
 * Base of the screens that own a [BaseLFViewModel] (the launcher, MainMenuActivity): the view
 * model the screen created, for the parts of the app that reach it through the activity.
 */
abstract class BaseLFActivity : BaseActivity() {

    abstract fun getViewModel(): BaseLFViewModel
}
