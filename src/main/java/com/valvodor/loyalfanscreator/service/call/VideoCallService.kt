/*
 * Runs the foreground service for an active video call. onCreate injects its collaborators, starts
 * the socket, subscribes to the call manager's state and registers consumers for three call-ending
 * socket events. Each start command stops the incoming-call service and puts the call's
 * notification in the foreground. onDestroy mirrors this setup: it unregisters the same listeners,
 * cancels the call timer, resets the call manager's stream, session and renderer fields, and then
 * pushes a Disconnected state.
 */
package com.valvodor.loyalfanscreator.service.call

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.BundleCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject
import com.valvodor.loyalfanscreator.receiver.RejectVideoCallReceiver
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.google.gson.Gson
import dagger.hilt.android.internal.managers.ServiceComponentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Timer
import unnamed.AppComponent
import unnamed.AppLogger
import unnamed.AvatarNotificationCallback
import unnamed.EventBusRegistry
import unnamed.GeneratedComponentHolder
import unnamed.GsonProvision
import unnamed.InAppMessageImageCallback
import unnamed.RoleHolder
import unnamed.SettingsEventRelay
import unnamed.SocketManager
import unnamed.SwitchLambda
import unnamed.VideoCallEventConsumer
import unnamed.VideoCallManager
import unnamed.VideoCallManagerImpl
import unnamed.VideoCallOverlay
import unnamed.VideoCallStateListener

class VideoCallService : Service(), GeneratedComponentHolder {

    companion object {
        const val NO_FLAGS = 0
    }

    var injected = false
    lateinit var notificationsFactory: RoleHolder
    lateinit var socketEventManager: SocketManager
    lateinit var eventDispatcher: EventBusRegistry
    lateinit var videoCallManager: VideoCallManager
    lateinit var broadcastManager: LocalBroadcastManager
    lateinit var gson: Gson

    @Volatile
    var componentHolder: ServiceComponentManager? = null
    val lock = Any()

    var notificationBuilder: NotificationCompat.Builder? = null
    @JvmField var videoCallObject: VideoCallObject? = null
    var callTimer: Timer? = null

    lateinit var videoCallStopEventConsumer: VideoCallEventConsumer
    lateinit var videoCallEndedEventConsumer: VideoCallEventConsumer

    val subscriptions = CompositeDisposable()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Notifies local receivers of "intent.video.call.end.action" that the call is over, then
     * removes the foreground notification and stops the service; with onBind returning null,
     * nothing keeps it bound, so onDestroy and its teardown follow.
     */
    fun closeVideoCall() {
        AppLogger.tree.debug("close Video Call")
        val intent = Intent("intent.video.call.end.action")
        broadcastManager.sendBroadcast(intent)
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        // Must run first: the consumers, socket manager, dispatcher and call manager used below
        // are lateinit fields that it fills, and it also calls super.onCreate.
        injectDependencies()
        val logger = AppLogger.tree
        logger.debug("video call service created")

        // One consumer is built per outcome, told apart by the last argument; both share this
        // service and the injected Gson.
        videoCallStopEventConsumer =
            VideoCallEventConsumer(gson, this, 0)
        videoCallEndedEventConsumer =
            VideoCallEventConsumer(gson, this, 1)
        socketEventManager.initSocket()

        logger.debug("video call register socket listeners")
        // The connection-state stream is only logged, on the main thread; its disposable is kept
        // so onDestroy can end it.
        val socketEventObserver = socketEventManager.connectionStateFlow
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logger.debug("video call socket: $it") }, { logger.error(it) })
        subscriptions.add(socketEventObserver)

        // The stop consumer serves both "video-call-stop" and "video-call-declined"; onDestroy
        // removes exactly these event/consumer pairs, so the two lists must change together.
        eventDispatcher.addListener(
            "video-call-stop",
            videoCallStopEventConsumer
        )
        eventDispatcher.addListener(
            "video-call-declined",
            videoCallStopEventConsumer
        )
        eventDispatcher.addListener(
            "session-videocall-end",
            videoCallEndedEventConsumer
        )

        // The cast requires the injected manager to be VideoCallManagerImpl, otherwise it throws
        // ClassCastException here; state changes reach VideoCallStateListener on the main thread.
        val callStateObserver = (videoCallManager as VideoCallManagerImpl).callState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoCallStateListener(this@VideoCallService)) { logger.error(it) }
        subscriptions.add(callStateObserver)
    }

    override fun onDestroy() {
        val logger = AppLogger.tree
        logger.debug("destroy video call service")
        // Drops every runnable still queued on this service's main-thread handler before anything
        // is torn down, so none of them runs against cleared state.
        mainHandler.removeCallbacksAndMessages(null)
        // Ends both the socket-state and call-state subscriptions; anything added to a disposed
        // CompositeDisposable is disposed at once.
        subscriptions.dispose()

        logger.debug("video call unregister socket listeners")
        eventDispatcher.removeListener(
            "video-call-stop",
            videoCallStopEventConsumer
        )
        eventDispatcher.removeListener(
            "video-call-declined",
            videoCallStopEventConsumer
        )
        eventDispatcher.removeListener(
            "session-videocall-end",
            videoCallEndedEventConsumer
        )

        logger.debug("stop video call timer")
        // cancel stops further runs and purge removes the cancelled tasks from the timer's queue;
        // the field is then nulled.
        callTimer?.cancel()
        callTimer?.purge()
        callTimer = null

        // Clears the manager's flags, incoming call and stream URL so a later call does not find
        // this call's values still set.
        val callManager = videoCallManager as VideoCallManagerImpl
        logger.debug("stop broadcast video call manager")
        // The manager's own handler is emptied before its fields are reset, so a queued task
        // cannot see half-reset state.
        callManager.handler.removeCallbacksAndMessages(null)
        callManager.publishCreating = false
        callManager.playCreating = false
        callManager.streamPublished = false
        callManager.incomingCall = null
        callManager.streamUrl = null
        callManager.localRenderer?.release()
        callManager.localRenderer = null
        callManager.remoteRenderer?.release()
        callManager.remoteRenderer = null
        // The publishing stream stops before its session disconnects, and only then are both
        // references dropped; the playing pair below follows the same order.
        callManager.publishStream?.stop()
        callManager.publishSession?.disconnect()
        callManager.publishStream = null
        callManager.publishSession = null

        logger.debug("stop phoner broadcast")
        callManager.playStream?.stop()
        callManager.playSession?.disconnect()
        callManager.playStream = null
        callManager.playSession = null
        // The next call's service and screen start from a call that is not online.
        callManager.callState.onNext(StreamingState.Disconnected())

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val logger = AppLogger.tree
        logger.debug("video call service start command")
        // Stops IncomingCallService first, so the incoming-call service is not left running beside
        // this one.
        stopService(Intent(this, IncomingCallService::class.java))

        // A null intent or a missing ".incomingVideoCall.key" extra leaves videoCallObject null;
        // then neither block below runs and no foreground notification is posted.
        videoCallObject = intent?.extras?.let { data ->
            BundleCompat.getParcelable(data, ".incomingVideoCall.key", VideoCallObject::class.java)
        }

        videoCallObject?.let { videoCall ->
            logger.debug("Show video call notification")
            // Tapping opens the call screen in a fresh task (NEW_TASK with CLEAR_TASK); request
            // code 456 with an equal intent matches the same PendingIntent in both blocks, because
            // extras are ignored when PendingIntents are matched.
            val pendingIntent = PendingIntent
                .getActivity(
                    this,
                    456,
                    VideoCallOverlay.createVideoCallIntent(this, videoCall).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .or(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
            // Posts a bare notification under id 887, with no actions and no large icon, at once,
            // so the service is in the foreground before the fuller notification, which may wait
            // on an avatar download, is ready.
            startForeground(
                887,
                notificationsFactory.createVideoCallNotification(
                    pendingIntent,
                    videoCall.videoCall,
                    emptyArray<NotificationCompat.Action>(),
                    null
                ).build()
            )
        }

        // Builds the full notification for the same call, this time with an end-call action, and
        // hands it to onNotificationReady.
        videoCallObject?.let { videoCall ->
            logger.debug("Show video call notification")
            val pendingIntent = PendingIntent
                .getActivity(
                    this,
                    456,
                    VideoCallOverlay.createVideoCallIntent(this, videoCall).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .or(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                    },
                    PendingIntent.FLAG_IMMUTABLE
                )
            val callEvent = videoCall.videoCall
            val video = videoCall.videoCall
            // The end-call action is a broadcast to RejectVideoCallReceiver that carries the call
            // under "incoming.video.call.key", a different key from the one read from this
            // service's extras.
            val endCallIntent = Intent(
                "com.loyalfans.action.END_CALL",
                null,
                this,
                RejectVideoCallReceiver::class.java
            ).apply {
                putExtra("incoming.video.call.key", video)
            }
            // toInt keeps only the low 32 bits of the millisecond clock, so the code may be
            // negative; a new millisecond value gives a new request code, so FLAG_UPDATE_CURRENT
            // does not rewrite an earlier start's PendingIntent.
            val endCallPendingIntent = PendingIntent.getBroadcast(
                this,
                System.currentTimeMillis().toInt(),
                endCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val icon = IconCompat.createWithResource(this, R.drawable.ic_video_call_deny_white)
            val endText = getString(R.string.video_call_end_text)
            val extras = Bundle()
            val actions = arrayOf(
                NotificationCompat.Action.Builder(icon, endText, endCallPendingIntent).addExtras(extras).build()
            )
            val onNotificationReady = SwitchLambda(this, 15)
            val profilePictureUrl = callEvent.user?.profilePictureUrl
            // A null URL, or one containing "default/user_default", skips the download; the else
            // branch then passes the URL and user name straight to createLargeIcon.
            if (profilePictureUrl != null && !profilePictureUrl.contains("default/user_default")) {
                // the custom avatar is downloaded before the notification is shown
                InAppMessageImageCallback.load(
                    notificationsFactory.context as Context,
                    profilePictureUrl,
                    AvatarNotificationCallback(
                        onNotificationReady,
                        notificationsFactory,
                        pendingIntent,
                        callEvent,
                        actions,
                        6
                    )
                )
            } else {
                // Without a custom avatar, the notification is built and passed on right away on
                // the calling thread.
                onNotificationReady.invoke(
                    notificationsFactory.createVideoCallNotification(
                        pendingIntent,
                        callEvent,
                        actions,
                        notificationsFactory
                            .createLargeIcon(profilePictureUrl, callEvent.user?.userName)
                    )
                )
            }
        }
        // START_NOT_STICKY: after the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the check under lock stops two threads from both creating it.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        // The !! holds because the field is set in the block above and no code in this class
        // clears it.
        return componentHolder!!.generatedComponent()
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            val contextLifecycleListener = (generatedComponent() as SettingsEventRelay).source
            notificationsFactory = contextLifecycleListener.notificationsFactory()
            // resolved eagerly, the instance itself is not kept
            contextLifecycleListener.sessionStateProvider.get()
            socketEventManager = contextLifecycleListener.socketEventManagerProvider.get() as SocketManager
            eventDispatcher = contextLifecycleListener.eventDispatcherProvider.get() as EventBusRegistry
            gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(contextLifecycleListener))
            videoCallManager = contextLifecycleListener.callRingtoneProvider.get() as VideoCallManager
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        // Service.onCreate is reached only through this call, and it runs even when injected is
        // already true.
        super.onCreate()
    }
}
