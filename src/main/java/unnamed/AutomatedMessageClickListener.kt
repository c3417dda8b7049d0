/*
 * Handles clicks on one automated-message row, choosing what to do from an action code fixed at
 * construction: EDIT by default, DELETE, or any other value. Edit opens a preview fragment
 * carrying the message and its expiration date. Delete only shows a confirmation prompt and hands
 * an AutomatedMessageCallback to it. Any other code loads the message into the composer and
 * subscribes to image rules. Every branch casts owner.callback to AutomationsFragment and its view
 * model to MessageAutomationsViewModel, so a holder owned by anything else throws
 * ClassCastException on click.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.messagesautomationslib.model.AutomatedMessageModel

/**
 * The primary constructor leaves actionType at EDIT. The secondary constructor takes the holder
 * first and the model second, and also sets the action.
 */
class AutomatedMessageClickListener(
    private val automatedMessage: AutomatedMessageModel,
    private val owner: MultiItemViewHolder
) :
    View.OnClickListener {

    /**
     * Action codes compared in onClick. Any other integer, such as 2, reaches the else branch.
     */
    companion object {
        const val EDIT = 0
        const val DELETE = 1
    }

    /**
     * The secondary constructor body runs after this initializer, so its action replaces the EDIT
     * default.
     */
    private var actionType = EDIT

    constructor(
        owner: MultiItemViewHolder,
        model: AutomatedMessageModel,
        action: Int
    ) : this(
        model,
        owner
    ) {
        // Overwrites the EDIT default set during primary construction.
        actionType = action
    }

    override fun onClick(view: View) {
        when (actionType) {
            EDIT -> {
                val model = automatedMessage
                // All three conditions must hold. An editable, enabled message that is still
                // processing ignores the click without any feedback.
                if (model.editAvailable && model.isEnabled && !model.isProcessing) {
                    val automationsFragment = owner.callback as AutomationsFragment
                    val message = model.message
                    val expirationDate = model.payload.expirationDate
                    val settingsRepository =
                        (automationsFragment.viewModel as MessageAutomationsViewModel).settingsRepository
                    val activity = settingsRepository.activity
                    // With no activity in the repository the preview is never built and the click
                    // does nothing.
                    if (activity != null) {
                        val previewFragment = MessageAutomationsPreviewFragment()
                        // The message is stored as a Parcelable and the expiration date as a
                        // Serializable. The arguments are attached before navigation adds the
                        // fragment.
                        Bundle().also {
                            it.putParcelable(
                                "automatedMessage.key",
                                message
                            )
                            it.putSerializable(
                                "expirationDate.key",
                                expirationDate
                            )
                            previewFragment.arguments = it
                        }
                        FragmentNavigation.addFragmentSlideRight(
                            activity,
                            previewFragment,
                            "MessageAutomationsPreviewFragment"
                        )
                    }
                }
            }
            // Nothing is deleted in this branch. It only shows a confirmation using the delete and
            // cancel labels, and passes on a callback built with the view model, the model and
            // code 1.
            DELETE -> {
                val model = automatedMessage
                val automationsFragment =
                    owner.callback as AutomationsFragment
                val viewModel =
                    automationsFragment.viewModel as MessageAutomationsViewModel
                val navigation = viewModel.settingsRepository
                val resources = viewModel.resources
                // All four strings are resolved through the resources' context, so they follow its
                // current locale.
                val title =
                    resources.context.getString(R.string.messages_automations_delete_automation_title)
                val body =
                    resources.context.getString(R.string.messages_automations_delete_automation_message)
                val confirm = ConfirmAction.DELETE
                val actionLabel =
                    resources.context.getString(R.string.messages_automations_delete)
                val cancelLabel =
                    resources.context.getString(R.string.messages_automations_cancel)
                navigation.showConfirmationMessage(
                    title,
                    body,
                    confirm,
                    actionLabel,
                    cancelLabel,
                    AutomatedMessageCallback(
                        viewModel,
                        model,
                        1
                    )
                )
            }
            else -> {
                // Reached for any action code other than EDIT or DELETE. It copies the stored
                // message into the composer and then loads image rules.
                val model = automatedMessage
                val automationsFragment = owner.callback as AutomationsFragment
                val messageComposerFragment = automationsFragment.messageComposerFragment
                val id = model.id
                val message = model.message.message
                val price = model.message.price
                val mediaList = model.message.mediaList
                val mediaCloudList = model.payload.mediaList
                val messageAddons = model.message.messageAddons
                // The safe call leaves the tag list null when the message has no addons.
                val tagRFIdsList = messageAddons?.tagsReleaseForms
                val expirationDate = model.payload.expirationDate
                val launchDate = model.message.createdAt.date
                (messageComposerFragment.binding as MessageComposerBinding?)?.messageInput?.setText(message)
                val editorViewModel = messageComposerFragment.viewModel as MessageComposerViewModel
                // Hands the composer view model a draft initializer built from the fields gathered
                // above, including cloud media taken from the payload rather than the message.
                editorViewModel.observeViewState(
                    BundleDraftInitializer(
                        expirationDate,
                        launchDate,
                        price,
                        id,
                        message,
                        mediaList,
                        editorViewModel,
                        tagRFIdsList,
                        mediaCloudList
                    )
                )
                val viewModel = automationsFragment.viewModel as MessageAutomationsViewModel
                viewModel.observeViewState(
                    CarouselMediaAdapterBinderFactory(viewModel, 25)
                )
                val imageRulesList =
                    viewModel.imageRulesStore.imageRulesApi
                val automationId = model.message.id
                // A null or empty message id selects the general available rules mapped with
                // broadcastToUrl. Any other id selects the rules for that automation. Either
                // result goes to a callback built with code 0.
                viewModel.subscribeWithDefaults(
                    if (automationId != null && automationId.isNotEmpty()) {
                        imageRulesList.getAvailableRulesForAutomation(automationId)
                            .map(
                                MultiFunction.RULES_RECIPIENTS
                            )
                    } else {
                        imageRulesList.availableRules.map(ConsumerMapperFactory.broadcastToUrl)
                    },
                    AutomatedMessageCallback(
                        viewModel,
                        model,
                        0
                    )
                )
            }
        }
    }
}
