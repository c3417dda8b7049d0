package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2.Companion.toConversationV1
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The creator's conversations: the messaging API ([api]), the local conversation store ([owner],
 * its ConversationDao) and the media store ([mediaDao]), with the paging state of the list (the
 * next page token and the ids of the user lists of the last page).
 */
class ConversationRepository(
    @JvmField val api: Any?,
    @JvmField val owner: Any?,
    @JvmField val mediaDao: Any?,
    /** The messaging API's conversation calls (MessageApi2): a hidden conversation is deleted there. */
    @JvmField val messageApi: Any? = null,
) {
    @JvmField
    var userIds: List<Any?> = emptyList()

    @JvmField
    var nextPageToken: String? = null

    /** The loaded conversations, one a partner, in the order the pages came. */
    @JvmField
    val conversationUpdates: BehaviorSubject<List<Conversation>> = BehaviorSubject.createDefault(emptyList())

    /** Conversations changed on this device (read, muted, blocked), newest change last. */
    @JvmField
    val partnerUpdates: BehaviorSubject<List<Conversation>> = BehaviorSubject.createDefault(emptyList())

    /** The creator's own order of the pinned conversations (partner slugs); empty keeps the backend's. */
    @JvmField
    var sortOrder: List<Any?> = emptyList()

    /** Loads the first page again; the list then holds only that page. */
    fun fetchFirstPage(): Single<Boolean> =
        (api as LoyalFansApi).getConversations(MessagesPageBody(null)).map { storePage(it, true) }

    /** Takes one page in: its conversations replace the stored ones of the same partners. */
    fun storePage(page: GetConversationsResponse, first: Boolean): Boolean {
        val loaded = page.conversations.orEmpty().map { it.toConversationV1() }
        val kept = if (first) emptyList() else conversationUpdates.value.orEmpty()
        val slugs = loaded.map { it.partner.slug }.toSet()
        conversationUpdates.onNext(kept.filter { it.partner.slug !in slugs } + loaded)
        userIds = page.userLists.orEmpty().map { it.id }
        nextPageToken = page.nextPageToken
        return true
    }

    /**
     * Takes a conversation the creator deletes out of the list, once the backend has deleted it
     * (so that the next page load no longer brings it back).
     */
    fun hideConversation(request: ConversationLoadRequest): Single<Boolean> {
        val hide = Single.fromCallable {
            val slug = request.conversation.partner.slug
            conversationUpdates.onNext(conversationUpdates.value.orEmpty().filter { it.partner.slug != slug })
            partnerUpdates.onNext(partnerUpdates.value.orEmpty().filter { it.partner.slug != slug })
            true
        }
        val messages = messageApi as MessageApi2? ?: return hide
        return messages.deleteConversation(request.conversation.partner.uid).flatMap { hide }
    }

    /** Keeps a conversation changed on this device. */
    fun saveConversation(conversation: Conversation): Single<Boolean> = Single.fromCallable {
        val changed = partnerUpdates.value.orEmpty().filter { it.partner.slug != conversation.partner.slug }
        partnerUpdates.onNext(changed + conversation)
        true
    }
}
