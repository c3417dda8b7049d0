/*
 * String constants for the two sort orders, read as MediaCloudSortDirection.ASCENDING or
 * DESCENDING.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

/**
 * Sort direction values
 */
interface MediaCloudSortDirection {
    companion object {
        const val ASCENDING = "asc"
        const val DESCENDING = "desc"
    }
}
