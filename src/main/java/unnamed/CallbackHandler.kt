/*
 * Lets one object stand in for many listener interfaces: each callback casts target to the one
 * type it needs, and kind picks a branch only in execute and onComplete. A handler must be built
 * with a target, and for those two methods a kind, that fits the interface it is registered under.
 * A mismatched target fails with ClassCastException when the callback runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.Display
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoSource

// Shared callback for several listener types; [kind] selects the behaviour where one
// callback type serves different targets.
class CallbackHandler(val target: Any?, val kind: Int) :
    GuardedSection, TaskContinuation, ActionListener, ResultCallback, VideoSink,
    TaskCompleteListener, OpenHelperFactory, ImageAvailableListener {

    /**
     * The microphone is checked first, so a missing mic grant ends the handling before any camera
     * state is read.
     */
    override fun onResult(result: Any?) {
        val activity = target as VideoCallActivity
        val grants = result as Map<*, *>
        // A missing key counts as not granted, since only a literal true passes. If no rationale
        // can be shown, the settings dialog opens; otherwise the call is denied.
        if (grants["android.permission.RECORD_AUDIO"] != true) {
            if (!PermissionRationale.shouldShow(activity, "android.permission.RECORD_AUDIO")) {
                activity.showPermissionSettingsDialog(R.string.go_live_mic_permission)
                return
            }
            AppLogger.instance.debug("mic permission not granted deny call")
            activity.denyCall()
            return
        }
        // When SdkCheck reports the foreground-service camera permission as required, it must be
        // granted too; otherwise CAMERA alone is enough.
        if (grants["android.permission.CAMERA"] == true &&
            (!SdkCheck.isForegroundServiceCameraRequired() ||
                grants["android.permission.FOREGROUND_SERVICE_CAMERA"] == true)
        ) {
            AppLogger.instance.debug("Video call activity Permissions granted")
            activity.onPermissionsGranted()
            return
        }
        if (PermissionRationale.shouldShow(activity, "android.permission.CAMERA") &&
            (!SdkCheck.isForegroundServiceCameraRequired() ||
                PermissionRationale.shouldShow(activity, "android.permission.FOREGROUND_SERVICE_CAMERA"))
        ) {
            AppLogger.instance.debug("camera permission not granted deny call")
            activity.denyCall()
            return
        }
        // Reached when camera access is refused and no rationale can be shown for one of the
        // needed permissions, so only the settings screen can grant it.
        activity.showPermissionSettingsDialog(R.string.go_live_camera_permission)
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper? {
        val context = target as Context
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback
        if (name != null && name.length != 0) {
            return DefaultOpenHelper(context, name, callback, true, true)
        }
        Failures.illegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.")
        return null
    }

    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // Period in nanoseconds from the refresh rate, with the offset at 80% of it: at 60 Hz
            // the duration is 16,666,666 ns and the offset 13,333,332 ns.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
            return
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = (target as EventUploader).eventStore as EventStore
                val database: SQLiteDatabase = store.getDatabase()
                // Both statements share one transaction. endTransaction in finally commits only if
                // setTransactionSuccessful was reached, so if either statement fails, both are
                // rolled back.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Reads the transports inside an event store transaction and schedules one upload
                // per transport; an empty list schedules nothing.
                val transports = (initializer.store as EventStore).inTransaction(EventStoreFunction(22)) as Iterable<TransportTarget>
                for (transport in transports) {
                    (initializer.scheduler as UploadScheduler).schedule(transport, 1, false)
                }
                return null
            }
        }
    }

    override fun onAction() {
        ((target as TimelineShowCampaignsFragment).provideViewModel() as TimelineShowCampaignsViewModel).refresh()
    }

    /**
     * Releases one count so a thread waiting on the latch can go on; the task's result is ignored.
     */
    override fun afterTask(task: Task<*>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun onImageAvailable(reader: ImageReaderSource) {
        val control = target as ZslControl
        try {
            // acquireLatest may yield null, which is skipped; an IllegalStateException from the
            // reader is logged and not rethrown.
            val image: ImageFrame? = reader.acquireLatest()
            if (image != null) {
                control.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun onComplete(task: Task<*>) {
        when (kind) {
            // Kind 7 completes the pending request with null, and any kind other than 6 or 7
            // cancels the future without interrupting it if it is running.
            6 -> WakefulIntentHelper.completeWakefulIntent(target as Intent?)
            7 -> (target as PendingRequest).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onFrame(frame: VideoFrame) {
        VideoSource.b(target as VideoSource?, frame)
    }
}
