/*
 * Holds an EventChannel of ContentItem lists, published again as mediaItemsLive, and keeps the
 * AppNavigator passed in at construction.
 */
package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.AppDependencies
import unnamed.AppNavigator
import unnamed.EventChannel

class MediaGalleryViewModel(
    appDependencies: AppDependencies,
    val navigator: AppNavigator
) : BaseLFViewModel() {

    val _mediaItems = EventChannel<List<ContentItem>>()
    val mediaItemsLive = _mediaItems

}
