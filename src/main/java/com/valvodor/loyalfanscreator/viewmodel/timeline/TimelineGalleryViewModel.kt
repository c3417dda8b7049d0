/*
 * Holds a gallery of timeline posts plus one focused post, and keeps both in step as reactions,
 * comments and tips change. Each reaction or comment method first patches the focused post when
 * the ids match. It then maps the gallery list through updateObjectList, which replaces only the
 * post with that id by a copy. Page loads fetch posts by cursor token and pass the mapped result
 * to a TimelineGalleryCallback built with this view model. The flows collected in restoreState use
 * the same callback type. Two notification listeners are subscribed under fixed topic names in
 * onFirstLoad.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.SocialControls
import com.valvodor.loyalfanscreator.data.model.response.SocialObject
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved
import com.google.gson.Gson
import unnamed.AccountSession
import unnamed.AudioStoreFetcher
import unnamed.TimelinePost
import unnamed.AudioDetailsParams
import unnamed.ObservableValue
import unnamed.FlowSource
import unnamed.EventBusRegistry
import unnamed.AppNavigator
import unnamed.TimelineGalleryCallback
import unnamed.TimelineGalleryEventHandler
import unnamed.ObservableMappers
import unnamed.ChartRepository
import unnamed.AppPrefsCameraHelper
import unnamed.ReactionRequest
import unnamed.DisplayableGalleryImages

class TimelineGalleryViewModel(
        val postRepository: ChartRepository,
        val tipRepository: AudioStoreFetcher,
        val tipUseCase: FlowSource,
        val notificationSource: AudioDetailsParams,
        val postSource: FlowSource,
        val userSession: AppPrefsCameraHelper,
        val notificationCenter: EventBusRegistry,
        val schedulers: AppNavigator,
        gson: Gson
) : BaseLFViewModel() {

    /**
     * This stays null until a page arrives, and while it is null updateObjectList does nothing.
     */
    val mutableObjectList: ObservableValue<DisplayableGalleryImages?> = ObservableValue()
    val objectList: ObservableValue<DisplayableGalleryImages?> = mutableObjectList

    val mutableFocusedObject: ObservableValue<TimelinePost?> = ObservableValue()
    val focusedObject: ObservableValue<TimelinePost?> = mutableFocusedObject

    /**
     * Both listeners share one handler type and differ only in the last argument: the one built
     * with 0 is registered for the tip topic and the one built with 1 for the post topic. The same
     * instances must be passed to unsubscribe to remove them.
     */
    val tipNotificationListener = TimelineGalleryEventHandler(gson, this, 0)
    val postNotificationListener = TimelineGalleryEventHandler(gson, this, 1)

    override fun onFirstLoad() {
        notificationCenter.subscribe("notifications_tip_on_object", tipNotificationListener)
        notificationCenter.subscribe("notifications_post", postNotificationListener)
    }

    override fun restoreState(bundle: Bundle?) {
        // Starts collecting the post and notification flows. Their callbacks are told apart by
        // index 0 and 1, and the same class is used with 2 and 3 for page loads.
        collectFlow(postSource.createFlow(), TimelineGalleryCallback(this, 0))
        collectFlow(notificationSource.createFlow(), TimelineGalleryCallback(this, 1))
    }

    override fun onStart() {
        notificationCenter.unsubscribe("notifications_tip_on_object", tipNotificationListener)
        notificationCenter.unsubscribe("notifications_post", postNotificationListener)
    }

    /**
     * Reads the current gallery, runs transform on its socialObject list and stores a copy holding
     * the result. When no gallery has been loaded yet, the edit is not applied.
     */
    private fun updateObjectList(transform: (List<TimelinePost>) -> List<TimelinePost>) {
        mutableObjectList.getValue()?.let {
            val updatedList = transform(it.socialObject)
            mutableObjectList.setValue(it.copy(socialObject = updatedList))
        }
    }

    fun loadNextPage(controls: SocialControls) {
        // A next token equal to the first token is treated as having no further page, so no
        // request is made. The result goes to callback 3, while loadPreviousPage uses callback 2
        // and compares the prev and last tokens.
        if (controls.nextObjectToken != controls.firstObjectToken) {
            subscribeWithValue(
                    AccountSession(postRepository.api.getObject(controls.nextObjectToken, false, "post"), ObservableMappers.socialObjectMapper, 0),
                    TimelineGalleryCallback(this, 3)
            )
        }
    }

    fun loadPreviousPage(controls: SocialControls) {
        if (controls.prevObjectToken != controls.lastObjectToken) {
            subscribeWithValue(
                    AccountSession(postRepository.api.getObject(controls.prevObjectToken, false, "post"), ObservableMappers.socialObjectMapper, 0),
                    TimelineGalleryCallback(this, 2)
            )
        }
    }

    fun getFocusedId(): String? {
        return mutableFocusedObject.getValue()?.id
    }

    fun addReaction(objectId: String, reactionType: String, focusedId: String?) {
        // focusedId chooses which post is patched, both as the focused post and in the list.
        // objectId is only compared with the logged-in user's UUID, and reacted changes only when
        // they match, so a reaction from anyone else updates the counts but leaves reacted alone.
        // For example, a matching focusedId with objectId equal to the current user sets reacted
        // to reactionType.
        val isFocused = focusedId == getFocusedId()
        if (isFocused) {
            mutableFocusedObject.getValue()?.let {
                mutableFocusedObject.setValue(
                        it.copy(
                                reactions = it.reactions.withNewReaction(reactionType),
                                reacted = if (objectId == userSession.getLoggedInUserUuid()) reactionType else it.reacted
                        )
                )
            }
        }

        updateObjectList { it ->
            it.map { response ->
                if (response.id == focusedId) {
                    response.copy(
                            reactions = response.reactions.withNewReaction(reactionType),
                            reacted = if (objectId == userSession.getLoggedInUserUuid()) reactionType else response.reacted
                    )
                } else {
                    response
                }
            }
        }
    }

    fun removeReaction(objectId: String, reactionType: String, focusedId: String?) {
        // Follows the same path as addReaction, but sets reacted to null when objectId is the
        // logged-in user.
        val isFocused = focusedId == getFocusedId()
        if (isFocused) {
            mutableFocusedObject.getValue()?.let {
                mutableFocusedObject.setValue(
                        it.copy(
                                reactions = it.reactions.withReactionRemoved(reactionType),
                                reacted = if (objectId == userSession.getLoggedInUserUuid()) null else it.reacted
                        )
                )
            }
        }

        updateObjectList { it ->
            it.map { response ->
                if (response.id == focusedId) {
                    response.copy(
                            reactions = response.reactions.withReactionRemoved(reactionType),
                            reacted = if (objectId == userSession.getLoggedInUserUuid()) null else response.reacted
                    )
                } else {
                    response
                }
            }
        }

    }

    fun changeReaction(objectId: String, reactionType: String, previousType: String, focusedId: String?) {
        // withReactionChanged receives the new type first and the previous type second. reacted
        // becomes reactionType only for the logged-in user.
        val isFocused = focusedId == getFocusedId()
        if (isFocused) {
            mutableFocusedObject.getValue()?.let {
                mutableFocusedObject.setValue(
                        it.copy(
                                reactions = it.reactions.withReactionChanged(reactionType, previousType),
                                reacted = if (objectId == userSession.getLoggedInUserUuid()) reactionType else it.reacted
                        )
                )
            }
        }
        updateObjectList { it ->
            it.map { response ->
                if (response.id == focusedId) {
                    response.copy(
                            reactions = response.reactions.withReactionChanged(reactionType, previousType),
                            reacted = if (objectId == userSession.getLoggedInUserUuid()) reactionType else response.reacted
                    )
                } else {
                    response
                }
            }
        }
    }

    fun incrementComments(objectId: String?) {
        // A null objectId counts as focused when getFocusedId is also null; if no post is focused,
        // the let block is then skipped. For example, a focused post with 4 comments ends with 5,
        // both in the focused copy and in its gallery entry.
        val isFocused = objectId == getFocusedId()
        if (isFocused) {
            mutableFocusedObject.getValue()?.let {
                mutableFocusedObject.setValue(
                        it.copy(
                                comments = PostComments(it.comments.total + 1)
                        )
                )
            }
        }
        updateObjectList {
            it.map { response ->
                if (response.id == objectId) {
                    response.copy(
                            comments = PostComments(response.comments.total + 1)
                    )
                } else {
                    response
                }
            }
        }

    }

    fun decrementComments(objectId: String?) {
        // Takes the same path as incrementComments, but builds the new PostComments from the total
        // minus 1.
        val isFocused = objectId == getFocusedId()
        if (isFocused) {
            mutableFocusedObject.getValue()?.let {
                mutableFocusedObject.setValue(
                        it.copy(
                                comments = PostComments(it.comments.total - 1)
                        )
                )
            }
        }
        updateObjectList {
            it.map { response ->
                if (response.id == objectId) {
                    response.copy(
                            comments = PostComments(response.comments.total - 1)
                    )
                } else {
                    response
                }
            }
        }
    }

    /**
     * Chooses one of three ReactionRequest forms based on the focused post's reacted value. One
     * form is used when reacted is null or empty, another when it equals amount, and a third,
     * which also passes the old value, when it differs. No request is built if no post is focused.
     * The addReaction call below runs in every case, and it uses objectId rather than the focused
     * id.
     */
    fun tipObject(objectId: String, amount: String) {
        mutableFocusedObject.getValue()?.let {
            val focusedId = it.id
            val reaction = it.reacted
            if (reaction.isNullOrEmpty()) {
                subscribeTo(
                        tipUseCase.wrap(ReactionRequest(focusedId, amount, null, 20))
                )
            } else {
                if (reaction == amount) {
                    subscribeTo (
                            tipUseCase.wrap(ReactionRequest(focusedId, amount, null, 12))
                    )
                } else {
                    subscribeTo (
                            tipUseCase.wrap(ReactionRequest(focusedId, amount, reaction, 24))
                    )
                }
            }
        }

        subscribeTo (
                tipRepository.api.service.addReaction(AddReactionBody(amount, objectId))
        )
    }

    companion object {
        @JvmStatic
        fun SocialObject.fromSocialObject() = TimelinePost(
                id = id,
                reactions = reactions ?: PostReaction(0),
                comments = comments ?: PostComments(0),
                reacted = reacted,
                totalTips = totalTips,
                shortLink = shortUrl,
                imageUrl = images.imageUrl,
                isSelected = false
        )
    }
}
