/*
 * Holds two story flags, which by default mark a story as just created.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

data class CreateStoryEvent(
    val newStoryCreated: Boolean = true,
    val createNewStory: Boolean = false,
)
