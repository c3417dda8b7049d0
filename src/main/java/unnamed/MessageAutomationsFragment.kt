package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts a MessageComposerFragment for automated messages. As a MessageComposerHost it supplies
 * only the source screen and audience type; every other host query throws, so the composer must
 * not call them from this screen.
 */
@AndroidEntryPoint
class MessageAutomationsFragment: BindingFragment<MessagesAutomationsBinding,
        AutomationState>(MessagesAutomationsBindingInflater), MessageComposerHost {

    private lateinit var messagesAdapter: ColorAdapter

    private lateinit var messageComposerFragment : MessageComposerFragment

    override fun createViewModel(): MessageAutomationsViewModel {
        // The view model is scoped to this fragment, so it is dropped when the fragment is
        // destroyed.
        return ViewModelProvider(this)[MessageAutomationsViewModel::class]
    }

    override fun userId(): String {
        throw IllegalArgumentException("User id is not available for messages automations")
    }

    override fun massMessageData(): MassMessageData {
        throw IllegalArgumentException("Mass Message data is not available for messages automations")
    }

    override fun sourceScreen(): SourceScreen {
        return SourceScreen.AUTOMATIONS
    }

    override fun partnerSlug(): String {
        throw IllegalArgumentException("Partner slug is not available for messages automations")
    }

    override fun audienceType(): String {
        // Automations always target the "member" audience.
        return "member"
    }

    override fun userDiscounts(): UserDiscounts {
        throw IllegalArgumentException("User discounts cannot be sent as automated message yet !")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composer must be declared in this layout under R.id.messageComposerFragment, or the
        // cast throws. It is resolved here because onStart and bindState use it.
        messageComposerFragment = childFragmentManager.findFragmentById(R.id.messageComposerFragment) as MessageComposerFragment
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val layoutInflater = LayoutInflater.from(requireContext())
            // The adapter is assigned only while binding is non-null, and bindState relies on it
            // already being set.
            messagesAdapter = ColorAdapter(layoutInflater, this@MessageAutomationsFragment)
            recyclerView.adapter = messagesAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers are added on every start and removed in onStop, so repeated start/stop cycles
        // keep a single observer for each stream.
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.closeScreen.observe(this) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewModel.automationSaved.observe(this) {
            // After a successful save the composer is cleared for the next message.
            messageComposerFragment.setEvent(ActionClear)
        }
        // Composer text is forwarded into this view model, which decides canSave and canSend.
        messageComposerFragment.viewModel.messageContent.observe(this) { content ->
            viewModel.setEvent(ActionMessageChanged(content))
        }
    }

    override fun onStop() {
        super.onStop()
        messageComposerFragment.viewModel.messageContent.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        viewModel.closeScreen.removeObservers(this)
        viewModel.automationSaved.removeObservers(this)
    }

    override fun setIsMassMessage(isMassMessage: Boolean) {
        throw IllegalArgumentException("Automations messages is not a mass message, wrong usage of the method here")
    }

    override fun onBindingCreated(binding: MessagesAutomationsBinding, savedInstanceState: Bundle?) {
        with(binding) {
            backButton.setOnClickListener {
                viewModel.setEvent(ActionBack)
            }
            refreshIndicator.setOnClickListener {
                viewModel.setEvent(ActionRefresh)
            }
            fanTypeButton.setOnClickListener {
                viewModel.setEvent(ActionFanType)
            }
            actionButton.setOnClickListener {
                viewModel.setEvent(ActionTypeSelection)
            }
            sendButton.setOnClickListener {
                // Send and save go through the composer, which holds the message content.
                messageComposerFragment.setEvent(ActionSend)
            }
            messagesContainer.setOnClickListener {
                messageComposerFragment.setEvent(ActionFocus)
            }
            saveButton.setOnClickListener {
                messageComposerFragment.setEvent(ActionSave)
            }
        }
    }

    override fun MessagesAutomationsBinding.bindState(uiState: AutomationState) {
        // The composer's media and attachment areas are hidden on every state update.
        messageComposerFragment.binding?.run { mediaContainer.setGone() }
        messageComposerFragment.binding?.run { attachmentsView.setGone() }
        mainContent.setVisible(!uiState.isLoading)
        refreshIndicator.setVisible(uiState.isRefreshing)
        contentContainer.setVisible(!uiState.isRefreshing)
        messagesContainer.setVisible(uiState.messages.isNotEmpty())
        messagesAdapter.submitList(uiState.messages)
        // Shows the selected fan type's ruleName, or a placeholder when none is selected. The
        // button is disabled only when the list is empty.
        fanTypeText.text = uiState.fanTypes.firstOrNull { it.selected }?.ruleName
            ?: getString(R.string.messages_automations_select_fan_type)
        fanTypeButton.isEnabled = uiState.fanTypes.isNotEmpty()
        actionText.text = uiState.actions.firstOrNull { it.selected }?.actionName
            ?: getString(R.string.messages_automations_select_action)
        actionButton.isEnabled = uiState.actions.isNotEmpty()
        saveButton.isEnabled = uiState.canSave
        sendButton.isEnabled = uiState.canSend
    }
}
