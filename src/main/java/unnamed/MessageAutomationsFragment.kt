package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.CreateMessageAutomationBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toNewBundleMediaBody
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import java.util.UUID

/**
 * Hosts a MessageComposerFragment for automated messages. As the composer's
 * MessageComposerParentCallback it supplies only the message type and audience type; every other
 * parent query throws, so the composer must not call them from this screen.
 */
class MessageAutomationsFragment: HiltBaseFragment7<MessagesAutomationsBinding,
        AutomationState>(@Suppress("UNCHECKED_CAST") (MessagesAutomationsBindingInflater.INSTANCE as (LayoutInflater) -> MessagesAutomationsBinding)),
    MessageComposerParentCallback {

    /* comes in with ColorAdapter's automations rows (left out: no file holds them)
    private lateinit var messagesAdapter: ColorAdapter
    */

    lateinit var messageComposerFragment : MessageComposerFragment

    override fun createViewModel(): BaseViewModel<AutomationState> {
        // The view model is scoped to this fragment, so it is dropped when the fragment is
        // destroyed.
        return ViewModelProvider(this)[MessageAutomationsViewModel::class.java]
    }

    override fun getPrivateRecipient(): String {
        throw IllegalArgumentException("User id is not available for messages automations")
    }

    override fun getMassMessageData(): MassMessageData {
        throw IllegalArgumentException("Mass Message data is not available for messages automations")
    }

    override fun getMessageType(): MessageType {
        return MessageType.AUTOMATIONS
    }

    override fun getMessageText(): String {
        throw IllegalArgumentException("Partner slug is not available for messages automations")
    }

    override fun getRecipientType(): String {
        // Automations always target the "member" audience.
        return "member"
    }

    override fun getUserDiscounts(): UserDiscounts {
        throw IllegalArgumentException("User discounts cannot be sent as automated message yet !")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The composer must be declared in this layout under R.id.messageComposerFragment, or the
        // cast throws. It is resolved before the state is bound, because bindState uses it.
        messageComposerFragment = childFragmentManager.findFragmentById(R.id.messageComposerFragment) as MessageComposerFragment
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            messagesAutomationsList.layoutManager = LinearLayoutManager(requireContext())
            /* comes in with ColorAdapter's automations rows (left out: no file holds them)
            val layoutInflater = LayoutInflater.from(requireContext())
            // The adapter is assigned only while binding is non-null, and bindState relies on it
            // already being set.
            messagesAdapter = ColorAdapter(layoutInflater, this@MessageAutomationsFragment)
            recyclerView.adapter = messagesAdapter
            */
        }
    }

    /* comes in with the other MessageAutomationsViewModel version (left out: errorMessage, closeScreen, automationSaved,
       setEvent, and the composer's messageContent and setEvent: neither view model has them)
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
    */

    override fun setSendEnabled(enabled: Boolean) {
        throw IllegalArgumentException("Automations messages is not a mass message, wrong usage of the method here")
    }

    override fun onBindingCreated(binding: MessagesAutomationsBinding, savedInstanceState: Bundle?) {
        with(binding) {
            backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            messagesAutomationsCancelButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            messagesAutomationsFanType.setOnClickListener {
                val state = viewModel.viewState
                selectRule(getString(R.string.messages_automations_select_fan_type), state.fanTypes) { picked ->
                    state.fanRules = state.fanRules?.map { it.copy(selected = it.id == picked.id) }
                }
            }
            messagesAutomationsAction.setOnClickListener {
                val state = viewModel.viewState
                selectRule(getString(R.string.messages_automations_select_action), state.actionRules.orEmpty()) { picked ->
                    state.actionRules = state.actionRules?.map { it.copy(selected = it.id == picked.id) }
                }
            }
            messagesAutomationsSaveButton.setOnClickListener {
                saveAutomation()
            }
            // The preview shows the composer's message as a fan gets it (MessageComposerCallback kind 15).
            messagesAutomationsPreviewButton.setOnClickListener {
                val composer = messageComposerFragment.viewModel as MessageComposerViewModel
                composer.withViewState(MessageComposerCallback(15, composer))
            }
            // The preview's "Create now" saves the previewed message here.
            parentFragmentManager.setFragmentResultListener(MessageAutomationsPreviewFragment.CREATE_NOW_RESULT, this@MessageAutomationsFragment) { _, _ ->
                saveAutomation()
            }
        }
    }

    /**
     * The field selection (AutomatedMessageFieldSelectionDialog, in no file) in its plainest form: a
     * titled list of the rules; the picked one becomes the selected rule and the save flags follow.
     */
    private fun selectRule(title: String, rules: List<AutomationState.Rule>, select: (AutomationState.Rule) -> Unit) {
        if (rules.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(rules.map { it.name }.toTypedArray()) { _, which ->
                val viewModel = viewModel as MessageAutomationsViewModel
                viewModel.updateState { state ->
                    select(rules[which])
                    MessageAutomationsViewModel.updateStatusFlags(state)
                }
            }
            .show()
    }

    /**
     * Saves the composer's message as an automation for the picked fan type and action, after the
     * delay typed (15 minutes when none is): POST v2/messages/automations/create-bundle. The
     * composer is cleared once the automation is saved.
     */
    private fun saveAutomation() {
        val binding = binding ?: return
        val state = viewModel.viewState
        val rule = state.fanRules?.firstOrNull { it.selected }
        val action = state.actionRules?.firstOrNull { it.selected }
        if (rule == null || action == null) {
            val missing = if (rule == null) R.string.messages_automations_select_fan_type else R.string.messages_automations_select_action
            Toast.makeText(requireContext(), missing, Toast.LENGTH_SHORT).show()
            return
        }
        val composer = messageComposerFragment.viewModel as MessageComposerViewModel
        val draft = composer.viewState
        if (!composer.validateDraft(draft)) {
            Toast.makeText(requireContext(), R.string.messages_automations_message_required, Toast.LENGTH_SHORT).show()
            return
        }
        // A missing input or text that is not an integer, such as "abc", falls back to 15.
        val delay = binding.messagesAutomationsDelayInput.text?.toString()?.toIntOrNull() ?: 15
        val medias = draft.selectedMedias.mapIndexed { index, media ->
            toNewBundleMediaBody(index, NewSelectedBundleMedia(
                index, media.isLocked, media.isLocked && media.allowDownload, media.mediaType,
                media.uploadValue, media.uploadType, media.uploadAssetUrl, media.uploadCoverValue,
                media.uploadCoverType, existingMedia = media.existingMediaInfo, mediaDuration = media.duration
            ))
        }
        val messageId = UUID.randomUUID().toString()
        val message = NewBundleMessageBody(
            textMessage = draft.textMessage, isLocked = draft.priceEnabled, price = draft.priceAdded,
            bundleMedias = medias, messageId = messageId
        )
        val body = CreateMessageAutomationBody(messageId, action.id, true, delay, rule.id, message)
        composer.subscribeWithCallbacks(
            composer.massMessageApi.source.messageApi.createBundleAutomation(body),
            {
                Toast.makeText(requireContext(), R.string.messages_automations_saved, Toast.LENGTH_SHORT).show()
                composer.updateState(MessageComposerCallback(10, composer))
                messageComposerFragment.binding?.messageInputInput?.setText("")
            },
            { MessageComposerCallback(2, composer).invoke(it) }
        )
    }

    override fun bindState(binding: MessagesAutomationsBinding, uiState: AutomationState) = with(binding) {
        /* comes in with the other AutomationState version (left out: isRefreshing, messages, actions, canSave, canSend)
        // The composer's media and attachment areas are hidden on every state update.
        messageComposerFragment.binding?.run { mediaContainer.setGone() }
        messageComposerFragment.binding?.run { attachmentsView.setGone() }
        mainContent.setVisible(!uiState.isLoading)
        refreshIndicator.setVisible(uiState.isRefreshing)
        contentContainer.setVisible(!uiState.isRefreshing)
        messagesContainer.setVisible(uiState.messages.isNotEmpty())
        messagesAdapter.submitList(uiState.messages)
        */
        // Shows the selected fan type's name, or a placeholder when none is selected. The row is
        // disabled only when the list is empty.
        messagesAutomationsFanTypeValue.text = uiState.fanRules?.firstOrNull { it.selected }?.name
            ?: getString(R.string.messages_automations_select_fan_type)
        messagesAutomationsFanType.isEnabled = uiState.fanTypes.isNotEmpty()
        messagesAutomationsActionValue.text = uiState.actionRules?.firstOrNull { it.selected }?.name
            ?: getString(R.string.messages_automations_select_action)
        messagesAutomationsAction.isEnabled = !uiState.actionRules.isNullOrEmpty()
        messagesAutomationsSaveButton.isEnabled = uiState.selectionValid
    }
}
