package unnamed

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import io.socket.engineio.client.EngineIOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray

// Runs one of several small tasks, selected by [type], on the two objects it was built with.
class DispatchRunnable3(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /* type 15: created by no file (ExecutorWrapper, the executor whose slot it releases, stands in no file)
    // Runs the wrapped task, then releases the executor slot under its lock, also on failure.
    private fun runAndRelease() {
        // The slot is released in finally, so a task that throws still frees its slot before the
        // exception leaves this method.
        try {
            (second as Runnable).run()
        } finally {
            val executor = first as ExecutorWrapper
            synchronized(executor.lock) {
                executor.releaseSlot()
            }
        }
    }
    */

    /**
     * For type 0 the string names the callback, so a log line shows which completion this runnable
     * feeds; other types use Object's default string.
     */
    override fun toString(): String {
        return when (type) {
            /* case 0: created by no file in the app (its types stand in no file: unresolved reference 'TaskCompletionCallback'.)
            0 -> DispatchRunnable3::class.java.simpleName + "," + (second as TaskCompletionCallback)
            */
            else -> super.toString()
        }
    }

    /**
     * Each branch casts first and second to what that branch expects, so a type paired with the
     * wrong objects fails here with ClassCastException, not at construction.
     */
    override fun run() {
        when (type) {
            /* case 0: created by no file in the app (its types stand in no file: unresolved reference 'TaskCompletionCallback'.)
            0 -> {
                val callback = second as TaskCompletionCallback
                val result = try {
                    // Type 0 waits for the future and then reports exactly one of onFailure or
                    // onSuccess to the callback.
                    FutureResults.await(first as Future<*>)
                } catch (e: ExecutionException) {
                    // The ExecutionException is unwrapped so the callback gets the task's own
                    // throwable; the wrapper is passed only when it has no cause.
                    val cause = e.cause
                    if (cause == null) {
                        callback.onFailure(e)
                        return
                    }
                    callback.onFailure(cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // onSuccess sits outside the try, so an exception thrown by the callback itself
                // propagates instead of being reported back as a failure.
                callback.onSuccess(result)
            }
            */
            /* case 1: created by no file in the app (its types stand in no file: unresolved reference 'ValueHolder5'.)
            1 -> {
                (first as ValueHolder5).value = second
            }
            */
            /* case 2: created by no file in the app (its types stand in no file: unresolved reference 'ActivityRecreator'.)
            2 -> {
                val token = second
                val activityThread = first
                try {
                    // stopMethod3 takes an extra reason string; stopMethod2 is used only when
                    // stopMethod3 is null.
                    val method = ActivityRecreator.stopMethod3
                    if (method != null) {
                        method.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        ActivityRecreator.stopMethod2.invoke(activityThread, token, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; every other throwable is logged and the
                    // runnable returns normally.
                    if (e.javaClass == RuntimeException::class.java && e.message != null
                        && e.message!!.startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            */
            /* case 3: created by no file in the app (its types stand in no file: unresolved reference 'RequestCallback'.)
            3 -> {
                val handler = first as MultiHandler
                val typeface = second as Typeface
                // With a null target the resolved typeface is dropped.
                val listener = handler.target as RequestCallback?
                listener?.onTypefaceResolved(typeface)
            }
            */
            /* case 4: created by no file in the app (its types stand in no file: unresolved reference 'ConnectionManager'.)
            4 -> {
                val manager = first as ConnectionManager
                // Locks are taken as manager.lock, then session; code that holds both must take
                // them in this order to avoid deadlock.
                manager.scheduler.cancelAll()
                synchronized(manager.lock) {
                    val session = second as ConnectionSession
                    synchronized(session) {
                        val listeners = session.listeners
                        // contains compares with equals, so a new ListenerRegistration2 with the
                        // same manager and LARGE_DEFAULTS matches an existing entry.
                        if ((listeners.items as ArrayList<*>).contains(
                                ListenerRegistration2(manager, StateManager.LARGE_DEFAULTS)
                            )
                        ) {
                            try {
                                manager.sendPacket(session.packet, 5)
                            } catch (e: Throwable) {
                                // A send failure is rethrown wrapped, and session.close() below is
                                // then not reached.
                                throw WrappedException(e)
                            }
                        }
                        session.close()
                    }
                }
            }
            */
            /* case 5: created by no file in the app (its types stand in no file: unresolved reference 'ScheduledTask2'.)
            5 -> {
                val task = first as ScheduledTask2
                val disposableRef = task.disposableRef
                val disposable = (second as ExecutorScheduler).scheduleDirect(task)
                // The new schedule's disposable goes into the task's reference through
                // DisposableHelper.replace.
                DisposableHelper.replace(disposableRef, disposable)
            }
            */
            /* case 6: created by no file in the app (its types stand in no file: unresolved reference 'GlideThreadFactory'.)
            6 -> {
                val factory = second as GlideThreadFactory
                // For daemon factories, network access on this thread kills the process; the
                // policy stays on the thread after this run ends.
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (first as Runnable).run()
                } catch (t: Throwable) {
                    // Throwables from the request are caught so the pool thread keeps running;
                    // they are logged only if the tag is loggable at level 6, Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }
            */
            7 -> {
                // With no listener set, the query change is ignored.
                val changedListener = (first as LFSearchView).searchInputChangedListener
                changedListener?.onQueryChanged((second as CharSequence).toString())
            }
            /* case 8: created by no file in the app (its types stand in no file: unresolved reference 'CollectionManager'.)
            8 -> {
                val manager = second as CollectionManager
                // The collection leaves pending under the manager's lock, but dispatchUpdate runs
                // after the lock is released.
                synchronized(manager) {
                    manager.pending.remove(first as Collection<*>)
                }
                manager.dispatchUpdate(first as Collection<*>, manager.flushMode)
            }
            */
            /* case 9: created by no file in the app (its types stand in no file: unresolved reference 'ObserverWrapper2'.)
            9 -> {
                val wrapper = second as ObserverWrapper2
                val disposable = wrapper.disposable
                try {
                    wrapper.observer.onError(first as Throwable)
                } finally {
                    // dispose is in finally, so the disposable is released even when onError
                    // throws.
                    disposable.dispose()
                }
            }
            */
            /* case 10: created by no file in the app (its types stand in no file: unresolved reference 'SubscribeOperator'.)
            10 -> {
                (second as SubscribeOperator).source.subscribe(first as AtomicDisposable)
            }
            */
            /* case 11: created by no file in the app (its types stand in no file: unresolved reference 'PollingTransport'.)
            11 -> {
                val transport = second as PollingTransport
                // The state becomes PAUSED at once; the pause callback runs now only if no poll is
                // running and the transport is writable.
                transport.readyState = ReadyState.PAUSED
                val pauseTask = PauseCallback(this, false, transport, 13)
                val polling = transport.polling
                if (!polling && transport.writable) {
                    pauseTask.run()
                } else {
                    // total counts the events to wait for: 1 if only polling or only writing, 2 if
                    // both. Both listeners receive this same one-element array, so they see one
                    // shared count.
                    val total = intArrayOf(0)
                    if (polling) {
                        PollingTransport.logger.fine("we are currently polling - waiting to pause")
                        total[0]++
                        transport.once("pollComplete", PauseListener(total, pauseTask, 0))
                    }
                    if (!transport.writable) {
                        PollingTransport.logger.fine("we are currently writing - waiting to pause")
                        total[0]++
                        transport.once("drain", PauseListener(total, pauseTask, 1))
                    }
                }
            }
            */
            /* case 12: created by no file in the app (its types stand in no file: unresolved reference 'XhrRequest'.)
            12 -> {
                val args = first as Array<*>
                var error: Exception? = null
                // Only an Exception in the first argument becomes the cause; an empty array or any
                // other first argument gives a null cause.
                if (args.size > 0) {
                    val arg = args[0]
                    if (arg is Exception) {
                        error = arg
                    }
                }
                (second as XhrRequest).emitter.emit("error", EngineIOException("xhr post error", error))
            }
            */
            /* case 13: created by no file in the app (its types stand in no file: unresolved reference 'XhrRequest'.)
            13 -> {
                val args = first as Array<*>
                var error: Exception? = null
                // Same as type 12, reported as a poll error.
                if (args.size > 0) {
                    val arg = args[0]
                    if (arg is Exception) {
                        error = arg
                    }
                }
                (second as XhrRequest).emitter.emit("error", EngineIOException("xhr poll error", error))
            }
            */
            /* case 14: created by no file in the app (its types stand in no file: unresolved reference 'Cancellable'.)
            14 -> {
                val observer = first as Cancellable
                try {
                    (second as Runnable).run()
                } finally {
                    // onComplete is in finally, so the observer is told even when the runnable
                    // throws.
                    observer.onComplete()
                }
            }
            */
            /* type 15: created by no file (ExecutorWrapper stands in no file)
            15 -> runAndRelease()
            */
            /* case 16: created by no file in the app (its types stand in no file: unresolved reference 'EngineSocket'.)
            16 -> {
                val socket = second as EngineSocket
                val bytes = first as ByteArray
                socket.send(SocketPacket("message", bytes))
            }
            */
            /* case 17: created by no file in the app (its types stand in no file: unresolved reference 'AckHolder'.)
            17 -> {
                val args = first as Array<*>
                val ack = second as AckHolder
                val sentFlags = ack.sentFlags
                // The flag makes the ack go out at most once: the first run sets it and sends,
                // later runs with the same holder send nothing.
                if (!sentFlags[0]) {
                    sentFlags[0] = true
                    val logger = SocketClient.logger
                    if (logger.isLoggable(Level.FINE)) {
                        // The arguments are the format's varargs, so only the first one is printed.
                        logger.fine(
                            String.format(
                                "sending ack %s",
                                *(if (args.size != 0) args else arrayOfNulls<Any>(1))
                            )
                        )
                    }
                    // Each argument becomes one array element in order; no arguments give an empty
                    // array.
                    val array = JSONArray()
                    for (arg in args) {
                        array.put(arg)
                    }
                    val packet = Packet(3, array)
                    // The outgoing packet carries the holder's id.
                    packet.id = ack.id
                    ack.transport.send(packet)
                }
            }
            */
            /* case 18: created by no file in the app (its types stand in no file: unresolved reference 'WeakFuture'.)
            18 -> {
                val future = first as WeakFuture
                // A cancelled future cancels the continuation and is never read.
                val cancelled = future.isCancelled()
                @Suppress("UNCHECKED_CAST")
                val continuation = second as CancellableContinuation<Any?>
                if (cancelled) {
                    continuation.cancel()
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureSupport.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // The ExecutionException is unwrapped so the continuation resumes with the
                        // task's own failure.
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            */
            /* case 19: created by no file in the app (its types stand in no file: unresolved reference 'Transport'.)
            19 -> {
                val transport = second as Transport
                // Packets go out only while the transport is OPEN; otherwise they are reported and
                // not sent.
                if (transport.readyState == ReadyState.OPEN) {
                    transport.sendPackets(first as Array<SocketPacket>)
                } else {
                    ErrorReporter.report("Transport not open")
                }
            }
            */
            /* case 20: created by no file in the app (its types stand in no file: unresolved reference 'TransportHolder'.)
            20 -> {
                val transport = (second as TransportHolder).transport as WebSocketTransport
                val args = arrayOfNulls<Any>(1)
                val data = first as String
                // The raw text is normalized before it is emitted as a "packet" event.
                args[0] = StringUtils2.normalize(data)
                transport.emit("packet", *args)
            }
            */
            /* case 21: created by no file in the app (its types stand in no file: unresolved reference 'TransportHolder'.)
            21 -> {
                val transport = (second as TransportHolder).transport as WebSocketTransport
                val args = arrayOfNulls<Any>(1)
                val cause = first as Exception
                // The transport emits an "error" event carrying the original exception as its
                // cause.
                args[0] = EngineIOException("websocket error", cause)
                transport.emit("error", *args)
            }
            */
            /* case 22: created by no file in the app (its types stand in no file: unresolved reference 'SignInCoordinator'.)
            22 -> {
                val coordinator = second as SignInCoordinator
                val response = first as ResolveAccountCallback
                val result = response.connectionResult
                // A status code of 0 counts as success, both for the sign-in result and for the
                // resolve-account result inside it.
                if (result.statusCode == 0) {
                    val accountResponse = response.response
                    Preconditions.checkNotNull(accountResponse)
                    val resolveResult = accountResponse.connectionResult
                    // Sign-in succeeded but account resolution failed: the failure is reported,
                    // completion finishes early, and no accessor or scopes are stored.
                    if (resolveResult.statusCode != 0) {
                        val text = resolveResult.toString()
                        val error = Exception()
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: " + text,
                            error
                        )
                        coordinator.apiManager.handleFailure(resolveResult)
                        coordinator.completion.finish()
                        return
                    }
                    val apiManager = coordinator.apiManager
                    val binder = accountResponse.accountAccessorBinder
                    var accessor: AccountAccessor? = null
                    if (binder != null) {
                        // queryLocalInterface returns the object itself for an in-process binder;
                        // a remote binder is wrapped in a proxy instead.
                        val local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accessor = if (local is AccountAccessor) {
                            local
                        } else {
                            AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1)
                        }
                    }
                    val scopes = coordinator.scopes
                    // Accessor and scopes are stored only as a pair; if either is missing, a
                    // failure is reported instead.
                    if (accessor != null && scopes != null) {
                        apiManager.accountAccessor = accessor
                        apiManager.scopes = scopes
                        // Without a pending connect, accessor and scopes are only stored for
                        // later.
                        if (apiManager.hasPendingConnect) {
                            (apiManager.connection as Connection2).connect(accessor, scopes)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        apiManager.handleFailure(ConnectionResult(4))
                    }
                } else {
                    coordinator.apiManager.handleFailure(result)
                }
                // Every path finishes completion exactly once: here, or in the early-return branch
                // above.
                coordinator.completion.finish()
            }
            */
            /* case 23: created by no file in the app (its types stand in no file: unresolved reference 'CleanupReference'.)
            23 -> {
                val queue = first as ReferenceQueue<*>
                // queue.remove blocks until a reference is enqueued; the loop ends only once the
                // set is empty.
                while (!(second as Set<*>).isEmpty()) {
                    try {
                        val reference = queue.remove() as CleanupReference
                        // A reference no longer in its set is skipped and not cleared.
                        if (!reference.references.remove(reference)) {
                            continue
                        }
                        reference.clear()
                    } catch (e: InterruptedException) {
                    }
                }
            }
            */
            /* case 24: created by no file in the app (its types stand in no file: unresolved reference 'TaskCallbacks'.)
            24 -> {
                val callbacks = second as TaskCallbacks
                val taskSource = callbacks.taskSource
                @Suppress("UNCHECKED_CAST")
                val task = try {
                    callbacks.resultHandler.then(first as Task<*>) as Task<Any?>?
                } catch (e: RuntimeExecutionException) {
                    // A RuntimeExecutionException with an Exception cause is unwrapped; any other
                    // failure is set as it is.
                    if (e.cause is Exception) {
                        taskSource.setException(e.cause as Exception)
                        return
                    }
                    taskSource.setException(e)
                    return
                } catch (e: Exception) {
                    taskSource.setException(e)
                    return
                }
                if (task == null) {
                    // A null task from the continuation fails the result rather than leaving the
                    // source unset.
                    callbacks.fail(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskExecutors.immediate
                    // The same callbacks object is registered three times, each on the immediate
                    // executor.
                    task.e(executor, callbacks)
                    task.c(executor, callbacks)
                    task.a(executor, callbacks)
                }
            }
            */
            /* case 25: created by no file in the app (its types stand in no file: unresolved reference 'ReferrerHandler'.)
            25 -> {
                val handler = second as ReferrerHandler
                val packageName = handler.packageName
                val client = handler.owner.client
                val scheduler = client.scheduler
                MeasurementClient.requireInitialized(scheduler)
                // This branch must run on the measurement worker thread, checked before any binder
                // call.
                scheduler.checkOnWorkerThread()
                val bundle = Bundle()
                bundle.putString("package_name", packageName)
                val service = first as ReferrerService
                try {
                    val proxy: BaseStubProxy = service as ReferrerServiceProxy
                    val data = proxy.obtainData()
                    ParcelHelper.writeParcelable(data, bundle)
                    val reply = proxy.transact(data, 1)
                    val result = ParcelHelper.readParcelable(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    // A null reply bundle and any exception are logged; neither is rethrown.
                    if (result == null) {
                        val log = client.log
                        MeasurementClient.requireInitialized(log)
                        log.errorChannel.log("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    val log = client.log
                    MeasurementClient.requireInitialized(log)
                    log.errorChannel.logWithArg(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val workerScheduler = client.scheduler
                MeasurementClient.requireInitialized(workerScheduler)
                workerScheduler.checkOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }
            */
            /* case 26: created by no file in the app (its types stand in no file: unresolved reference 'ServiceConnectionState'.)
            26 -> {
                val connection = first as ServiceConnectionState
                val binder = second as IBinder?
                synchronized(connection) {
                    // A null binder fails the connection at once.
                    if (binder == null) {
                        connection.fail("Null service connection")
                    } else {
                        try {
                            connection.service = RoleHolder(binder)
                        } catch (e: RemoteException) {
                            // If wrapping the binder throws, the connection fails and its state is
                            // left unchanged.
                            connection.fail(e.message)
                            return
                        }
                        // The state changes only after the service is stored, and the retry task
                        // is queued after that.
                        connection.state = 2
                        (connection.executors.scheduler as ScheduledExecutorService)
                            .execute(ConnectionRetryTask(connection, 0))
                    }
                }
            }
            */
            /* case 27: created by no file in the app (its types stand in no file: unresolved reference 'e'.)
            27 -> {
                val eventSource = (second as AppMeasurementDynamiteService).e.r()
                val callback = first as BundleCallback
                // The metadata is read on the worker thread and then handed with the callback to
                // deferred work.
                eventSource.checkOnWorkerThread()
                eventSource.checkInitialized()
                val metadata = eventSource.getAppMetadata(false)
                eventSource.execute(DeferredWork(14, eventSource, metadata, callback, false))
            }
            */
            /* case 28: created by no file in the app (its types stand in no file: unresolved reference 'PackageHelper'.)
            28 -> {
                val client = (first as PackageHelper).client as MeasurementClient
                val settings = client.sessionSettings()
                val value = second as String
                val previous = settings.currentValue
                // Only a change from one non-null value to a different value flushes. For example,
                // null to "a" does not flush, "a" to "b" flushes, and "b" to "b" does not.
                val changed = !(previous == null || previous == value)
                settings.currentValue = value
                if (changed) {
                    client.sessionSettings().flush()
                }
            }
            */
            /* case else: created by no file in the app (its types stand in no file: unresolved reference 'PackageHelper'.)
            else -> {
                // Any other type value: below API level 30 nothing is queued. At 30 and above, an
                // entry is added if its uid is not stored or its stored version is older. For
                // example, stored 5 with entry 5 is skipped, and stored 5 with entry 6 is added.
                val helper = first as PackageHelper
                helper.checkOnWorkerThread()
                if (Build.VERSION.SDK_INT >= 30) {
                    val list = second as List<*>
                    val store = (helper.client as MeasurementClient).settingsStore
                    MeasurementClient.requireActive(store)
                    val array = store.toSparseArray()
                    for (item in list) {
                        val entry = item as Data
                        val key = entry.uid
                        if (array.contains(key) && (array.get(key) as Long) >= entry.version) {
                            continue
                        }
                        helper.pendingEntries().add(entry)
                    }
                    // flush runs once after the loop, even when no entry was added.
                    helper.flush()
                }
            }
            */
            else -> throw IllegalArgumentException("unknown type " + type)
        }
    }

    /**
     * Arguments come as second, first, type; the flag does not take part in the result.
     */
    constructor(second: Any?, marker: Boolean, first: Any?, type: Int) : this(type, first, second)

    /* type 25: created by no file (a copy of Play's install-referrer service connection; ReferrerHandler stands in no file)
    /**
     * Always builds type 25 with service as first and handler as second; the third argument is not
     * stored.
     */
    constructor(handler: ReferrerHandler, service: ReferrerService, other: ReferrerHandler) : this(25, service, handler)
    */
}
