/*
 * String constants for the sort keys, kept in the interface's companion object and read as
 * MediaCloudSort.SORT_NAME and so on.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

/**
 * Sort values
 */
interface MediaCloudSort {
    companion object {
        const val SORT_TYPE = "type"
        const val SORT_NAME = "name"
        const val SORT_SIZE = "size"
        const val SORT_CREATED_AT = "created_at"
        const val SORT_LAST_EVENT = "last_event_at"
    }
}
