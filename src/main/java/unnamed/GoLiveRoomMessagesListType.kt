/*
 * Captures List<GoLiveRoomMessagesEvent> as a runtime type for Gson to deserialize into.
 */
package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomMessagesEvent
import com.google.gson.reflect.TypeToken

class GoLiveRoomMessagesListType : TypeToken<List<GoLiveRoomMessagesEvent>>() {
}
