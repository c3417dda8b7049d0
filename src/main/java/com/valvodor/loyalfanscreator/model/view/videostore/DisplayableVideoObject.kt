package com.valvodor.loyalfanscreator.model.view.videostore

import com.valvodor.loyalfanscreator.postlib.model.PostModel

import unnamed.ListItem

/**
 * Stores id privately so getId can return the same value given to ListItem.
 */
class DisplayableVideoObject(private val id: String,val videoSelectedForDiscount: Boolean=false, val videoObject: PostModel?): ListItem(id) {

    override fun getId(): String {
        return id
    }
}
