/*
 * Checks how EventBusRegistry routes events, using recorder subclasses of JsonEventListener on
 * Robolectric's plain Application. A dispatched SocketEvent reaches only the listeners still
 * subscribed under its name, parsed by Gson into each listener's class. The friend-connected case
 * steps the main looper's clock to show that delivery waits five seconds and that only the later
 * of two events arrives.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.valvodor.loyalfanscreator.socketcomlib.events.FriendConnectionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageDeleteEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Socket events dispatched through EventBusRegistry reach the JsonEventListeners subscribed under
 * their name, parsed into each listener's event class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusRegistryTest {

    /**
     * Records every handled event in arrival order, so the tests can check both what came and how
     * many times.
     */
    private class Recorder(eventClass: Class<*>) : JsonEventListener(Gson(), eventClass) {
        val received = mutableListOf<Any>()

        override fun handleEvent(event: Any) {
            received.add(event)
        }
    }

    @Test
    fun messageEventReachesOnlyItsSubscribersParsedAtOnce() {
        val registry = EventBusRegistry()
        val deletes = Recorder(MessageDeleteEvent::class.java)
        val removed = Recorder(MessageDeleteEvent::class.java)
        registry.subscribe("private-delete-message", deletes)
        registry.subscribe("private-delete-message", removed)
        // removed is unsubscribed before anything is dispatched, so it must receive nothing.
        registry.unsubscribe("private-delete-message", removed)

        registry.dispatch(SocketEvent("private-delete-message", """{"message_id":"m7","own_message":true}"""))
        // An event under another name must reach neither recorder, so deletes ends up with a
        // single event.
        registry.dispatch(SocketEvent("private-message", """{"message_id":"other"}"""))

        val deleted = deletes.received.single() as MessageDeleteEvent
        assertEquals("m7", deleted.messageId)
        assertEquals(true, deleted.ownMessage)
        assertEquals(emptyList<Any>(), removed.received)
    }

    @Test
    fun presenceEventsWaitFiveSecondsAndOnlyTheLatestIsDelivered() {
        val registry = EventBusRegistry()
        val presence = Recorder(FriendConnectionEvent::class.java)
        registry.subscribe("friend-connected", presence)

        registry.dispatch(SocketEvent("friend-connected", """{"uid":"u1"}"""))
        registry.dispatch(SocketEvent("friend-connected", """{"uid":"u2"}"""))
        val looper = shadowOf(Looper.getMainLooper())
        // At 4999 ms after the dispatches nothing has been delivered yet.
        looper.idleFor(4999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Any>(), presence.received)

        // One more millisecond reaches the 5000 ms mark. Only u2 arrives, so the later event
        // replaced u1 instead of joining it.
        looper.idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("u2"), presence.received.map { (it as FriendConnectionEvent).userId })
    }
}
