package com.valvodor.loyalfanscreator.imagestore.ui.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.AppNavigator
import unnamed.ImageStoreLoader
import unnamed.ImageStorePaging
import unnamed.ImageStoreQuery

/**
 * The image store's view model as the view-model component builds it (ServiceFactory). No screen
 * reads a member of it yet, so it holds nothing beyond its construction.
 */
class ImageStoreViewModel(
    imageStoreLoader: ImageStoreLoader,
    imageStoreQuery: ImageStoreQuery,
    paging: ImageStorePaging,
    navigator: AppNavigator
) : ViewModel()
