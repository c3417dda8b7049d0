/*
 * Hosts the main screen's bottom navigation and its badge counts. onCreateView inflates the
 * layout, checks that three required child views exist and builds the binding, which every later
 * method relies on. onViewCreated attaches the tab listener, restores the saved tab (messages by
 * default) and, when the arguments carry a user ID, opens a conversation details fragment on top
 * once. Back presses first return to the messages tab. View-model LiveData for counts and flags
 * feed badge updaters until removeObservers drops them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainMenuFragment : LFViewModelFragment<MainMenuViewModel>(), BackPressHandler {

    /**
     * Set only in onCreateView; touching it before then throws.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * -1 means no tab recorded, which onBackPressed treats as not being on messages; the value is
     * saved under the same key onViewCreated reads back.
     */
    var selectedMenu: Int = -1
    var lastActionTime = 0L

    var notificationsObserver: BadgeDrawable? = null
    var conversationsObserver: BadgeDrawable? = null
    var backStackRecord: Fragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_main, container, false)
        // Holds the ID of the lookup about to run, so if that lookup returns null the exception
        // names it; for example, a missing bottomNavigationLayout leaves id at
        // R.id.bottomNavigationLayout.
        var id = R.id.bottom_navigation
        ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)?.let { bottomNavigationView ->
            id = R.id.bottomNavigationLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomNavigationLayout)?.let {
                id = R.id.mainContentContainer
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainContentContainer)?.let {
                    // The root view must be a ConstraintLayout or this cast throws.
                    val layout = view as ConstraintLayout
                    binding = ActivityMainBinding(6, bottomNavigationView, layout)
                    return layout
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returning true consumes the press: from any other tab the first back press switches to
     * messages, and a press on messages returns false so the caller handles it.
     */
    override fun onBackPressed(): Boolean {
        if (selectedMenu != R.id.messagesMenu) {
            binding.bottomNavigation.selectedItemId = R.id.messagesMenu
            return true
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(".selectedMenu.key", selectedMenu)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each count or flag gets its own observer, distinguished by the second argument (the tab
        // it updates). All four are removed in removeObservers.
        viewModel.notificationCount.observe(this, ObserverAdapter(26, NavBadgeUpdater(this, 2)))

        viewModel.messageCount.observe(this, ObserverAdapter(26, NavBadgeUpdater(this, 1)))

        viewModel.contentForYouVisible.observe(this, ObserverAdapter(26, NavBadgeUpdater(this, 0)))

        viewModel.contentForYouSeen.observe(this, ObserverAdapter(26, NavBadgeUpdater(this, 3)))
    }

    override fun removeObservers() {
        super.removeObservers()
        // removeObservers(this) drops every observer registered with this fragment as owner, not
        // only those added in observeViewModel.
        viewModel.contentForYouSeen.removeObservers(this)
        viewModel.contentForYouVisible.removeObservers(this)
        viewModel.messageCount.removeObservers(this)
        viewModel.notificationCount.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener(MainMenuTabListener(this))
        // The listener is attached first so that it also receives this initial selection.
        binding.bottomNavigation.selectedItemId = savedInstanceState?.getInt(".selectedMenu.key") ?: R.id.messagesMenu

        val userId = arguments?.getString("ma.userIdBundle.key") ?: ""
        // Without a user ID, no conversation is opened.
        if (userId.isEmpty()) return
        // Removing the key makes the conversation open only once; if the view is created again
        // with the same arguments, the check above returns early.
        arguments?.remove("ma.userIdBundle.key")

        val userSlug = arguments?.getString("cda.userSlugBundle.key") ?: ""
        val transaction: Fragment = PrivateConversationDetailsFragment()
        val bundle = bundleOf(
            "cda.userSlugBundle.key" to userSlug,
            "cda.userIdBundle.key" to userId
        )
        // The media list and user type are put explicitly as null.
        bundle.putParcelableArrayList("cda.selectedMediaCloudFiles.key", null)
        bundle.putString("cda.userType.key", null)
        transaction.arguments = bundle
        // Throws if the fragment is detached.
        val fragmentManager = activity!!.supportFragmentManager
        // The fragment is added over the activity's content container rather than replacing it,
        // and it goes on the back stack so Back pops it. commitAllowingStateLoss lets the commit
        // run even after state has been saved.
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_right_enter, R.anim.nothing, R.anim.nothing, R.anim.fragment_right_exit)
            .add(R.id.contentContainer, transaction, "ConversationDetailsFragment")
            .addToBackStack("ConversationDetailsFragment")
            .commitAllowingStateLoss()
        AppLogger.instance.log("Add fragment allowing state loss: ${"ConversationDetailsFragment"}, is added in backstack: ${true}")
    }

    override fun getScreenName(): String = "MainMenuFragment"

    /**
     * Scoped to the activity, so other fragments of the same activity get the same view-model
     * instance.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(requireActivity())[MainMenuViewModel::class]
}
