/*
 * Receives one untyped value and applies it to the bottom navigation of a MainMenuFragment, with
 * tabIndex deciding how the value is read. Index 2 reads it as a count for the notifications
 * item's badge, and index 1 as a count for the messages item's badge. Index 0 reads a Boolean that
 * shows or hides the whole bar, and any other index reads a Bitmap used as the user item's icon.
 * Each badge is created on first use and stored in the fragment's notificationsObserver or
 * conversationsObserver field, so later calls update that same badge instead of asking the bar
 * again.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.valvodor.loyalfanscreator.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavBadgeUpdater(val mainFragment: MainMenuFragment, val tabIndex: Int): ((Any?) -> Unit)
{
    override fun invoke(quantity: Any?)
    {
        when(tabIndex)
        {
            2 ->
            {
                // The plain cast throws if quantity is null or not an Int, whereas the messages
                // branch returns quietly on null.
                val quantityInt = quantity as Int

                // The badge is created only when the fragment holds none yet. Writing it back to
                // the fragment is what lets later counts reuse it.
                if(mainFragment.notificationsObserver == null)
                    mainFragment.notificationsObserver =
                            mainFragment.binding.bottomNavigation.getOrCreateBadge(R.id.notificationsMenu)

                mainFragment.notificationsObserver?.let { badge ->
                    // The same colour fills the badge in every state.
                    badge.backgroundColor = ContextCompat.getColor(mainFragment.requireContext(), R.color.app_primary_color)
                    badge.number = quantityInt
                    // A count of 0 or below hides the badge, while 3 shows it with the number 3.
                    badge.isVisible = quantityInt > 0
                }
                mainFragment.notificationsObserver?.setBadgeTextColor(
                        ContextCompat.getColor(mainFragment.requireContext(), R.color.new_notification_badge_text_color))
            }

            1 ->
            {
                // A null value leaves the messages badge untouched. A non-null value that is not
                // an Int still makes the cast throw.
                val quantityInt = quantity as Int? ?: return

                if(mainFragment.conversationsObserver == null)
                    mainFragment.conversationsObserver =
                            mainFragment.binding.bottomNavigation.getOrCreateBadge(R.id.messagesMenu)

                mainFragment.conversationsObserver?.let { badge ->
                    // The same colour fills the badge in every state.
                    badge.backgroundColor = ContextCompat.getColor(mainFragment.requireContext(), R.color.app_primary_color)
                    badge.number = quantityInt
                    badge.isVisible = quantityInt > 0
                }
                mainFragment.conversationsObserver?.setBadgeTextColor(
                        ContextCompat.getColor(mainFragment.requireContext(), R.color.new_notification_badge_text_color))
            }

            0 ->
            {
                // True hides the bar and false shows it again.
                val isPrivacyExpanded = quantity as Boolean
                mainFragment.binding.bottomNavigation.isVisible = !isPrivacyExpanded
            }

            else ->
            {
                // A null avatar clears the user item's icon. A missing menu item is skipped by the
                // safe call.
                val avatar = quantity as Bitmap?
                val userItem = (mainFragment.binding.bottomNavigation as BottomNavigationView).menu.findItem(R.id.userMenu)
                userItem?.icon = if(avatar != null) BitmapDrawable(mainFragment.resources, avatar) else null
            }
        }
    }
}
