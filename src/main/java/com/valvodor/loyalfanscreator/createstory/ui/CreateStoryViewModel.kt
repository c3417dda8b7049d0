/*
 * Sets up the story editor. createInitialState builds the palette section: twelve text colours, a
 * gradient list with the clear entry first, and the same gradients in reverse order. An observable
 * holds the current edit state wrapped in ResultWrapper. updateState replaces that value with a
 * new StoryState and optional StoryAction, and observers read it through publicState. reload
 * restarts collection of the page source's pipeline, and onCleared empties the cache's undo and
 * redo stacks before the base cleanup.
 */
package com.valvodor.loyalfanscreator.createstory.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.CameraOwner
import unnamed.ChatItem
import unnamed.ChatSection
import unnamed.CreateStoryLambda
import unnamed.EditStoryState
import unnamed.EmptyCollector
import unnamed.ObservableValue
import unnamed.PipelineHolder
import unnamed.ResultWrapper
import unnamed.StoryAction
import unnamed.StoryCache
import unnamed.StoryState

class CreateStoryViewModel(
    @JvmField val repository: AppNavigator,
    @JvmField val storyRepository: CameraOwner,
    @JvmField val cache: StoryCache,
    @JvmField val settings: SavedStateHandle,
    private val pageSource: PipelineHolder
) : BaseViewModel<ChatSection>() {
    /**
     * Seeded with an EmptyCollector state and no action, so observers get a value before
     * updateState is first called.
     */
    private val state = ObservableValue<ResultWrapper<EditStoryState>>(
        ResultWrapper(
            EditStoryState(
                EmptyCollector(),
                null
            )
        )
    )
    /**
     * The same object as state, not a copy, so observers see every value updateState sets.
     */
    val publicState: ObservableValue<ResultWrapper<EditStoryState>> = state

    override fun createInitialState(): ChatSection {
        // Twelve entries with ids 1 to 12, each pairing a circle drawable with the matching text
        // colour resource.
        val textColorList = arrayListOf(
            ChatItem(1,
                R.drawable.circle_text_color_1, R.color.text_color_1, 8
            ),
            ChatItem(2,
                R.drawable.circle_text_color_2, R.color.text_color_2, 24
            ),
            ChatItem(3,
                R.drawable.circle_text_color_3, R.color.text_color_3, 24
            ),
            ChatItem(4,
                R.drawable.circle_text_color_4, R.color.text_color_4, 8
            ),
            ChatItem(5,
                R.drawable.circle_text_color_5, R.color.text_color_5, 8
            ),
            ChatItem(6,
                R.drawable.circle_text_color_6, R.color.text_color_6, 24
            ),
            ChatItem(7,
                R.drawable.circle_text_color_7, R.color.text_color_7, 24
            ),
            ChatItem(8,
                R.drawable.circle_text_color_8, R.color.text_color_8, 24
            ),
            ChatItem(9,
                R.drawable.circle_text_color_9, R.color.text_color_9, 24
            ),
            ChatItem(10,
                R.drawable.circle_text_color_10, R.color.text_color_10, 24
            ),
            ChatItem(11,
                R.drawable.circle_text_color_11, R.color.text_color_11, 24
            ),
            ChatItem(12,
                R.drawable.circle_text_color_12, R.color.text_color_12, 16
            )
        )
        // Nine entries: the clear gradient with id -1 first, then gradients 1 to 8 under ids 2 to
        // 9.
        val gradientList = arrayListOf(
            ChatItem(-1,
                R.drawable.gradient_color_clear_bg, R.color.gradient_color_clear, 16
            ),
            ChatItem(2,
                R.drawable.gradient_color_1, R.color.gradient_color_1, 24
            ),
            ChatItem(3,
                R.drawable.gradient_color_2, R.color.gradient_color_2, 24
            ),
            ChatItem(4,
                R.drawable.gradient_color_3, R.color.gradient_color_3, 24
            ),
            ChatItem(5,
                R.drawable.gradient_color_4, R.color.gradient_color_4, 24
            ),
            ChatItem(6,
                R.drawable.gradient_color_5, R.color.gradient_color_5, 24
            ),
            ChatItem(7,
                R.drawable.gradient_color_6, R.color.gradient_color_6, 24
            ),
            ChatItem(8,
                R.drawable.gradient_color_7, R.color.gradient_color_7, 24
            ),
            ChatItem(9,
                R.drawable.gradient_color_8, R.color.gradient_color_8, 24
            )
        )
        // Gradient ids from 9 down to 2, then the clear entry with id -1 last, mirroring the order
        // of gradientList.
        val reversedFlow = arrayListOf(
            ChatItem(9,
                R.drawable.gradient_color_8, R.color.gradient_color_8, 24
            ),
            ChatItem(8,
                R.drawable.gradient_color_7, R.color.gradient_color_7, 24
            ),
            ChatItem(7,
                R.drawable.gradient_color_6, R.color.gradient_color_6, 24
            ),
            ChatItem(6,
                R.drawable.gradient_color_5, R.color.gradient_color_5, 24
            ),
            ChatItem(5,
                R.drawable.gradient_color_4, R.color.gradient_color_4, 24
            ),
            ChatItem(4,
                R.drawable.gradient_color_3, R.color.gradient_color_3, 16
            ),
            ChatItem(3,
                R.drawable.gradient_color_2, R.color.gradient_color_2, 24
            ),
            ChatItem(2,
                R.drawable.gradient_color_1, R.color.gradient_color_1, 24
            ),
            ChatItem(-1,
                R.drawable.gradient_color_clear_bg, R.color.gradient_color_clear, 24
            )
        )
        // The title starts empty, and both text entry and the more-templates option start off;
        // each call builds new lists.
        return ChatSection().apply {
            title = ""
            this.textColorList = textColorList
            gradientColorList = gradientList
            reversedGradientColorList = reversedFlow
            isEnableText = false
            isShowMoreTemplate = false
        }
    }

    /**
     * Each call wraps the pair in a new ResultWrapper and EditStoryState, replacing the previous
     * value rather than merging into it.
     */
    fun updateState(state: StoryState, action: StoryAction?) {
        this.state.setValue(ResultWrapper(EditStoryState(state, action)))
    }

    /**
     * Both stacks are emptied before the base class clears, so nothing stored in them outlives
     * this view model.
     */
    override fun onCleared() {
        cache.undoStack.clear()
        cache.redoStack.clear()
        super.onCleared()
    }

    override fun reload() {
        super.reload()
        // The base reload runs first; the pipeline is then collected with a CreateStoryLambda
        // bound to this view model, and an empty block as the third argument.
        collectFlowWithCallbacks(pageSource.pipeline, CreateStoryLambda(this, 0), { })
    }
}
