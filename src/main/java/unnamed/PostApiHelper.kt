/*
 * Turns two Rx calls on the api holder into suspending calls: one fetches a chat message by chat
 * and message id, the other deletes a post by audio id.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody

import kotlinx.coroutines.rx3.await

class PostApiHelper(val api: ApiServiceHolder, type: Int) {

    suspend fun getChatMessage(input: ChatMessageParam) =
        api.getChatMessage(input.chatId, input.messageId).await()

    suspend fun deletePost(input: AudioIdParam) =
        api.service.deletePost(
            DeletePostBody(input.audioId)
        ).map { it.success }.await() // the response's success flag, as CallbackSelector kind 24 maps it

}
