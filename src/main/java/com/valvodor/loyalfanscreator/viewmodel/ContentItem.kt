package com.valvodor.loyalfanscreator.viewmodel

/** One picture of the media gallery, by its address. */
data class ContentItem(val url: String)
