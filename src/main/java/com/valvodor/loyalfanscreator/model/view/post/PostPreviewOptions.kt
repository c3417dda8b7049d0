/*
 * Holds string constants naming post preview options; the interface declares no members.
 */
package com.valvodor.loyalfanscreator.model.view.post

interface PostPreviewOptions {
    companion object {
        const val TRAILER = "trailer"
        const val LOCKED = "locked"
        const val POSTER = "poster"
    }
}
