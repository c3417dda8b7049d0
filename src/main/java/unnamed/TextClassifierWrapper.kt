/*
 * Classifies a text selection with an Android TextClassifier and keeps the latest result in
 * cachedResult, skipping the call when the same text and range were classified last. The mutex
 * guards only the cache read and the cache write; the classifier call runs between them, so two
 * concurrent calls with new input can both classify, and the later write wins.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class TextClassifierWrapper(
    val context: CoroutineContext,
    val platformTextClassifier: Context,
    val textNodeType: TextNodeType,
    val localList: LocaleListValue?
) : TextClassifierApi {

    var classifier: TextClassifier? = null
    val mutex = Mutex()
    val cachedResult = mutableValueOf<TextClassificationResult?>(null)
    val lock = Any()

    /**
     * range packs start and end into one Long, which PackedRange unpacks for the request. The
     * classifier used is this parameter, not the classifier field.
     */
    suspend fun classifyText(text: CharSequence, range: Long, classifier: TextClassifier) {

        var shouldProceed = false

        // Skip classification when this text and range were already classified.
        mutex.withLock {
            val cached = cachedResult.value

            if (cached != null) {

                val rangeOverlapped = PackedRange.isEqual(range, cached.selection)
                val sameText = text == cached.text

                if (rangeOverlapped && sameText) {
                    shouldProceed = true
                }
            }
        }

        if (shouldProceed) return

        // Runs before the request builder is used, so the lookup request can be built.
        ensureRequestBuilderAvailable()
        val result = classifier.classifyText(
            buildSelectionTextLookupRequest(
                text = text,
                start = PackedRange.start(range),
                end = PackedRange.end(range)
            )
                .setDefaultLocales(buildLocaleList())
                .build()
        )


        // The result is stored together with its text and packed range, which are exactly the
        // values the next call compares against.
        mutex.withLock {
            cachedResult.value = TextClassificationResult(
                text = text,
                selection = range,
                textClassification = result
            )
        }
    }


    /**
     * Uses every locale of localList when it is set. Otherwise it builds a single-locale list from
     * the first locale that Holder.instance.current() reports.
     */
    fun buildLocaleList() : LocaleList{

        return localList?.let {
            LocaleList(*localList.locales.map { it.locale }.toTypedArray())
        } ?: run {
            LocaleList(Holder.instance.current().locales[0].locale)
        }

    }

}
