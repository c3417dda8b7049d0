package com.valvodor.loyalfanscreator.service

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import dagger.hilt.android.internal.managers.ServiceComponentManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.AppLogger
import unnamed.GeneratedComponentHolder
import unnamed.NotificationCallback
import unnamed.NotificationUtils
import unnamed.NotificationUtilsImpl
import unnamed.ReactionsHelper
import unnamed.RoleHolder
import unnamed.SendFirebaseTokenInteractor
import unnamed.SettingsEventRelay
import unnamed.SwitchLambda3

/**
 * Takes the pushes Firebase hands the app. A new-message push (data "type" = "new_message", with
 * "from_user_id", "from_user_name", "message" and optionally "from_user_avatar", a picture file)
 * joins its sender's message notification, which has a dismiss action; an incoming video call (data
 * "type" = "call", with the call's "token", "uid", "streamName", "duration" and its "user" as JSON)
 * rings through the incoming-call service; any other push is shown as a plain notification of its
 * title and body.
 */
class LFFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentHolder {

    lateinit var notificationUtils: NotificationUtils

    lateinit var notificationsFactory: RoleHolder

    lateinit var sendFirebaseTokenInteractor: SendFirebaseTokenInteractor

    @Volatile
    var componentHolder: ServiceComponentManager? = null
    val lock = Any()
    var injected = false

    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as SettingsEventRelay).source
            notificationUtils = component.sessionCache.get() as NotificationUtils
            notificationsFactory = component.notificationsFactory()
            notificationsFactory.notifications = component.notificationHelper()
            sendFirebaseTokenInteractor = SendFirebaseTokenInteractor(component.apiService())
        }
        super.onCreate()
    }

    /** A new push token is registered with the backend (ReactionsHelper's token step). */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        (ReactionsHelper(this, token).apply(true) as Single<*>)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { AppLogger.tree.error(it) })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        AppLogger.tree.debug("push received: ${message.data}")
        // The channel may not exist yet when no screen has been shown.
        (notificationUtils as NotificationUtilsImpl).initialize()
        val data = message.data
        if (data["type"] == "new_message") {
            val sender = data["from_user_id"] ?: return
            val avatar = data["from_user_avatar"]?.let { BitmapFactory.decodeFile(it) }
            NotificationCallback(notificationsFactory, sender, data["message"].orEmpty(),
                data["from_user_name"].orEmpty(), true).invoke(avatar)
        } else if (data["type"] == IncomingVideoCall.CALL_TYPE) {
            val json = JsonObject()
            data.forEach { (key, value) ->
                json.add(key, if (key == "user") JsonParser.parseString(value) else JsonPrimitive(value))
            }
            val call = Gson().fromJson(json, IncomingVideoCall::class.java)
            ContextCompat.startForegroundService(
                this, Intent(this, IncomingCallService::class.java).putExtra("incoming.video.call.key", call)
            )
        } else {
            val title = message.notification?.title ?: data["title"] ?: return
            val notification = NotificationCompat.Builder(this, NotificationUtilsImpl.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_loyal_small)
                .setContentTitle(title)
                .setContentText(message.notification?.body ?: data["body"])
                .setAutoCancel(true)
                .build()
            SwitchLambda3(this, 24).invoke(notification)
        }
    }
}
