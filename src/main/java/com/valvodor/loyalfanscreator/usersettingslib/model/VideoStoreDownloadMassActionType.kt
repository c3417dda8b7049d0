package com.valvodor.loyalfanscreator.usersettingslib.model

/**
 * Video Store Download Mass Action Type enum
 */
enum class VideoStoreDownloadMassActionType(val type: String) {
    /**
     * type holds the lowercase string, kept apart from the constant's name.
     */
    ENABLE("enable"),
    DISABLE("disable")
}
