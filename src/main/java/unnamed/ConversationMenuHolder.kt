package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.model.body.fans.RenameUserBody
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The conversation's menu, opened from the conversation screen's info button with the partner's
 * slug ("cmf.userslug.key") and uid ("cmf.userId.key"): the partner's name and online dot in its bar, the
 * change-theme option, the media entry and the rename, read/unread, mute, block, statistics and delete actions; it hears the
 * rename dialog's new name (RenameUserListener). The Hilt base (kind 0: no members to inject) stands for
 * the class Hilt's plugin would generate.
 */
@AndroidEntryPoint
class ConversationMenuHolder : BaseHiltFragment2(0), RenameUserListener {

    val viewModel: ConversationMenuViewModel by viewModels()

    private var viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_conversation_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backButton)!!.setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.changeThemeOption)!!.setOnClickListener {
            viewModel.showChangeThemeDialog(requireArguments().getString("cmf.userId.key").orEmpty())
        }
        // The media section's entry opens the conversation's media (ConversationMenuAction's case 13).
        view.findViewById<View>(R.id.mediaOption)!!.setOnClickListener { viewModel.withViewState(ConversationMenuAction(viewModel, 13)) }
        // Rename and Read/Unread run as the menu's actions do (StateUpdateLambda's case 27): Rename
        // opens the rename dialog for the partner, Read/Unread turns the conversation the other way.
        view.findViewById<View>(R.id.renameUserButton)!!.setOnClickListener {
            viewModel.updateState(StateUpdateLambda(27, "Rename", viewModel))
        }
        view.findViewById<View>(R.id.markAsUnreadButton)!!.setOnClickListener {
            viewModel.updateState(StateUpdateLambda(27, "Read", viewModel))
        }
        view.findViewById<View>(R.id.muteButton)!!.setOnClickListener { viewModel.withViewState(ConversationMenuAction(viewModel, 7)) }
        // Block and Delete run as the menu's actions do (StateUpdateLambda's case 27): Block opens the
        // block dialog for the partner, Delete asks first and then hides the conversation.
        view.findViewById<View>(R.id.blockButton)!!.setOnClickListener {
            viewModel.updateState(StateUpdateLambda(27, "Block", viewModel))
        }
        // Statistics opens the partner's statistics (members only), which hand a rename back to the menu.
        view.findViewById<View>(R.id.statisticsButton)!!.setOnClickListener { viewModel.updateState(StateUpdateLambda(27, "Stats", viewModel)) }
        view.findViewById<View>(R.id.deleteButton)!!.setOnClickListener { viewModel.updateState(StateUpdateLambda(27, "Delete", viewModel)) }
        viewModel.selectedUser.observe(viewLifecycleOwner) { UserActionHandler(this, 1).invoke(it) }
        viewModel.pendingActions.observe(viewLifecycleOwner) { UserActionHandler(this, 0).invoke(it) }
        viewDisposables = CompositeDisposable()
        viewModel.reload()
        viewDisposables.add(viewModel.stateSubject.observeOnMainThread().subscribe { state ->
            view.findViewById<TextView>(R.id.toolbarTitle)!!.text = state.toolbarTitle
            view.findViewById<View>(R.id.onlineStatusImageView)!!.visibility =
                if (state.conversation?.partner?.isOnline == true) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.markAsUnreadButton)!!.setText(
                if (state.conversation?.read == false) R.string.menu_mark_as_read else R.string.menu_mark_as_unread)
            view.findViewById<TextView>(R.id.muteButton)!!.setText(
                if (state.conversation?.mute == true) R.string.menu_unmute else R.string.menu_mute)
            view.findViewById<TextView>(R.id.blockButton)!!.setText(
                if (state.conversation?.block == true) R.string.menu_unblock else R.string.menu_block)
        })
    }

    /**
     * The rename dialog's new name for the partner: it goes to the backend and, without waiting
     * for its answer, into the menu's bar and the conversations list.
     */
    override fun onUserRenamed(userId: String?, name: String?) {
        if (userId == null || name == null) return
        viewModel.subscribeWithDefaults((viewModel.userRepository.api as LoyalFansApi).renameUser(RenameUserBody(userId, name)))
        viewModel.updateState { state ->
            state.conversation?.let { conversation ->
                val renamed = conversation.copy(partner = conversation.partner.copy(name = name))
                state.conversation = renamed
                state.toolbarTitle = name
                viewModel.subscribeWithDefaults(viewModel.userRepository.saveConversation(renamed))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        // The view model takes its socket listeners off again.
        viewModel.onHide()
        super.onStop()
    }

    override fun onDestroyView() {
        viewDisposables.dispose()
        super.onDestroyView()
    }
}
