package unnamed


import com.valvodor.loyalfanscreator.data.model.response.UpdateVideoCallPriceResponse
import androidx.core.os.bundleOf
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.storieslib.model.HighlightsList
import com.valvodor.loyalfanscreator.storieslib.model.LoadHighlightsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * One shared instance exists per kind, and apply chooses its conversion by kind.
 *
 * The other roles R8 merged into this class are copies of library code that the app does not
 * create through it, and are left out: ML Kit's model-preload error callback, Compose's font
 * fallback and node traversal, Glide's bitmap pool, ExoPlayer's codec adapter factory and sample
 * writer, OkHttp's public-suffix lookup and the socket.io packet encoder.
 */
open class MultiTypeHelper(val kind: Int) : CombinerFunction, Consumer<Any>, Predicate<Any> {

    override fun accept(t: Any) {
        // Input must be a Throwable; anything else throws ClassCastException.
        val error = t as Throwable
        AppLogger.logError(error)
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
                return Single.just(true)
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

    companion object {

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

        /** Kind 1: a highlights page response to its list, with the next page to load. */
        @JvmField val HIGHLIGHTS_MAPPER = ONE

        /** The comments sheet (PostCommentsDialogFragment) of a post, which TimelineFragment.onPostRepost opens for audio and video posts. */
        @JvmStatic
        fun createPostFragment(
            postId: String, reactions: PostReaction?, comments: PostComments?, reaction: String?, shareUrl: String, isExpired: Boolean
        ): PostCommentsDialogFragment {
            val fragment = PostCommentsDialogFragment()
            val args = bundleOf(".objectId.key" to postId, ".reaction.key" to reaction)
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
                AppLogger.logException(e)
                null
            }
        }



    }

}
