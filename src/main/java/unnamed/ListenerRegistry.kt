/*
 * Either fans a shared current value out to observers or compares two lists, depending on the
 * constructor. In registry mode a lock guards a map from each observer to its
 * LatestValueDispatcher and a copy-on-write set of those dispatchers, and every dispatcher shares
 * the AtomicReference holding the current value. register and unregister need the first
 * constructor and sameElementAt the second; otherwise the casts throw ClassCastException.
 */
package unnamed

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

// The fields serve two roles: a listener registry (first constructor) and
// a comparison of items across two lists (second constructor).
class ListenerRegistry : ListenerRegistration {

    private var offset: Int = 0

    private var current: Any
    private var listenerMap: Any
    private val listenerSet: Any
    private var active: Boolean = false
    private var lock: Any

    constructor(current: Any?) {
        lock = Any()
        listenerMap = HashMap<ResultObserver, LatestValueDispatcher>()
        listenerSet = CopyOnWriteArraySet<LatestValueDispatcher>()
        this.current = AtomicReference(current)
    }

    constructor(
        owner: ListOwner,
        callback: ItemDiffCallback,
        offset: Int,
        oldItems: QueuedResult,
        newItems: QueuedResult,
        active: Boolean
    ) {
        listenerSet = owner
        lock = callback
        this.offset = offset
        current = oldItems
        listenerMap = newItems
        this.active = active
    }

    /**
     * Both indices are shifted by offset, so with offset 2, indices 0 and 1 compare old element 2
     * with new element 3. Elements of the same runtime class count as the same, and two nulls
     * match, while a single null throws on the !!.
     */
    fun sameElementAt(firstIndex: Int, secondIndex: Int): Boolean {
        val firstValue = (current as QueuedResult).elements[firstIndex + offset]
        val secondValue = (listenerMap as QueuedResult).elements[offset + secondIndex]
        return firstValue == secondValue || firstValue!!.javaClass == secondValue!!.javaClass
    }

    @Suppress("UNCHECKED_CAST")
    override fun register(executor: Executor, listener: ResultObserver) {
        val new: LatestValueDispatcher
        synchronized(lock) {
            // Re-registering an observer retires its previous dispatcher first, so each observer
            // has at most one dispatcher in the map and the set.
            val oldInner = (listenerMap as HashMap<ResultObserver, LatestValueDispatcher>).remove(listener)
            oldInner?.let {
                it.active.set(false)
                (listenerSet as CopyOnWriteArraySet<LatestValueDispatcher>).remove(oldInner)
            }

            new = LatestValueDispatcher(current as AtomicReference<Any?>, executor, listener)
            (listenerMap as HashMap<ResultObserver, LatestValueDispatcher>)[listener] = new
            (listenerSet as CopyOnWriteArraySet<LatestValueDispatcher>).add(new)
        }

        // Called after the lock is released, so the new dispatcher is scheduled without holding
        // it.
        new.scheduleDispatch(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unregister(listener: ResultObserver) {
        // Unregistering an observer that was never registered finds nothing in the map and changes
        // nothing.
        synchronized(lock) {
            val oldInner = (listenerMap as HashMap<ResultObserver, LatestValueDispatcher>).remove(listener)
            oldInner?.let {
                it.active.set(false)
                (listenerSet as CopyOnWriteArraySet<LatestValueDispatcher>).remove(oldInner)
            }
        }
    }
}
