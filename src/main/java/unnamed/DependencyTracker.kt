/*
 * Keeps a tree of observer nodes and routes change events through it. update turns a list of
 * snapshots into one path from the root, reusing matching children until the first miss. It
 * records the touched nodes under one key and can hand that key to every top-level node. While
 * dispatchChanges runs its two passes, removeNode and processCancel only record their work, which
 * dispatchChanges replays afterwards.
 */
package unnamed

class DependencyTracker(val root: AnchorNode2) {

    /**
     * Set only during dispatchChanges' passes; removeNode and processCancel defer their work while
     * it is true.
     */
    var isApplying = false
    /**
     * pendingReset, hasPendingRemovals and removals hold work deferred during a dispatch until
     * dispatchChanges replays it.
     */
    var pendingReset = false
    var pendingFlush = false
    var hasPendingRemovals = false
    val removals = NodeQueue<AnchorImpl>()
    val observers = ObserverSet()
    /**
     * Cleared at the start of each update, so it only ever holds the latest update's key.
     */
    val nodesByKey = ScatterLongMap<NodeQueue<ObserverNode>>(10)

    fun update(key: Long, snapshots: List<AnchorImpl>, dispatchToChildren: Boolean) {
        val nodesByKey = nodesByKey
        nodesByKey.clear()

        var parent: ObserverSet = observers
        var reuseMode = true

        // Detached snapshots are skipped and leave parent unchanged.
        for (i in snapshots.indices) {
            val s = snapshots[i]
            if (s.isAttached) {
                // A later detach of this snapshot prunes its nodes, or queues that pruning while a
                // dispatch runs.
                s.detachedListener = { removeNode(s) }

                // Reuse stops at the first miss and never resumes: with an existing path A→C and
                // snapshots A, B, C, only A is reused, and new nodes B and then C are chained
                // under it.
                if (reuseMode) {
                    // Attempt to re-use existing node
                    var existing: ObserverNode? = null
                    val children = parent.list
                    val content = children.content
                    val size = children.size
                    for (j in 0 until size) {
                        val child = content[j] as ObserverNode
                        if (child.observed == s) {
                            existing = child
                            break
                        }
                    }
                    if (existing != null) {
                        existing.dirty = true
                        existing.owner.add(key)
                        var nodes = nodesByKey.get(key)
                        if (nodes == null) {
                            nodes = NodeQueue()
                            nodesByKey.set(key, nodes)
                        }
                        nodes.add(existing)
                        parent = existing
                        continue
                    } else {
                        // No existing node, so we stop trying to reuse
                        // for this set of snapshots
                        reuseMode = false
                    }
                }
                // Create new node
                val node = ObserverNode(s)
                node.owner.add(key)
                var nodes = nodesByKey.get(key)
                if (nodes == null) {
                    nodes = NodeQueue()
                    nodesByKey.set(key, nodes)
                }
                nodes.add(node)
                parent.list.add(node)
                parent = node
            }
        }

        // The map was just rebuilt, so this walk finds only the entry for key, or none when no
        // snapshot was attached.
        if (dispatchToChildren) {
            // Walk every occupied slot of the map and hand each key to the root's children
            val keys = nodesByKey.keys
            val values = nodesByKey.values
            val metadata = nodesByKey.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    // Each metadata word is read as eight control bytes, lowest first; a byte
                    // below 128 marks a filled slot whose entry is at index i*8+j.
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before lastIndex; at i == lastIndex, (i -
                        // lastIndex).inv() is -1, so count is 7 and the walk returns after that
                        // word.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val index = (i shl 3) + j
                                val nodeSetKey = keys[index]
                                val nodeSet = values[index] as NodeQueue<ObserverNode>
                                val children = observers.list
                                val content = children.content
                                val size = children.size
                                for (k in 0 until size) {
                                    (content[k] as ObserverNode).processKey(nodeSetKey, nodeSet)
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }


    fun dispatchChanges(event: EventSnapshot, flag: Boolean): Boolean {
        val changes = event.changes as Outcome
        val hasObservedChanges = observers.prepare(changes, root, event, flag)
        val observerNodes = observers.list
        if (!hasObservedChanges) return false
        isApplying = true
        var anySuspend = false
        var anyCancelled = false
        val mainContent = observerNodes.content
        val mainSize = observerNodes.size
        for (i in 0 until mainSize) {
            val node = mainContent[i] as ObserverNode
            // dispatchMain is called before anySuspend is checked, so every node gets the pass
            // even after one returns true.
            if (node.dispatchMain(event, flag) || anySuspend) {
                anySuspend = true
            }
        }
        val finalContent = observerNodes.content
        val finalSize = observerNodes.size
        for (i in 0 until finalSize) {
            val node = finalContent[i] as ObserverNode
            if (node.dispatchFinal(event) || anyCancelled) {
                anyCancelled = true
            }
        }
        observers.finish(event)
        val didChange = anySuspend || anyCancelled
        // Cleared before the replay below; otherwise removeNode and processCancel would queue
        // their work again instead of doing it.
        isApplying = false
        if (hasPendingRemovals) {
            hasPendingRemovals = false
            val count = removals.size
            for (i in 0 until count) {
                removeNode(removals.get(i))
            }
            removals.clear()
        }
        if (pendingReset) {
            pendingReset = false
            processCancel()
        }
        if (pendingFlush) {
            pendingFlush = false
            observers.list.clear()
        }
        return didChange
    }

    fun removeNode(s: AnchorImpl) {
        if (isApplying) {
            hasPendingRemovals = true
            removals.add(s)
            return
        }
        val observers = observers
        val stack = observers.queue
        // The shared queue serves as a depth-first stack; pushed ObserverNodes are read back as
        // ObserverSets and searched in turn.
        stack.clear()
        stack.add(observers)
        while (stack.isNotEmpty()) {
            val parent = stack.removeAt(stack.size - 1) as ObserverSet
            var i = 0
            while (i < parent.list.size) {
                val child = parent.list.content[i] as ObserverNode
                // A match is removed and cancelled without being pushed, so its subtree is not
                // searched; i stays put because the list has shifted.
                if (child.observed == s) {
                    parent.list.remove(child)
                    child.cancel()
                } else {
                    stack.add(child)
                    i++
                }
            }
        }
    }

    fun processCancel() {
        if (isApplying) {
            pendingReset = true
            return
        }

        // Only top-level nodes are cancelled here; then, unless pendingFlush is set, the top-level
        // list is emptied.
        val observerNodes = observers.list
        val content = observerNodes.content
        val size = observerNodes.size
        for (i in 0 until size) {
            (content[i] as ObserverNode).cancel()
        }

        if (pendingFlush) {
            pendingFlush = true
            return
        }
        observers.list.clear()
    }
}
