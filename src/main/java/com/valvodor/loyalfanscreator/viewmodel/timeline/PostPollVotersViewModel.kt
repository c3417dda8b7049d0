package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.ChartRepository
import unnamed.ObservableValue

class PostPollVotersViewModel(
	val repository: ChartRepository
) : BaseLFViewModel() {
	val votersData = ObservableValue<List<Any>>(0)
	val voters = votersData

	var searchQuery = ""
	var pollOption: PostPollOption? = null
	/**
	 * Paging state for the voter list; pages count from 1.
	 */
	var page = 1
}
