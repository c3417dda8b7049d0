/*
 * Loads a post's sales one page at a time: loadRevenue asks for the revenue of objectId at the
 * current page and hands success and error to two SalesListCallback instances, each carrying the
 * optional finally hook. objectId is lateinit and must be set before loadRevenue; rows end up in
 * salesData and refresh signals go out on refreshEvents.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.model.body.timeline.LoadRevenueBody
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.ObservableValue
import unnamed.ObserveOnScheduler
import unnamed.SalesListCallback
import unnamed.VideoStoreApi2
import unnamed.ViewModelEventHandler

class PostSalesViewModel(
	private val salesRepository: VideoStoreApi2,
	val revenueRepository: EventBusRegistry,
	gson: Gson
) : BaseLFViewModel() {
	val salesData = ObservableValue<List<Any>?>(0)
	val sales = salesData

	private val refreshEvents = EventChannel<Boolean>()
	val refreshes = refreshEvents

	val tipNotificationListener = ViewModelEventHandler(gson, this)

	lateinit var objectId: String
	/**
	 * The page to load next: each loaded page advances it, -1 after the last page.
	 */
	var page = 1

	fun loadRevenue(finally: ((Any?, Any?, Any?) -> Unit)? = null) {
		subscribeWithResult(
			salesRepository.api.getPostRevenue(objectId,
				LoadRevenueBody(page = page)
			).map(ObserveOnScheduler.DEFAULT),
			SalesListCallback(finally, this, 0),
			SalesListCallback(finally, this, 1)
		)
	}
}
