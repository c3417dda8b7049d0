/*
 * Asks the platform text classifier for a suggested selection around a packed input range and
 * returns the suggested range, packed the same way. A classification for that range is then stored
 * in the state holder, either taken from the suggestion or fetched by a follow-up classify call.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock

class SuggestSelectionAction(
    val inputText: CharSequence,
    val inputRange: Long,
    val stateHolder: TextClassifierStateHolder
) {

    suspend operator fun invoke(session: TextClassifier): Any? {
        TextClassifierHelper.prepareRequest()

        // inputRange holds both ends in one Long, unpacked here into start and end.
        val start = PackedRange.startOf(this.inputRange)
        val end = PackedRange.endOf(this.inputRange)

        val request = TextClassifierHelper.newSelectionRequestBuilder(this.inputText, start, end)
        request.setDefaultLocales(this.stateHolder.buildLocaleList())
        // The extra request setup runs only on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            initializeSelectionHoldBackgroundMtlCompat(request)
        }
        val response = session.suggestSelection(request.build())

        // The suggested indices are packed into one Long, the same form used for the returned
        // PackedRange.
        val range = RangeUtils.packRange(response.selectionStartIndex, response.selectionEndIndex)
        if (Build.VERSION.SDK_INT >= 31 && response.textClassification != null) {
            // The suggestion already carries a classification, so it is stored directly.
            this.stateHolder.mutex.withLock {
                this.stateHolder.cachedResult.value = TextClassificationResult(
                    text = this.inputText,
                    selection = range,
                    textClassification = requireNotNull(response.textClassification)
                )
                Unit
            }
        } else {
            // Older APIs, or a suggestion without a classification, fall back to classifying the
            // suggested range in the same session.
            this.stateHolder.classifyText(
                inputText = this.inputText,
                selectionRange = range,
                session = session
            )
        }

        return PackedRange(range)
    }
}
