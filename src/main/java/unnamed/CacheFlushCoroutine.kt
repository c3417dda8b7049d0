/*
 * Runs an endless suspend loop that waits for a signal flag on the shared state, clears it, and
 * when removals are pending dispatches a flush request built from collections created once before
 * the loop, so every pass reuses them. After the dispatch it snapshots awaitingInsert, clears the
 * reference maps, insert lookup and content states, and pairs each snapshotted reference with the
 * state removed for it. The companion's clearCaches cancels, unregisters or releases holders
 * across the given lists and sets, and drainPending moves pendingItems into a caller's list. Each
 * read or write of the shared state here happens inside cache.lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CacheFlushCoroutine(private val cache: CoroutineScopeState) {

    /**
     * Never returns normally: it ends only by cancellation while suspended, which makes
     * suspendCancellableCoroutine throw CancellationException, or by an exception from a call
     * inside.
     */
    suspend fun run(scope: CoroutineScope, dispatcher: ContextElement) {
        // These containers are allocated once and handed to each CacheFlushRequest, so their
        // contents carry between passes unless something clears them; objSet2 is built over
        // objSet1.
        val pendingContainers = arrayListOf<Any?>()
        val pendingList2 = arrayListOf<Any?>()
        val pendingDisposables = arrayListOf<ContinuationHolder>()
        val linearSet3 = EventFlowFactory.create()
        val linearSet1 = EventFlowFactory.create()
        val objSet1 = ObjectSet()
        val objSet2 = ObjectSetWrapper(objSet1)
        val linearSet2 = EventFlowFactory.create()

        while (true) {
            synchronized(cache.lock) { }
            // The unlocked check is only a fast path: the callback checks isSignaled again under
            // the lock, so a signal set between the two checks resumes at once instead of leaving
            // the coroutine parked.
            if (!cache.isSignaled) {
                suspendCancellableCoroutine<Unit> { cont ->
                    // Resume outside the lock when the signal arrived in the meantime
                    val resumeNow = synchronized(cache.lock) {
                        if (cache.isSignaled) {
                            cont
                        } else {
                            // The check and this store share one locked block, so no signal can
                            // land between seeing isSignaled false and parking the continuation.
                            cache.pendingContinuation = cont
                            null
                        }
                    }
                    resumeNow?.resume(Unit)
                }
            }
            // Cleared after waking and before the removal check, so a signal set during the flush
            // below makes the next pass skip the wait.
            synchronized(cache.lock) { cache.isSignaled = false }
            if (cache.hasPendingRemovals()) {
                // The flush request gets the reused containers; objSet1 and objSet2 both go in.
                val flushRequest = CacheFlushRequest(
                    cache, objSet1, linearSet2,
                    pendingContainers, pendingList2,
                    linearSet3, pendingDisposables,
                    linearSet1, objSet2
                )
                dispatcher.dispatch(flushRequest)

                // awaitingInsert is copied then cleared under the lock; when it is already empty
                // the shared ItemLists.EMPTY is used and the reference maps, insert lookup and
                // content states stay untouched.
                val released = synchronized(cache.lock) {
                    if (cache.awaitingInsert.isNotEmpty()) {
                        val snapshot = ListCopies.copyOf(cache.awaitingInsert)
                        cache.awaitingInsert.clear()
                        val references = cache.references
                        (references.forward as KeyValueMap).clear()
                        (references.reverse as KeyValueMap).clear()
                        cache.insertLookup.clear()
                        // Sized to the snapshot: three awaiting references give three pairs, each
                        // holding the reference and whatever contentStates.remove returned for it.
                        val collected = MutableItemList(snapshot.size)
                        val content = snapshot.content
                        for (i in 0 until snapshot.size) {
                            val reference = content[i] as ContentReference
                            val state = cache.contentStates.remove(reference)
                            collected.add(Pair(reference, state))
                        }
                        // Entries not removed one by one above are dropped too, so contentStates
                        // ends empty.
                        cache.contentStates.clear()
                        collected
                    } else {
                        ItemLists.EMPTY
                    }
                }
                val releasedContent = released.content
                for (i in 0 until released.size) {
                    val pair = releasedContent[i] as Pair<*, *>
                    val reference = pair.first as ContentReference
                    val state = pair.second as ContentState?
                }
            }
        }
    }

    companion object {
        /**
         * All work runs under cache.lock. Holders in pendingDisposables, linearSet3 and objSet1
         * are cancelled and unregistered, those in objSet3 are only released, and objSet2 is
         * cleared without visiting its entries; each container is cleared after its walk.
         */
        @JvmStatic
        fun clearCaches(
            cache: CoroutineScopeState,
            pendingContainers: MutableList<Any?>,
            pendingList2: MutableList<Any?>,
            pendingDisposables: MutableList<Any?>,
            linearSet3: ObjectSet,
            objSet3: ObjectSet,
            objSet2: ObjectSet,
            objSet1: ObjectSet
        ) {
            synchronized(cache.lock) {
                pendingContainers.clear()
                pendingList2.clear()
                for (i in pendingDisposables.indices) {
                    // Each element is cast to ContinuationHolder; any other element throws before
                    // pendingDisposables is cleared.
                    val holder = pendingDisposables[i] as ContinuationHolder
                    holder.cancel()
                    cache.unregisterItem(holder)
                }
                pendingDisposables.clear()

                run {
                    val slots = linearSet3.slots
                    val ctrl = linearSet3.metadata
                    // The metadata is read one Long at a time, each covering eight slots with one
                    // byte apiece, so a slot's index is group times 8 plus its byte position; grp0
                    // is the last group visited.
                    val grp0 = ctrl.size - 2
                    for (gi in 0..grp0) {
                        var bits = ctrl[gi]
                        // A group whose word fails this mask test is skipped whole; otherwise its
                        // bytes are checked one by one.
                        if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
                            // For gi below grp0, gi - grp0 is negative, its inverse is
                            // non-negative and ushr 31 gives 0, so 8 slots; at gi equal to grp0
                            // the inverse is -1, ushr 31 gives 1, so only 7.
                            val nbits = 8 - (((gi - grp0).inv() ushr 31))
                            for (s in 0 until nbits) {
                                // Only a slot whose low byte is below 128 is handled; shifting by
                                // 8 then brings the next slot's byte down.
                                if (((bits and 255L)) < 128L) {
                                    val holder = slots[(gi shl 3) + s]
                                    (holder as ContinuationHolder).cancel()
                                    cache.unregisterItem(holder)
                                }
                                bits = bits shr 8
                            }
                        }
                    }
                }
                linearSet3.clear()

                run {
                    // Same walk as above, but these holders are released only, not cancelled or
                    // unregistered.
                    val slots = objSet3.slots
                    val ctrl = objSet3.metadata
                    val grp0 = ctrl.size - 2
                    for (gi in 0..grp0) {
                        var bits = ctrl[gi]
                        if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
                            val nbits = 8 - (((gi - grp0).inv() ushr 31))
                            for (s in 0 until nbits) {
                                if (((bits and 255L)) < 128L) {
                                    val holder = slots[(gi shl 3) + s] as ContinuationHolder
                                    holder.release()
                                }
                                bits = bits shr 8
                            }
                        }
                    }
                }
                objSet3.clear()

                objSet2.clear()

                run {
                    // Same walk again; these holders are cancelled and unregistered like those in
                    // linearSet3.
                    val slots = objSet1.slots
                    val ctrl = objSet1.metadata
                    val grp0 = ctrl.size - 2
                    for (gi in 0..grp0) {
                        var bits = ctrl[gi]
                        if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
                            val nbits = 8 - (((gi - grp0).inv() ushr 31))
                            for (s in 0 until nbits) {
                                if (((bits and 255L)) < 128L) {
                                    val holder = slots[(gi shl 3) + s] as ContinuationHolder
                                    holder.cancel()
                                    cache.unregisterItem(holder)
                                }
                                bits = bits shr 8
                            }
                        }
                    }
                }
                objSet1.clear()
            }
        }

        @JvmStatic
        fun drainPending(pendingReferences: MutableList<ContentReference>, cache: CoroutineScopeState) {
            pendingReferences.clear()
            synchronized(cache.lock) {
                val src = cache.pendingItems
                for (i in src.indices) {
                    pendingReferences.add(src[i] as ContentReference)
                }
                cache.pendingItems.clear()
            }
        }
    }
}
