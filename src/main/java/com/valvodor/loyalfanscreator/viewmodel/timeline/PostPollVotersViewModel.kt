/*
 * Loads the voters of one poll option on a post: fetchVoters records the option, the post id and
 * page 1, shows the option's info at once, then starts the request and hands its result to two
 * PollVotersFunction callbacks. pollOption is lateinit, so fetchVoters has to run before anything
 * reads it.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePollOption
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.ChartRepository
import unnamed.ObservableValue
import unnamed.PollVotersFunction
import unnamed.PostOptionParam

class PostPollVotersViewModel(
	val repository: ChartRepository
) : BaseLFViewModel() {
	val votersData = ObservableValue<DisplayablePollOption?>(0)
	val voters = votersData

	var searchQuery = ""
	lateinit var pollOption: PostPollOption
	var postId = ""
	var page = 1

	/** Shows the voters of [option] on the post [postId], from the first page on. */
	fun fetchVoters(option: PostPollOption, postId: String?) {
		pollOption = option
		// A null post id is sent as an empty string.
		this.postId = postId ?: ""
		page = 1
		votersData.value = DisplayablePollOption(option.info)
		setLoading(true)
		subscribeWithResult(
			repository.fetchPollVoters(PostOptionParam(this.postId, option.id, page)),
			PollVotersFunction(this, 1),
			PollVotersFunction(this, 0)
		)
	}
}
