package unnamed

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.valvodor.loyalfanscreator.R

/**
 * The main menu's tabs: each shows its screen in the menu's content area, made on its first
 * selection and kept (hidden) while another tab is shown, so it keeps its state.
 */
class MainMenuTabListener(private val menu: MainMenuFragment) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A second tap on the shown tab keeps its screen as it is.
        if (item.itemId == menu.selectedMenu && menu.backStackRecord != null) return true
        val tag: String
        val screen: () -> Fragment
        when (item.itemId) {
            R.id.messagesMenu -> { tag = "MessagesListFragment"; screen = ::MessagesListFragment }
            R.id.notificationsMenu -> { tag = "NotificationsFragment"; screen = ::NotificationsFragment }
            R.id.timelineMenu -> { tag = "TimelineFragment"; screen = ::TimelineFragment }
            R.id.userMenu -> { tag = "UserSettingsFragment"; screen = ::UserSettingsFragment }
            R.id.videostoreMenu -> { tag = "VideoStoreHostFragment"; screen = ::VideoStoreHostFragment }
            else -> {
                AppLogger.instance.warn("Menu ${item.itemId} not implemented")
                return false
            }
        }
        menu.selectedMenu = item.itemId
        val fragments = menu.childFragmentManager
        val transaction = fragments.beginTransaction()
        menu.backStackRecord?.let { transaction.hide(it) }
        // The tag must match the one the screen was added with, or a second copy would be added.
        val shown = fragments.findFragmentByTag(tag)?.also { transaction.show(it) }
            ?: screen().also { transaction.add(R.id.mainContentContainer, it, tag) }
        transaction.commitNowAllowingStateLoss()
        menu.backStackRecord = shown
        menu.lastActionTime = System.currentTimeMillis()
        return true
    }
}
