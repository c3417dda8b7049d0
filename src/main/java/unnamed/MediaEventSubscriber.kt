/*
 * Listens for one websocket event class, picked by eventType, and turns each event into a
 * repository call whose result goes to the MediaViewModel. A new-message event or an "lcm-unlock"
 * notification re-observes media for the view state's conversation and range and passes each
 * emission to setResult. A delete event deletes by messageId and passes the result to
 * removeMessage. Every subscription is passed to viewModel.track, and errors go to AppLogger.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageDeleteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NotificationEvent
import com.google.gson.Gson

/**
 * Handles websocket messages and forwards to respective handlers.
 */
class MediaEventSubscriber(
  gson: Gson,
  val viewModel: MediaViewModel,
  val eventType: Int
) : JsonEventListener(
  gson,
  when (eventType) {
    /**
     * Only eventType 0, 1 and 2 pair the class listened for here with the cast in handleEvent.
     */
    1 -> MessageDeleteEvent::class.java
    2 -> NotificationEvent::class.java
    else -> NewMessageEvent::class.java
  }
) {

  // The branch is chosen by the eventType fixed at construction, not by the runtime class of
  // event, so each cast depends on the class the constructor chose to listen for.
  override fun handleEvent(event: Any) {
    when (eventType) {
      0 -> {
        event as NewMessageEvent

        val viewState = viewModel.viewState

        val conversationId = viewState.conversationId
        val range = viewState.range

        // Without both a conversation id and a range there is nothing to observe, so the event is
        // dropped without any call.
        if (conversationId != null && range != null) {
          val messageDataSource =
            viewModel.messageRepository.observeMedia(conversationId, range)

          messageDataSource
            .observeOnMainThread()
            .subscribe(
              viewModel::setResult,
              { AppLogger.logError(it) }
            ).also { viewModel.track(it) }
        }
      }
      1 -> {
        event as MessageDeleteEvent
        viewModel.messageRepository
          .deleteMessage(event.messageId)
          .observeOnMainThreadSingle()
          .subscribe(
            viewModel::removeMessage,
            { AppLogger.logError(it) }
          ).also { viewModel.track(it) }
      }
      else -> {
        event as NotificationEvent

        val type = event.type
        // Notifications of any other type are ignored.
        if (type == "lcm-unlock") {
          val viewState = viewModel.viewState

          val conversationId = viewState.conversationId
          val range = viewState.range

          if (conversationId != null && range != null) {
            val messageDataSource =
              viewModel.messageRepository.observeMedia(conversationId, range)

            messageDataSource
              .observeOnMainThread()
              .subscribe(
                viewModel::setResult,
                { AppLogger.logError(it) }
              ).also { viewModel.track(it) }
          }
        }
      }
    }
  }
}
