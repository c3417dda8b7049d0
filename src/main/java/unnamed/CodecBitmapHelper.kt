/*
 * Bundles unrelated helpers whose untyped storage and Int counter change meaning with the
 * constructor: mode 8 builds a LinkedHashMap cache of weakly held bitmaps, mode 10 an 8-byte
 * buffer for variable-length integers, mode 5 a 256-slot array used as a bounded stack or a
 * 1-based deadline heap, and other modes a JPEG format with quality 100. Each method casts storage
 * to the type it needs, so a helper must be used only through the methods that match its
 * construction. Codec methods fill a null storage lazily from MediaCodecList, and putBitmap counts
 * insertions in counter to trigger sweeps of cleared bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

class CodecBitmapHelper : Transformer, ActionListener, CodecInfoProvider {
    var storage: Any? = null
    /**
     * Depending on how storage is used, this is the compression quality, puts since the last
     * sweep, stack size, index of the last heap node, running total of varint bytes read, or the
     * MediaCodecList kind.
     */
    var counter: Int = 0

    constructor()

    constructor(mode: Int) {
        when (mode) {
            8 -> {
                storage = LinkedHashMap<Any?, Any?>()
            }

            10 -> {
                // Eight bytes is the most readVarLong can need: a first byte of 0x01 gives 7 extra
                // bytes, read at offsets 1 to 7.
                storage = ParsableByteArray(8)
            }

            5 -> {
                storage = arrayOfNulls<Any>(256)
            }

            else -> {
                // Every other mode compresses as JPEG at quality 100 in transform.
                storage = Bitmap.CompressFormat.JPEG
                counter = 100
            }
        }
    }

    constructor(connectionResult: ConnectionResult, value: Int) {
        Preconditions.checkNotNull(connectionResult)
        storage = connectionResult
        counter = value
    }

    constructor(storage: Any?, counter: Int) {
        this.storage = storage
        this.counter = counter
    }

    fun toConfig(): DecoderConfig {
        return DecoderConfig(counter, storage as IntegerEncoding)
    }

    /**
     * Remove cleared bitmaps to reduce memory usage. Called periodically from [putBitmap].
     */
    fun removeClearedBitmaps() {
        // Restarts the insertion count that putBitmap uses to schedule the next sweep.
        counter = 0
        val iterator = (storage as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next() as ArrayList<*>
            // A list of zero or one entries is dropped as a whole once it holds no live bitmap.
            if (list.size <= 1) {
                val entry = list.firstOrNull() as BitmapEntry?
                if ((if (entry != null) entry.reference.get() as Bitmap? else null) == null) {
                    iterator.remove()
                }
            } else {
                val size = list.size
                var removed = 0
                for (position in 0 until size) {
                    // Subtracting the number already removed keeps the index on the next unchecked
                    // entry: with three entries whose first two are cleared, positions 0, 1 and 2
                    // all map to index 0.
                    val current = position - removed
                    if ((list[current] as BitmapEntry).reference.get() == null) {
                        list.removeAt(current)
                        removed++
                    }
                }
                // Keys whose bitmaps were all collected are removed, so the map keeps no empty
                // lists.
                if (list.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }


    /** Sift the node up towards the root, until its deadline is not before its parent's deadline. */
    fun siftUp(index: Int, node: AsyncTimeout) {
        var position = index

        // Slots start at 1 and slot 0 stays unused, so the children of slot p are 2p and 2p+1 and
        // its parent is p/2.
        val heap = storage as Array<AsyncTimeout?>

        while (true) {
            val parentIndex = position shr 1
            if (parentIndex != 0) {
                val parent = heap[parentIndex]!!
                val parentDeadline = parent.deadline
                val nodeDeadline = node.deadline

                // Compares by the sign of the deadline difference: the walk stops once the node is
                // not earlier than its parent, and otherwise the parent moves down into the
                // current slot.
                if (0L.compareTo(nodeDeadline - parentDeadline) <= 0) break
                parent.heapIndex = position
                heap[position] = parent
                position = parentIndex
                continue
            } else {
                // A parent index of 0 means the node has reached the root at slot 1.
                heap[position] = node
                node.heapIndex = position
                return
            }
        }
        heap[position] = node
        node.heapIndex = position
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (storage == null) {
            // Builds the codec array once and shares it with getCodecCount. counter is the
            // MediaCodecList kind, so a helper made with the no-argument constructor lists the
            // regular codecs.
            storage = MediaCodecList(counter).codecInfos
        }
        return (storage as Array<MediaCodecInfo>)[index]
    }

    override fun handleView(view: View): Boolean {
        (storage as BottomSheetBehavior<*>).H(counter)
        return true
    }

    /**
     * Reads a variable-length integer whose byte count is given by the leading bits of its first byte,
     * adding the bytes read to [counter]. Returns [Long.MIN_VALUE] if the first byte is zero.
     */
    fun readVarLong(input: StreamInput): Long {
        val buffer = storage as ParsableByteArray
        val data = buffer.data
        var index = 0
        input.readFully(data, 0, 1, false)
        val firstByte = data[0].toInt() and 0xff
        // A zero first byte carries no length marker, so the sentinel is returned before more
        // input is read, and counter is left unchanged.
        if (firstByte == 0) return Long.MIN_VALUE
        var mask = 128
        var extraBytes = 0
        // Each leading zero bit adds one extra byte: 0x40 stops at mask 64 with one extra byte,
        // and 0x01 stops at mask 1 with seven.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Clearing the marker bit leaves the high-order payload, so 0x41 becomes 1.
        var value = (firstByte and mask.inv()).toLong()
        input.readFully(buffer.data, 1, extraBytes, false)
        // Extra bytes are folded in big-endian order: 0x41 followed by 0x02 gives (1 shl 8) + 2 =
        // 258.
        while (index < extraBytes) {
            val bytes = buffer.data
            index++
            value = (bytes[index].toInt() and 255) + (value shl 8)
        }
        // Adds the bytes this value took to the running total, two in the example above.
        counter = extraBytes + 1 + counter
        return value.toLong()
    }

    override fun transform(resource: PooledResource, options: EncodeOptions): PooledResource {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(storage as Bitmap.CompressFormat, counter, stream)
        // The source is recycled only after compress has written into the stream, and the returned
        // resource holds just the bytes.
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    /** Push [item] on the stack if there is room left. */
    fun push(item: StackItem) {
        var size = counter
        val items = storage as Array<Any?>
        // When counter already equals the array length, 256 in mode 5, the item is ignored and
        // counter stays the same.
        if (size < items.size) {
            items[size] = item
            size++
            counter = size
        }
    }

    override fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun getCodecCount(): Int {
        // Uses the same lazily built array as getCodecInfo, whichever of the two runs first.
        if (storage == null) {
            storage = MediaCodecList(counter).codecInfos
        }

        return (storage as Array<MediaCodecInfo>).size
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    /** Remove [node] from the timeout heap. */
    fun removeNode(node: AsyncTimeout) {

        val index = node.heapIndex
        // A heapIndex of -1 marks a node that is not in the heap. Such a node goes to
        // failRequirement instead.
        if (index != -1) {

            // counter holds the index of the last occupied slot, and that slot's node is moved
            // into the gap left by node.
            val last = counter

            val heap = storage as Array<AsyncTimeout?>
            val lastNode = heap[last]!!

            node.heapIndex = -1
            heap[last] = null
            counter = last - 1

            // Removing the last node leaves no gap to fill.
            if (node === lastNode) {
                return
            }

            val deadline = node.deadline

            var compareDeadline = lastNode.deadline

            // With equal deadlines, lastNode drops straight into the gap. A later deadline sifts
            // it down, and an earlier one sifts it up through siftUp.
            val order = 0L.compareTo(compareDeadline - deadline)

            if (order == 0) {
                heap[index] = lastNode
                lastNode.heapIndex = index
                return

            } else {
                if (order < 0) {
                    var position = index
                    while (true) {
                        // The children of slot 3 are slots 6 and 7; only slots up to counter are
                        // occupied.
                        val leftIndex = position shl 1
                        val rightIndex = leftIndex + 1
                        val size = counter
                        val child: AsyncTimeout
                        if (rightIndex <= size) {
                            var candidate = heap[leftIndex]!!
                            val right = heap[rightIndex]!!

                            compareDeadline = candidate.deadline

                            val rightDeadline: Long = right.deadline

                            // The right child wins when its deadline is not later than the left's,
                            // so ties go right.
                            if (0L.compareTo(rightDeadline - compareDeadline) >= 0) {
                                candidate = right
                            }
                            child = candidate
                        } else {
                            // A slot with no children ends the walk.
                            if (leftIndex > size) break
                            child = heap[leftIndex]!!
                        }

                        compareDeadline = lastNode.deadline

                        val childDeadline = child.deadline
                        // Stops once the chosen child is not earlier than lastNode; otherwise that
                        // child moves up into the current slot.
                        if (0L.compareTo(childDeadline - compareDeadline) <= 0) break

                        val childIndex = child.heapIndex
                        child.heapIndex = position
                        heap[position] = child
                        position = childIndex
                    }
                    heap[position] = lastNode
                    lastNode.heapIndex = position
                    return

                } else {
                    siftUp(index, lastNode)
                    return
                }
            }

        } else {
            Logger6.failRequirement("Failed requirement.")
            return
        }
    }

    /**
     * Synchronized on this helper, so the map and the insertion count are guarded across
     * concurrent callers.
     */
    @Synchronized
    fun putBitmap(key: BundleKey, bitmap: Bitmap?, map: Map<*, *>?, priority: Int) {
        val list: ArrayList<BitmapEntry>
        val existing = (storage as LinkedHashMap<BundleKey, Any>)[key]

        if (existing == null) {
            val create = ArrayList<Any>()
            (storage as LinkedHashMap<BundleKey, Any>)[key] = create
            list = create as ArrayList<BitmapEntry>
        } else {
            list = existing as ArrayList<BitmapEntry>
        }

        // The identity hash plus the weak reference's current referent pick out the same Bitmap
        // instance, not merely an equal one.
        val identityHashCode = System.identityHashCode(bitmap)

        val entry = BitmapEntry(identityHashCode, WeakReference(bitmap), map, priority)

        val size = list.size
        var index = 0

        // Lists stay ordered by descending priority. Entries with higher priority are skipped. At
        // the first entry whose priority is not above the new one, the same bitmap is replaced in
        // place; otherwise the new entry is inserted before it. With priorities 5, 3, 1 and a new
        // priority of 3, index 1 is chosen.
        while (true) {
            if (index < size) {
                val current = list[index]

                if (priority < current.priority) {
                    index++
                    continue
                }

                if (current.identityHash == identityHashCode && current.reference.get() === bitmap) {
                    list.set(index, entry)
                    break
                }

                list.add(index, entry)

                break
            }
            // Once every entry is passed, the new one goes at the end.
            list.add(entry)
            break
        }
        // The post-increment compares the old count, so starting from 0 the eleventh put triggers
        // a sweep, and the sweep resets counter to 0.
        if (counter++ >= 10) {
            removeClearedBitmaps()
        }
    }

    companion object {

        @JvmStatic
        fun createDefault(): CodecBitmapHelper {
            val helper = CodecBitmapHelper()
            helper.storage = IntegerEncoding.DEFAULT
            return helper
        }

    }

}
