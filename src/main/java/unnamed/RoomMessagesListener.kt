package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChatNewMessageReceiveEvent
import java.lang.reflect.Type

/** The type of the "room-messages" event: the room's chat so far. */
class RoomMessagesTypeToken : TypeToken<List<GoLiveChatNewMessageReceiveEvent>>()

/**
 * The go-live "room-messages" event, parsed as [type]. The host's chat is built from the
 * one-by-one "room-new-message" events, so the batch is only logged.
 */
class RoomMessagesListener(gson: Gson, val type: Type) :
    JsonEventListener(gson, TypeToken.get(type).rawType) {

    override fun handleEvent(event: Any) {
        AppLogger.instance.debug("goLive# room messages: ${(event as List<*>).size}")
    }
}
