/*
 * A ViewModel with no members besides its private AppNavigator constructor value.
 */
package com.valvodor.loyalfanscreator.storiesgallery.ui

import androidx.lifecycle.ViewModel
import unnamed.AppNavigator

class StoryItemViewModel(
  private val repository: AppNavigator
) : ViewModel() {

}
