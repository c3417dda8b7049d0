package com.valvodor.loyalfanscreator.model.view.videostore

import com.valvodor.loyalfanscreator.postlib.model.PostModel

import unnamed.ListItem

/**
 * The id is the same value given to ListItem.
 */
class DisplayableVideoObject(override val id: String,val videoSelectedForDiscount: Boolean=false, val videoObject: PostModel?): ListItem(id)
