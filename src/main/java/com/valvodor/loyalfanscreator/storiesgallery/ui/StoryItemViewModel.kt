package com.valvodor.loyalfanscreator.storiesgallery.ui

import unnamed.ModelBase
import unnamed.AppNavigator

/**
 * Holds only the injected repository and adds nothing to ModelBase.
 */
class StoryItemViewModel(
  private val repository: AppNavigator
) : ModelBase() {

}
