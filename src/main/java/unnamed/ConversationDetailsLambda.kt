package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import java.time.LocalDateTime

/**
 * mode picks the branch in invoke; the secondary constructor always uses mode 0.
 */
class ConversationDetailsLambda(private val viewModel: ConversationDetailsViewModel, private val targetId: String, private val mode: Int) : (Any?) -> Unit {

	constructor(targetId: String, viewModel: ConversationDetailsViewModel) : this(viewModel, targetId, 0)

	/**
	 * Handles the value passed to the lambda according to [mode]:
	 * 0 adds a mocked sent message, 1 updates the chat color, any other mode updates the chat background.
	 *
	 * @param argument value passed to lambda by consumer
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(argument: Any?) {
		when (mode) {
			0 -> {
				// Unchecked cast: an argument of another type throws ClassCastException here.
				val sent = argument as PrivateMessageSentModel
				// Null expiryInDays leaves the expiry null; 3 gives the current date-time plus
				// three days.
				val expiresInDays: LocalDateTime? =
					sent
						.expiryInDays
						?.let { expiryDays ->
							LocalDateTime.now().plusDays(expiryDays.toLong())
						}
				viewModel.updateMessages(
					listOf(Message.getMockedMessage(sent.messageId, targetId, sent.message, sent.isMessageLocked, sent.messagePrice, sent.selectedMedia, sent.selectedTagsAndReleaseForms, sent.selectedMessageToReply, expiresInDays)),
				)
			}

			1 -> {
				val colorProvider = viewModel.chatColorProvider
				val chatColor = viewModel.chatColor
				val preferences = argument as List<ConversationPreference>
				// An empty list and a list without this conversation both end at "color1"; with
				// duplicates, the first match wins.
				if (!preferences.isEmpty()) {
					// Falls back to the default color when this conversation has no stored value
					val colorName = preferences.firstOrNull { it.conversationId == targetId }?.value ?: "color1"
					chatColor.setValue(ChatColor(colorName, ThemeResources.circleThemeResource(colorName)))
				} else {
					chatColor.setValue(ChatColor("color1", ThemeResources.circleThemeResource("color1")))
				}
			}

			else -> {
				val colorProvider = viewModel.chatColorProvider
				val chatBackground = viewModel.chatBackground
				val preferences = argument as List<ConversationPreference>
				if (!preferences.isEmpty()) {
					// Falls back to the default background when this conversation has no stored value
					val backgroundName = preferences.firstOrNull { it.conversationId == targetId }?.value ?: "background1"
					chatBackground.setValue(ThemeResources.backgroundResource(backgroundName))
				} else {
					chatBackground.setValue(ThemeResources.backgroundResource("background1"))
				}
			}
		}
	}
}
