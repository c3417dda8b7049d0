/*
 * Wraps one optional expected string and uses it in several separate roles: a separator when
 * joining items, a label in crawl-data reports, an exact text match, a tag filter, and the result
 * of parseCodecString. Only the constructors assign it here, and each interface method reads it as
 * it is.
 */
package unnamed

import android.text.TextUtils
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.io.IOException
import java.util.AbstractCollection
import java.util.Objects

class ValueMatcher : TreeChildMatcher, CombinerFunction,
    ActivityResultTarget, Binder {

    var expected: String? = null

    constructor(expected: String) {
        this.expected = expected
    }

    constructor(key: String?, isSearch: Boolean) {
        expected = key
    }

    constructor()

    /**
     * Writes the items with expected between each pair, so [a, b, c] with "," gives "a,b,c". An
     * empty collection writes nothing, a null item throws from requireNonNull, and a null expected
     * appends "null" between items.
     */
    fun joinInto(output: StringBuilder, parts: AbstractCollection<*>) {
        val iter = parts.iterator()
        try {
            if (iter.hasNext()) {
                val first: Any = Objects.requireNonNull(iter.next())
                output.append(if (first is CharSequence) first else first.toString())
                while (iter.hasNext()) {
                    output.append(expected as CharSequence?)
                    val next: Any = Objects.requireNonNull(iter.next())
                    output.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            ErrorReporter2.reportException(e)
        }
    }

    /**
     * Passes through only crawl data whose type is link, video or rich. Missing data or any other
     * type is reported with expected in the message and gives null, and input that is not an
     * ApiResponse throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        val crawlDataApiResponse = o as ApiResponse<*>
        val crawlData = crawlDataApiResponse.dataResponse as CrawlData?
        return if (crawlData != null && (crawlData.type == "link" || crawlData.type == "video" || crawlData.type == "rich")) {
            crawlData
        } else {
            ErrorReporter2.report("Crawl data for url is null: " + expected)
            null
        }
    }

    override fun d(): Any? {
        return this
    }

    override fun e(
        txtBuffer: CharSequence,
        offset: Int,
        endOffset: Int,
        matchState: MatchState
    ): Boolean {
        // On a match, keeps the two low flag bits, sets bit 2 and returns false; otherwise it
        // returns true and leaves the flags alone. For example, flags 0b1011 become 0b0111.
        if (TextUtils.equals(txtBuffer.subSequence(offset, endOffset), expected)) {
            matchState.flags = matchState.flags and 3 or 4
            return false
        }
        return true
    }

    override fun m(): String? {
        return expected
    }

    override fun test(o: Any?): Boolean {
        val pco = o as TaggedMedia?
        return if (expected == null) {
            true
        } else {
            pco!!.tag == expected
        }
    }

    override fun u(data: BinderCallback) {}

    companion object {
        fun parseCodecString(r: r37): ValueMatcher? {
            r.G(2)
            val reg0 = r.u()
            val reg1 = ((reg0 and 1) shl 5) or (r.u() shr 3 and 31)
            // reg0 shr 1 selects the prefix: 8 gives hev1, 9 gives avc3, and 4, 5 or 7 give dvhe;
            // any other value returns null. reg1 puts bit 0 of reg0 at bit 5 above bits 3 to 7 of
            // the second read, so reg0 16 and a second value of 80 give 10.
            val prefix =
                if (reg0 shr 1 == 8) "hev1" else if (reg0 shr 1 == 9) "avc3" else if (reg0 shr 1 == 4 || reg0 shr 1 == 5 || reg0 shr 1 == 7) "dvhe" else null
                    ?: return null
            // Every accepted selector is one digit and gets a leading 0. reg1 below 10 is padded
            // the same way: 16 and 80 give "hev1.08.10", and a reg1 of 5 ends in ".05".
            return ValueMatcher("$prefix.0${reg0 shr 1}${if (reg1 < 10) ".0" else "."}$reg1", false)
        }
    }
}
