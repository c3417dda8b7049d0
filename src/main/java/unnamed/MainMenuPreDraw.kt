package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel

/**
 * Holds MainMenuActivity's first frame until its view model knows whether a session is stored,
 * then shows the main menu (MainMenuFragment) or, with no session, opens the login screen in
 * place of the launcher.
 */
class MainMenuPreDraw(private val activity: MainMenuActivity, private val content: View) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val loggedIn = (activity.getViewModel() as MainViewModel).loggedIn.value ?: return false
        content.viewTreeObserver.removeOnPreDrawListener(this)
        if (loggedIn) {
            val fragments = activity.supportFragmentManager
            if (fragments.findFragmentById(R.id.contentContainer) == null) {
                // Made by name through the fragment factory, as the fragment manager remakes it
                // after a restore.
                val menu = fragments.fragmentFactory.instantiate(activity.classLoader, MAIN_MENU_FRAGMENT)
                fragments.beginTransaction().replace(R.id.contentContainer, menu).commitNow()
            }
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
        return true
    }

    companion object {
        const val MAIN_MENU_FRAGMENT = "unnamed.MainMenuFragment"
    }
}
