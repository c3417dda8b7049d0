/*
 * Shows a bottom sheet listing the live room's members, or its blocked users when the show-blocked
 * argument is true. onCreateView inflates the layout, checks its required views and builds the
 * binding that onViewCreated then wires up: title, close button, list, adapter, swipe helper and
 * search input. onStart observes the LiveData for the current mode and feeds the adapter, and
 * onStop removes those observers. Row actions and the viewer actions sheet call back into this
 * fragment, which passes them to the shared view model and closes the actions sheet.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Listens both to the adapter's rows and to the per-viewer actions sheet.
 */
class GoLiveUsersFragment : BaseBottomSheetDialogFragment(),
    MembersAdapter.MessageActionsListener, GoLiveUserActionsListener {

    /**
     * The live screen's view model (its controls' and chat's), so this sheet shares the room's state.
     */
    val viewModel by activityViewModels<GoLiveViewModel>()
    /**
     * Created in onViewCreated, which runs before onStart registers the observers that feed it.
     */
    var usersAdapter: MembersAdapter? = null
    /**
     * Set only in members mode; the blocked list gets no swipe handling.
     */
    var touchHelper: ItemTouchHelper? = null
    /**
     * Set in onCreateView; onViewCreated and onStart cast its views back to their real types.
     */
    lateinit var binding: CampaignOffersBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The show listener is attached before the dialog is shown, so it runs on first display.
        dialog.setOnShowListener(DialogShowListener(dialog, 4))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment hands the view back itself.
        val view = inflater.inflate(R.layout.fragment_go_live_users_new, container, false)

        // Reports the missing view through ErrorReporter2.report, which throws.
        fun missing(id: Int): View? {
            ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Each required view is looked up by id, and a missing one ends in missing(), so a
        // returned view always has all of them.
        val closeUsersLayout = ViewBindings.findChildViewById<View>(view, R.id.closeUsersLayout) as AppCompatImageView?
            ?: return missing(R.id.closeUsersLayout)

        // The header is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.headerLayout) as ConstraintLayout? == null) {
            return missing(R.id.headerLayout)
        }

        val userLayoutTitle = ViewBindings.findChildViewById<View>(view, R.id.userLayoutTitle) as AppCompatTextView?
            ?: return missing(R.id.userLayoutTitle)

        val userSearchInput =
            ViewBindings.findChildViewById<View>(view, R.id.userSearchInput) as TextInputEditText?
                ?: return missing(R.id.userSearchInput)

        val usersList = ViewBindings.findChildViewById<View>(view, R.id.usersList) as RecyclerView?
            ?: return missing(R.id.usersList)

        // The layout's root has to be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The close button, title, search input and list come back later as firstView to
        // fourthView.
        binding = CampaignOffersBinding(
            root,
            closeUsersLayout,
            userLayoutTitle,
            userSearchInput,
            usersList,
            3
        )
        return root
    }

    override fun onStart() {
        super.onStart()
        // This branch has to match onStop's, which removes the same LiveData's observers; both
        // read isShowingBlocked from the arguments.
        if (!isShowingBlocked) {
            viewModel.users.observe(this) {
                // Each new members list jumps back to the top, while the blocked list keeps its
                // scroll position.
                usersAdapter?.submitList(it)
                (binding.fourthView as RecyclerView).scrollToPosition(0)
            }
        } else {
            viewModel.blockedUsers.observe(this) {
                usersAdapter?.submitList(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isShowingBlocked) {
            // Removing here pairs with observing in onStart, so a restart does not add a second
            // observer.
            viewModel.users.removeObservers(this)
        } else {
            viewModel.blockedUsers.removeObservers(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isShowingBlocked) {
            (binding.secondView as AppCompatTextView).text = getString(R.string.go_live_settings_users_title)
        } else {
            (binding.secondView as AppCompatTextView).text = getString(R.string.blocked_users_tab)
        }
        (binding.firstView as AppCompatImageView).setOnClickListener {
            this@GoLiveUsersFragment.dismiss()
        }
        val usersList = binding.fourthView as RecyclerView
        usersList.layoutManager = LinearLayoutManager(requireContext())
        if (!isShowingBlocked) {
            // Swipe actions go on the members list only, with this fragment as the callback's
            // listener.
            touchHelper = ItemTouchHelper(SwipeRevealCallback(requireContext(), this))
            touchHelper?.attachToRecyclerView(usersList)
        }
        // The adapter gets the mode and reports row actions back to this fragment.
        usersAdapter = MembersAdapter(
            context = requireContext(),
            isShowingBlocked = isShowingBlocked,
            messageActionsListener = this
        )
        usersList.adapter = usersAdapter
        // A new sheet lists all the members (a restored search text comes back through the listener).
        viewModel.searchUsers("")
        // Every text change reruns the search with the full current text.
        EditTextUtils.addChangeListener(binding.thirdView as TextInputEditText) { text: String ->
            viewModel.searchUsers(text)
        }
        (binding.thirdView as TextInputEditText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only hides the keyboard and consumes the action, since searching
                // already follows each text change.
                v.hideKeyboard()
                true
            } else false
        }

    }

    override fun openPrivateNotes(userId: String) {
        // The user id goes in under pnf.userId.key, the key the notes sheet is given its user by.
        val sheet = PrivateNotesFragment2().apply {
            arguments = Bundle().also {
                it.putString("pnf.userId.key", userId)
            }
        }
        // The notes sheet is shown on the activity's fragment manager rather than this sheet's
        // child manager.
        sheet.show(
            requireActivity().supportFragmentManager,
            "live.private.notes"
        )
    }

    override fun onUserSearched(search: String) {
        viewModel.searchUsers(search)
    }

    override fun onUserBlocked(userId: String) {
        viewModel.blockMember(userId)
    }

    override fun onUserUnblocked(userId: String) {
        viewModel.unblockUser(userId)
    }

    override fun onUserNoteSaved(note: String) {
        /* comes in with a caller of onUserNoteSaved (left out: no row or sheet hands this sheet a note, the notes sheet saves its own; GoLiveViewModel has no updateNote)
        viewModel.updateNote(note)
        */
        // Closes this sheet once the note is saved.
        dialog?.dismiss()
    }

    // A viewer's actions sheet (opened from a row's swipe button) acts on that viewer, then closes.
    override fun onMessageClicked(member: DisplayableMember) {
        viewModel.selectMember(member.id)
        closeUserActions()
    }

    override fun onKickClicked(member: DisplayableMember) {
        viewModel.kickMember(member.id)
        closeUserActions()
    }

    override fun onMuteClicked(member: DisplayableMember) {
        viewModel.muteMember(member.id)
        closeUserActions()
    }

    override fun onNotesClicked(member: DisplayableMember) {
        // The actions sheet closes before the notes sheet opens.
        closeUserActions()
        openPrivateNotes(member.id)
    }

    override fun onBlockClicked(member: DisplayableMember) {
        // Blocking goes through onUserBlocked, the same path the row listener uses.
        onUserBlocked(member.id)
        closeUserActions()
    }

    override fun onCancelClicked() = closeUserActions()

    /**
     * The actions sheet is found by its tag in the child fragment manager; with none shown, as?
     * gives null and nothing is dismissed.
     */
    private fun closeUserActions() {
        (childFragmentManager.findFragmentByTag("go.live.user.actions.dialog") as? GoLiveUserActionsDialog)?.dismiss()
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    val isShowingBlocked get() = arguments?.getBoolean(BUNDLE_SHOW_BLOCKED, false) ?: false

    companion object {
        private const val BUNDLE_SHOW_BLOCKED = ".showBlocked.key"
    }
}
