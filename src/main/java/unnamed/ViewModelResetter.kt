/*
 * Applies one mutation to the state object it receives, chosen by a fixed mode. The mutations
 * include clearing a discount form error and rerunning that view model's updateValidation, opening
 * or confirming toggle dialogs, stepping through link-preview images, and resetting search paging
 * or suggestions. Most modes return Unit, mode 17 returns true and mode 21 returns a text form of
 * an interval. Every branch casts its argument, so the caller must pass the state type that the
 * mode expects or a ClassCastException follows.
 */
package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import kotlin.jvm.functions.Function1

// State updates selected by [mode].
class ViewModelResetter(val mode: Int) : Function1<Any?, Any> {

    /**
     * The viewModel argument is discarded; only mode is kept.
     */
    constructor(viewModel: BaseListViewModel<*>, mode: Int) : this(mode)

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val state = p1 as PostComposerState
                state.error = null
                Unit
            }
            1 -> {
                val state = p1 as PostComposerState
                // Modes 1 and 3 are opposites: 1 shows the preview, and 3 hides it and also drops
                // the crawl data.
                state.isPreviewVisible = true
                Unit
            }
            2 -> {
                p1 as Boolean
                Unit
            }
            3 -> {
                val state = p1 as PostComposerState
                state.isPreviewVisible = false
                state.crawlData = null
                Unit
            }
            4 -> {
                val state = p1 as PostComposerState
                state.isLoading = false
                Unit
            }
            5 -> {
                // show the previous preview image
                val state = p1 as PostComposerState
                val currentImage = state.crawlData?.image
                // indexOfFirst gives -1 when the current image isn't in the list, and missing
                // crawl data or images gives 0. For example, current at index 2 moves to 1; at 0
                // the result is -1 and nothing changes; when not found, -2 also leaves the state
                // unchanged.
                val currentIndex = state.crawlData?.images?.indexOfFirst { it.imageUrl == currentImage } ?: 0
                val previousIndex = currentIndex - 1
                if (previousIndex >= 0) {
                    val image = state.crawlData?.images?.get(previousIndex)
                    // copy replaces only the image URL and dimensions and keeps the other crawl
                    // fields.
                    state.crawlData = state.crawlData?.copy(
                        image = image?.imageUrl,
                        imageWidth = image?.imageWidth,
                        imageHeight = image?.imageHeight
                    )
                }
                Unit
            }
            6 -> {
                // show the next preview image
                val state = p1 as PostComposerState
                val currentImage = state.crawlData?.image
                // A current image that isn't found gives -1, so next becomes 0 and the first image
                // is shown. With three images and the current one at index 2, next is 3, which
                // isn't below 3, so nothing changes.
                val currentIndex = state.crawlData?.images?.indexOfFirst { it.imageUrl == currentImage } ?: 0
                val nextIndex = currentIndex + 1
                // Null crawl data or images gives a count of 0, so no step happens.
                val count = state.crawlData?.images?.size ?: 0
                if (nextIndex < count) {
                    val image = state.crawlData?.images?.get(nextIndex)
                    state.crawlData = state.crawlData?.copy(
                        image = image?.imageUrl,
                        imageWidth = image?.imageWidth,
                        imageHeight = image?.imageHeight
                    )
                }
                Unit
            }
            7 -> {
                val state = p1 as StepState
                state.isDone = true
                Unit
            }
            8 -> {
                val state = p1 as SearchState
                state.isLoadingMore = true
                Unit
            }
            9 -> {
                val state = p1 as SearchState
                // Resets the search to page 1 with no results and an empty query.
                state.page = 1
                state.results = emptyList()
                state.query = ""
                Unit
            }
            10 -> {
                val state = p1 as SearchState
                // Clears only the suggestions and their query and leaves the main results
                // untouched.
                state.suggestions = emptyList()
                state.suggestionQuery = ""
                Unit
            }
            11 -> {
                val state = p1 as ToggleDialogsState
                // Modes 11, 12 and 16 only raise a confirmation flag; modes 13 to 15 close one
                // confirmation and flip the matching enabled flag.
                state.showSecondConfirmation = true
                Unit
            }
            12 -> {
                val state = p1 as ToggleDialogsState
                state.showFirstConfirmation = true
                Unit
            }
            13 -> {
                val state = p1 as ToggleDialogsState
                state.showFirstConfirmation = false
                // Toggling instead of setting means each confirmation flips the current value,
                // e.g. an enabled first option becomes disabled.
                state.isFirstEnabled = !state.isFirstEnabled
                Unit
            }
            14 -> {
                val state = p1 as ToggleDialogsState
                state.showSecondConfirmation = false
                state.isSecondEnabled = !state.isSecondEnabled
                Unit
            }
            15 -> {
                val state = p1 as ToggleDialogsState
                state.showThirdConfirmation = false
                state.isThirdEnabled = !state.isThirdEnabled
                Unit
            }
            16 -> {
                val state = p1 as ToggleDialogsState
                state.showThirdConfirmation = true
                Unit
            }
            17 -> {
                p1 as FilterItem?
                val defaultValue = FilterDefaults.defaultValue
                // Returns true for any FilterItem, including null.
                true
            }
            18 -> {
                // The receiver goes to SemanticsExtensions.applyFlag unchanged.
                SemanticsExtensions.applyFlag(p1 as SemanticsReceiver)
                Unit
            }
            19 -> {
                val receiver = p1 as SemanticsReceiver
                val properties = SemanticsExtensions.properties
                val key = SemanticsKeys.flagKey
                (receiver as SemanticsConfig).set(key, Unit)
                Unit
            }
            20 -> {
                p1 as Long
                Unit
            }
            21 -> {
                // Formats a half-open range, e.g. start 2 and end 5 become "[2, 5)".
                val interval = p1 as Interval
                "[${interval.start}, ${interval.end})"
            }
            22 -> {
                val state = p1 as NewFanDiscountState
                // Each fan-discount error branch clears one error field and then calls
                // updateValidation on the same state, in that order.
                state.percentError = null
                NewFanDiscountViewModel.updateValidation(state)
                Unit
            }
            23 -> {
                val state = p1 as NewFanDiscountState
                // Empties the fan list without calling updateValidation.
                state.fans = emptyList()
                Unit
            }
            24 -> {
                val state = p1 as NewFanDiscountState
                state.fanError = null
                NewFanDiscountViewModel.updateValidation(state)
                Unit
            }
            25 -> {
                val state = p1 as NewFanDiscountState
                state.expiryError = null
                NewFanDiscountViewModel.updateValidation(state)
                Unit
            }
            26 -> {
                val state = p1 as NewGlobalDiscountState
                // Global-discount branches follow the same pattern: clear one error, then call
                // NewGlobalDiscountViewModel.updateValidation.
                state.percentError = null
                NewGlobalDiscountViewModel.updateValidation(state)
                Unit
            }
            27 -> {
                val state = p1 as NewGlobalDiscountState
                state.startDateError = null
                NewGlobalDiscountViewModel.updateValidation(state)
                Unit
            }
            28 -> {
                val state = p1 as NewGlobalDiscountState
                state.endDateError = null
                NewGlobalDiscountViewModel.updateValidation(state)
                Unit
            }
            else -> {
                // Any mode not listed above, including negative ones, reaches this branch and
                // clears nameError.
                val state = p1 as NewGlobalDiscountState
                state.nameError = null
                NewGlobalDiscountViewModel.updateValidation(state)
                Unit
            }
        }
    }
}
