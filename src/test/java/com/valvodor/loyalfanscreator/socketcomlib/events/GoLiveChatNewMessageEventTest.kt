/*
 * Parses chat-event JSON with Gson and checks that message and partner_uid come through as
 * newMessage and memberId. It then round-trips the event through a Parcel and compares the copy by
 * equals. Finally, it parses JSON without whisper and expects that field to be null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A go-live chat event as the socket sends it: read by its serialized names, then handed on in a Parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoLiveChatNewMessageEventTest {

    @Test
    fun socketJsonIsReadByItsNamesAndSurvivesAParcel() {
        val json = """{"roomId":"r1","message":"hello","roomToken":"t","partner_uid":"u9","whisper":true}"""
        val event = Gson().fromJson(json, GoLiveChatNewMessageEvent::class.java)
        assertEquals("hello", event.newMessage)
        assertEquals("u9", event.memberId)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(event, 0)
        // Rewinds the Parcel, so the read starts where the write began.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<GoLiveChatNewMessageEvent>(javaClass.classLoader)
        parcel.recycle()
        // readParcelable builds a new object, so this passes only if the event's equals compares
        // fields rather than identity.
        assertEquals(event, copy)

        val bare = Gson().fromJson("""{"roomId":"r2","message":"m","roomToken":"t"}""", GoLiveChatNewMessageEvent::class.java)
        // A missing key leaves whisper null, not false.
        assertNull(bare.whisper)
    }
}
