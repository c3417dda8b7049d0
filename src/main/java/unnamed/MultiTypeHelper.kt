package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log

import com.valvodor.loyalfanscreator.data.model.response.UpdateVideoCallPriceResponse
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.storieslib.model.HighlightsList
import com.valvodor.loyalfanscreator.storieslib.model.LoadHighlightsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.io.IOException
import java.util.Arrays
import java.util.logging.Level

/**
 * One shared instance exists per kind, and apply chooses its conversion by kind.
 */
open class MultiTypeHelper(val kind: Int)
    : Callback7, Fallback, Action,
        CombinerFunction, Provider3, Sink, Scheduler3,
    Allocator, Source2, Interceptor, ActivityResultTarget {

    override val defaultCapacity: Int
        get() = 16


    override fun onTrimMemory(level: Int) {

    }

    override fun onError(e: Exception) {
        val logger = ModelManager.logger
        // Logs only when the logger's tag allows ERROR, with the logger prefix prepended when it
        // is set.
        if (Log.isLoggable(logger.tag, Log.ERROR)) {
            val prefix = logger.prefix
            Log.e("MobileVisionBase",
                if (prefix != null) prefix + "Error preloading model resource" else "Error preloading model resource", e)
        }
    }

    override fun accept(t: Any?) {
        // Input must be a Throwable; anything else throws ClassCastException.
        val error = t as Throwable
        AppLogger.instance.logError(error)
    }

    override fun apply(t: Any?): Any? {
        when (kind) {
            1 -> {
                // Moves one page past the current page unless it is already the last. For example,
                // current 2 of last 5 gives 3, and current 5 of 5 stays 5.
                val pagination: Int = ((t as LoadHighlightsResponse).pagination.currentPage
                        + if (t.pagination.lastPage != t.pagination.currentPage) 1 else 0)
                return HighlightsList(pagination, t.highlights)
            }
            3 -> {
                return (t as SecurityTwoFaInputResponse).success ?: false
            }
            5 -> {
                return (t as UpdateVideoCallPriceResponse).success
            }
            6 -> {
                // The cast only checks the input type; a wrong type throws ClassCastException
                // before the constant is returned.
                t as List<*>
                return ValueSource.just(true)
            }
            7 -> {
                t as Long
                return true
            }
            8 -> {
                t as Int
                return true
            }
            else -> {
                val arr = t as Array<*>

                if (arr.size != 9) throw IllegalArgumentException(
                    "Array of size 9 expected but got " + arr.size)

                throw NullPointerException()
            }
        }
    }

    override fun test(t: Any): Boolean {
        val value = t as Long
        // True only for values up to 298.
        return value < 299L
    }

    override fun createFallbackTypeface(style: Int, weight: FontWeight) =
        createTypeface(null, weight, style)

    override fun selectSansSerifTypeface(font: SansSerifFontFamily, weight: FontWeight, style: Int): Typeface? {
        // Maps weight hundreds to a family. For example, weight 500 gives 5, which is
        // "sans-serif-medium", and 900 gives "sans-serif-black".
        val brandFontFamily = when (weight.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var brandTypeface = if (brandFontFamily.isNotEmpty()) {
            // The family result is kept only if it differs from both the style-only default and
            // the family-less typeface. Otherwise the named family added nothing.
            createTypeface(brandFontFamily, weight, style).takeIf {
                it != Typeface.create(Typeface.DEFAULT, BitmapPainterParams.selectionMode(style, weight)) &&
                        it != createTypeface(
                            null,
                            weight,
                            style
                        )
            }
        } else {
            null
        }

        if (brandTypeface == null) {
            // No distinct family typeface; fall back to plain sans-serif.
            brandTypeface = createTypeface("sans-serif", weight, style)
        }
        return brandTypeface
    }



    override fun propagateNodes(
        parent: AnchorImpl?,
    ): Boolean {
        var delegate: AnchorImpl? = parent
        var pendingDelegates: Buffer2? = null
        // Traversal uses a single current delegate. A node with exactly one matching child
        // continues into it directly, and only when there are several are they queued in the
        // buffer and popped later.
        while (delegate != null) {
            if (delegate is Node) {
                delegate.propagate()
            } else if ((delegate.kindSet and 0x10) != 0 && delegate is BaseLayoutNode) {
                // A single matching child is visited next; several are queued in the buffer.
                val elements = delegate.head
                var count = 0
                var child = elements
                while (child != null) {
                    if ((child.kindSet and 0x10) != 0) {
                        count++
                        when (count) {
                            1 -> delegate = child
                            2 -> {
                                if (pendingDelegates == null) pendingDelegates = Buffer2(arrayOfNulls<AnchorImpl>(16))
                                delegate?.let(pendingDelegates::add)
                                delegate = null
                                pendingDelegates.add(child)
                            }
                            else -> pendingDelegates!!.add(child)
                        }
                    }
                    child = child.next
                }
                // Exactly one match was found, so the current delegate is already set and no pop
                // is needed.
                if (count == 1) continue
            }
            delegate = DelegatableNodeUtils.pop(pendingDelegates)
        }

        return false
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // A null config throws NullPointerException.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun createBitmapCopy(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }



    override fun isEnabled(node: LayoutNode): Boolean {
        return true
    }

    override fun copyRange(
            fromIndex: Int,
            bytes: ByteArray,
            length: Int,
    ): ByteArray {
        // Returns length bytes starting at fromIndex. For example, fromIndex 2 and length 3 give
        // bytes[2..4].
        return Arrays.copyOfRange(bytes, fromIndex, length + fromIndex)
    }



    @Throws(IOException::class)
    override fun createRenderer(po: RendererConfig): MediaCodecAdapter {
        // Uses the asynchronous adapter on SDK 31 and above; older versions get the synchronous
        // one.
        return if (MainHandler.sdkVersion >= 23 && MainHandler.sdkVersion >= 31) {
            val trackType: Int = TrackTypes.resolve(po.format.typeKey)
            LogHelper.logInfo("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MainHandler.trackTypeName(trackType))

            AppPrefsCameraHelper(trackType).createRenderer(po)
        } else {

            SyncCodecAdapter(1).createRenderer(po)
        }
    }

    override fun writeSample(sink: LayoutNode, position: Long, source: Flags, size: Int, allowInPlaceEncryption: Boolean) {
        sink.write(position, source, size, allowInPlaceEncryption)
    }

    override fun getEmptyState(node: StateOwner): State {
        return EmptyState.DEFAULT
    }

    override fun onFlush() {

    }


    companion object {

        @JvmField
        var instance: Holder2? = null
        @JvmField val ZERO = MultiTypeHelper(0)
        @JvmField val ONE = MultiTypeHelper(1)
        @JvmField val TWO = MultiTypeHelper(2)
        @JvmField val THREE = MultiTypeHelper(3)
        @JvmField val FOUR = MultiTypeHelper(4)
        @JvmField val FIVE = MultiTypeHelper(5)
        @JvmField val SIX = MultiTypeHelper(6)
        @JvmField val SEVEN = MultiTypeHelper(7)
        @JvmField val EIGHT = MultiTypeHelper(8)
        @JvmField val NINE = MultiTypeHelper(9)

        @JvmStatic
        fun lookupDomainRule(nameToLookup: ByteArray, rules: Array<ByteArray>, labelIndex: Int): String? {
            var foundRule: String? = null
            var rangeStart = 0
            var rangeEnd = nameToLookup.size

            // Binary search over nameToLookup, a newline-separated list of entries. Each probe
            // backs up from the midpoint to the start of its entry.
            while (rangeStart < rangeEnd) {
                var mid = (rangeStart + rangeEnd) / 2
                while (mid > -1 && nameToLookup[mid].toInt() != '\n'.toInt()) {
                    mid--
                }
                val start = mid + 1

                var end = 1
                while (nameToLookup[start + end].toInt() != '\n'.toInt()) {
                    end++
                }
                val publicSuffixLength = end + start - start

                var compareResult = 0
                var currentLabelIndex = labelIndex
                var currentRuleSize: Int
                var currentLabelByteIndex = 0
                var publicSuffixByteIndex = 0
                var expectDot = false

                // Compares the entry byte by byte against the rule labels from labelIndex onward,
                // joined with '.'. For example, labels ["b","c"] compare as "b.c". Bytes are
                // masked to 0..255 so the comparison is unsigned.
                while (true) {
                    val byte2: Int
                    run {
                        if (!expectDot) {
                            val b = rules[currentLabelIndex][currentLabelByteIndex]
                            byte2 = b.toInt() and 0xff
                        } else {
                            byte2 = '.'.toInt()
                            expectDot = false
                        }
                        val b = nameToLookup[start + publicSuffixByteIndex]
                        val byte1 = b.toInt() and 0xff
                        compareResult = byte2 - byte1
                    }
                    if (compareResult == 0) {
                        publicSuffixByteIndex++
                        currentLabelByteIndex++
                        if (publicSuffixByteIndex == publicSuffixLength) {
                            break
                        }
                        if (rules[currentLabelIndex].size == currentLabelByteIndex) {
                            if (currentLabelIndex == rules.size - 1) {
                                break
                            }
                            currentLabelByteIndex = -1
                            currentLabelIndex++
                            expectDot = true
                        }
                    } else {
                        break
                    }
                }
                // A negative result searches the entries before this one; a positive result
                // resumes after its newline.
                if (compareResult < 0) {
                    rangeEnd = mid
                } else if (compareResult > 0) {
                    rangeStart = start + end + 1
                } else {
                    // All compared bytes matched, so the remaining lengths decide. Only equal
                    // lengths count as a match, and the entry is decoded as UTF-8.
                    val publicSuffixLengthRemaining = publicSuffixLength - publicSuffixByteIndex
                    currentRuleSize = rules[currentLabelIndex].size - currentLabelByteIndex
                    for (i in currentLabelIndex + 1 until rules.size) {
                        currentRuleSize += rules[i].size
                    }

                    if (currentRuleSize < publicSuffixLengthRemaining) {
                        rangeEnd = mid
                    } else if (currentRuleSize > publicSuffixLengthRemaining) {
                        rangeStart = start + end + 1
                    } else {
                        foundRule = String(nameToLookup, start, publicSuffixLength, Charsets.UTF_8)
                        break
                    }
                }
            }
            return foundRule
        }


        @JvmStatic
        fun createTypeface(text: String?, weight: FontWeight, style: Int): Typeface? {
            // Normal style and weight without a family map to the platform default typeface.
            if (text?.isEmpty() != false
                && style == 0
                && weight == FontWeight.Normal
            ) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = BitmapPainterParams.selectionMode(style, weight)
            return if (text.isNullOrEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(text, typefaceStyle)
            }
        }

        @JvmStatic
        fun encodeKey(n: Packet): String {
            // The key is built as kind, then suffix and "-" for kinds 5 and 6, then name and ",",
            // then id, then value. For example, kind 2, name "/chat", id 3 and no value give
            // "2/chat,3".
            val w = StringBuilder("" + n.kind)

            if (5 == n.kind || 6 == n.kind) {
                w.append(n.suffix)
                w.append("-")
            }

            // A null, empty or bare "/" name is left out of the key.
            if (n.name != null && !n.name!!.isEmpty() && "/" != n.name) {
                w.append(n.name)
                w.append(",")
            }

            // A negative id is left out.
            if (n.id >= 0){
                w.append(n.id)
            }
            if (n.value != null) w.append(n.value)

            val logger = PacketLog.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("encoded $n as $w")
            }

            return w.toString()
        }

        @JvmStatic
        fun createPostFragment(
            postId: String, reactions: PostReaction?, comments: PostComments?, reaction: String?, shareUrl: String, isExpired: Boolean
        ): PostCommentsDialogFragment {
            val fragment = PostCommentsDialogFragment()
            val args = BundleHelper.bundleOf(".objectId.key", postId, ".reaction.key", reaction)
            args.putString(".shareUrl.key", shareUrl)
            // The selected comment id is written explicitly as null.
            args.putString(".selectedCommentId.key", null)
            args.putParcelable(".reactions.key", reactions)
            args.putParcelable(".comments.key", comments)
            args.putBoolean("isExpired.key", isExpired)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun parseCrawlData(text: String?): CrawlData? {
            // Both null text and malformed JSON yield null; a parse failure is logged first.
            if (text == null) return null
            return try {
                GsonBuilder().create().fromJson(text, CrawlData::class.java)
            } catch (e: JsonParseException) {
                AppLogger.instance.logException(e)
                null
            }
        }



    }

}
