/*
 * Lists who reacted to an object: loadReactions clears the rows and nextCursor, requests the first
 * page for currentObjectId under reactionFilter, and passes the mapped PostReactionsPage to
 * ReactionsCallback for both success and error. appendReactions adds further Reaction lists to the
 * end, each turned into a row by toDisplayableReaction. currentObjectId is lateinit and must be
 * set before loadReactions.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.Reaction
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReaction
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import java.util.UUID
import unnamed.ChartRepository
import unnamed.ObservableValue
import unnamed.PostReactionsPage
import unnamed.ReactionsCallback
import unnamed.ResponseMapper5

class PostReactionsViewModel(
	val repository: ChartRepository
) : BaseLFViewModel() {
	private val reactionsData = ObservableValue<List<DisplayableReaction>?>(0)
	val reactions = reactionsData

	lateinit var currentObjectId: String
	var selectedReaction: String? = null
	var reactionFilter: String = "All"
	/** The filter whose rows the sheet shows now (the sheet sets it after each load). */
	var previousSelectedFilter: String? = null
	/** The token of the page after the loaded ones; null when the last page is loaded. */
	var nextCursor: String? = null

	fun appendReactions(newReactions: List<Reaction>) {
		val oldReactions = reactionsData.getValue()

		val updatedReactions = if (oldReactions != null) {
			// Copies the published list so observers receive a new instance and the old one is
			// left unchanged.
			ArrayList(oldReactions)
		} else {
			ArrayList()
		}

		updatedReactions.addAll(newReactions.map { toDisplayableReaction(it) })
		reactionsData.setValue(updatedReactions)
	}

	fun loadReactions() {
		// Clearing first keeps rows of the previous filter from showing while the new one loads.
		reactionsData.setValue(emptyList())
		nextCursor = null
		setLoading(true)

		// The "All" filter requests reactions of every type
		val reaction = if (reactionFilter ==
			"All") null else reactionFilter

		subscribeWithResult(
			call = repository.api.fetchReactions(currentObjectId, reaction,
				null)
				.map { ResponseMapper5.reactionsPageMapper.combine(it) as PostReactionsPage },
			onSuccess = ReactionsCallback(this, 2),
			onError = ReactionsCallback(this, 3)
		)
	}

	companion object {
		/**
		 * Reaction types outside the six known ones, null included, fall back to the outline like
		 * icon; a reaction without a user gives a null name and image and an empty slug.
		 */
		fun toDisplayableReaction(reaction: Reaction) : DisplayableReaction {
			val authorName = reaction.user?.name
			val authorSlug = reaction.user?.slug ?: ""
			val authorImage = reaction.user?.profilePhoto?.images?.small

			val reactionIcon = when(reaction.reaction) {
				"no" -> R.drawable.ic_timeline_post_smiley_small
				"omg" -> R.drawable.ic_timeline_post_omg_small
				"wow" -> R.drawable.ic_timeline_post_wow_small
				"like" -> R.drawable.ic_timeline_post_like_small
				"love" -> R.drawable.ic_timeline_post_love_small
				"sorry" -> R.drawable.ic_timeline_post_sorry_small
				else -> R.drawable.ic_like_outline_small
			}

			return DisplayableReaction(
				id = UUID.randomUUID().toString(),
				userName = authorName,
				userSlug = authorSlug,
				userImageUrl = authorImage,
				reactionIcon = reactionIcon
			)
		}
	}
}
