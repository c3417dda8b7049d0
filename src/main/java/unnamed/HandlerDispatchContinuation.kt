/*
 * Runs a suspend state machine that first loads a value through MutexOwner.load. It then passes a
 * DataUpdater wrapping that value to each pending handler in turn, clears the pending list, locks
 * the mutex to set the finished flag, and returns the value with its hash and a version read from
 * owner's version source. The saved fields carry locals across suspensions, and their meaning
 * shifts with label, so each resume branch casts them back in the layout its suspending step
 * stored. A label outside 0 to 4 throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.io.Serializable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

import kotlinx.coroutines.sync.Mutex

/**
 * Takes one argument, the completion, and keeps owner and handlers for the whole run. The mutex
 * and flag are created fresh inside each run, not shared between runs.
 */
internal class HandlerDispatchContinuation(val owner: MutexOwner, val handlers: PendingHandlers, continuation: Continuation<Any?>?) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    var thirdSaved: Any? = null
    var fourthSaved: Any? = null
    var savedIterator: Iterator<*>? = null
    var savedHash = 0
    var label = 0
    var firstSaved: Any? = null
    var secondSaved: Serializable? = null

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return HandlerDispatchContinuation(owner, handlers, completion as Continuation<Any?>)
    }

    /**
     * Every invoke builds a fresh instance through create with p1 as its completion, so label and
     * the saved fields start from zero, and the Unit result only drives the first step.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as HandlerDispatchContinuation).invokeSuspend(Result.success(Unit))
    }

    // Mutex.lock is a suspend function; it is called here with this continuation directly.
    private fun lockWith(mutex: Mutex): Any? {
        // The mutex is the receiver, null is the lock owner and this is the continuation. A return
        // of COROUTINE_SUSPENDED therefore means the lock must be awaited and this object resumes
        // at label 3.
        return (Mutex::lock as Function3<Mutex, Any?, Any?, Any?>).invoke(mutex, null, this)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This holds the loaded VersionedValue after a resume at label 1, and the version after a
        // resume at label 4.
        var outcome: Any? = result.value
        var hash = 0
        var value: Any? = null
        lateinit var mutex: Mutex
        lateinit var valueRef: Ref.ObjectRef<Any?>
        lateinit var loadTarget: Ref.ObjectRef<Any?>
        lateinit var finished: Ref.a
        lateinit var iterator: Iterator<*>
        lateinit var updater: DataUpdater
        // Steps: 1 store loaded value, 2 run handlers, 3 release handlers and lock, 4 mark finished and read version, 5 done
        var step: Int
        when (label) {
            0 -> {
                result.throwOnFailure()
                mutex = Mutex()
                finished = Ref.a(0)
                val ref = Ref.ObjectRef<Any?>()
                // The locals are saved before the load may suspend, so label 1 can restore them.
                // The one ref fills both third and fourth because loadTarget and valueRef are the
                // same object.
                firstSaved = mutex
                secondSaved = finished
                thirdSaved = ref
                fourthSaved = ref
                label = 1
                outcome = MutexOwner.load(owner, true, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                loadTarget = ref
                valueRef = ref
                step = 1
            }
            1 -> {
                loadTarget = fourthSaved as Ref.ObjectRef<Any?>
                valueRef = thirdSaved as Ref.ObjectRef<Any?>
                finished = secondSaved as Ref.a
                mutex = firstSaved as Mutex
                result.throwOnFailure()
                step = 1
            }
            2 -> {
                iterator = savedIterator as Iterator<*>
                updater = fourthSaved as DataUpdater
                valueRef = thirdSaved as Ref.ObjectRef<Any?>
                finished = secondSaved as Ref.a
                mutex = firstSaved as Mutex
                result.throwOnFailure()
                step = 2
            }
            // This resumes after the lock was acquired and goes straight to setting the flag.
            3 -> {
                mutex = thirdSaved as Mutex
                valueRef = secondSaved as Ref.ObjectRef<Any?>
                finished = firstSaved as Ref.a
                result.throwOnFailure()
                step = 4
            }
            4 -> {
                hash = savedHash
                value = firstSaved
                result.throwOnFailure()
                step = 5
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step == 1) {
            // Only the loaded value is kept in the ref, and the updater shares the mutex, flag and
            // ref with this run. A null pending list skips the handler loop.
            loadTarget.element = (outcome as VersionedValue).value
            updater = DataUpdater(mutex, finished, valueRef, owner)
            val registered = handlers.pending as List<*>?
            if (registered == null) {
                step = 3
            } else {
                iterator = registered.iterator()
                step = 2
            }
        }
        if (step == 2) {
            while (iterator.hasNext()) {
                val handler = iterator.next() as Function2<Any?, Any?, Any?>
                // State is saved before each handler call, so a suspended handler resumes at label
                // 2 with the same iterator and continues with the next handler. Handlers run one
                // after another, never in parallel.
                firstSaved = mutex
                secondSaved = finished
                thirdSaved = valueRef
                fourthSaved = updater
                savedIterator = iterator
                label = 2
                if (handler.invoke(updater, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            step = 3
        }
        if (step == 3) {
            // The pending list is cleared before locking, so these handlers are not run again by a
            // later dispatch.
            handlers.pending = null
            firstSaved = finished
            secondSaved = valueRef
            thirdSaved = mutex
            fourthSaved = null
            savedIterator = null
            label = 3
            if (lockWith(mutex) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            step = 4
        }
        if (step == 4) {
            // The unlock sits in finally, so the mutex is released even if setting the flag
            // throws.
            try {
                finished.e = true
            } finally {
                mutex.unlock(null)
            }
            value = valueRef.element
            // A null value keeps hash 0, and a non-null value uses its own hashCode.
            if (value != null) {
                hash = value.hashCode()
            }
            val source = owner.versionSource()
            // The value and hash are saved before reading the version, so a resume at label 4 can
            // still build the result.
            firstSaved = value
            secondSaved = null
            thirdSaved = null
            savedHash = hash
            label = 4
            val version: Any? = source.current()
            if (version === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            outcome = version
        }
        // The version must be a Number, and it is truncated to Int for the returned
        // VersionedValue.
        val versionNumber = (outcome as Number).toInt()
        return VersionedValue(value, hash, versionNumber)
    }
}
