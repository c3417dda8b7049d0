/*
 * Holds the emoji list state. onStart reads the repository's emoji state on the io scheduler and
 * sets the state to the value it emits. The two search methods then rebuild the state from the
 * same emojis and categories, changing only the third list, which holds matches, and keeping the
 * pending scroll position. Load errors are only logged.
 */
package com.valvodor.loyalfanscreator.emojilib.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import unnamed.AppLogger
import unnamed.EmojiListState
import unnamed.EmojiMapper
import unnamed.EmojiRepository
import unnamed.ObservableValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.collections.emptyList

class EmojiViewModel(
    private val emojiRepository: EmojiRepository,
    private val emojiMapper: EmojiMapper
) : BaseViewModel<EmojiListState>() {

    override fun onStart() {
        // A failed read is logged as a warning and this call leaves the state unchanged.
        collectFlowWithCallbacks(
            Observable.fromCallable(emojiRepository::emojisState).subscribeOn(Schedulers.io()),
            { setState { this@collectFlowWithCallbacks } },
            { err -> AppLogger.w(err) })
    }

    /** Shows every emoji again: the search field was emptied. */
    fun setEmojisToDefault() {
        setState { EmojiListState(emojis, categories, emptyList(), pendingScrollPosition) }
    }

    /** Keeps the emojis whose name or short name holds [query]. */
    fun searchEmoji(query: String) {
        setState {
            // The match ignores case. Entries that are not DisplayableEmoji are dropped, so an
            // empty query keeps every DisplayableEmoji but no other entries.
            EmojiListState(emojis, categories, emojis.filter {
                it is DisplayableEmojiData.DisplayableEmoji &&
                    (it.name.contains(query, true) || it.shortName.contains(query, true))
            }, pendingScrollPosition)
        }
    }

    override fun createInitialState(): EmojiListState {
        // Emojis, categories and matches all start empty, and the scroll position holds null,
        // until onStart delivers data.
        return EmojiListState(
            emptyList(),
            emptyList(),
            emptyList(),
            ObservableValue(null)
        )
    }

}
