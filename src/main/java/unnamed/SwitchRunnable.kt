/*
 * Runs one deferred action picked by an integer kind, casting the single target to the type that
 * kind expects. A kind paired with the wrong target therefore throws ClassCastException from run.
 * Most kinds just forward to a method of the target. The rest hold their logic inline: lifecycle
 * pause and stop dispatch, saving a string queue to SharedPreferences, settling a side sheet,
 * releasing video surfaces, merging queued keyboard commands, and flushing marked user-id and key
 * data to a metadata store. Kinds above 28 or below 0 fall to the final branch, which schedules a
 * DispatchRunnable of kind 10 on the target's scheduler.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.valvodor.loyalfanscreator.service.call.VideoCallService
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.norvanix.fpwcsapi.WCSAudioManager
import com.norvanix.fpwcsapi.session.Stream
import com.norvanix.fpwcsapi.session.StreamObject
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider
import com.norvanix.fpwcsapi.webrtc.metrics.MetricsProcessor
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.rx3.RxSchedulerKt
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.VideoFileRenderer

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class SwitchRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MetricsProcessor).process()
            1 -> (target as PostedTask).runPosted()
            2 -> (target as DeferredUpdate).applyUpdate()
            3 -> {
                val fragment = target as PrivateNotesFragment
                val model = fragment.obtainViewModel()
                // A missing argument bundle or key gives an empty user id rather than null.
                val userId = fragment.argumentBundle?.getString("pnf.userId.key", "") ?: ""
                val binding = fragment.binding
                // The note saved is the input's text at the moment this runs.
                model.saveNote(userId, (binding.noteInput as AppCompatEditText).text.toString())
            }
            4 -> {
                val tracker = target as ProcessLifecycleTracker
                val registry = tracker.registry
                // ON_PAUSE goes out only when nothing is resumed, and ON_STOP only when nothing is
                // started and a pause was sent, so a stop never comes before a pause. For example,
                // resumedCount 0 with startedCount 1 sends only ON_PAUSE, while both at 0 sends
                // ON_PAUSE then ON_STOP.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true
                    registry.handleEvent(AppLifecycle.Event.ON_PAUSE)
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(AppLifecycle.Event.ON_STOP)
                    tracker.stopSent = true
                }
            }
            5 -> (target as PendingRefresh).refresh()
            6 -> with(target as QueuedJob) {
                QueuedJob.process(this)
            }
            7 -> with(target as Ref.ObjectRef<*>) {
                RxSchedulerKt.b(this)
            }
            8 -> with(target as ScreenCapturerAndroid) {
                ScreenCapturerAndroid.a(this)
            }
            9 -> with(target as PreferencesBackedQueue) {
                // The queue stays locked during the walk, so it cannot change while it is being
                // turned into text. Every item is followed by the separator, so items a and b with
                // separator "," are stored as "a,b,". commit writes synchronously.
                synchronized(queue as ArrayDeque<*>) {
                    (preferences as SharedPreferences).edit().putString(queueKey as String, StringBuilder().apply {
                        for (item in queue as ArrayDeque<*>) {
                            append(item as String)
                            append(itemSeparator as String)
                        }
                    }.toString()).commit()
                }
            }
            10 -> {
                val tracker = target as SettleTracker
                // The posted flag is reset at the start of each run, before any follow-up step is
                // requested.
                tracker.posted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper still reports settling, another step is requested toward
                // targetState. Only once settling stops, and behavior.h equals 2, is behavior.w
                // called with that state.
                if (dragHelper != null && dragHelper.shouldContinueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.w(tracker.targetState)
                }
            }
            11 -> with(target as VideoSurfaceHolder) {
                // Every listener's player drops its video surface before the surface and its
                // texture are released.
                surface?.let {
                    for (listener in listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }

                surfaceTexture?.release()

                surface?.release()

                // Nulling both fields makes a second run do nothing, since every release call
                // above is null-guarded.
                surfaceTexture = null
                surface = null
            }
            12 -> with(target as StreamObject) {
                Stream.logStatus(this)
            }
            13 -> with(target as Stream) {
                Stream.notifyStatus(this)
            }
            14 -> with(target as CountDownLatch) {
                countDown()
            }
            15 -> with(target as ObjectTriple) {
                // A null map ends the action early. Otherwise every stored value is disposed, and
                // the map itself is left unchanged.
                val map = third as HandleMap<*, *>? ?: return
                for (value in map.values) {
                    (value as Disposer).dispose()
                }
            }
            16 -> with(target as QueuedAction) {
                execute()
            }
            17 -> with(target as TimedCheck) {
                check()
            }
            18 -> {
                (target as TextInputLayout).a0.requestLayout()
            }
            19 -> {
                val session = target as TextInputSession
                val host = session.inputHost
                // pendingRestart is cleared first, so it is null even when the early return below
                // drops the queue.
                session.pendingRestart = null
                val commands = session.commandQueue
                val view = session.view
                // Another text editor holds focus: drop the queued commands
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // The queue is reduced to two flags, where null means no command was seen. The
                // last StartInput or StopInput sets both flags. ShowKeyboard or HideKeyboard
                // change only showKeyboard, and only while input is not stopped. For example,
                // StartInput then HideKeyboard restarts input and then hides the keyboard;
                // StopInput then ShowKeyboard hides the keyboard and then restarts input.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val items = commands.content
                val count = commands.size
                for (i in 0 until count) {
                    val command = items[i] as InputCommand
                    when (command) {
                        InputCommand.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }
                        InputCommand.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }
                        InputCommand.ShowKeyboard, InputCommand.HideKeyboard -> {
                            if (startInput != false) {
                                showKeyboard = command == InputCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // Queued commands are used once, whatever the outcome.
                commands.clear()
                // When starting, input restarts before the keyboard change; when stopping, the
                // restart comes after it, below.
                if (startInput == true) {
                    ((host.second as Lazy<*>).value as InputMethodManager).restartInput(host.first as View)
                }
                showKeyboard?.let {
                    if (it) {
                        ((host.third as KeyboardControllerHolder).controller as KeyboardController).show()
                    } else {
                        ((host.third as KeyboardControllerHolder).controller as KeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((host.second as Lazy<*>).value as InputMethodManager).restartInput(host.first as View)
                }
            }
            20 -> with(target as UserMetadataState) {
                val reference = userIdReference as AtomicMarkableReference<String?>
                var userId: String? = null
                var changed = true
                synchronized(reference) {
                    // The mark records a user id that has not been saved yet. Reading it and
                    // clearing the mark happen under one lock, so each change is written once, and
                    // the store write happens outside the lock. An unmarked reference writes
                    // nothing.
                    if (reference.isMarked) {
                        userId = reference.reference
                        reference.set(userId, false)
                    } else {
                        changed = false
                    }
                }
                if (changed) {
                    (metadataStore as MetadataStore).writeUserId(sessionId as String, userId)
                }
            }
            21 -> with(target as KeyValueMap) {
                (pendingWrite as AtomicReference<Any?>).set(null)
                var flatMap: Map<String, String>? = null
                // Under this map's lock and then the holder's lock, the keys are copied into an
                // unmodifiable snapshot and the mark is cleared. The store is written outside both
                // locks, and only when the mark was set.
                synchronized(this) {
                    val reference = keysReference as AtomicMarkableReference<KeysHolder>
                    if (reference.isMarked) {
                        (reference.reference as KeysHolder).also {
                            synchronized(it) {
                                flatMap = Collections.unmodifiableMap(HashMap(it.keys))
                            }
                        }
                        reference.set(reference.reference as KeysHolder, false)
                    }
                }
                flatMap?.let {
                    val metadata = owner as UserMetadataState
                    (metadata.metadataStore as MetadataStore).writeKeys(metadata.sessionId as String, it, internal)
                }
            }
            22 -> with(target as VideoCallService) {
                onScheduledCheck()
            }
            23 -> with(target as StreamPublisher) {
                // Sends Timeout to stateSubject observers after logging; nothing else is closed
                // here.
                AppLog.tree.debug("force close post stream answer timeout")
                stateSubject.onNext(StreamingState.Timeout)
            }
            24 -> with(target as VideoFileRenderer) {
                VideoFileRenderer.b(this)
            }
            25 -> with(target as DeferredInvocation) {
                invoke()
            }
            26 -> with(target as WCSAudioManager) {
                WCSAudioManager.onProximitySensorChanged(this)
            }
            27 -> with(target as WebRTCMediaProvider) {
                WebRTCMediaProvider.closeProvider(this)
            }
            28 -> with(target as ServiceIntentRequest) {
                val action = intent.action
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: $action finishing."
                )
                // Completes the completion with a null result after logging which intent action
                // ran too long.
                completion.complete(null)
            }
            else -> with(target as DeferredDispatch) {
                (scheduler as TaskScheduler).schedule(DispatchRunnable(this, 10))
            }
        }
    }
}
