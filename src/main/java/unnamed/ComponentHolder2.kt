/*
 * One open class that plays many roles: each constructor fixes an integer type and a state object,
 * and every method casts state to the one type it needs, so calling a method on an instance built
 * for another role throws ClassCastException. The roles include reading camera capture results,
 * combining an array of LoadableSource objects into one, forwarding menu, inset and list-update
 * callbacks, tracking service bindings in a map, holding pending coroutine requests, and writing
 * protobuf fields to a ProtoOutput. The companion object lazily builds two shared instances: a
 * map-backed one for service binding, and one that wraps a handler on a started background thread.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioAttributes
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioTimelinePlayerView
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.google.protobuf.CodedOutputStream.OutOfSpaceException
import java.lang.reflect.Method
import java.util.NoSuchElementException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first

/**
 * Multi-purpose holder: [type] selects which role this instance plays and
 * [state] holds the object that role works on.
 */
open class ComponentHolder2 : MenuCallback, UpdateCallback, ItemConsumer, ItemMapper, PagerListener,
    FutureListener, InsetsHandler, CaptureResultInfo, StateSupplier, PositionListener, ChangeSink,
    SessionCallback, LoadableSource {

    /**
     * Role code chosen by the constructor; only accept reads it, choosing its branch from 6, 13,
     * 14 or any other value.
     */
    val type: Int

    /**
     * Object the current role works on; each method casts it, so the constructor used decides
     * which methods can run.
     */
    val state: Any?

    override fun onOpenSubMenu(menu: MenuModel): Boolean {

        // Own root menu returns false untouched; any other menu must be a SubMenuModel, whose item
        // id is recorded before the callback is asked, and a missing callback gives false.
        val s = (state as ActionMenuController)
        if (menu !== s.menu) {
            val dp = menu as SubMenuModel
            s.openSubMenuId = dp.item.itemId
            return s.callback?.onOpenSubMenu(menu) ?: false
        }
        return false

    }

    /**
     * Valid only for instances built around a CaptureResult, such as the TotalCaptureResult
     * constructor.
     */
    override fun getCaptureResult(): CaptureResult? {

        return state as CaptureResult
    }

    /**
     * Passes the same position to every wrapped source, in array order.
     */
    override fun reevaluateBuffer(l: Long) {
        val s = state as Array<LoadableSource>
        for (loader in s) {
            loader.reevaluateBuffer(l)
        }
    }

    override fun getAfState(): FocusState {
        // Maps the camera's auto-focus value onto FocusState; passive and active scan both give
        // SCANNING, a missing key gives UNKNOWN without logging, and any value not listed is
        // logged before giving UNKNOWN.
        val afState = (state as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)

        return when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> FocusState.INACTIVE
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> FocusState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> FocusState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> FocusState.PASSIVE_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> FocusState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> FocusState.LOCKED_NOT_FOCUSED
            null -> FocusState.UNKNOWN
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined af state: $afState")
                FocusState.UNKNOWN
            }
        }
    }


    override fun accept(t: Any?) {


        // type 6 shows an error message and dispatches a UI event, 13 reacts to an audio source
        // starting, and 14 and every other type deliver t to a result handler only when one is
        // set.
        when (type) {
            6 -> {
                val model = state as AddToStoryDialogViewModel
                val s = model.resourceSource.context.getString(R.string.story_message_error_video_not_processed)
                MessageEvents.post(model.messageEvents, s)
                model.dispatch(UiEvent(9))
            }
            14 -> {
                val dp = state as ResultHost
                val handler = dp.resultHandler
                if (handler != null) {
                    dp.deliverResult(handler, t)
                }
            }
            13 -> {
                val r = t as AudioSourceEvent
                val v = r.sourceId

                // Logging happens before the comparison, so it runs for every event, including
                // those for the source already playing.
                LogHub.logger.log("audio: source starts: $v :: ${(state as AudioTimelinePlayerView).currentSource}")
                val s = (state as AudioTimelinePlayerView)
                // When a different source starts, the icon goes back to play and the previously
                // current source is stopped; a null current source leaves nothing to stop.
                if (v != s.currentSource) {
                    (s.binding.playIcon as AppCompatImageView).setImageResource(R.drawable.ic_play_small)
                    s.currentSource?.let {
                        (s.mediaPlayer.get() as AudioPlayer?)?.stopSource(it)
                    }

                }
            }
            else -> {
                val dp = state as ResultPanel
                val handler = dp.resultHandler
                if (handler != null) {
                    dp.deliverResult(handler, t)
                }
            }
        }


    }

    override fun onFailure(e: Throwable) {
        val b = state as CaptureSessionState
        // The opener is stopped for any failure, under the session lock.
        synchronized(b.lock) {
            b.opener.stop()
            // Only when the state's ordinal is 3, 5 or 6 and the failure is not a cancellation
            // does it log and finish closing; cancellations and other states only stop the opener.
            when (b.state.ordinal) {
                3, 5, 6 -> {
                    if (e !is CancellationException) {
                        CameraLogger.warn("CaptureSession", "Opening session with fail ${b.state}", e)
                        b.finishClose()
                    }
                }
            }
        }
    }

    override fun onSuccess(e: Void?) {

    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {

        val s = state as SheetDialogBase
        // Unregisters the previous callback before replacing it, so the behavior holds at most one
        // callback made by this holder.
        s.insetsCallback?.let {
            s.behavior.W.remove(it)
        }

        s.insetsCallback = InsetsSheetCallback(s.sheetContainer, insets)
        s.insetsCallback!!.attach(s.window)
        val callback = s.insetsCallback
        val callbacks = s.behavior.W
        // Guards against adding the same callback twice; the insets are returned as received.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }

        return insets

    }

    override fun onCloseMenu(menu: MenuModel, z: Boolean) {
        if (menu is SubMenuModel) {
            // Closing a submenu closes the whole menu tree it belongs to
            menu.parentMenu.rootMenu().close(false)
        }
        (state as ActionMenuController).callback?.onCloseMenu(menu, z)
    }
    override fun getTimestamp(): Long {
        // Gives -1 when the result has no sensor timestamp.
        return (state as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    override fun getAwbState(): WhiteBalanceState {
        // Searching maps to METERING; a missing key gives UNKNOWN silently and unlisted values are
        // logged first.
        val awbState = (state as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)

        return when (awbState) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> WhiteBalanceState.INACTIVE
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> WhiteBalanceState.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> WhiteBalanceState.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> WhiteBalanceState.LOCKED
            null -> WhiteBalanceState.UNKNOWN
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined awb state: $awbState")
                WhiteBalanceState.UNKNOWN
            }
        }
    }

    override fun getAeState(): ExposureState {
        val aeState = (state as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)

        // PRECAPTURE and SEARCHING both map to SEARCHING; a missing key gives UNKNOWN, and
        // unlisted values are logged before giving UNKNOWN.
        return when (aeState) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> ExposureState.INACTIVE
            CaptureResult.CONTROL_AE_STATE_PRECAPTURE, CaptureResult.CONTROL_AE_STATE_SEARCHING -> ExposureState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> ExposureState.FLASH_REQUIRED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> ExposureState.LOCKED
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> ExposureState.CONVERGED
            null -> ExposureState.UNKNOWN
            else -> {
                CameraLogger.error("C2CameraCaptureResult", "Undefined ae state: $aeState")
                ExposureState.UNKNOWN
            }
        }
    }

    override fun onPageSelected(i: Int) {

    }

    override fun onPageScrolled(i: Int, f: Float) {

    }

    /**
     * Moves go through the adapter's own notifyMoved, while inserts, removals and changes go
     * straight to its observers.
     */
    override fun onMoved(i: Int, i1: Int) {
        (state as RecyclerAdapterBase).notifyMoved(i, i1)
    }
    override fun onInserted(i: Int, i1: Int) {
        (state as RecyclerAdapterBase).observers.notifyInserted(i, i1)
    }
    override fun onRemoved(i: Int, i1: Int) {
        (state as RecyclerAdapterBase).observers.notifyRemoved(i, i1)
    }
    /**
     * Changes are forwarded with a null payload.
     */
    override fun onChanged(i: Int, i1: Int) {
        (state as RecyclerAdapterBase).observers.notifyChanged(i, i1, null)
    }

    /**
     * Returns the smallest buffered position across sources, skipping any that report
     * Long.MIN_VALUE; for example 500, MIN_VALUE and 300 give 300, while an empty array or all
     * MIN_VALUE gives Long.MIN_VALUE.
     */
    override fun getBufferedPosition(): Long {
        val s = state as Array<LoadableSource>
        var a = Long.MAX_VALUE
        for (loader in s) {
            val x = loader.getBufferedPosition()
            if (x != Long.MIN_VALUE) {
                a = min(a, x)
            }
        }
        return if (a == Long.MAX_VALUE) Long.MIN_VALUE else a
    }

    /**
     * True as soon as any one source is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val s = state as Array<LoadableSource>
        for (loader in s) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as getBufferedPosition: the minimum of next-load positions, ignoring
     * Long.MIN_VALUE, with Long.MIN_VALUE when none remain.
     */
    override fun getNextLoadPosition(): Long {
        val s = state as Array<LoadableSource>
        var a = Long.MAX_VALUE
        for (loader in s) {
            val f = loader.getNextLoadPosition()
            if (f != Long.MIN_VALUE) {
                a = min(a, f)
            }
        }
        return if (a == Long.MAX_VALUE) Long.MIN_VALUE else a
    }

    /**
     * Keeps stepping until no source makes progress or none has a next position, and returns
     * whether any round made progress.
     */
    override fun continueLoading(l: Long): Boolean {
        var any = false
        while (true) {
            val f = this.getNextLoadPosition()
            if (f == Long.MIN_VALUE) return any
            var step = false
            val s = (state as Array<LoadableSource>)
            for (loader in s) {
                val f2 = loader.getNextLoadPosition()
                // Advances sources sitting at the overall minimum or already at or before l; with
                // A at 100, B at 200 and l = 150, only A is asked this round, and the loop repeats
                // while some source returns true.
                if (f2 == f || (f2 != Long.MIN_VALUE && f2 <= l)) {
                    step = step or loader.continueLoading(l)
                }
            }
            any = any or step
            if (!step) return any
        }
    }

    override fun onPageStateChanged(i: Int) {
    }

    /**
     * Suspends until the wrapped state flow emits, and returns its first value.
     */
    override suspend fun awaitState(): Any? {
        val s = state as ReadyStateSource
        return TaggedFlow(s.stateFlow, 0).first()
    }
    /**
     * Type 27 writes protobuf fields; a null output is reported and then throws before any state
     * is set.
     */
    constructor(s: ProtoOutput?) : super() {
        type = 27
        if (s == null) {
            ErrorHelper.nullPointer("output")
            throw NullPointerException()
        }
        this.state = s
        // Registers this holder as the output's writer, so schemas that write nested values
        // through c.writer come back here.
        s.writer = this
    }

    /**
     * Type 20 stores only the capture result, which the capture-result getters then read.
     */
    constructor(owner: CaptureOwner, s: TotalCaptureResult) : super() {
        type = 20
        this.state = s
    }


    constructor(o: Any?, type: Int) : super() {
        this.type = type
        this.state = o
    }

    /**
     * Type 10 holds a mutable flag starting at s.
     */
    constructor(s: Boolean) : super() {
        this.type = 10
        this.state = AtomicBoolean(s)
    }

    /**
     * Type 12 builds AudioAttributes from the settings; capture policy is applied only on SDK 29
     * and up, spatialization only on 32 and up.
     */
    constructor(settings: AudioSettings) : super() {
        this.type = 12

        val builder = AudioAttributes.Builder()
            .setContentType(settings.contentType)
            .setFlags(settings.flags)
            .setUsage(settings.usage)
        if (PlatformInfo.SDK_INT >= 29) {
            AudioAttributesApi29.apply(builder, settings.capturePolicy)
        }
        if (PlatformInfo.SDK_INT >= 32) {
            AudioAttributesApi32.apply(builder, settings.spatialBehavior)
        }
        this.state = builder.build()
    }


    /**
     * Type 7; state becomes null when the set holds no AeFpsRangeLegacyQuirk.
     */
    constructor(quirks: QuirkSet) : super() {
        this.type = 7
        this.state =
            (quirks.find(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?)?.a


    }


    /**
     * Type 1 wraps the given looper, not the main one, in a handler.
     */
    constructor(looperMain: Looper) : super() {
        this.type = 1
        val handler = LooperHandler(looperMain)
        Looper.getMainLooper()
        this.state = handler
    }


    /**
     * Builds the state that matches the type code; any code not listed, including 0 used by
     * getInstance, gets a ConcurrentHashMap.
     */
    constructor(type: Int) : super() {
        this.type = type

        when (type) {
            2 -> {
                var t: MessageInfoSource
                // The descriptor factory is looked up by reflection; any exception, such as the
                // class being absent, falls back to the built-in fallback factory.
                try {
                    val clazz: Class<*> =
                        Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    val getInstance: Method = clazz.getDeclaredMethod("getInstance")
                    t = getInstance.invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    t = fallbackInfoFactory
                }
                // The generated factory is listed before the descriptor or fallback one.
                this.state = CombinedInfoFactory().apply {
                    factories = arrayOf<MessageInfoSource>(BuiltInInfoFactory.generatedFactory, t)
                }
            }
            3 ->   this.state = ShadedCombinedFactory(arrayOf<ShadedInfoSource>(
                ShadedDefaults.generatedFactory, shadedInfoFactory
            ))


            11 -> {
                this.state = AtomicInteger(0)
            }
            18 -> {
                // Starts with room for 16 pending requests.
                this.state = RequestVector(arrayOfNulls<PendingRequest>(16))
            }
            else -> {
                this.state = ConcurrentHashMap<Any, Any>()
            }

        }
    }

    /**
     * A response still processing gives an empty ProcessedVideo; a null or false processing flag
     * gives a full one, with missing previews replaced by an empty list.
     */
    override fun apply(t: Any?): Any? {
        val s = t as ProcessVideoResponse
        if (s.processing == true) {
            return ProcessedVideo()
        } else {
            return ProcessedVideo(
                s.videoUrl,
                s.duration,
                s.generatedPreviews ?: emptyList(),
                s.videoSideData
            )
        }
    }

    companion object {
        @JvmField
        val fallbackInfoFactory = BuiltInInfoFactory(1)
        @JvmField
        val shadedInfoFactory = ShadedFactoryImpl(18)

        /**
         * Volatile so the unlocked first read in getInstance sees a fully built holder.
         */
        @Volatile
        @JvmField
        var instance: ComponentHolder2? = null

        /**
         * Not volatile, so it is read and written only inside sHandlerLock.
         */
        @JvmField
        var handlerInstance: ComponentHolder2? = null

        @JvmField
        val sInstanceLock = Any()
        @JvmField
        val sHandlerLock = Any()

        @JvmStatic
        fun getInstance(): ComponentHolder2 {
            // Double-checked: the lock is taken only while no instance exists, and the second
            // check stops two threads from each building one.
            val holder = instance ?: synchronized(sInstanceLock) {
                instance ?: ComponentHolder2(0).also { instance = it }
            }
            NullGuards.requireNotNull(holder)
            return holder
        }

        /**
         * Each access takes the lock; the first builds the holder on a new HandlerThread with
         * priority 9, and later accesses reuse it.
         */
        val instance2: ComponentHolder2
            @JvmStatic
            get() = synchronized(sHandlerLock) {
                handlerInstance ?: run {
                    val thread = HandlerThread(
                        "MLHandler",
                        9
                    )
                    // The thread must run before its looper is read, since HandlerThread.getLooper
                    // gives null for a thread that is not alive.
                    thread.start()
                    ComponentHolder2(thread.looper).also { handlerInstance = it }
                }
            }

        /**
         * Returns the task at once while the callable runs on the background executor.
         */
        @JvmStatic
        fun submitCallable(callable: Callable<*>): PendingTask {
            val source = TaskSource()
            val runnable = TaggedRunnable(27, callable, source)
            BackgroundExecutor.INSTANCE.execute(runnable)
            return source.task
        }



    }


    fun hideView(view: View) {
        // Visibility changes only for a view attached to a parent, but the state is updated with 0
        // either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }

        (state as StateReceiver).update(0)
    }

    fun cancelAllRequests(exception: CancellationException) {
        val s = state as RequestVector
        val s2 = s.size
        // Continuations are copied out first, and the cancel calls then walk this copy instead of
        // the vector.
        val continuations = arrayOfNulls<CancellableContinuation<*>>(s2)
        for (i in 0 until s2) {
            continuations[i] = (s.content[i] as PendingRequest).continuation
        }
        for (continuation in continuations) {
            continuation!!.cancel(exception)
        }
        // Once all are cancelled the vector is expected to be empty; any entries left lead to the
        // illegal-state report.
        if (s.size == 0) {
            return
        }
        ErrorReporting.illegalState("uncancelled requests present")
    }

    fun resumeAllRequests() {
        val s = state as RequestVector
        // Resumes every request with Unit, then clears the vector so none is resumed twice.
        for (i in 0 until s.size) {
            (s.content[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        s.clear()
    }

    fun bindTracked(
        context: Context,
        intent: Intent,
        connection: ServiceConnection,
        flags: Int
    ): Boolean {
        // Uses the context's class name as caller and passes no executor, so binding always takes
        // the classic bindService path.
        return bindServiceTracked(
            context,
            context.javaClass.name,
            intent,
            connection,
            flags,
            null
        )
    }
    fun unbindTracked(context: Context, connection: ServiceConnection) {

        val s = state as ConcurrentHashMap<ServiceConnection, ServiceConnection>

        // Tracked connections are unbound through their stored map entry and removed in finally
        // even when unbinding throws; untracked or unknown ones are unbound directly, and all
        // three listed exceptions are swallowed.
        if ((connection !is UntrackedConnection) && s.containsKey(connection)) {
            try {
                context.unbindService(s[connection]!!)
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NoSuchElementException) {
            } finally {
                s.remove(connection)
            }
        } else {
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NoSuchElementException) {
            }
        }
    }

    fun bindServiceTracked(
        context: Context,
        callerName: String,
        intent: Intent,
        connection: ServiceConnection,
        flags: Int,
        executor: Executor?
    ): Boolean {
        val s = state as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        val className: ComponentName? = intent.component

        // Only explicit intents with a component get the stopped-package check, which refuses to
        // bind and returns false.
        if (className != null) {
            val packageName: String = className.packageName
            // The result of this comparison is not used
            "com.google.android.gms" == packageName
            try {
                val packageInfo: ApplicationInfo =
                    PackageLookup.forContext(context).applicationInfo(0, packageName)
                if ((packageInfo.flags and ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.")
                    return false
                }
            } catch (te: PackageManager.NameNotFoundException) {
                // Package not found, can proceed to bind anyway, although the bind
                // call will eventually error.
            }
        }
        // Tracked connections are recorded as mapping to themselves before binding, so
        // unbindTracked can find them later.
        if ((connection !is UntrackedConnection)) {
            val previousServiceConnection: ServiceConnection? = s.putIfAbsent(
                connection,
               connection
            )
            // The map returns an existing value for an equal key, so the warning fires only for an
            // equal but distinct connection object; binding the same instance again is silent.
            if (previousServiceConnection != null && connection !== previousServiceConnection) {
                Log.w(
                    "ConnectionTracker", java.lang.String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        connection,
                      callerName,
                        intent.action
                    )
                )
            }
            var inUse = false
            try {
                // The executor overload is used only on Android Q and later, and only when an
                // executor is given.
                inUse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {


                    context.bindService(intent, flags, executor, connection)
                } else {


                    context.bindService(intent, connection, flags)
                }
            } catch (e: Throwable) {
                // If binding throws, the entry is removed only when it still maps to this
                // connection, and the exception is rethrown.
                s.remove(
                    connection,
                  connection
                )
                throw e
            }
            // A bind that returns false also drops the entry, so failed binds are not tracked.
            if (!inUse) {
                // Remove the entry only if it is what we added.
                s.remove(
                    connection,
                   connection
                )
                return false
            }
            return inUse
        } else {

            // Untracked connections bypass the map entirely.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {


                context.bindService(intent, flags, executor, connection)
            } else {


                context.bindService(intent, connection, flags)
            }
        }


    }

    @Throws(OutOfSpaceException::class)
    fun writeMessage(i: Int, value: ProtoBytes) {
        val c = state as ProtoOutput
        c.writeTag(i, 2)
        c.writeBytesNoTag(value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeMessageWithLength(i: Int, value: Any?, schema: ProtoSchema) {
        val c = state as ProtoOutput
        val b = value as com.google.protobuf.a
        c.writeTag(i, 2)
        c.writeUInt32NoTag(b.h(schema))
        schema.writeTo(
            b,
          c.writer
        )
    }

    @Throws(OutOfSpaceException::class)
    fun writeGroup(i: Int, value: Any?, schema: ProtoSchema) {
        val c = state as ProtoOutput
        val b = value as com.google.protobuf.a
        c.writeTag(i, 3)
        schema.writeTo(
            b,
           c.writer
        )
        c.writeTag(i, 4)
    }

}
